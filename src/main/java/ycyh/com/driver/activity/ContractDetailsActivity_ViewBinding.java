/*
 * Wires ContractDetailsActivity's views: the source-view constructor finds the title text view and
 * the back button in the given view tree and routes the button's clicks to GetBack. It also keeps
 * the button so unbind can later remove its listener. unbind releases these references and may run
 * only once per binding.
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

public class ContractDetailsActivity_ViewBinding implements Unbinder {
    private ContractDetailsActivity target;

    private View view2131755317;

    @UiThread
    public ContractDetailsActivity_ViewBinding(ContractDetailsActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractDetailsActivity_ViewBinding(final ContractDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.get_back, "method 'GetBack'");
        view2131755317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.GetBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind stops at the IllegalStateException above
        // instead of clearing fields twice.
        this.target = null;

        target.title = null;

        view2131755317.setOnClickListener(null);
        view2131755317 = null;
    }
}
