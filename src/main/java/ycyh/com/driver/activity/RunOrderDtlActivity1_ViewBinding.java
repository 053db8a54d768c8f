/*
 * Binds the view fields and click handlers of RunOrderDtlActivity1. The constructor looks up each
 * view under a root, casts it and stores it directly into the activity's fields, then wires the
 * copy and back buttons to the activity's methods. unbind reverses this by nulling every field and
 * detaching both listeners. It may run only once per binding.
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

import com.baoyachi.stepview.VerticalStepView;
import com.idlestar.ratingstar.RatingStarView;

import ycyh.com.driver.R;

public class RunOrderDtlActivity1_ViewBinding implements Unbinder {
  private RunOrderDtlActivity1 target;

  private View copyOrderNumberView;
  private View backView;

  /**
   * This constructor uses the window's decor view as the root, so it must run after the activity's
   * content view is set, or the lookups fail.
   */
  @UiThread
  public RunOrderDtlActivity1_ViewBinding(RunOrderDtlActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunOrderDtlActivity1_ViewBinding(final RunOrderDtlActivity1 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or has the wrong type. The quoted text
    // names the field in that error.
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.startPrice = Utils.findRequiredViewAsType(source, R.id.start_price, "field 'startPrice'", TextView.class);
    target.beyondMoney = Utils.findRequiredViewAsType(source, R.id.beyondMoney, "field 'beyondMoney'", TextView.class);
    target.extraMoney = Utils.findRequiredViewAsType(source, R.id.extra_money, "field 'extraMoney'", TextView.class);
    target.waitTime = Utils.findRequiredViewAsType(source, R.id.wait_time, "field 'waitTime'", TextView.class);
    target.outTimeMoney = Utils.findRequiredViewAsType(source, R.id.out_time_money, "field 'outTimeMoney'", TextView.class);
    target.kmTv = Utils.findRequiredViewAsType(source, R.id.km_tv, "field 'kmTv'", TextView.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", VerticalStepView.class);
    target.carryMoneyLayout = Utils.findRequiredViewAsType(source, R.id.carryMoney_layout, "field 'carryMoneyLayout'", LinearLayout.class);
    target.bridgeMoneyLayout = Utils.findRequiredViewAsType(source, R.id.bridgeMoney_layout, "field 'bridgeMoneyLayout'", LinearLayout.class);
    target.fuelMoneyLayout = Utils.findRequiredViewAsType(source, R.id.fuelMoney_layout, "field 'fuelMoneyLayout'", LinearLayout.class);
    target.otherMoneyLayout = Utils.findRequiredViewAsType(source, R.id.otherMoney_layout, "field 'otherMoneyLayout'", LinearLayout.class);
    target.carryMoneyTv = Utils.findRequiredViewAsType(source, R.id.carryMoney_tv, "field 'carryMoneyTv'", TextView.class);
    target.bridgeMoneyTv = Utils.findRequiredViewAsType(source, R.id.bridgeMoney_tv, "field 'bridgeMoneyTv'", TextView.class);
    target.fuelMoneyTv = Utils.findRequiredViewAsType(source, R.id.fuelMoney_tv, "field 'fuelMoneyTv'", TextView.class);
    target.otherMoneyTv = Utils.findRequiredViewAsType(source, R.id.otherMoney_tv, "field 'otherMoneyTv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    target.tv_OrderNum = Utils.findRequiredViewAsType(source, R.id.tv_OrderNum, "field 'tv_OrderNum'", TextView.class);
    // tv_Copy is both a field and a click target. It is found once as a plain View, cast for the
    // field and kept so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.tv_Copy, "field 'tv_Copy' and method 'copyOrderNumber'");
    target.tv_Copy = Utils.castView(view, R.id.tv_Copy, "field 'tv_Copy'", TextView.class);
    copyOrderNumberView = view;
    // The debouncing listener ignores clicks that follow too quickly, so one tap does not copy
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyOrderNumber();
      }
    });
    target.lay_RatingStar = Utils.findRequiredViewAsType(source, R.id.lay_RatingStar, "field 'lay_RatingStar'", LinearLayout.class);
    target.rsv = Utils.findRequiredViewAsType(source, R.id.rsv, "field 'rsv'", RatingStarView.class);
    target.couponMoney_tv = Utils.findRequiredViewAsType(source, R.id.couponMoney_tv, "field 'couponMoney_tv'", TextView.class);
    // The back button has no field. It is looked up only to attach the listener that calls back().
    view = Utils.findRequiredView(source, R.id.get_back, "method 'back'");
    backView = view;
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
    RunOrderDtlActivity1 target = this.target;
    // target is cleared before the fields, so a second call fails here instead of touching an
    // already-released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalPrice = null;
    target.startPrice = null;
    target.beyondMoney = null;
    target.extraMoney = null;
    target.waitTime = null;
    target.outTimeMoney = null;
    target.kmTv = null;
    target.stepView = null;
    target.carryMoneyLayout = null;
    target.bridgeMoneyLayout = null;
    target.fuelMoneyLayout = null;
    target.otherMoneyLayout = null;
    target.carryMoneyTv = null;
    target.bridgeMoneyTv = null;
    target.fuelMoneyTv = null;
    target.otherMoneyTv = null;
    target.title = null;
    target.tv_OrderNum = null;
    target.tv_Copy = null;
    target.lay_RatingStar = null;
    target.rsv = null;
    target.couponMoney_tv = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the activity reachable.
    copyOrderNumberView.setOnClickListener(null);
    copyOrderNumberView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
