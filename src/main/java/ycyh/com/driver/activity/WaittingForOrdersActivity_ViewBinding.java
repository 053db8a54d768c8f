/*
 * Binds WaittingForOrdersActivity's views and clicks from a root view. The required lookups throw
 * when an id is missing, and the get_back view and the two action rows all forward clicks to
 * onItemClick through debouncing listeners. unbind reverses every binding and may run only once.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import ycyh.com.driver.R;

public class WaittingForOrdersActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which is how a second unbind is detected.
   */
  private WaittingForOrdersActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View llCancelOrderView;
  private View llCallDriverView;
  private View getBackView;

  @UiThread
  public WaittingForOrdersActivity_ViewBinding(WaittingForOrdersActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaittingForOrdersActivity_ViewBinding(final WaittingForOrdersActivity target,
      View source) {
    this.target = target;

    View view;
    target.set_layout_name = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'set_layout_name'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    // The same local view is reused for each clickable view before being cast and stored.
    view = Utils.findRequiredView(source, R.id.ll_CancelOrder, "field 'll_CancelOrder' and method 'onItemClick'");
    target.ll_CancelOrder = Utils.castView(view, R.id.ll_CancelOrder, "field 'll_CancelOrder'", LinearLayout.class);
    llCancelOrderView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap triggers
    // one onItemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_CallDriver, "field 'll_CallDriver' and method 'onItemClick'");
    target.ll_CallDriver = Utils.castView(view, R.id.ll_CallDriver, "field 'll_CallDriver'", LinearLayout.class);
    llCallDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
    target.tv_WaittingTime = Utils.findRequiredViewAsType(source, R.id.tv_WaittingTime, "field 'tv_WaittingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_back, "method 'onItemClick'");
    getBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaittingForOrdersActivity target = this.target;
    // A second unbind call throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.set_layout_name = null;
    target.mMapView = null;
    target.ll_CancelOrder = null;
    target.ll_CallDriver = null;
    target.tv_WaittingTime = null;

    // Listeners are detached so the views no longer reference the activity after unbinding.
    llCancelOrderView.setOnClickListener(null);
    llCancelOrderView = null;
    llCallDriverView.setOnClickListener(null);
    llCallDriverView = null;
    getBackView.setOnClickListener(null);
    getBackView = null;
  }
}
