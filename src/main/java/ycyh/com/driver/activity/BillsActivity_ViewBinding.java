/*
 * Connects BillsActivity's ButterKnife fields and its back click to views found under a source
 * view, and releases them again in unbind.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class BillsActivity_ViewBinding implements Unbinder {
  private BillsActivity target;

  private View view2131755176;

  @UiThread
  public BillsActivity_ViewBinding(BillsActivity target) {
    // Without an explicit source, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillsActivity_ViewBinding(final BillsActivity target, View source) {
    this.target = target;

    View view;
    // The back view fills the iv_Back field and also carries the back() click, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.back, "field 'iv_Back' and method 'back'");
    target.iv_Back = Utils.castView(view, R.id.back, "field 'iv_Back'", ImageView.class);
    // Kept so unbind can remove the listener.
    view2131755176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Back = null;
    target.tv_Title = null;

    view2131755176.setOnClickListener(null);
    view2131755176 = null;
  }
}
