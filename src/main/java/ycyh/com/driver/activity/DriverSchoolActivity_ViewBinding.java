/*
 * Wires DriverSchoolActivity to its layout. The constructor finds the title text view and four tap
 * targets, and forwards each tap through a debouncing listener to the matching activity method.
 * unbind undoes all of it. Only the title lands in an activity field, so the four clickable views
 * are remembered here to let unbind reach them.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class DriverSchoolActivity_ViewBinding implements Unbinder {
  private DriverSchoolActivity target;

  private View viewGetBack;

  private View viewPlaceOrder;

  private View viewOrderReceiving;

  private View viewWithdrawDeposit;

  @UiThread
  public DriverSchoolActivity_ViewBinding(DriverSchoolActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverSchoolActivity_ViewBinding(final DriverSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    // Method-only bindings keep no activity field. The found view is stored solely in this object
    // so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.get_back, "method 'GetBack'");
    viewGetBack = view;
    // Taps arriving before the previous tap's re-enable step runs are ignored, so a quick double
    // tap opens one details screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GetBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.place_order, "method 'PlaceOrder'");
    viewPlaceOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PlaceOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_receiving, "method 'OrderReceiving'");
    viewOrderReceiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OrderReceiving();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_deposit, "method 'WithdrawDeposit'");
    viewWithdrawDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WithdrawDeposit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverSchoolActivity target = this.target;
    // A second unbind throws here, because the first call nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // The listeners capture the activity, so detaching them stops the four views from keeping it
    // reachable.
    viewGetBack.setOnClickListener(null);
    viewGetBack = null;
    viewPlaceOrder.setOnClickListener(null);
    viewPlaceOrder = null;
    viewOrderReceiving.setOnClickListener(null);
    viewOrderReceiving = null;
    viewWithdrawDeposit.setOnClickListener(null);
    viewWithdrawDeposit = null;
  }
}
