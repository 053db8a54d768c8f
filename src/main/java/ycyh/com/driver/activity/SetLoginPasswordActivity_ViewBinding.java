/*
 * Connects SetLoginPasswordActivity to its layout. It looks up the five labelled views and assigns
 * them to the activity's fields, then attaches click listeners that call GetBack,
 * ForgetOldPassword and Accomplish. The clicked views are kept in fields so unbind can detach
 * their listeners, after which it nulls the activity's view fields; a second unbind throws.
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

public class SetLoginPasswordActivity_ViewBinding implements Unbinder {
  private SetLoginPasswordActivity target;

  private View view2131755317;

  private View view2131755742;

  private View view2131755639;

  @UiThread
  public SetLoginPasswordActivity_ViewBinding(SetLoginPasswordActivity target) {
    // With only the activity given, its window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetLoginPasswordActivity_ViewBinding(final SetLoginPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.ordPwd = Utils.findRequiredViewAsType(source, R.id.ord_pwd, "field 'ordPwd'", EditText.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'newPwd'", TextView.class);
    target.newPwd1 = Utils.findRequiredViewAsType(source, R.id.new_pwd1, "field 'newPwd1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_back, "method 'GetBack'");
    view2131755317 = view;
    // DebouncingOnClickListener drops clicks that arrive right after another handled click, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GetBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_old_password, "method 'ForgetOldPassword'");
    view2131755742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ForgetOldPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.accomplish, "method 'Accomplish'");
    view2131755639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Accomplish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetLoginPasswordActivity target = this.target;
    // target doubles as the bound flag: it is cleared first so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.phone = null;
    target.ordPwd = null;
    target.newPwd = null;
    target.newPwd1 = null;

    view2131755317.setOnClickListener(null);
    view2131755317 = null;
    view2131755742.setOnClickListener(null);
    view2131755742 = null;
    view2131755639.setOnClickListener(null);
    view2131755639 = null;
  }
}
