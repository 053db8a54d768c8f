/*
 * Binds SystemMsgNotifyFragment's refresh layout, status view and list by id from the inflated
 * source view, and sets those fields back to null on unbind.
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

public class SystemMsgNotifyFragment_ViewBinding implements Unbinder {
  private SystemMsgNotifyFragment target;

  @UiThread
  public SystemMsgNotifyFragment_ViewBinding(SystemMsgNotifyFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the layout lacks the id or the view has another type, so
    // the fragment never starts with one of these fields null.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.List_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgNotifyFragment target = this.target;
    // The first unbind sets target to null, so a second call throws here rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.multipleStatusView = null;
    target.recyclerView = null;
  }
}
