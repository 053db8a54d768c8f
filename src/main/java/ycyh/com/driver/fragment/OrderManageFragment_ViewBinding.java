/*
 * Stores the indicator and view pager found in the root view into the order manage fragment's
 * fields, and clears them on unbind. unbind throws if called a second time.
 */
package ycyh.com.driver.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import ycyh.com.driver.R;

public class OrderManageFragment_ViewBinding implements Unbinder {
  private OrderManageFragment target;

  @UiThread
  public OrderManageFragment_ViewBinding(OrderManageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error names
    // the field.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.order_MagicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_ViewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
