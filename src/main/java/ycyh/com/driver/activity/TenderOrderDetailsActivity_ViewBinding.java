/*
 * Binds TenderOrderDetailsActivity's public view fields to views in its layout. Debounced
 * listeners route clicks on four views to the activity's cancelClick, startLayoutClick,
 * fonfigOrder and back methods. cancel_btn is both stored and clickable; the other three are
 * clickable only. Each clickable view is also kept here so that unbind can remove its listener.
 * unbind clears the activity's fields and listeners and throws if it is called a second time.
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

public class TenderOrderDetailsActivity_ViewBinding implements Unbinder {
  private TenderOrderDetailsActivity target;

  /**
   * Clickable views held only for unbind; start_layout, config_btn and get_back have no field in
   * the activity.
   */
  private View cancelBtnView;

  private View startLayoutView;

  private View configBtnView;

  private View getBackView;

  @UiThread
  public TenderOrderDetailsActivity_ViewBinding(TenderOrderDetailsActivity target) {
    // Searches ids across the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenderOrderDetailsActivity_ViewBinding(final TenderOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.toStatusTv = Utils.findRequiredViewAsType(source, R.id.toStatus_tv, "field 'toStatusTv'", TextView.class);
    target.startAddr = Utils.findRequiredViewAsType(source, R.id.start_addr, "field 'startAddr'", TextView.class);
    target.startAddrDetail = Utils.findRequiredViewAsType(source, R.id.start_addr_detail, "field 'startAddrDetail'", TextView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
    target.siteList = Utils.findRequiredViewAsType(source, R.id.site_list, "field 'siteList'", RecyclerView.class);
    // A single lookup feeds both the cancelBtn field and its click listener.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'cancelClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", LinearLayout.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handlers take no view argument, so each clickable view has its own method on the
        // activity.
        target.cancelClick();
      }
    });
    target.botomLayout = Utils.findRequiredViewAsType(source, R.id.botom_layout, "field 'botomLayout'", LinearLayout.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.utTv = Utils.findRequiredViewAsType(source, R.id.ut_tv, "field 'utTv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_layout, "method 'startLayoutClick'");
    startLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.config_btn, "method 'fonfigOrder'");
    configBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fonfigOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_back, "method 'back'");
    getBackView = view;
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
    TenderOrderDetailsActivity target = this.target;
    // Nulling target before anything else makes a repeated unbind throw instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.toStatusTv = null;
    target.startAddr = null;
    target.startAddrDetail = null;
    target.driverName = null;
    target.siteList = null;
    target.cancelBtn = null;
    target.botomLayout = null;
    target.remarkTv = null;
    target.price = null;
    target.utTv = null;
    target.title = null;

    // Each listener captures target, so detaching them releases the views' hold on the activity.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    startLayoutView.setOnClickListener(null);
    startLayoutView = null;
    configBtnView.setOnClickListener(null);
    configBtnView = null;
    getBackView.setOnClickListener(null);
    getBackView = null;
  }
}
