/*
 * Binds InsuranceDetailsActivity's title text view and sends clicks on the get_back view to
 * GetBack. unbind clears the title field and the listener, and a repeated unbind throws.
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

public class InsuranceDetailsActivity_ViewBinding implements Unbinder {
  private InsuranceDetailsActivity target;

  private View getBackView;

  @UiThread
  public InsuranceDetailsActivity_ViewBinding(InsuranceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceDetailsActivity_ViewBinding(final InsuranceDetailsActivity target, View source) {
    this.target = target;

    // Fails with a message naming 'title' if set_layout_name is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.get_back, "method 'GetBack'");
    getBackView = view;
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
    // The activity is read into a local first so its title can still be cleared after the target
    // field is nulled.
    InsuranceDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    getBackView.setOnClickListener(null);
    getBackView = null;
  }
}
