/*
 * Connects MessageDtlActivity to its layout. The constructor looks up the title, time, content and
 * image views and stores them in the activity's fields. It also makes a tap on the back view call
 * back(). unbind undoes both, so the bindings must be made once and cleared at most once.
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

public class MessageDtlActivity_ViewBinding implements Unbinder {
  private MessageDtlActivity target;

  private View view2131755176;

  @UiThread
  public MessageDtlActivity_ViewBinding(MessageDtlActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDtlActivity_ViewBinding(final MessageDtlActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if the id is missing from the layout, it fails with an exception
    // that names the field given in the string.
    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.msg_title, "field 'msgTitle'", TextView.class);
    target.msgTime = Utils.findRequiredViewAsType(source, R.id.msg_time, "field 'msgTime'", TextView.class);
    target.msgContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'msgContent'", TextView.class);
    target.msgImg = Utils.findRequiredViewAsType(source, R.id.msg_img, "field 'msgImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    // The back view is kept so that unbind can later remove its listener.
    view2131755176 = view;
    // The debouncing listener turns a fast double tap into a single back() call, so finish is not
    // asked twice.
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
    MessageDtlActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTitle = null;
    target.msgTime = null;
    target.msgContent = null;
    target.msgImg = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131755176.setOnClickListener(null);
    view2131755176 = null;
  }
}
