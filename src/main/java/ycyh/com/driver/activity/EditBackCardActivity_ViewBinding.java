/*
 * Binds EditBackCardActivity's five text inputs and its back and submit buttons. Inputs are found
 * and cast in one step, and each button's taps go through a debouncing listener to back or submit.
 * unbind clears the inputs and listeners once and throws on a second call.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class EditBackCardActivity_ViewBinding implements Unbinder {
  private EditBackCardActivity target;

  private View viewBack;

  private View viewSubmitBtn;

  @UiThread
  public EditBackCardActivity_ViewBinding(EditBackCardActivity target) {
    // Searches the window's decor view, so the activity's layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBackCardActivity_ViewBinding(final EditBackCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, so the
    // layout must provide all five inputs.
    target.cardNumEdt = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNumEdt'", EditText.class);
    target.opCityEdt = Utils.findRequiredViewAsType(source, R.id.op_city, "field 'opCityEdt'", EditText.class);
    target.opBankEdt = Utils.findRequiredViewAsType(source, R.id.op_bank, "field 'opBankEdt'", EditText.class);
    target.opSbBankEdt = Utils.findRequiredViewAsType(source, R.id.op_sb_bank, "field 'opSbBankEdt'", EditText.class);
    target.backPhoneEdt = Utils.findRequiredViewAsType(source, R.id.back_phone, "field 'backPhoneEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'submit'");
    viewSubmitBtn = view;
    // Debouncing ignores a tap that arrives before the previous tap's re-enable step runs. A fast
    // double tap on submit therefore sends the card details once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBackCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNumEdt = null;
    target.opCityEdt = null;
    target.opBankEdt = null;
    target.opSbBankEdt = null;
    target.backPhoneEdt = null;

    // Removing the listeners releases the activity they capture. The views themselves stay in the
    // layout.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
  }
}
