/*
 * Butter Knife view binding for SubmitActivity. The constructor finds five required views under a
 * root view and assigns them to the activity's fields. It also attaches debounced click listeners
 * that call know, affirm1 and cancel1. The three clicked views are kept in fields so unbind can
 * detach their listeners. unbind nulls every field and listener, and it throws if called twice.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class SubmitActivity_ViewBinding implements Unbinder {
  private SubmitActivity target;

  private View viewKnow;

  private View viewAffirm1;

  private View viewCancel1;

  @UiThread
  public SubmitActivity_ViewBinding(SubmitActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitActivity_ViewBinding(final SubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.face = Utils.findRequiredViewAsType(source, R.id.face, "field 'face'", ImageView.class);
    target.liner = Utils.findRequiredViewAsType(source, R.id.liner, "field 'liner'", LinearLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.info1 = Utils.findRequiredViewAsType(source, R.id.info1, "field 'info1'", TextView.class);
    // know is both a bound field and a click target, so the view is found once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.know, "field 'know' and method 'know'");
    target.know = Utils.castView(view, R.id.know, "field 'know'", Button.class);
    viewKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.know();
      }
    });
    // affirm1 and cancel1 have no fields in the activity. Their views are looked up only to attach
    // listeners and are kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.affirm1, "method 'affirm1'");
    viewAffirm1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.affirm1();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel1, "method 'cancel1'");
    viewCancel1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel1();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.face = null;
    target.liner = null;
    target.info = null;
    target.info1 = null;
    target.know = null;

    viewKnow.setOnClickListener(null);
    viewKnow = null;
    viewAffirm1.setOnClickListener(null);
    viewAffirm1 = null;
    viewCancel1.setOnClickListener(null);
    viewCancel1 = null;
  }
}
