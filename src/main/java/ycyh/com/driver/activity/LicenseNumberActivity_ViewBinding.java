/*
 * Links LicenseNumberActivity's title and plate fields, plus its back and confirm clicks, to views
 * found under a source view. unbind undoes this later. The one-argument constructor searches the
 * window's decor view. unbind clears the fields and both click listeners, so no view keeps a
 * reference to the activity.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class LicenseNumberActivity_ViewBinding implements Unbinder {
  private LicenseNumberActivity target;

  /**
   * Keeps the back view and the confirm view, so unbind can remove their listeners.
   */
  private View view2131755317;

  private View view2131755583;

  @UiThread
  public LicenseNumberActivity_ViewBinding(LicenseNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LicenseNumberActivity_ViewBinding(final LicenseNumberActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    // Throws if plate_numb is missing or is not an EditText. The message names the field
    // plateNumb.
    target.plateNumb = Utils.findRequiredViewAsType(source, R.id.plate_numb, "field 'plateNumb'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_back, "method 'GetBack'");
    view2131755317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GetBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.affirm, "method 'Affirm'");
    view2131755583 = view;
    // The debounced listener ignores quick repeat taps, so Affirm calls setResult and finish only
    // once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Affirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LicenseNumberActivity target = this.target;
    // target is nulled on the first call, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.plateNumb = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
    view2131755583.setOnClickListener(null);
    view2131755583 = null;
  }
}
