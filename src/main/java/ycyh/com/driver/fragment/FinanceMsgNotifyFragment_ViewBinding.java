/*
 * Binds FinanceMsgNotifyFragment's refresh layout, status view and RecyclerView fields to views
 * found under a root view, and sets them back to null on unbind.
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

public class FinanceMsgNotifyFragment_ViewBinding implements Unbinder {
  private FinanceMsgNotifyFragment target;

  @UiThread
  public FinanceMsgNotifyFragment_ViewBinding(FinanceMsgNotifyFragment target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class; the quoted text
    // names the field in the error raised if the view is missing.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.List_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceMsgNotifyFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.multipleStatusView = null;
    target.recyclerView = null;
  }
}
