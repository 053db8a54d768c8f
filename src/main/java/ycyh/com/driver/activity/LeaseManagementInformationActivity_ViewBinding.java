/*
 * Links LeaseManagementInformationActivity's title, tab strip and pager fields, plus its
 * back-button click, to views found under a source view. unbind undoes this later. The
 * one-argument constructor uses the window's decor view as the source. unbind clears the target's
 * fields and the click listener, so the activity's views are no longer held.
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

public class LeaseManagementInformationActivity_ViewBinding implements Unbinder {
  private LeaseManagementInformationActivity target;

  private View view2131755317;

  @UiThread
  public LeaseManagementInformationActivity_ViewBinding(LeaseManagementInformationActivity target) {
    // Searches the whole window, through its decor view, for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaseManagementInformationActivity_ViewBinding(final LeaseManagementInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in the error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.order_MagicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_ViewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.get_back, "method 'GetBack'");
    // Keeps the back view so unbind can remove its listener.
    view2131755317 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls GetBack only once.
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
    LeaseManagementInformationActivity target = this.target;
    // Nulling target makes a second unbind call fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.magicIndicator = null;
    target.viewPager = null;

    view2131755317.setOnClickListener(null);
    view2131755317 = null;
  }
}
