/*
 * Connects an AuditActivity's back control and loading image to its fields and undoes that wiring.
 * The constructor finds each view under a root view and makes a click on get_back call back(). It
 * keeps the clickable view so unbind can detach its listener, and unbind may run only once.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class AuditActivity_ViewBinding implements Unbinder {
  private AuditActivity target;

  private View view2131755317;

  @UiThread
  public AuditActivity_ViewBinding(AuditActivity target) {
    // The decor view is the root, so it must be called after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditActivity_ViewBinding(final AuditActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and the method if the layout lacks get_back.
    view = Utils.findRequiredView(source, R.id.get_back, "field 'get_back' and method 'back'");
    target.get_back = Utils.castView(view, R.id.get_back, "field 'get_back'", LinearLayout.class);
    // Kept here so unbind can still reach the view after the target's field is nulled.
    view2131755317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.iv_Loading = Utils.findRequiredViewAsType(source, R.id.iv_Loading, "field 'iv_Loading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditActivity target = this.target;
    // A second unbind call throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.get_back = null;
    target.iv_Loading = null;

    // Detaching the listener drops the view's reference to the listener, which holds the activity.
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
  }
}
