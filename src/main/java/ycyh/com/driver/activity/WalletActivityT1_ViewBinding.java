/*
 * Binds WalletActivityT1's views and click handlers in the ButterKnife style. The constructor
 * finds each required view by id, casts it into the activity's field and, for clickable ones,
 * attaches a DebouncingOnClickListener that forwards the tap to the activity method. Four ids
 * (tv_DepositPay, tv_ExitPay, ll_ToOrder, ll_Rule) all go to onItemClick, which tells them apart
 * by view id. Clickable views are also kept here so unbind can remove their listeners and clear
 * every field it set.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

/**
 * Holds the target and each clicked view until unbind; a second unbind throws.
 */
public class WalletActivityT1_ViewBinding implements Unbinder {
    private WalletActivityT1 target;

    /**
     * One field per view that gets a listener, so unbind can detach exactly those.
     */
    private View viewTivity;
    private View viewDepositPay;
    private View viewExitPay;
    private View viewToOrder;
    private View viewLl_Rule;
    private View viewGoWithdraw;
    private View viewGetBack;
    private View viewBackCard;

    @UiThread
    public WalletActivityT1_ViewBinding(WalletActivityT1 target) {
        // Binds against the window's decor view, so the activity's content must already be set for
        // the lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivityT1_ViewBinding(final WalletActivityT1 target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or of another type; the quoted text
        // names the field in that error.
        target.sourTv = Utils.findRequiredViewAsType(source, R.id.sour_tv, "field 'sourTv'", TextView.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
        target.bankNum = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", TextView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'listview'", RecyclerView.class);
        target.recordCard = Utils.findRequiredViewAsType(source, R.id.record_card, "field 'recordCard'", LinearLayout.class);
        target.monthIncome = Utils.findRequiredViewAsType(source, R.id.month_income, "field 'monthIncome'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
        // A view that is both a field and a click target is looked up once, cast for the field,
        // then given the listener.
        View view = Utils.findRequiredView(source, R.id.tivity, "field 'tivity' and method 'Bills'");
        target.tivity = Utils.castView(view, R.id.tivity, "field 'tivity'", TextView.class);
        // Kept only so unbind can clear its listener.
        viewTivity = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been released.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Bills();
            }
        });

        target.tv_Price = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tv_Price'", TextView.class);


        view = Utils.findRequiredView(source, R.id.tv_DepositPay, "field 'tv_DepositPay' and method 'onItemClick'");
        target.tv_DepositPay = Utils.castView(view, R.id.tv_DepositPay, "field 'tv_DepositPay'", TextView.class);
        viewDepositPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {           //点击事件传输
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onItemClick can switch on its id.
                target.onItemClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_ExitPay, "field 'tv_ExitPay' and method 'onItemClick'");
        target.tv_ExitPay = Utils.castView(view, R.id.tv_ExitPay, "field 'tv_ExitPay'", TextView.class);
        viewExitPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {           //点击事件传输
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });

            // Bound as a field only, with no click handler.
            target.ll_DepositPay=Utils.findRequiredViewAsType(source,R.id.ll_DepositPay,"field 'll_DepositPay'",LinearLayout.class);

        target.tv_DepositPayToast=Utils.findRequiredViewAsType(source,R.id.tv_DepositPayToast,"field 'tv_DepositPayToast'",TextView.class);

        view=Utils.findRequiredView(source,R.id.ll_ToOrder,"field 'll_ToOrder' and method 'onItemClick'");
        target.ll_ToOrder=Utils.castView(view,R.id.ll_ToOrder,"field 'll_ToOrder'",LinearLayout.class);
        viewToOrder=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onItemClick(view);
            }
        });

        view=Utils.findRequiredView(source,R.id.ll_Rule,"field 'll_Rule' and method 'onItemClick'");
        target.ll_Rule=Utils.castView(view,R.id.ll_Rule,"field 'll_Rule'",LinearLayout.class);
        viewLl_Rule=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onItemClick(view);
            }
        });
        // No listener: this view is only shown or hidden by the ll_Rule toggle in onItemClick.
        target.ll_RuleToast=Utils.findRequiredViewAsType(source,R.id.ll_RuleToast,"field 'll_RuleToast'", LinearLayout.class);

        // Method-only binding: the view is not stored in the activity, only here for unbind.
        view = Utils.findRequiredView(source, R.id.go_withdraw, "method 'goWithdraw'");
        viewGoWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goWithdraw();
            }
        });
        view = Utils.findRequiredView(source, R.id.get_back, "method 'back'");
        viewGetBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_card, "method 'BackCard'");
        viewBackCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.BackCard();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletActivityT1 target = this.target;
        // Refuses a second unbind, since target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above catches any later call.
        this.target = null;

        // Nulling the activity's fields lets the views be freed while the activity object may
        // still be referenced.
        target.sourTv = null;
        target.balanceTv = null;
        target.bankNum = null;
        target.listview = null;
        target.recordCard = null;
        target.monthIncome = null;
        target.title = null;
        target.tivity = null;
        target.tv_Price=null;
        target.tv_DepositPay = null;
        target.tv_ExitPay = null;
        target.ll_DepositPay = null;
        target.tv_DepositPayToast = null;
        target.ll_ToOrder = null;
        target.ll_Rule = null;
        target.ll_RuleToast = null;

        // Removing the listeners drops the anonymous classes that refer to the activity through
        // target.
        viewTivity.setOnClickListener(null);
        viewTivity = null;
        viewDepositPay.setOnClickListener(null);
        viewDepositPay = null;
        viewExitPay.setOnClickListener(null);
        viewExitPay = null;
        viewToOrder.setOnClickListener(null);
        viewToOrder = null;
        viewLl_Rule.setOnClickListener(null);
        viewLl_Rule = null;
        viewGoWithdraw.setOnClickListener(null);
        viewGoWithdraw = null;
        viewGetBack.setOnClickListener(null);
        viewGetBack = null;
        viewBackCard.setOnClickListener(null);
        viewBackCard = null;
    }
}
