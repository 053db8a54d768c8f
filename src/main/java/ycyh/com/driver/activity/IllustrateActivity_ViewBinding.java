/*
 * Routes clicks on the view with id know to IllustrateActivity's Know method through a debouncing
 * listener, and unbind removes that listener again. No fields of the activity are filled here.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class IllustrateActivity_ViewBinding implements Unbinder {
  private IllustrateActivity target;

  private View knowView;

  @UiThread
  public IllustrateActivity_ViewBinding(IllustrateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IllustrateActivity_ViewBinding(final IllustrateActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.know, "method 'Know'");
    knowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Know();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks an already unbound instance; a second call throws rather than touching
    // knowView again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    knowView.setOnClickListener(null);
    knowView = null;
  }
}
