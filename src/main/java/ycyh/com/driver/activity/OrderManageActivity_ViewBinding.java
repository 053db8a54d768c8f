/*
 * Connects an OrderManageActivity to its layout. It fills the title, tab strip and pager fields
 * from a root view and makes the get_back view call GetBack through a debouncing listener that
 * ignores rapid repeat taps. unbind clears those fields, detaches the listener, and may run only
 * once.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import ycyh.com.driver.R;

public class OrderManageActivity_ViewBinding implements Unbinder {
    private OrderManageActivity target;

    private View viewGetBack;

    @UiThread
    public OrderManageActivity_ViewBinding(OrderManageActivity target) {
        // Searches from the window's decor view, so the content view must be set before this is
        // constructed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderManageActivity_ViewBinding(final OrderManageActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another type, throws IllegalStateException here and names the
        // field from the description string.
        target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.order_MagicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_ViewPager, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.get_back, "method 'GetBack'");
        viewGetBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.GetBack();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderManageActivity target = this.target;
        // The first unbind call nulled target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.magicIndicator = null;
        target.viewPager = null;

        // Detaching the listener releases the activity that the anonymous listener captured.
        viewGetBack.setOnClickListener(null);
        viewGetBack = null;
    }
}
