/*
 * Binds DriverSchoolDetailsActivity's title and info text views and routes taps on the back view
 * to GetBack. unbind clears the two fields, detaches the listener and marks the binding spent, so
 * a second call throws.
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

public class DriverSchoolDetailsActivity_ViewBinding implements Unbinder {
  private DriverSchoolDetailsActivity target;

  private View viewGetBack;

  @UiThread
  public DriverSchoolDetailsActivity_ViewBinding(DriverSchoolDetailsActivity target) {
    // Looks up views in the window's decor view, which only works once the layout is installed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverSchoolDetailsActivity_ViewBinding(final DriverSchoolDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing or the view is not a TextView, so the layout must
    // provide both.
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'titleInfo'", TextView.class);
    // The back view has no activity field, so viewGetBack is the only reference unbind can use to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.get_back, "method 'GetBack'");
    viewGetBack = view;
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
    DriverSchoolDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleInfo = null;

    viewGetBack.setOnClickListener(null);
    viewGetBack = null;
  }
}
