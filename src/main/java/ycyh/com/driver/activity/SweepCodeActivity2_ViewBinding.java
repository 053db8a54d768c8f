/*
 * Binds the views of a SweepCodeActivity2: it finds the back image, the centre background image
 * and the send-message text in a root view, stores them in the activity's fields, and sends clicks
 * on the back and send views to the activity's onItemClick. unbind undoes this by clearing those
 * fields and removing both listeners, and it can run only once.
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

public class SweepCodeActivity2_ViewBinding implements Unbinder {
  private SweepCodeActivity2 target;

  private View ivBackView;

  private View tvSendMsgToFreindView;

  @UiThread
  public SweepCodeActivity2_ViewBinding(SweepCodeActivity2 target) {
    // Uses the window's decor view as the root, so the content view must already be set;
    // findRequiredView throws, with the quoted field text in its message, if an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SweepCodeActivity2_ViewBinding(final SweepCodeActivity2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'iv_Back' and method 'onItemClick'");
    target.iv_Back = Utils.castView(view, R.id.iv_Back, "field 'iv_Back'", ImageView.class);
    // Kept so that unbind can remove the listener after the activity's own field has been cleared.
    ivBackView = view;
    // The debouncing listener ignores any further click until its reset runs on the main thread,
    // so a quick double tap reaches onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.iv_RedEnvelopesCenterBg = Utils.findRequiredViewAsType(source, R.id.iv_RedEnvelopesCenterBg, "field 'iv_RedEnvelopesCenterBg'", ImageView.class);
    // The same local is reused; its earlier view is already saved in ivBackView.
    view = Utils.findRequiredView(source, R.id.tv_SendMsgToFreind, "field 'tv_SendMsgToFreind' and method 'onItemClick'");
    target.tv_SendMsgToFreind = Utils.castView(view, R.id.tv_SendMsgToFreind, "field 'tv_SendMsgToFreind'", TextView.class);
    tvSendMsgToFreindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SweepCodeActivity2 target = this.target;
    // The target is nulled first, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Back = null;
    target.iv_RedEnvelopesCenterBg = null;
    target.tv_SendMsgToFreind = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendMsgToFreindView.setOnClickListener(null);
    tvSendMsgToFreindView = null;
  }
}
