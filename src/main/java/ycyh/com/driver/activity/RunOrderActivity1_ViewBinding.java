/*
 * Binds the order-run screen, RunOrderActivity1, to its layout using ButterKnife. The constructor
 * looks up each required view by resource ID, including a map view, a RecyclerView and a
 * MoveLayout, and stores it in the matching activity field. Lookups that fail throw. Four views
 * also get debounced click listeners that call menu(), back(), navigation() and call() on the
 * activity. Several fields are bound to IDs whose names differ from the field name, so the ID, not
 * the field name, decides which view a field receives. unbind() sets every field to null, detaches
 * the four listeners and drops the activity. After construction it is meant to run once, and a
 * second call throws because target is already null.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import ycyh.com.driver.R;
import ycyh.com.driver.widget.MoveLayout;

public class RunOrderActivity1_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); this is how the class detects a repeated unbind.
   */
  private RunOrderActivity1 target;

  /**
   * These four fields hold the clickable views only so that unbind() can detach their listeners;
   * no other method reads them.
   */
  private View view2131755437;

  private View view2131755317;

  private View view2131755725;

  private View view2131755724;

  @UiThread
  public RunOrderActivity1_ViewBinding(RunOrderActivity1 target) {
    // The window's decor view is the search root when no other view is passed in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunOrderActivity1_ViewBinding(final RunOrderActivity1 target, View source) {
    this.target = target;

    View view;
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.state_img, "field 'stateImg'", ImageView.class);
    target.receiveTiem = Utils.findRequiredViewAsType(source, R.id.receive_tiem, "field 'receiveTiem'", TextView.class);
    target.loactionTv = Utils.findRequiredViewAsType(source, R.id.loaction_tv, "field 'loactionTv'", TextView.class);
    target.waitTime = Utils.findRequiredViewAsType(source, R.id.wait_time, "field 'waitTime'", TextView.class);
    target.timeFree = Utils.findRequiredViewAsType(source, R.id.time_free, "field 'timeFree'", TextView.class);
    target.loactionDtl = Utils.findRequiredViewAsType(source, R.id.loaction_dtl, "field 'loactionDtl'", TextView.class);
    // The runBtn field takes the view whose ID is arrive_start_lite, and it must be a MoveLayout
    // or the cast fails.
    target.runBtn = Utils.findRequiredViewAsType(source, R.id.arrive_start_lite, "field 'runBtn'", MoveLayout.class);
    target.runStatu = Utils.findRequiredViewAsType(source, R.id.run_statu, "field 'runStatu'", TextView.class);
    target.gitImg = Utils.findRequiredViewAsType(source, R.id.git_img, "field 'gitImg'", ImageView.class);
    target.waitTimeLayout = Utils.findRequiredViewAsType(source, R.id.wait_time_layout, "field 'waitTimeLayout'", LinearLayout.class);
    target.picListView = Utils.findRequiredViewAsType(source, R.id.pic_list, "field 'picListView'", RecyclerView.class);
    target.mapImg = Utils.findRequiredViewAsType(source, R.id.map_img, "field 'mapImg'", ImageView.class);
    // The title field is filled from the set_name ID.
    target.title = Utils.findRequiredViewAsType(source, R.id.set_name, "field 'title'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.distance1 = Utils.findRequiredViewAsType(source, R.id.distance1, "field 'distance1'", TextView.class);
    // tivity is both a bound field and a click target, so it is looked up once, cast to
    // LinearLayout and then given the menu() listener.
    view = Utils.findRequiredView(source, R.id.tivity, "field 'tivity' and method 'menu'");
    target.tivity = Utils.castView(view, R.id.tivity, "field 'tivity'", LinearLayout.class);
    view2131755437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menu();
      }
    });
    target.ll_PicAndVedio = Utils.findRequiredViewAsType(source, R.id.ll_PicAndVedio, "field 'll_PicAndVedio'", LinearLayout.class);
    target.ll_MapLocation = Utils.findRequiredViewAsType(source, R.id.ll_MapLocation, "field 'll_MapLocation'", LinearLayout.class);
    // The map view is bound here like any other view; its lifecycle calls are left to the
    // activity.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.tv_TotalDistance = Utils.findRequiredViewAsType(source, R.id.tv_TotalDistance, "field 'tv_TotalDistance'", TextView.class);
    target.tv_TotalTime = Utils.findRequiredViewAsType(source, R.id.tv_TotalTime, "field 'tv_TotalTime'", TextView.class);
    // The get_back view is bound only as a click target with no field, so the activity can't reach
    // it through a field.
    view = Utils.findRequiredView(source, R.id.get_back, "method 'back'");
    view2131755317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation, "method 'navigation'");
    view2131755725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigation();
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "method 'call'");
    view2131755724 = view;
    // Every click goes through DebouncingOnClickListener, so a quick second tap on call or
    // navigation is dropped rather than running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.call();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RunOrderActivity1 target = this.target;
    // Fails fast on a second unbind() instead of clearing fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound; after this any use of them in the
    // activity will see null.
    target.stateImg = null;
    target.receiveTiem = null;
    target.loactionTv = null;
    target.waitTime = null;
    target.timeFree = null;
    target.loactionDtl = null;
    target.runBtn = null;
    target.runStatu = null;
    target.gitImg = null;
    target.waitTimeLayout = null;
    target.picListView = null;
    target.mapImg = null;
    target.title = null;
    target.distance = null;
    target.distance1 = null;
    target.tivity = null;
    target.ll_PicAndVedio = null;
    target.ll_MapLocation = null;
    target.mMapView = null;
    target.tv_TotalDistance = null;
    target.tv_TotalTime = null;

    // Detaching the listeners breaks the link from each view back to the activity held by the
    // anonymous listeners.
    view2131755437.setOnClickListener(null);
    view2131755437 = null;
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
    view2131755725.setOnClickListener(null);
    view2131755725 = null;
    view2131755724.setOnClickListener(null);
    view2131755724 = null;
  }
}
