/*
 * Binds FirstFragment1's view fields to views found under a root view and routes clicks on ten of
 * them to the fragment's own methods. Each clickable view is also kept in a field here so unbind
 * can detach its listener later; views without a handler are only looked up and cast. unbind may
 * run only once: it nulls every bound field on the fragment, then removes the ten click listeners.
 */
package ycyh.com.driver.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import ycyh.com.driver.R;

public class FirstFragment1_ViewBinding implements Unbinder {
  private FirstFragment1 target;

  /**
   * These views are kept only so that unbind can clear their listeners. guide2 has no handler, so
   * there is no guide2View.
   */
  private View guide1View;

  private View guide3View;

  private View guide4View;

  private View guide5View;

  private View guide6View;

  private View guide7View;

  private View guide8View;

  private View guide9View;

  private View guide10View;

  private View cityTextView;

  @UiThread
  public FirstFragment1_ViewBinding(final FirstFragment1 target, View source) {
    this.target = target;

    View view;
    // Clickable views are found and cast in two steps, because the uncast View is needed for the
    // stored field and for the listener. The quoted text names the field and the method in the
    // error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.guide1, "field 'guide1' and method 'MessageNotification'");
    target.guide1 = Utils.castView(view, R.id.guide1, "field 'guide1'", ImageView.class);
    guide1View = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself after
    // the previous one, and only then calls MessageNotification.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MessageNotification();
      }
    });
    // guide2 has no click handler, so one findRequiredViewAsType call both finds and casts it.
    target.guide2 = Utils.findRequiredViewAsType(source, R.id.guide2, "field 'guide2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.guide3, "field 'guide3' and method 'WordOrRest'");
    target.guide3 = Utils.castView(view, R.id.guide3, "field 'guide3'", ImageView.class);
    guide3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.WordOrRest();
      }
    });
    view = Utils.findRequiredView(source, R.id.guide4, "field 'guide4' and method 'GrabSingle'");
    target.guide4 = Utils.castView(view, R.id.guide4, "field 'guide4'", ImageView.class);
    guide4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GrabSingle();
      }
    });
    view = Utils.findRequiredView(source, R.id.guide5, "field 'guide5' and method 'OrderCode'");
    target.guide5 = Utils.castView(view, R.id.guide5, "field 'guide5'", ImageView.class);
    guide5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OrderCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.guide6, "field 'guide6' and method 'DailyTask'");
    target.guide6 = Utils.castView(view, R.id.guide6, "field 'guide6'", ImageView.class);
    guide6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.DailyTask();
      }
    });
    view = Utils.findRequiredView(source, R.id.guide7, "field 'guide7' and method 'OrderShare'");
    target.guide7 = Utils.castView(view, R.id.guide7, "field 'guide7'", ImageView.class);
    guide7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OrderShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.guide8, "field 'guide8' and method 'BelongTeam'");
    target.guide8 = Utils.castView(view, R.id.guide8, "field 'guide8'", ImageView.class);
    guide8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.BelongTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.guide9, "field 'guide9' and method 'DriverSchool'");
    target.guide9 = Utils.castView(view, R.id.guide9, "field 'guide9'", ImageView.class);
    guide9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.DriverSchool();
      }
    });
    view = Utils.findRequiredView(source, R.id.guide10, "field 'guide10' and method 'IntegralStore'");
    target.guide10 = Utils.castView(view, R.id.guide10, "field 'guide10'", ImageView.class);
    guide10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.IntegralStore();
      }
    });
    target.guide1_1 = Utils.findRequiredViewAsType(source, R.id.guide1_1, "field 'guide1_1'", TextView.class);
    // The field is cityTv although the id is city_text; the stored view here is named after the
    // id.
    view = Utils.findRequiredView(source, R.id.city_text, "field 'cityTv' and method 'selectWorkCity'");
    target.cityTv = Utils.castView(view, R.id.city_text, "field 'cityTv'", TextView.class);
    cityTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectWorkCity();
      }
    });
    // The remaining views have no handler: layout comes from no_lin, banner from banner1.
    target.layout = Utils.findRequiredViewAsType(source, R.id.no_lin, "field 'layout'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner'", Banner.class);
    target.tv_RedDot = Utils.findRequiredViewAsType(source, R.id.tv_RedDot, "field 'tv_RedDot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstFragment1 target = this.target;
    // Throws if unbind already ran, since target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen bound fields are nulled on the fragment.
    target.guide1 = null;
    target.guide2 = null;
    target.guide3 = null;
    target.guide4 = null;
    target.guide5 = null;
    target.guide6 = null;
    target.guide7 = null;
    target.guide8 = null;
    target.guide9 = null;
    target.guide10 = null;
    target.guide1_1 = null;
    target.cityTv = null;
    target.layout = null;
    target.banner = null;
    target.tv_RedDot = null;

    // Each of the ten stored views drops its listener, which captured the fragment as target, so
    // the views no longer reach the fragment through it.
    guide1View.setOnClickListener(null);
    guide1View = null;
    guide3View.setOnClickListener(null);
    guide3View = null;
    guide4View.setOnClickListener(null);
    guide4View = null;
    guide5View.setOnClickListener(null);
    guide5View = null;
    guide6View.setOnClickListener(null);
    guide6View = null;
    guide7View.setOnClickListener(null);
    guide7View = null;
    guide8View.setOnClickListener(null);
    guide8View = null;
    guide9View.setOnClickListener(null);
    guide9View = null;
    guide10View.setOnClickListener(null);
    guide10View = null;
    cityTextView.setOnClickListener(null);
    cityTextView = null;
  }
}
