/*
 * ButterKnife binding for TenterOrderActivity. The constructor looks up the ViewPager, the
 * MagicIndicator and the header TextView by id and stores them in the activity's public fields. It
 * also makes the back button call target.back() through a debouncing click listener. unbind nulls
 * those fields, removes the listener and throws if called twice.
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

public class TenterOrderActivity_ViewBinding implements Unbinder {
  private TenterOrderActivity target;

  private View view2131755317;

  @UiThread
  public TenterOrderActivity_ViewBinding(TenterOrderActivity target) {
    // The decor view is passed as the source, so ids are resolved against the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenterOrderActivity_ViewBinding(final TenterOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view has the
    // wrong class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_tender_order_ViewPager, "field 'viewPager'", ViewPager.class);
    target.myTenderOrderViewPager = Utils.findRequiredViewAsType(source, R.id.my_tender_order_MagicIndicator, "field 'myTenderOrderViewPager'", MagicIndicator.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_back, "method 'back'");
    // This reference is kept only so that unbind can clear the click listener.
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
    TenterOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call hits the exception above.
    this.target = null;

    target.viewPager = null;
    target.myTenderOrderViewPager = null;
    target.title = null;

    // Removing the listener keeps a late tap from calling back() on an unbound activity.
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
  }
}
