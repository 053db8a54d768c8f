/*
 * Hooks RegisterActivity up to its layout using ButterKnife. The constructor looks up each view by
 * resource ID, stores it in the activity's public field, and attaches debounced click listeners
 * that call getCodes(), back() and register(). unbind() undoes all of this: it clears the fields,
 * detaches the listeners and drops the activity reference. It may be called only once after
 * construction, because a second call finds target null and throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as already cleared.
   */
  private RegisterActivity target;

  /**
   * The three clickable views are kept here only so that unbind() can remove their listeners.
   */
  private View view2131755713;

  private View view2131755317;

  private View view2131755716;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Without an explicit root, the activity's whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // If a view is missing, the lookup throws, and the quoted text names the field in the error
    // message.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // A single lookup serves both the getCodes field and its click handler, so the view is found
    // once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.get_codes, "field 'getCodes' and method 'getCodes'");
    target.getCodes = Utils.castView(view, R.id.get_codes, "field 'getCodes'", TextView.class);
    view2131755713 = view;
    // DebouncingOnClickListener drops taps that come very fast after one another, which limits
    // double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCodes();
      }
    });
    target.noteCode = Utils.findRequiredViewAsType(source, R.id.note_code, "field 'noteCode'", EditText.class);
    target.enterPassword = Utils.findRequiredViewAsType(source, R.id.enter_password, "field 'enterPassword'", EditText.class);
    target.enterPassword1 = Utils.findRequiredViewAsType(source, R.id.enter_password1, "field 'enterPassword1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_back, "method 'back'");
    view2131755317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'register'");
    view2131755716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.getCodes = null;
    target.noteCode = null;
    target.enterPassword = null;
    target.enterPassword1 = null;

    // The listeners are removed as well as the references, so the views no longer point back to
    // the activity through the anonymous listeners.
    view2131755713.setOnClickListener(null);
    view2131755713 = null;
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
    view2131755716.setOnClickListener(null);
    view2131755716 = null;
  }
}
