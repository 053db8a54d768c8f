/*
 * Binds MessageActivity's back image and title text by id, failing at once if either is missing
 * from the layout. A debounced click on the back image is routed to the activity's back(). The
 * back view is kept in viewBack so unbind can detach its listener; unbind then nulls the fields
 * and the target, and a second call throws IllegalStateException.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View viewBack;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click target, which is why the description string
    // names both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.back, "field 'iv_Back' and method 'back'");
    target.iv_Back = Utils.castView(view, R.id.back, "field 'iv_Back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Back = null;
    target.tv_Title = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
