/*
 * Wires a SetiingActivity's views in ButterKnife style. The constructor looks up two text views
 * and six clickable views by id under a given root. It stores the text views in the activity's
 * fields and sends each click to one of the activity's methods. unbind undoes this by nulling the
 * activity fields and the listeners, and it may run only once per instance.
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

public class SetiingActivity_ViewBinding implements Unbinder {
  private SetiingActivity target;

  private View cleanCacheView;
  private View ceackVersionView;
  private View quitLoginView;
  private View driverAgmtView;
  private View backView;
  private View aboutUsView;

  @UiThread
  public SetiingActivity_ViewBinding(SetiingActivity target) {
    // Searches from the window's decor view, so every id must sit somewhere under the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetiingActivity_ViewBinding(final SetiingActivity target, View source) {
    this.target = target;

    // Holds each clickable view in turn. Each lookup throws if its id is absent, so the layout
    // must contain all six.
    View view;
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clean_cache, "method 'cleanCache'");
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.ceack_version, "method 'ceackVersionClik'");
    ceackVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ceackVersionClik();
      }
    });
    view = Utils.findRequiredView(source, R.id.quit_login, "method 'quitLogin'");
    quitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quitLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_agmt_layout, "method 'driverAgmtLayout'");
    driverAgmtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.driverAgmtLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'aboutUs'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutUs();
      }
    });
  }

  /**
   * Clears target first, so a second call hits the IllegalStateException check instead of touching
   * views that were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetiingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cacheTv = null;
    target.versionTv = null;

    // Each listener is removed before its view reference is dropped, so a view still held
    // elsewhere stops calling into the activity.
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    ceackVersionView.setOnClickListener(null);
    ceackVersionView = null;
    quitLoginView.setOnClickListener(null);
    quitLoginView = null;
    driverAgmtView.setOnClickListener(null);
    driverAgmtView = null;
    backView.setOnClickListener(null);
    backView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
  }
}
