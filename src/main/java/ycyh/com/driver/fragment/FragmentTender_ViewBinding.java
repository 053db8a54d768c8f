/*
 * Binds the two views of FragmentTender's layout, a MagicIndicator and a ViewPager, into the
 * fragment's fields, and clears them again in unbind. No click listeners are attached, so unbind
 * only nulls fields; a second unbind throws IllegalStateException.
 */
package ycyh.com.driver.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import ycyh.com.driver.R;

public class FragmentTender_ViewBinding implements Unbinder {
  private FragmentTender target;

  @UiThread
  public FragmentTender_ViewBinding(FragmentTender target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or the view is not of the requested class.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tender_MagicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tender_ViewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTender target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
