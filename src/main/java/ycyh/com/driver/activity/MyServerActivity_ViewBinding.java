/*
 * Binds MyServerActivity's single title view by id and clears it on unbind. The required lookup
 * fails at bind time if the layout lacks set_layout_name.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class MyServerActivity_ViewBinding implements Unbinder {
  private MyServerActivity target;

  @UiThread
  public MyServerActivity_ViewBinding(MyServerActivity target) {
    // Uses the window's decor view as the lookup root, which needs the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyServerActivity_ViewBinding(MyServerActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyServerActivity target = this.target;
    // Clearing target first means a repeated unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
