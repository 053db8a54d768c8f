/*
 * Binds MyTenderFragment's refresh layout, list and empty-state layout from the inflated view into
 * its fields; unbind sets them back to null. The three fields are filled only here, so the
 * fragment's initView and initEvent need this binding in place first. A second unbind throws
 * IllegalStateException.
 */
package ycyh.com.driver.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ycyh.com.driver.R;

public class MyTenderFragment_ViewBinding implements Unbinder {
  private MyTenderFragment target;

  @UiThread
  public MyTenderFragment_ViewBinding(MyTenderFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The id List_view must resolve to a RecyclerView, or construction throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.List_view, "field 'recyclerView'", RecyclerView.class);
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bg_layout, "field 'bgLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTenderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.bgLayout = null;
  }
}
