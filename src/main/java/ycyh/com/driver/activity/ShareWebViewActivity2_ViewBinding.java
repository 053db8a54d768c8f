/*
 * Butter Knife view binding for ShareWebViewActivity2. The constructor finds required views by id
 * under a root view, assigns them to the activity's fields, and attaches debounced click listeners
 * that call ShareActivity and back. The two clicked views are kept in fields so unbind can detach
 * their listeners. unbind clears every field and listener, and a second call throws.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class ShareWebViewActivity2_ViewBinding implements Unbinder {
  private ShareWebViewActivity2 target;

  private View viewShareFriend;

  private View viewBack;

  @UiThread
  public ShareWebViewActivity2_ViewBinding(ShareWebViewActivity2 target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareWebViewActivity2_ViewBinding(final ShareWebViewActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text only names the field in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.progress_Bar, "field 'mBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_ShareFriend, "field 'tv_ShareFriend' and method 'ShareActivity'");
    target.tv_ShareFriend = Utils.castView(view, R.id.tv_ShareFriend, "field 'tv_ShareFriend'", TextView.class);
    viewShareFriend = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ShareActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareWebViewActivity2 target = this.target;
    // The target is cleared first, so any later unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleTv = null;
    target.mBar = null;
    target.tv_ShareFriend = null;

    viewShareFriend.setOnClickListener(null);
    viewShareFriend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
