/*
 * Binds FristActivity's carImg to the mcar_img view, found by default under the window's decor
 * view, and clears it again in unbind. unbind throws if it is called a second time.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class FristActivity_ViewBinding implements Unbinder {
  private FristActivity target;

  @UiThread
  public FristActivity_ViewBinding(FristActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FristActivity_ViewBinding(FristActivity target, View source) {
    this.target = target;

    // Throws if mcar_img is missing from the layout or is not an ImageView.
    target.carImg = Utils.findRequiredViewAsType(source, R.id.mcar_img, "field 'carImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FristActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carImg = null;
  }
}
