/*
 * Binds AnnualEventActivity to the views in its window: each required id is looked up, stored in
 * the matching activity field, and eight views get a click listener that calls onItemClick with
 * the tapped view. The binder keeps those eight views so unbind can remove their listeners after
 * resetting the activity's 20 fields. unbind may run only once per instance.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import ycyh.com.driver.R;
import ycyh.com.driver.view.TextViewSwitcher;

public class AnnualEventActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is the "already cleared" marker.
   */
  private AnnualEventActivity target;

  /**
   * Kept only so unbind can detach the listener; the same applies to the other View fields.
   */
  private View ivBackView;

  private View ivShareView;

  private View tvAnnualeventView;

  private View tvShipperView;

  private View tvDriverView;

  private View tvInvitationOkView;

  /**
   * Like the other listener views, tv_Rule is held until unbind sets it to null.
   */
  private View tvRuleView;

  private View tvShareFriendView;

  @UiThread
  public AnnualEventActivity_ViewBinding(AnnualEventActivity target) {
    // Searches the whole decor view, so the content layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnualEventActivity_ViewBinding(final AnnualEventActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'iv_Back' and method 'onItemClick'");
    target.iv_Back = Utils.castView(view, R.id.iv_Back, "field 'iv_Back'", ImageView.class);
    ivBackView = view;
    // The debounced listener skips taps that arrive before its re-enable step runs on the main
    // thread, then forwards the view to onItemClick, which must switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Share, "field 'iv_Share' and method 'onItemClick'");
    target.iv_Share = Utils.castView(view, R.id.iv_Share, "field 'iv_Share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.rollingText = Utils.findRequiredViewAsType(source, R.id.rolltext, "field 'rollingText'", TextViewSwitcher.class);
    // tv_Annualevent is both a field and a click source, so it is cast and its view is also kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_Annualevent, "field 'tv_Annualevent' and method 'onItemClick'");
    target.tv_Annualevent = Utils.castView(view, R.id.tv_Annualevent, "field 'tv_Annualevent'", TextView.class);
    tvAnnualeventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Shipper, "field 'tv_Shipper' and method 'onItemClick'");
    target.tv_Shipper = Utils.castView(view, R.id.tv_Shipper, "field 'tv_Shipper'", TextView.class);
    tvShipperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Driver, "field 'tv_Driver' and method 'onItemClick'");
    target.tv_Driver = Utils.castView(view, R.id.tv_Driver, "field 'tv_Driver'", TextView.class);
    tvDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_InvitationOk, "field 'tv_InvitationOk' and method 'onItemClick'");
    target.tv_InvitationOk = Utils.castView(view, R.id.tv_InvitationOk, "field 'tv_InvitationOk'", TextView.class);
    tvInvitationOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.tv_NotObtainedNum = Utils.findRequiredViewAsType(source, R.id.tv_NotObtainedNum, "field 'tv_NotObtainedNum'", TextView.class);
    target.tv_AlreadyObtainedNum = Utils.findRequiredViewAsType(source, R.id.tv_AlreadyObtainedNum, "field 'tv_AlreadyObtainedNum'", TextView.class);
    target.tv_InvitationNum = Utils.findRequiredViewAsType(source, R.id.tv_InvitationNum, "field 'tv_InvitationNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Rule, "field 'tv_Rule' and method 'onItemClick'");
    target.tv_Rule = Utils.castView(view, R.id.tv_Rule, "field 'tv_Rule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    // The lists, divider lines and status views are fetched with a type check only and carry no
    // listener.
    target.lv_Reg = Utils.findRequiredViewAsType(source, R.id.lv_Reg, "field 'lv_Reg'", LRecyclerView.class);
    target.lv_Order = Utils.findRequiredViewAsType(source, R.id.lv_Order, "field 'lv_Order'", LRecyclerView.class);
    target.lv_Envelope = Utils.findRequiredViewAsType(source, R.id.lv_Envelope, "field 'lv_Envelope'", LRecyclerView.class);
    target.tv_ShipperLine = Utils.findRequiredViewAsType(source, R.id.tv_ShipperLine, "field 'tv_ShipperLine'", TextView.class);
    target.tv_DriverLine = Utils.findRequiredViewAsType(source, R.id.tv_DriverLine, "field 'tv_DriverLine'", TextView.class);
    target.tv_InvitationLine = Utils.findRequiredViewAsType(source, R.id.tv_InvitationLine, "field 'tv_InvitationLine'", TextView.class);
    target.msv_Reg = Utils.findRequiredViewAsType(source, R.id.msv_Reg, "field 'msv_Reg'", MultipleStatusView.class);
    target.msv_Order = Utils.findRequiredViewAsType(source, R.id.msv_Order, "field 'msv_Order'", MultipleStatusView.class);
    target.msv_Envelope = Utils.findRequiredViewAsType(source, R.id.msv_Envelope, "field 'msv_Envelope'", MultipleStatusView.class);
    // tv_ShareFriend gets only a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_ShareFriend, "method 'onItemClick'");
    tvShareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  /**
   * Resets the activity's fields and then removes listeners from the kept views, so the order in
   * which the constructor created them does not matter here.
   */
  @Override
  @CallSuper
  public void unbind() {
    AnnualEventActivity target = this.target;
    // Throws on a repeat call, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Back = null;
    target.iv_Share = null;
    target.rollingText = null;
    target.tv_Annualevent = null;
    target.tv_Shipper = null;
    target.tv_Driver = null;
    target.tv_InvitationOk = null;
    target.tv_NotObtainedNum = null;
    target.tv_AlreadyObtainedNum = null;
    target.tv_InvitationNum = null;
    target.tv_Rule = null;
    target.lv_Reg = null;
    target.lv_Order = null;
    target.lv_Envelope = null;
    target.tv_ShipperLine = null;
    target.tv_DriverLine = null;
    target.tv_InvitationLine = null;
    target.msv_Reg = null;
    target.msv_Order = null;
    target.msv_Envelope = null;

    // Detaching releases each anonymous listener and with it the listener's reference to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvAnnualeventView.setOnClickListener(null);
    tvAnnualeventView = null;
    tvShipperView.setOnClickListener(null);
    tvShipperView = null;
    tvDriverView.setOnClickListener(null);
    tvDriverView = null;
    tvInvitationOkView.setOnClickListener(null);
    tvInvitationOkView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    tvShareFriendView.setOnClickListener(null);
    tvShareFriendView = null;
  }
}
