/*
 * The constructor fills phone, noteCode, codes and card from the layout and points each click at
 * one method: codes to getCodes, get_back to back, and reset_password to resetPassword. Each
 * clicked view is also kept here so that unbind can remove its listener.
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
 * Binds ForgetPasswordActivity's four fields and its three clicks (back is the get_back view,
 * named in the screen by its number). unbind undoes both.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View viewCodes;

  private View viewGetBack;

  private View viewResetPassword;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches from the decor view when no source is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The phone and code fields come from the ids phone1 and note_code1. Every lookup throws if
    // its id is absent or the view has a different type.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone1, "field 'phone'", EditText.class);
    target.noteCode = Utils.findRequiredViewAsType(source, R.id.note_code1, "field 'noteCode'", EditText.class);
    // codes is both a field and the getCodes click source, so one lookup serves both; castView
    // needs a TextView.
    view = Utils.findRequiredView(source, R.id.codes, "field 'codes' and method 'getCodes'");
    target.codes = Utils.castView(view, R.id.codes, "field 'codes'", TextView.class);
    viewCodes = view;
    // Debounced, so a double tap requests codes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCodes();
      }
    });
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_back, "method 'back'");
    viewGetBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_password, "method 'resetPassword'");
    viewResetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so unbind runs once and a second call throws.
    this.target = null;

    target.phone = null;
    target.noteCode = null;
    target.codes = null;
    target.card = null;

    viewCodes.setOnClickListener(null);
    viewCodes = null;
    viewGetBack.setOnClickListener(null);
    viewGetBack = null;
    viewResetPassword.setOnClickListener(null);
    viewResetPassword = null;
  }
}
