/*
 * Binds MytenderManagerActivity to its layout. It finds the tab strip, the pager and the title
 * label under a root view and stores them in the activity's fields, and it routes back-button taps
 * to back. unbind clears these references and the listener, and it throws if it is called twice.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import ycyh.com.driver.R;

public class MytenderManagerActivity_ViewBinding implements Unbinder {
  private MytenderManagerActivity target;

  private View view2131755317;

  @UiThread
  public MytenderManagerActivity_ViewBinding(MytenderManagerActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MytenderManagerActivity_ViewBinding(final MytenderManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is absent or of the wrong class, so all three fields are
    // non-null once construction completes.
    target.tenderMagicIndicator = Utils.findRequiredViewAsType(source, R.id.my_tender_MagicIndicator, "field 'tenderMagicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_tender_ViewPager, "field 'viewPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_back, "method 'back'");
    view2131755317 = view;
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
    MytenderManagerActivity target = this.target;
    // A second unbind fails here rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tenderMagicIndicator = null;
    target.viewPager = null;
    target.title = null;

    // Detaching the listener releases the anonymous listener, which holds the activity.
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
  }
}
