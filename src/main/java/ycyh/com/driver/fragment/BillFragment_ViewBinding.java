/*
 * Connects BillFragment's list, refresh layout and status view fields to the inflated layout by
 * id. It clears them on unbind, which is allowed only once.
 */
package ycyh.com.driver.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ycyh.com.driver.R;

public class BillFragment_ViewBinding implements Unbinder {
  private BillFragment target;

  @UiThread
  public BillFragment_ViewBinding(BillFragment target, View source) {
    this.target = target;

    // Each lookup resolves the id in source and casts it to the field's type. The quoted field
    // name labels the failure if the view is absent.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.List_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the view hierarchy be released while the fragment object
    // may still exist.
    target.smartRefreshLayout = null;
    target.multipleStatusView = null;
    target.recyclerView = null;
  }
}
