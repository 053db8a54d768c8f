/*
 * Connects an AnnualWalletRecordActivity's views to its fields and its back-button click handler,
 * then undoes that wiring. The constructor finds each view under a root view, stores it on the
 * target, and keeps the clickable view so unbind can detach its listener later. unbind clears
 * every field and may run only once.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;

import ycyh.com.driver.R;

public class AnnualWalletRecordActivity_ViewBinding implements Unbinder {
  private AnnualWalletRecordActivity target;

  private View view2131755240;

  @UiThread
  public AnnualWalletRecordActivity_ViewBinding(AnnualWalletRecordActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnualWalletRecordActivity_ViewBinding(final AnnualWalletRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is not found, so a layout without this view fails here instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'iv_Back' and method 'onItemClick'");
    target.iv_Back = Utils.castView(view, R.id.iv_Back, "field 'iv_Back'", ImageView.class);
    // Kept separately because unbind nulls the target's field but still needs this view to remove
    // its listener.
    view2131755240 = view;
    // Butterknife's debouncing listener drops clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.msv_Reg = Utils.findRequiredViewAsType(source, R.id.msv_Reg, "field 'msv_Reg'", MultipleStatusView.class);
    target.lv_Reg = Utils.findRequiredViewAsType(source, R.id.lv_Reg, "field 'lv_Reg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualWalletRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.iv_Back = null;
    target.msv_Reg = null;
    target.lv_Reg = null;

    // Removing the listener stops the view from holding the anonymous listener, which still
    // references the activity.
    view2131755240.setOnClickListener(null);
    view2131755240 = null;
  }
}
