/*
 * Binds AccountSecurityActivity's two TextView fields and three click targets to views found under
 * a root, and undoes all of it in unbind(). Each click view is kept in a field so unbind can
 * detach its listener later. Clicks go through DebouncingOnClickListener to the activity's
 * GetBack, SetLoginPassword and SetPayPassword handlers. unbind may run once per binding, and a
 * second call throws.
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

public class AccountSecurityActivity_ViewBinding implements Unbinder {
    private AccountSecurityActivity target;

    private View view2131755317;
    private View view2131755231;
    private View view2131755232;

    @UiThread
    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
        // Uses the window's decor view as root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.get_back, "method 'GetBack'");
        view2131755317 = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has run
        // again after a handled one, so a double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.GetBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.set_login_password, "method 'SetLoginPassword'");
        view2131755231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.SetLoginPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_SetPayPas, "method 'SetPayPassword'");
        view2131755232 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.SetPayPassword();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSecurityActivity target = this.target;
        // Clearing target first makes a repeated call fail here instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.phoneTv = null;

        // Removing each listener drops the anonymous class's hold on the activity through the
        // captured target.
        view2131755317.setOnClickListener(null);
        view2131755317 = null;
        view2131755231.setOnClickListener(null);
        view2131755231 = null;
        view2131755232.setOnClickListener(null);
        view2131755232 = null;
    }
}
