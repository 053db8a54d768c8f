/*
 * Binds WrittenCodeActivity's title field and attaches debounced click handlers to the back,
 * submit and code-info views, which call GetBack, Submit and CodeInfo. The three clickable views
 * are kept here so unbind can remove their listeners. unbind also nulls the title, and it throws
 * if run twice.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class WrittenCodeActivity_ViewBinding implements Unbinder {
  private WrittenCodeActivity target;

  private View backView;
  private View submitView;
  private View codeInfoView;

  @UiThread
  public WrittenCodeActivity_ViewBinding(WrittenCodeActivity target) {
    // Looks views up from the window's decor view, which covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrittenCodeActivity_ViewBinding(final WrittenCodeActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    // A missing id throws during construction with this description, so a layout without these
    // views fails before any click can happen.
    View view = Utils.findRequiredView(source, R.id.get_back, "method 'GetBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GetBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'Submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.code_info, "method 'CodeInfo'");
    codeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CodeInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WrittenCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Detaching the listeners drops the handlers' references to the activity that was just
    // released.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    codeInfoView.setOnClickListener(null);
    codeInfoView = null;
  }
}
