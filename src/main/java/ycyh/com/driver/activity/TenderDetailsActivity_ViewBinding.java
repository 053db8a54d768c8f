/*
 * Connects a TenderDetailsActivity to its layout. The constructor looks up each required view by
 * resource id, stores it in the activity's public fields and attaches debounced click listeners.
 * Every listener forwards the clicked view to target.onItemClick, so that single method must tell
 * the six clickable views apart by their id. This object keeps its own references to the clickable
 * views so that unbind can later detach their listeners and clear the activity's fields.
 * Construction runs on the UI thread after the content view exists, and unbind works only once.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class TenderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private TenderDetailsActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners; title_layout,
   * get_back and rl_Call have no field in the activity, so these are the only references to them.
   */
  private View btnToPayView;

  private View doSignTenderView;

  private View llCallView;

  private View titleLayoutView;

  private View getBackView;

  private View rlCallView;

  @UiThread
  public TenderDetailsActivity_ViewBinding(TenderDetailsActivity target) {
    // Binds against the window's decor view, so each id is searched across the whole window, title
    // bar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenderDetailsActivity_ViewBinding(final TenderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that error.
    target.startAreaTv = Utils.findRequiredViewAsType(source, R.id.startArea, "field 'startAreaTv'", TextView.class);
    target.cmNamesTv = Utils.findRequiredViewAsType(source, R.id.cmNames, "field 'cmNamesTv'", TextView.class);
    target.sevice_tmTv = Utils.findRequiredViewAsType(source, R.id.sevice_tm, "field 'sevice_tmTv'", TextView.class);
    target.endAreaTv = Utils.findRequiredViewAsType(source, R.id.endArea, "field 'endAreaTv'", TextView.class);
    target.sendPlanTv = Utils.findRequiredViewAsType(source, R.id.sendPlan, "field 'sendPlanTv'", TextView.class);
    target.goodsTypeTv = Utils.findRequiredViewAsType(source, R.id.goodsType, "field 'goodsTypeTv'", TextView.class);
    target.carryTypeTv = Utils.findRequiredViewAsType(source, R.id.carryType, "field 'carryTypeTv'", TextView.class);
    target.extraMarkTv = Utils.findRequiredViewAsType(source, R.id.extraMark, "field 'extraMarkTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company, "field 'companyTv'", TextView.class);
    target.contactNameTv = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactNameTv'", TextView.class);
    target.contactMobileTv = Utils.findRequiredViewAsType(source, R.id.contactMobile, "field 'contactMobileTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTv'", TextView.class);
    target.demandNumberTv = Utils.findRequiredViewAsType(source, R.id.demandNumber, "field 'demandNumberTv'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unitTv'", TextView.class);
    target.signNumberTv = Utils.findRequiredViewAsType(source, R.id.signNumber, "field 'signNumberTv'", TextView.class);
    target.signEndTv = Utils.findRequiredViewAsType(source, R.id.signEnd, "field 'signEndTv'", TextView.class);
    target.tdName = Utils.findRequiredViewAsType(source, R.id.td_name, "field 'tdName'", TextView.class);
    target.crtTm = Utils.findRequiredViewAsType(source, R.id.crt_tm, "field 'crtTm'", TextView.class);
    target.tdType = Utils.findRequiredViewAsType(source, R.id.td_type, "field 'tdType'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    // Lookup and cast are split because the same view is both stored in btn_ToPay and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_ToPay, "field 'btn_ToPay' and method 'onItemClick'");
    target.btn_ToPay = Utils.castView(view, R.id.btn_ToPay, "field 'btn_ToPay'", Button.class);
    btnToPayView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doSignTender, "field 'doSignTender' and method 'onItemClick'");
    target.doSignTender = Utils.castView(view, R.id.doSignTender, "field 'doSignTender'", Button.class);
    doSignTenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Call, "field 'll_Call' and method 'onItemClick'");
    target.ll_Call = Utils.castView(view, R.id.ll_Call, "field 'll_Call'", LinearLayout.class);
    llCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    // title_layout, get_back and rl_Call are bound for clicks only; the description text says
    // "method" without "field" because the activity keeps no reference to them.
    view = Utils.findRequiredView(source, R.id.title_layout, "method 'onItemClick'");
    titleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_back, "method 'onItemClick'");
    getBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Call, "method 'onItemClick'");
    rlCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TenderDetailsActivity target = this.target;
    // Reading target and nulling it before any other work makes a second unbind fail at once
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from holding the view tree after unbind.
    target.startAreaTv = null;
    target.cmNamesTv = null;
    target.sevice_tmTv = null;
    target.endAreaTv = null;
    target.sendPlanTv = null;
    target.goodsTypeTv = null;
    target.carryTypeTv = null;
    target.extraMarkTv = null;
    target.companyTv = null;
    target.contactNameTv = null;
    target.contactMobileTv = null;
    target.priceTv = null;
    target.demandNumberTv = null;
    target.unitTv = null;
    target.signNumberTv = null;
    target.signEndTv = null;
    target.tdName = null;
    target.crtTm = null;
    target.tdType = null;
    target.title = null;
    target.btn_ToPay = null;
    target.doSignTender = null;
    target.ll_Call = null;

    // Each anonymous listener captures target, so removing the listeners is what lets the views
    // stop referencing the activity.
    btnToPayView.setOnClickListener(null);
    btnToPayView = null;
    doSignTenderView.setOnClickListener(null);
    doSignTenderView = null;
    llCallView.setOnClickListener(null);
    llCallView = null;
    titleLayoutView.setOnClickListener(null);
    titleLayoutView = null;
    getBackView.setOnClickListener(null);
    getBackView = null;
    rlCallView.setOnClickListener(null);
    rlCallView = null;
  }
}
