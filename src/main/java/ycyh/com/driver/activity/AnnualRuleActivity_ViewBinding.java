/*
 * Links AnnualRuleActivity to its layout for ButterKnife. The constructor sets the field and the
 * listener, and unbind removes them; a second unbind throws IllegalStateException.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

/**
 * Binds AnnualRuleActivity's back icon, field and click (written by hand in the style of the
 * generated bindings).
 */
public class AnnualRuleActivity_ViewBinding implements Unbinder {
  private AnnualRuleActivity target;

  private View ivBackView;

  @UiThread
  public AnnualRuleActivity_ViewBinding(AnnualRuleActivity target) {
    // Searches from the decor view when no source is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnualRuleActivity_ViewBinding(final AnnualRuleActivity target, View source) {
    this.target = target;

    // One view serves as both the field and the click source; castView fails if the iv_Back view
    // is not an ImageView.
    View view = Utils.findRequiredView(source, R.id.iv_Back, "field 'iv_Back' and method 'onItemClick'");
    target.iv_Back = Utils.castView(view, R.id.iv_Back, "field 'iv_Back'", ImageView.class);
    ivBackView = view;
    // Debounced, so a quick double tap reaches onItemClick once; the tapped view is passed on.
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
    AnnualRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Back = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
