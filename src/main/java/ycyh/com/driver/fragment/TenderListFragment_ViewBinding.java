/*
 * Binds TenderListFragment's four view fields and two click handlers from the inflated layout, and
 * undoes all of it in unbind. The constructor must run before the fragment touches those fields,
 * and unbind clears the fields and listeners so the views no longer point at the fragment. unbind
 * can run only once per binding.
 */
package ycyh.com.driver.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ycyh.com.driver.R;

public class TenderListFragment_ViewBinding implements Unbinder {
  private TenderListFragment target;

  /**
   * Holds the view found for R.id.my_program so that unbind can remove its listener.
   */
  private View view2131755934;

  /**
   * Holds the view found for R.id.rl_program for the same reason.
   */
  private View view2131755935;

  @UiThread
  public TenderListFragment_ViewBinding(final TenderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or has the wrong type,
    // and the message names the field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.List_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_RedDot = Utils.findRequiredViewAsType(source, R.id.tv_RedDot, "field 'tv_RedDot'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.my_program, "method 'myProgram'");
    view2131755934 = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double tap
    // starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myProgram();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_program, "method 'OrdProgram'");
    view2131755935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OrdProgram();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TenderListFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.multipleStatusView = null;
    target.recyclerView = null;
    target.tv_RedDot = null;

    // The listeners are removed so the views stop holding references to the fragment.
    view2131755934.setOnClickListener(null);
    view2131755934 = null;
    view2131755935.setOnClickListener(null);
    view2131755935 = null;
  }
}
