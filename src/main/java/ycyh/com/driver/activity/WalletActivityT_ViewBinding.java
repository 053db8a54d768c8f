/*
 * Connects a WalletActivityT to its layout. The constructor looks up six views by id and stores
 * them in the activity's fields, then attaches click handlers to four more views that call
 * activity methods. The four clickable views are kept in this object's own fields so unbind can
 * detach their listeners later. unbind may run only once; afterwards the activity's view fields
 * are null.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class WalletActivityT_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private WalletActivityT target;

  private View goWithdrawView;
  private View billBtnView;
  private View backView;
  private View backCardView;

  @UiThread
  public WalletActivityT_ViewBinding(WalletActivityT target) {
    // Searches from the window's decor view, so a view with any of these ids anywhere in the
    // activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivityT_ViewBinding(final WalletActivityT target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // text names the field in that error.
    target.sourTv = Utils.findRequiredViewAsType(source, R.id.sour_tv, "field 'sourTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.allManeyTv = Utils.findRequiredViewAsType(source, R.id.all_maney_tv, "field 'allManeyTv'", TextView.class);
    target.bankNum = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'listview'", RecyclerView.class);
    target.recordCard = Utils.findRequiredViewAsType(source, R.id.record_card, "field 'recordCard'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.go_withdraw, "method 'goWithdraw'");
    goWithdrawView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap runs
    // goWithdraw only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWithdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_btn, "method 'bill'");
    billBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bill();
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
    view = Utils.findRequiredView(source, R.id.back_card, "method 'BackCard'");
    backCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivityT target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourTv = null;
    target.balanceTv = null;
    target.allManeyTv = null;
    target.bankNum = null;
    target.listview = null;
    target.recordCard = null;

    // Removing the listeners stops these views from keeping the released activity reachable
    // through the anonymous handlers.
    goWithdrawView.setOnClickListener(null);
    goWithdrawView = null;
    billBtnView.setOnClickListener(null);
    billBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    backCardView.setOnClickListener(null);
    backCardView = null;
  }
}
