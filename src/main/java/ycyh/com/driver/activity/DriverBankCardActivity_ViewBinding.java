/*
 * Binds DriverBankCardActivity's six detail text views and its two buttons through debounced
 * listeners: back calls Back and the edit-card button calls EdtBackCard. Both buttons are kept so
 * unbind can remove their listeners. unbind also nulls the text view fields and throws if called a
 * second time.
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

public class DriverBankCardActivity_ViewBinding implements Unbinder {
    private DriverBankCardActivity target;

    private View view2131755176;
    private View view2131755426;

    @UiThread
    public DriverBankCardActivity_ViewBinding(DriverBankCardActivity target) {
        // Searches from the activity's decor view, so binding must happen after the layout is in
        // place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriverBankCardActivity_ViewBinding(final DriverBankCardActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is missing or belongs to
        // another view type.
        target.cardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", TextView.class);
        target.opCity = Utils.findRequiredViewAsType(source, R.id.op_city, "field 'opCity'", TextView.class);
        target.opBank = Utils.findRequiredViewAsType(source, R.id.op_bank, "field 'opBank'", TextView.class);
        target.opSbBank = Utils.findRequiredViewAsType(source, R.id.op_sb_bank, "field 'opSbBank'", TextView.class);
        target.backPhone = Utils.findRequiredViewAsType(source, R.id.back_phone, "field 'backPhone'", TextView.class);
        target.opMan = Utils.findRequiredViewAsType(source, R.id.op_man, "field 'opMan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'Back'");
        view2131755176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Back();
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_bank_card, "method 'EdtBackCard'");
        view2131755426 = view;
        // The debounced listener ignores quick repeat taps, so one press opens only one edit
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.EdtBackCard();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DriverBankCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind end at the IllegalStateException above before
        // it reaches the stored views.
        this.target = null;

        target.cardNum = null;
        target.opCity = null;
        target.opBank = null;
        target.opSbBank = null;
        target.backPhone = null;
        target.opMan = null;

        view2131755176.setOnClickListener(null);
        view2131755176 = null;
        view2131755426.setOnClickListener(null);
        view2131755426 = null;
    }
}
