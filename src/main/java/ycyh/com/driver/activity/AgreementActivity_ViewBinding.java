/*
 * Wires AgreementActivity's views for ButterKnife. The constructor looks up the web view field and
 * hooks the go_back view to back(). unbind releases both, so the activity holds no view references
 * afterwards.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View backView;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // With no source given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // findRequiredView throws if go_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'back'");
    backView = view;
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
    AgreementActivity target = this.target;
    // unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
