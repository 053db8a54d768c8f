/*
 * Connects FunctionActivity's ten clickable views to its handler methods using ButterKnife. The
 * constructor looks up each view by id under the given root, keeps a reference to it, and installs
 * a DebouncingOnClickListener that calls the matching method on the target. unbind reverses this
 * by removing every listener and dropping the references. Construction needs the activity's layout
 * to be set already, and unbind may run only once.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class FunctionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose methods the listeners call. unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private FunctionActivity target;

  /**
   * Each view field is kept only so unbind can detach the listener installed on it.
   */
  private View insuranceLayoutView;
  private View carStoreView;
  private View helpLayoutView;
  private View rechargeLayoutView;
  private View wxLayoutView;
  private View dvPostCardView;
  private View priceTableLayoutView;
  private View problemLayoutView;
  private View driverTaskLayoutView;
  private View backView;

  @UiThread
  public FunctionActivity_ViewBinding(FunctionActivity target) {
    // Using the window's decor view as the root lets every lookup search the whole content the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionActivity_ViewBinding(final FunctionActivity target, View source) {
    this.target = target;

    // findRequiredView fails with an error naming the handler method if the id is not in the
    // layout, so layout ids and handlers must stay in step.
    View view = Utils.findRequiredView(source, R.id.insurance_layout, "method 'insurance'");
    insuranceLayoutView = view;
    // The debouncing listener drops further clicks until its posted re-enable runs on the main
    // thread, so a double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.insurance();
      }
    });
    view = Utils.findRequiredView(source, R.id.car_store, "method 'carStore'");
    carStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.carStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_layout, "method 'help'");
    helpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_layout, "method 'recharge'");
    rechargeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_layout, "method 'wxLayout'");
    wxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.dv_post_card, "method 'dvPostCard'");
    dvPostCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dvPostCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.price_table_layout, "method 'priceTable'");
    priceTableLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.priceTable();
      }
    });
    view = Utils.findRequiredView(source, R.id.problem_layout, "method 'proBlem'");
    problemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proBlem();
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_task_layout, "method 'driverTask'");
    driverTaskLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.driverTask();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws instead of silently touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the views' hold on the anonymous listeners, which reference the
    // activity.
    insuranceLayoutView.setOnClickListener(null);
    insuranceLayoutView = null;
    carStoreView.setOnClickListener(null);
    carStoreView = null;
    helpLayoutView.setOnClickListener(null);
    helpLayoutView = null;
    rechargeLayoutView.setOnClickListener(null);
    rechargeLayoutView = null;
    wxLayoutView.setOnClickListener(null);
    wxLayoutView = null;
    dvPostCardView.setOnClickListener(null);
    dvPostCardView = null;
    priceTableLayoutView.setOnClickListener(null);
    priceTableLayoutView = null;
    problemLayoutView.setOnClickListener(null);
    problemLayoutView = null;
    driverTaskLayoutView.setOnClickListener(null);
    driverTaskLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
