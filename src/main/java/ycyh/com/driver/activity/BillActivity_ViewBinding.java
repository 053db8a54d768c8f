/*
 * Hooks up BillActivity's views for ButterKnife. Four fields are assigned from the layout, and
 * only the get_back view receives a click listener. unbind therefore releases one listener and one
 * saved view alongside the fields.
 */
package ycyh.com.driver.activity;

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

/**
 * Binds BillActivity's list, refresh layout, title and status view, and get_back to back()
 * (written by hand in the style of the generated bindings).
 */
public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  private View viewGetBack;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    // The decor view is the search root when none is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    // The list field comes from the List_view id and the title from set_layout_name. Each lookup
    // throws if the id is absent or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.List_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    viewGetBack = Utils.findRequiredView(source, R.id.get_back, "method 'back'");
    // Debounced, so a double tap calls back() once.
    viewGetBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.title = null;
    target.multipleStatusView = null;

    viewGetBack.setOnClickListener(null);
    viewGetBack = null;
  }
}
