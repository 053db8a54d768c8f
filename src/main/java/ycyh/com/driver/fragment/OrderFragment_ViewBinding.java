/*
 * Looks up the refresh layout, the status view, the list and the two alternating layouts, and
 * stores them in the order fragment's fields. It also routes clicks on the join button to the
 * fragment's join method. unbind nulls the fields and detaches the click listener, and it can run
 * only once.
 */
package ycyh.com.driver.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ycyh.com.driver.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View joinBtnView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.List_view, "field 'recyclerView'", RecyclerView.class);
    target.noPassLayout = Utils.findRequiredViewAsType(source, R.id.no_pass_layout, "field 'noPassLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    // Throws if the join button id is missing, and the error names the join method as the one
    // needing the view.
    View view = Utils.findRequiredView(source, R.id.join_btn, "method 'join'");
    joinBtnView = view;
    // A debouncing listener filters rapid repeat clicks before it calls join.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.join();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.multipleStatusView = null;
    target.recyclerView = null;
    target.noPassLayout = null;
    target.contentLayout = null;

    // Detaching the listener stops a later click from calling join on a fragment whose views are
    // unbound.
    joinBtnView.setOnClickListener(null);
    joinBtnView = null;
  }
}
