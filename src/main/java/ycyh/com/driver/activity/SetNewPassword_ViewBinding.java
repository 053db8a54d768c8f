/*
 * Connects SetNewPassword to its layout: assigns the two password fields and the reset button, and
 * routes clicks on the reset button and the back view to resetPassword and back. unbind clears
 * those fields and detaches both listeners, and throws if called twice.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class SetNewPassword_ViewBinding implements Unbinder {
  private SetNewPassword target;

  private View view2131755540;

  private View view2131755317;

  @UiThread
  public SetNewPassword_ViewBinding(SetNewPassword target) {
    // Lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNewPassword_ViewBinding(final SetNewPassword target, View source) {
    this.target = target;

    View view;
    target.newPw = Utils.findRequiredViewAsType(source, R.id.new_pw, "field 'newPw'", EditText.class);
    target.affirmPw = Utils.findRequiredViewAsType(source, R.id.affirm_pw, "field 'affirmPw'", EditText.class);
    // The reset button is looked up once and used both as the resetPassword field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.reset_password, "field 'resetPassword' and method 'resetPassword'");
    target.resetPassword = Utils.castView(view, R.id.reset_password, "field 'resetPassword'", Button.class);
    view2131755540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_back, "method 'back'");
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
    SetNewPassword target = this.target;
    // Clearing target first marks the binding as released, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPw = null;
    target.affirmPw = null;
    target.resetPassword = null;

    view2131755540.setOnClickListener(null);
    view2131755540 = null;
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
  }
}
