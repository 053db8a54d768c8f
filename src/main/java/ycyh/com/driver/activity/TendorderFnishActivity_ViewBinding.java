/*
 * ButterKnife binding for TendorderFnishActivity. The constructor finds four TextViews and the
 * back button in the source view and assigns them to the activity's public fields. It routes
 * back-button clicks to target.back() through a debouncing listener. unbind reverses all of this
 * and may run only once.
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

public class TendorderFnishActivity_ViewBinding implements Unbinder {
  private TendorderFnishActivity target;

  private View view2131755317;

  @UiThread
  public TendorderFnishActivity_ViewBinding(TendorderFnishActivity target) {
    // Uses the window's decor view as the source, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TendorderFnishActivity_ViewBinding(final TendorderFnishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent or has
    // another type.
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.allTime = Utils.findRequiredViewAsType(source, R.id.all_time, "field 'allTime'", TextView.class);
    target.jidanTime = Utils.findRequiredViewAsType(source, R.id.jidan_time, "field 'jidanTime'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_back, "method 'back'");
    // The button is kept so unbind can detach its listener later.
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
    TendorderFnishActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTv = null;
    target.allTime = null;
    target.jidanTime = null;
    target.title = null;

    // Detaching the listener stops later clicks from reaching an activity whose bindings are
    // already cleared.
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
  }
}
