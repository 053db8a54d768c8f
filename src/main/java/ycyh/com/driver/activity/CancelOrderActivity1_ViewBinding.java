/*
 * Binds the views of a CancelOrderActivity1 to that activity's fields and wires its back button,
 * then undoes both on unbind. The one-argument constructor uses the window's decor view as the
 * search root and delegates to the two-argument one. That constructor looks up each view by id,
 * casts it and stores it in the matching activity field, then gives the back view a debouncing
 * click listener that calls back(). unbind may run only once after construction: it clears every
 * field it set and removes the listener.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class CancelOrderActivity1_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; set to null by unbind, which is how a second unbind is detected.
   */
  private CancelOrderActivity1 target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View backView;

  @UiThread
  public CancelOrderActivity1_ViewBinding(CancelOrderActivity1 target) {
    // Searching from the decor view covers the whole window, so every id below must exist
    // somewhere in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderActivity1_ViewBinding(final CancelOrderActivity1 target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class; the quoted text names the field in that error.
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.startPrice = Utils.findRequiredViewAsType(source, R.id.start_price, "field 'startPrice'", TextView.class);
    target.beyondMoney = Utils.findRequiredViewAsType(source, R.id.beyondMoney, "field 'beyondMoney'", TextView.class);
    target.extraMoney = Utils.findRequiredViewAsType(source, R.id.extra_money, "field 'extraMoney'", TextView.class);
    target.waitTime = Utils.findRequiredViewAsType(source, R.id.wait_time, "field 'waitTime'", TextView.class);
    target.outTimeMoney = Utils.findRequiredViewAsType(source, R.id.out_time_money, "field 'outTimeMoney'", TextView.class);
    target.kmTv = Utils.findRequiredViewAsType(source, R.id.km_tv, "field 'kmTv'", TextView.class);
    target.carryMoneyLayout = Utils.findRequiredViewAsType(source, R.id.carryMoney_layout, "field 'carryMoneyLayout'", LinearLayout.class);
    target.bridgeMoneyLayout = Utils.findRequiredViewAsType(source, R.id.bridgeMoney_layout, "field 'bridgeMoneyLayout'", LinearLayout.class);
    target.fuelMoneyLayout = Utils.findRequiredViewAsType(source, R.id.fuelMoney_layout, "field 'fuelMoneyLayout'", LinearLayout.class);
    target.otherMoneyLayout = Utils.findRequiredViewAsType(source, R.id.otherMoney_layout, "field 'otherMoneyLayout'", LinearLayout.class);
    target.carryMoneyTv = Utils.findRequiredViewAsType(source, R.id.carryMoney_tv, "field 'carryMoneyTv'", TextView.class);
    target.bridgeMoneyTv = Utils.findRequiredViewAsType(source, R.id.bridgeMoney_tv, "field 'bridgeMoneyTv'", TextView.class);
    target.fuelMoneyTv = Utils.findRequiredViewAsType(source, R.id.fuelMoney_tv, "field 'fuelMoneyTv'", TextView.class);
    target.otherMoneyTv = Utils.findRequiredViewAsType(source, R.id.otherMoney_tv, "field 'otherMoneyTv'", TextView.class);
    target.diangdan = Utils.findRequiredViewAsType(source, R.id.diangdan, "field 'diangdan'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.get_back, "method 'back'");
    backView = view;
    // A debouncing listener ignores a click that comes too soon after the previous one, so a quick
    // double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be nulled first; a repeat call then finds null and
    // throws IllegalStateException.
    CancelOrderActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalPrice = null;
    target.startPrice = null;
    target.beyondMoney = null;
    target.extraMoney = null;
    target.waitTime = null;
    target.outTimeMoney = null;
    target.kmTv = null;
    target.carryMoneyLayout = null;
    target.bridgeMoneyLayout = null;
    target.fuelMoneyLayout = null;
    target.otherMoneyLayout = null;
    target.carryMoneyTv = null;
    target.bridgeMoneyTv = null;
    target.fuelMoneyTv = null;
    target.otherMoneyTv = null;
    target.diangdan = null;

    // Removing the listener drops the view's reference to the anonymous class that captured the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
