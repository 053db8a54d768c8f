/*
 * The constructor assigns the fields from the layout and hands each click to its method: get_coed
 * to getCode, bind_login to Bind, and get_back to back. The click views are kept in their own
 * fields only so that unbind can clear their listeners.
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

/**
 * Binds BindPhoneActivity's phone, code and code-button fields and its three clicks. unbind undoes
 * both.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View viewGetCoed;

  private View viewBindLogin;

  private View viewGetBack;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    // get_coed is both the getCoedBtn field and a click source; castView throws unless it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.get_coed, "field 'getCoedBtn' and method 'getCode'");
    target.getCoedBtn = Utils.castView(view, R.id.get_coed, "field 'getCoedBtn'", TextView.class);
    viewGetCoed = view;
    // Debounced: a rapid double tap on the code button calls getCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_login, "method 'Bind'");
    viewBindLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Bind();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_back, "method 'back'");
    viewGetBack = view;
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
    BindPhoneActivity target = this.target;
    // Only one unbind is allowed; target is nulled at once, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdt = null;
    target.codeEdt = null;
    target.getCoedBtn = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    viewGetCoed.setOnClickListener(null);
    viewGetCoed = null;
    viewBindLogin.setOnClickListener(null);
    viewBindLogin = null;
    viewGetBack.setOnClickListener(null);
    viewGetBack = null;
  }
}
