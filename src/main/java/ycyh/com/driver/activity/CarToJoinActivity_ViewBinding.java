/*
 * Wires the three buttons of a CarToJoinActivity to its haveCar, noHaveCar and toMain methods and
 * binds no fields. The constructor looks up each view by id under the source view and keeps it. It
 * then sets a debouncing click listener that calls the matching method. unbind may run once: it
 * removes all three listeners and clears the saved views.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class CarToJoinActivity_ViewBinding implements Unbinder {
  private CarToJoinActivity target;

  private View haveCarView;

  private View noHaveCarView;

  private View backView;

  @UiThread
  public CarToJoinActivity_ViewBinding(CarToJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarToJoinActivity_ViewBinding(final CarToJoinActivity target, View source) {
    this.target = target;

    // One local is reused for each lookup; the saved field copies are what unbind needs later.
    View view;
    view = Utils.findRequiredView(source, R.id.have_car, "method 'haveCar'");
    haveCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.haveCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_have_car, "method 'noHaveCar'");
    noHaveCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noHaveCar();
      }
    });
    // The view with id get_back calls toMain, which just finishes the activity.
    view = Utils.findRequiredView(source, R.id.get_back, "method 'toMain'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No activity fields were bound, so target is nulled in place; a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;



    haveCarView.setOnClickListener(null);
    haveCarView = null;
    noHaveCarView.setOnClickListener(null);
    noHaveCarView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
