/*
 * Looks up the pull-to-refresh layout, the empty-state layout and the list view in the given root
 * view and stores them in the matching fields of the tender order fragment. unbind clears those
 * fields again, and it can run only once per binding.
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

public class MyTenderOrderFragment_ViewBinding implements Unbinder {
  private MyTenderOrderFragment target;

  @UiThread
  public MyTenderOrderFragment_ViewBinding(MyTenderOrderFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has another type, and the quoted
    // field name appears in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noBg = Utils.findRequiredViewAsType(source, R.id.no_bg, "field 'noBg'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.List_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTenderOrderFragment target = this.target;
    // A second unbind call lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.noBg = null;
    target.recyclerView = null;
  }
}
