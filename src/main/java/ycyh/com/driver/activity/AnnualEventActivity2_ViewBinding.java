/*
 * Connects AnnualEventActivity2 to the views in its window: the constructor finds each required
 * view by id, stores it in the activity's field, and for ten views installs a click listener that
 * forwards to the activity's onItemClick. Views that have a listener are also kept in this
 * binder's own fields. unbind clears the activity's fields and then detaches those listeners. Each
 * instance must be unbound exactly once, after construction; a second unbind throws.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import ycyh.com.driver.R;
import ycyh.com.driver.view.TextViewSwitcher;

public class AnnualEventActivity2_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in; becoming null is how unbind marks the bindings
   * as cleared.
   */
  private AnnualEventActivity2 target;

  /**
   * Every View field here keeps one clicked view only so that unbind can remove its listener
   * later.
   */
  private View ivBackView;

  private View ivShareView;

  private View tvRuleView;

  private View llToWalletView;

  private View llShareWxView;

  private View llShareFriendView;

  private View llFaceShareView;

  /**
   * The activity has no field for rl_Shipper, rl_Driver or rl_InvitationOk, so these references
   * are the only ones held for them.
   */
  private View rlShipperView;

  private View rlDriverView;

  private View rlInvitationOkView;

  @UiThread
  public AnnualEventActivity2_ViewBinding(AnnualEventActivity2 target) {
    // Uses the window's decor view as the search root, so the layout must already be on the window
    // or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnualEventActivity2_ViewBinding(final AnnualEventActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is missing, so a layout lacking any id fails here rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'iv_Back' and method 'onItemClick'");
    // castView checks the view's class and throws with the field description if, for example,
    // iv_Back is not an ImageView.
    target.iv_Back = Utils.castView(view, R.id.iv_Back, "field 'iv_Back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores repeat taps until its re-enable runs on the main thread.
    // Every listener passes the tapped view, so onItemClick must tell the ten views apart by id.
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
    // Views without a click handler are fetched and type-checked in one call and are not
    // remembered by the binder.
    target.rollingText = Utils.findRequiredViewAsType(source, R.id.rolltext, "field 'rollingText'", TextViewSwitcher.class);
    target.tv_Shipper = Utils.findRequiredViewAsType(source, R.id.tv_Shipper, "field 'tv_Shipper'", TextView.class);
    target.tv_Driver = Utils.findRequiredViewAsType(source, R.id.tv_Driver, "field 'tv_Driver'", TextView.class);
    target.tv_InvitationOk = Utils.findRequiredViewAsType(source, R.id.tv_InvitationOk, "field 'tv_InvitationOk'", TextView.class);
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
    target.lv_Reg = Utils.findRequiredViewAsType(source, R.id.lv_Reg, "field 'lv_Reg'", LRecyclerView.class);
    target.lv_Order = Utils.findRequiredViewAsType(source, R.id.lv_Order, "field 'lv_Order'", LRecyclerView.class);
    target.lv_Envelope = Utils.findRequiredViewAsType(source, R.id.lv_Envelope, "field 'lv_Envelope'", LRecyclerView.class);
    target.tv_ShipperLine = Utils.findRequiredViewAsType(source, R.id.tv_ShipperLine, "field 'tv_ShipperLine'", TextView.class);
    target.tv_DriverLine = Utils.findRequiredViewAsType(source, R.id.tv_DriverLine, "field 'tv_DriverLine'", TextView.class);
    target.tv_InvitationLine = Utils.findRequiredViewAsType(source, R.id.tv_InvitationLine, "field 'tv_InvitationLine'", TextView.class);
    target.msv_Reg = Utils.findRequiredViewAsType(source, R.id.msv_Reg, "field 'msv_Reg'", MultipleStatusView.class);
    target.msv_Order = Utils.findRequiredViewAsType(source, R.id.msv_Order, "field 'msv_Order'", MultipleStatusView.class);
    target.msv_Envelope = Utils.findRequiredViewAsType(source, R.id.msv_Envelope, "field 'msv_Envelope'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.ll_ToWallet, "field 'll_ToWallet' and method 'onItemClick'");
    target.ll_ToWallet = Utils.castView(view, R.id.ll_ToWallet, "field 'll_ToWallet'", LinearLayout.class);
    llToWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ShareWx, "field 'll_ShareWx' and method 'onItemClick'");
    target.ll_ShareWx = Utils.castView(view, R.id.ll_ShareWx, "field 'll_ShareWx'", LinearLayout.class);
    llShareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ShareFriend, "field 'll_ShareFriend' and method 'onItemClick'");
    target.ll_ShareFriend = Utils.castView(view, R.id.ll_ShareFriend, "field 'll_ShareFriend'", LinearLayout.class);
    llShareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_FaceShare, "field 'll_FaceShare' and method 'onItemClick'");
    target.ll_FaceShare = Utils.castView(view, R.id.ll_FaceShare, "field 'll_FaceShare'", LinearLayout.class);
    llFaceShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    // The binding is for the click handler only; no field in the activity is set for this view.
    view = Utils.findRequiredView(source, R.id.rl_Shipper, "method 'onItemClick'");
    rlShipperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Driver, "method 'onItemClick'");
    rlDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_InvitationOk, "method 'onItemClick'");
    rlInvitationOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  /**
   * Clears the activity's fields first and then the listeners; the listener views come from this
   * binder's fields, which stay set until that step.
   */
  @Override
  @CallSuper
  public void unbind() {
    AnnualEventActivity2 target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later call fails fast even while this one is still
    // running.
    this.target = null;

    // These are the same 23 fields the constructor set; a field added there must also be reset
    // here.
    target.iv_Back = null;
    target.iv_Share = null;
    target.rollingText = null;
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
    target.ll_ToWallet = null;
    target.ll_ShareWx = null;
    target.ll_ShareFriend = null;
    target.ll_FaceShare = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    llToWalletView.setOnClickListener(null);
    llToWalletView = null;
    llShareWxView.setOnClickListener(null);
    llShareWxView = null;
    llShareFriendView.setOnClickListener(null);
    llShareFriendView = null;
    llFaceShareView.setOnClickListener(null);
    llFaceShareView = null;
    rlShipperView.setOnClickListener(null);
    rlShipperView = null;
    rlDriverView.setOnClickListener(null);
    rlDriverView = null;
    rlInvitationOkView.setOnClickListener(null);
    rlInvitationOkView = null;
  }
}
