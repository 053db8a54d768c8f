/*
 * Binds SettingActivity's views. The constructor looks up six fields and ten clickable views by id
 * under a root view and forwards each click to the matching activity method. unbind clears those
 * fields and listeners, and a second call throws.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View bindingView;
  private View getBackView;
  private View accountSecurityView;
  private View cleanCacheView;
  private View ceackVersionView;
  private View complaintAdviceView;
  private View driverAgmtView;
  private View aboutUsView;
  private View switchStateView;
  private View logOutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so each required id must exist under it or the lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    target.binding = Utils.findRequiredViewAsType(source, R.id.binding1, "field 'binding'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    // The binding id serves both as the bindg field, cast to LinearLayout, and as the click target
    // for Binding, so one lookup feeds both. The text field named binding comes from the separate
    // binding1 id.
    view = Utils.findRequiredView(source, R.id.binding, "field 'bindg' and method 'Binding'");
    target.bindg = Utils.castView(view, R.id.binding, "field 'bindg'", LinearLayout.class);
    bindingView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Binding();
      }
    });
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.get_back, "method 'GetBack'");
    getBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GetBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_security, "method 'AccountSecurity'");
    accountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AccountSecurity();
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_cache, "method 'CleanCache'");
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CleanCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.ceack_version, "method 'CeackVersion'");
    ceackVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CeackVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.complaint_advice, "method 'ComplaintAdvice'");
    complaintAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ComplaintAdvice();
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_agmt_layout, "method 'DriverAgmtLayout'");
    driverAgmtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DriverAgmtLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'AboutUs'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_state, "method 'SwitchState'");
    switchStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SwitchState();
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out, "method 'LogOut'");
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LogOut();
      }
    });
  }

  /**
   * Clearing target first makes later calls fail fast on the check below instead of reaching views
   * that were already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.binding = null;
    target.versionTv = null;
    target.bindg = null;
    target.cacheTv = null;
    target.weixin = null;

    // Each listener is removed before its view reference is dropped, so a view still held
    // elsewhere stops calling into the activity.
    bindingView.setOnClickListener(null);
    bindingView = null;
    getBackView.setOnClickListener(null);
    getBackView = null;
    accountSecurityView.setOnClickListener(null);
    accountSecurityView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    ceackVersionView.setOnClickListener(null);
    ceackVersionView = null;
    complaintAdviceView.setOnClickListener(null);
    complaintAdviceView = null;
    driverAgmtView.setOnClickListener(null);
    driverAgmtView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    switchStateView.setOnClickListener(null);
    switchStateView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
  }
}
