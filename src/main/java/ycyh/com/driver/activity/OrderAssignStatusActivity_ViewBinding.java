/*
 * Binds OrderAssignStatusActivity's five view fields and routes clicks on the main button and on
 * the back control to its OnItemClick. When no source view is given, it uses the window's decor
 * view. Every lookup is required and throws if its id is missing from the layout. unbind clears
 * the fields and listeners and throws if called a second time.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class OrderAssignStatusActivity_ViewBinding implements Unbinder {
  private OrderAssignStatusActivity target;

  private View tvBackMainView;

  private View getBackView;

  @UiThread
  public OrderAssignStatusActivity_ViewBinding(OrderAssignStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAssignStatusActivity_ViewBinding(final OrderAssignStatusActivity target,
                                               View source) {
    this.target = target;

    View view;
    target.set_layout_name = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'set_layout_name'", TextView.class);
    target.iv_OrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_OrderStatus, "field 'iv_OrderStatus'", ImageView.class);
    target.tv_OrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_OrderStatus, "field 'tv_OrderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_BackMain, "field 'tv_BackMain' and method 'OnItemClick'");
    target.tv_BackMain = Utils.castView(view, R.id.tv_BackMain, "field 'tv_BackMain'", TextView.class);
    tvBackMainView = view;
    // The debouncing listener ignores a second click until the next main-loop pass, so a quick
    // double tap does not start OrderActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    // iv_Back only receives its reference. The back click comes from the separate get_back view,
    // which has no field in the activity.
    target.iv_Back = Utils.findRequiredViewAsType(source, R.id.iv_Back, "field 'iv_Back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.get_back, "method 'OnItemClick'");
    getBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAssignStatusActivity target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.set_layout_name = null;
    target.iv_OrderStatus = null;
    target.tv_OrderStatus = null;
    target.tv_BackMain = null;
    target.iv_Back = null;

    // Removing the listeners drops the click objects that hold the activity, and the stored views
    // are then released.
    tvBackMainView.setOnClickListener(null);
    tvBackMainView = null;
    getBackView.setOnClickListener(null);
    getBackView = null;
  }
}
