/*
 * Connects a LoginActivity1 to its layout views. The constructor looks up each required view by
 * id, stores typed references in the activity's fields, and attaches debouncing click listeners
 * that call the matching activity methods. The binding keeps its own reference to every view that
 * has a listener so that unbind can detach it later. Call unbind at most once: it nulls the
 * activity's view fields, removes every listener and clears the binding's own references.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class LoginActivity1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null here to detect a second call.
   */
  private LoginActivity1 target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind can remove it
   * later. Views that are only bound to an activity field, such as the phone box, have no entry
   * here.
   */
  private View loginView;

  private View passwordStateView;

  private View reCodeView;

  private View wxLoginView;

  private View forgetPasswordView;

  private View registerImmediatelyView;

  private View checkBoxView;

  private View registerView;

  @UiThread
  public LoginActivity1_ViewBinding(LoginActivity1 target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity1_ViewBinding(final LoginActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text only appears in that error message.
    target.phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'password'", EditText.class);
    // When an id needs both a field and a click handler, the view is fetched once untyped and then
    // cast for the field. The untyped reference is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.login1, "field 'login' and method 'login'");
    target.login = Utils.castView(view, R.id.login1, "field 'login'", TextView.class);
    loginView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its posted re-enable, so a quick double tap calls login only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    // check_box_bg is bound to a field only. Clicks are handled by the separate check_box view
    // bound further down.
    target.checkboxbg = Utils.findRequiredViewAsType(source, R.id.check_box_bg, "field 'checkboxbg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.password_state, "field 'passwordState' and method 'passwordState'");
    target.passwordState = Utils.castView(view, R.id.password_state, "field 'passwordState'", ImageView.class);
    passwordStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwordState();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ReCode, "field 'tv_ReCode' and method 'reCode'");
    target.tv_ReCode = Utils.castView(view, R.id.tv_ReCode, "field 'tv_ReCode'", TextView.class);
    reCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reCode();
      }
    });
    target.et_InputCode = Utils.findRequiredViewAsType(source, R.id.et_InputCode, "field 'et_InputCode'", EditText.class);
    // These views are bound for clicks only and have no activity field, so the binding's own
    // reference is the only one kept.
    view = Utils.findRequiredView(source, R.id.login_wx, "method 'wxLogin'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_password, "method 'forgetPassword'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_immediately, "method 'registerImmediately'");
    registerImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerImmediately();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_box, "method 'checkBox'");
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkBox();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "method 'register'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity1 target = this.target;
    // A second unbind call fails here instead of reaching listener calls on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so any further unbind call hits the guard above.
    this.target = null;

    // Nulls the activity's view fields so the activity no longer refers to these views after
    // unbind.
    target.phone = null;
    target.password = null;
    target.login = null;
    target.checkboxbg = null;
    target.passwordState = null;
    target.tv_ReCode = null;
    target.et_InputCode = null;

    // Each anonymous listener captures the activity, so removing it means the view no longer
    // reaches the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    passwordStateView.setOnClickListener(null);
    passwordStateView = null;
    reCodeView.setOnClickListener(null);
    reCodeView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    registerImmediatelyView.setOnClickListener(null);
    registerImmediatelyView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
