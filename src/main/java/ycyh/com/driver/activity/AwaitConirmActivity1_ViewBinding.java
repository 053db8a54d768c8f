/*
 * Connects AwaitConirmActivity1's annotated fields and click handlers to the views in its layout,
 * and undoes that link on unbind. The one-argument constructor searches from the activity's window
 * decor view. The two-argument constructor looks up each required view by id, stores it in the
 * matching field of the target, and attaches DebouncingOnClickListeners that forward clicks to
 * copyOrderNumber, addFeeBtn, touthPay and back. The four views that get listeners are kept in
 * fields so unbind can detach them. unbind clears the target, every bound field and the kept
 * views, and may run only once.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;
import ycyh.com.driver.widget.MoveLayout;

public class AwaitConirmActivity1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private AwaitConirmActivity1 target;

  /**
   * The four kept views with listeners are, in declaration order, tv_Copy, otherMoney_layout1,
   * touth_pay and get_back.
   */
  private View view2131755393;

  private View view2131755423;

  private View view2131755425;

  private View view2131755317;

  @UiThread
  public AwaitConirmActivity1_ViewBinding(AwaitConirmActivity1 target) {
    // Uses the whole window as the search root, so every bound id must be somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwaitConirmActivity1_ViewBinding(final AwaitConirmActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the field name in its message if the id is missing or the
    // view has another type. A layout change that drops or retypes one of these views therefore
    // fails here, at bind time.
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.startPrice = Utils.findRequiredViewAsType(source, R.id.start_price, "field 'startPrice'", TextView.class);
    target.beyondMoney = Utils.findRequiredViewAsType(source, R.id.beyondMoney, "field 'beyondMoney'", TextView.class);
    target.extraMoney = Utils.findRequiredViewAsType(source, R.id.extra_money, "field 'extraMoney'", TextView.class);
    target.waitTime = Utils.findRequiredViewAsType(source, R.id.wait_time, "field 'waitTime'", TextView.class);
    target.outTimeMoney = Utils.findRequiredViewAsType(source, R.id.out_time_money, "field 'outTimeMoney'", TextView.class);
    target.kmTv = Utils.findRequiredViewAsType(source, R.id.km_tv, "field 'kmTv'", TextView.class);
    target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'orderStateTv'", TextView.class);
    target.carryMoneyLayout = Utils.findRequiredViewAsType(source, R.id.carryMoney_layout, "field 'carryMoneyLayout'", LinearLayout.class);
    target.bridgeMoneyLayout = Utils.findRequiredViewAsType(source, R.id.bridgeMoney_layout, "field 'bridgeMoneyLayout'", LinearLayout.class);
    target.fuelMoneyLayout = Utils.findRequiredViewAsType(source, R.id.fuelMoney_layout, "field 'fuelMoneyLayout'", LinearLayout.class);
    target.otherMoneyLayout = Utils.findRequiredViewAsType(source, R.id.otherMoney_layout, "field 'otherMoneyLayout'", LinearLayout.class);
    target.carryMoneyTv = Utils.findRequiredViewAsType(source, R.id.carryMoney_tv, "field 'carryMoneyTv'", TextView.class);
    target.bridgeMoneyTv = Utils.findRequiredViewAsType(source, R.id.bridgeMoney_tv, "field 'bridgeMoneyTv'", TextView.class);
    target.fuelMoneyTv = Utils.findRequiredViewAsType(source, R.id.fuelMoney_tv, "field 'fuelMoneyTv'", TextView.class);
    target.otherMoneyTv = Utils.findRequiredViewAsType(source, R.id.otherMoney_tv, "field 'otherMoneyTv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    target.runBtn = Utils.findRequiredViewAsType(source, R.id.arrive_start_lite, "field 'runBtn'", MoveLayout.class);
    target.runStatu = Utils.findRequiredViewAsType(source, R.id.run_statu, "field 'runStatu'", TextView.class);
    target.gitImg = Utils.findRequiredViewAsType(source, R.id.git_img, "field 'gitImg'", ImageView.class);
    target.tv_OrderNum = Utils.findRequiredViewAsType(source, R.id.tv_OrderNum, "field 'tv_OrderNum'", TextView.class);
    // tv_Copy is both a field and a click target, so the view is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_Copy, "field 'tv_Copy' and method 'copyOrderNumber'");
    target.tv_Copy = Utils.castView(view, R.id.tv_Copy, "field 'tv_Copy'", TextView.class);
    view2131755393 = view;
    // The debouncing listener ignores repeated clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap runs copyOrderNumber once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyOrderNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.otherMoney_layout1, "field 'otherMoney_layout1' and method 'addFeeBtn'");
    target.otherMoney_layout1 = Utils.castView(view, R.id.otherMoney_layout1, "field 'otherMoney_layout1'", LinearLayout.class);
    view2131755423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFeeBtn();
      }
    });
    // add_fee_btn is bound only as a field; no click handler is attached to it here.
    target.add_fee_btn = Utils.findRequiredViewAsType(source, R.id.add_fee_btn, "field 'add_fee_btn'", LinearLayout.class);
    // touth_pay and get_back have handlers but no fields in the activity, so this class keeps the
    // only reference to those views.
    view = Utils.findRequiredView(source, R.id.touth_pay, "method 'touthPay'");
    view2131755425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.touthPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_back, "method 'back'");
    view2131755317 = view;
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
    AwaitConirmActivity1 target = this.target;
    // A second unbind throws instead of silently clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views; any code that touches
    // them after unbind sees null.
    target.totalPrice = null;
    target.startPrice = null;
    target.beyondMoney = null;
    target.extraMoney = null;
    target.waitTime = null;
    target.outTimeMoney = null;
    target.kmTv = null;
    target.orderStateTv = null;
    target.carryMoneyLayout = null;
    target.bridgeMoneyLayout = null;
    target.fuelMoneyLayout = null;
    target.otherMoneyLayout = null;
    target.carryMoneyTv = null;
    target.bridgeMoneyTv = null;
    target.fuelMoneyTv = null;
    target.otherMoneyTv = null;
    target.title = null;
    target.runBtn = null;
    target.runStatu = null;
    target.gitImg = null;
    target.tv_OrderNum = null;
    target.tv_Copy = null;
    target.otherMoney_layout1 = null;
    target.add_fee_btn = null;

    // Removing the listeners stops the kept views from calling back into the activity once
    // bindings are cleared.
    view2131755393.setOnClickListener(null);
    view2131755393 = null;
    view2131755423.setOnClickListener(null);
    view2131755423 = null;
    view2131755425.setOnClickListener(null);
    view2131755425 = null;
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
  }
}
