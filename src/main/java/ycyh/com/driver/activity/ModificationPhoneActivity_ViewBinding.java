/*
 * Binds ModificationPhoneActivity's views in the Butter Knife manner. It looks up each view by id
 * and casts it into the matching field. It wires get_code, get_back and submit clicks to GetCode,
 * GetBack and Submit. The clicked views are kept so that unbind can detach their listeners and
 * clear the fields.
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

public class ModificationPhoneActivity_ViewBinding implements Unbinder {
  private ModificationPhoneActivity target;

  private View view2131755608;

  private View view2131755317;

  private View view2131755610;

  @UiThread
  public ModificationPhoneActivity_ViewBinding(ModificationPhoneActivity target) {
    // The window's decor view is used as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModificationPhoneActivity_ViewBinding(final ModificationPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    target.newPhoto = Utils.findRequiredViewAsType(source, R.id.new_photo, "field 'newPhoto'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // get_code is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'GetCode'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    view2131755608 = view;
    // A DebouncingOnClickListener collapses rapid repeated taps, so one quick double tap calls
    // GetCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GetCode();
      }
    });
    target.dirPhone = Utils.findRequiredViewAsType(source, R.id.dir_phone, "field 'dirPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_back, "method 'GetBack'");
    view2131755317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GetBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'Submit'");
    view2131755610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModificationPhoneActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.newPhoto = null;
    target.code = null;
    target.getCode = null;
    target.dirPhone = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, which hold
    // the activity.
    view2131755608.setOnClickListener(null);
    view2131755608 = null;
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
    view2131755610.setOnClickListener(null);
    view2131755610 = null;
  }
}
