/*
 * Connects the fields and click handlers of AwaitPayActivity1 to views in its layout, and undoes
 * that link in unbind. The constructor looks up each view by id, checks its type, assigns it to
 * the activity field and, for four views, sets a click listener that calls the matching activity
 * method. unbind can run only once: it clears every field and removes the four listeners.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.idlestar.ratingstar.RatingStarView;

import ycyh.com.driver.R;
import ycyh.com.driver.widget.MoveLayout;

/**
 * Holds a reference to the activity until unbind, and each listener also captures it through the
 * final constructor parameter.
 */
public class AwaitPayActivity1_ViewBinding implements Unbinder {
    private AwaitPayActivity1 target;

    /**
     * These four fields keep the views that received click listeners, in the order they are bound:
     * finish_order_btn, tv_Copy, get_back and call_user. unbind uses them to remove those
     * listeners.
     */
    private View view2131755399;
    private View view2131755393;
    private View view2131755317;
    private View view2131755418;

    @UiThread
    public AwaitPayActivity1_ViewBinding(AwaitPayActivity1 target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AwaitPayActivity1_ViewBinding(final AwaitPayActivity1 target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the exception message when the id is missing from
        // the layout, or when castView finds a view that is not a Button.
        view = Utils.findRequiredView(source, R.id.finish_order_btn, "field 'finishOrderBtn' and method 'finishOrder'");
        target.finishOrderBtn = Utils.castView(view, R.id.finish_order_btn, "field 'finishOrderBtn'", Button.class);
        view2131755399 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling the activity
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishOrder();
            }
        });
        // findRequiredViewAsType combines the required lookup and the type-checked cast in one
        // call for fields that have no click handler.
        target.okImg = Utils.findRequiredViewAsType(source, R.id.ok_img, "field 'okImg'", ImageView.class);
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
        target.lay_RatingStar = Utils.findRequiredViewAsType(source, R.id.lay_RatingStar, "field 'lay_RatingStar'", LinearLayout.class);
        target.rsv = Utils.findRequiredViewAsType(source, R.id.rsv, "field 'rsv'", RatingStarView.class);
        target.tv_OrderNum = Utils.findRequiredViewAsType(source, R.id.tv_OrderNum, "field 'tv_OrderNum'", TextView.class);
        // tv_Copy is both a field and a click target, so it uses the same find, cast and
        // keep-the-view pattern as finish_order_btn.
        view = Utils.findRequiredView(source, R.id.tv_Copy, "field 'tv_Copy' and method 'copyOrderNumber'");
        target.tv_Copy = Utils.castView(view, R.id.tv_Copy, "field 'tv_Copy'", TextView.class);
        view2131755393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copyOrderNumber();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
        target.runBtn = Utils.findRequiredViewAsType(source, R.id.arrive_start_lite, "field 'runBtn'", MoveLayout.class);
        target.runStatu = Utils.findRequiredViewAsType(source, R.id.run_statu, "field 'runStatu'", TextView.class);
        target.gitImg = Utils.findRequiredViewAsType(source, R.id.git_img, "field 'gitImg'", ImageView.class);
        target.iv_Wait = Utils.findRequiredViewAsType(source, R.id.iv_Wait, "field 'iv_Wait'", ImageView.class);
        target.tv_PayStatus = Utils.findRequiredViewAsType(source, R.id.tv_PayStatus, "field 'tv_PayStatus'", TextView.class);
        target.couponMoney_tv = Utils.findRequiredViewAsType(source, R.id.couponMoney_tv, "field 'couponMoney_tv'", TextView.class);
        // get_back and call_user have no activity field: the view is kept only so its listener can
        // be removed later.
        view = Utils.findRequiredView(source, R.id.get_back, "method 'back'");
        view2131755317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.call_user, "method 'callUser'");
        view2131755418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callUser();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AwaitPayActivity1 target = this.target;
        // A second unbind fails here, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the activity's fields, so even a partly finished unbind blocks
        // another call.
        this.target = null;

        // Setting the fields to null drops the activity's references to the views once unbound.
        target.finishOrderBtn = null;
        target.okImg = null;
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
        target.lay_RatingStar = null;
        target.rsv = null;
        target.tv_OrderNum = null;
        target.tv_Copy = null;
        target.title = null;
        target.runBtn = null;
        target.runStatu = null;
        target.gitImg = null;
        target.iv_Wait = null;
        target.tv_PayStatus = null;
        target.couponMoney_tv = null;

        // Removing the listeners releases the anonymous classes that hold the activity, and then
        // the stored views are dropped.
        view2131755399.setOnClickListener(null);
        view2131755399 = null;
        view2131755393.setOnClickListener(null);
        view2131755393 = null;
        view2131755317.setOnClickListener(null);
        view2131755317 = null;
        view2131755418.setOnClickListener(null);
        view2131755418 = null;
    }
}
