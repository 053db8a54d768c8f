/*
 * Connects a FragmentMe1 instance to its inflated layout. The constructor looks up eight views and
 * stores them in the fragment's fields. It then finds fifteen clickable views and gives each one a
 * debounced listener that calls a fragment method. The clickable views are kept in this object's
 * own fields because unbind needs them to remove the listeners. unbind reverses the constructor
 * and may run only once per binding; a second call throws. Every lookup is required, so a layout
 * missing any of these ids fails at construction instead of on a later click.
 */
package ycyh.com.driver.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ycyh.com.driver.R;
import ycyh.com.driver.view.PageGridView;
import ycyh.com.driver.view.SimpleRecycleView;

public class FragmentMe1_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private FragmentMe1 target;

  /**
   * Views that carry click listeners. They are held only so unbind can detach those listeners and
   * drop the references.
   */
  private View myInfoView;
  private View settingView;
  private View callCenterView;
  private View trafficViolationsView;
  private View billView;
  private View withdrawView;
  private View myOrderView;
  private View carStoreView;
  private View wxLayoutView;
  private View rechargeLayoutView;
  private View helpLayoutView;
  private View moreView;
  private View myCarView;
  private View leaseManagementView;
  private View invitePrizesView;

  /**
   * Must run on the main thread; source is the root view of the fragment's layout, and each id is
   * searched inside it. Each required lookup throws with the quoted field or method description if
   * the id is absent, or, for the typed lookups, if the view has another class.
   */
  @UiThread
  public FragmentMe1_ViewBinding(final FragmentMe1 target, View source) {
    this.target = target;

    target.handImg = Utils.findRequiredViewAsType(source, R.id.hand_img, "field 'handImg'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.totalMoney, "field 'totalMoney'", TextView.class);
    target.monthIncome = Utils.findRequiredViewAsType(source, R.id.month_income, "field 'monthIncome'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.cgId = Utils.findRequiredViewAsType(source, R.id.cgId, "field 'cgId'", TextView.class);
    // The view with id List_view is assigned to recyclerRecommendProduct and must be a
    // SimpleRecycleView.
    target.recyclerRecommendProduct = Utils.findRequiredViewAsType(source, R.id.List_view, "field 'recyclerRecommendProduct'", SimpleRecycleView.class);
    target.vp_grid_view = Utils.findRequiredViewAsType(source, R.id.vp_grid_view, "field 'vp_grid_view'", PageGridView.class);
    // One local is reused for each clickable view: the view is found, stored in its field, then
    // given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.my_info, "method 'MyInfo'");
    myInfoView = view;
    // The debouncing listener ignores a second click that arrives before the previous one has been
    // handled, so a quick double tap calls MyInfo once. Each anonymous listener keeps a reference
    // to target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MyInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'Setting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Setting();
      }
    });
    // A click here calls two fragment methods in order, MyServer first and CallCenter second. The
    // description names both, so a lookup failure points at each.
    view = Utils.findRequiredView(source, R.id.call_center, "method 'MyServer' and method 'CallCenter'");
    callCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MyServer();
        target.CallCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.traffic_violations_inquiry, "method 'TrafficViolationsInquiry'");
    trafficViolationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TrafficViolationsInquiry();
      }
    });
    view = Utils.findRequiredView(source, R.id.look_bill, "method 'Bill'");
    billView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Bill();
      }
    });
    // The withdraw_deposit view forwards to Wallet rather than to a method named after its id.
    view = Utils.findRequiredView(source, R.id.withdraw_deposit, "method 'Wallet'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Wallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order, "method 'MyOrder'");
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MyOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.car_store, "method 'CarStore'");
    carStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CarStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_layout, "method 'WxLayout'");
    wxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WxLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_layout, "method 'RechargeLayout'");
    rechargeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RechargeLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_layout, "method 'HelpLayout'");
    helpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HelpLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'More'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.More();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_car, "method 'myCar'");
    myCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.lease_management, "method 'LeaseManagement'");
    leaseManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LeaseManagement();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_InvitePrizes, "method 'InvitePrizes'");
    invitePrizesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.InvitePrizes();
      }
    });
  }

  /**
   * Clears the fragment reference first, so a second call fails fast with IllegalStateException.
   * It then nulls the eight view fields and detaches and forgets each of the fifteen listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be nulled before the fields are cleared.
    FragmentMe1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.handImg = null;
    target.nameTv = null;
    target.totalMoney = null;
    target.monthIncome = null;
    target.balance = null;
    target.cgId = null;
    target.recyclerRecommendProduct = null;
    target.vp_grid_view = null;

    // Setting the listener to null breaks the chain from view to listener to fragment, so the
    // views no longer hold the fragment.
    myInfoView.setOnClickListener(null);
    myInfoView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    callCenterView.setOnClickListener(null);
    callCenterView = null;
    trafficViolationsView.setOnClickListener(null);
    trafficViolationsView = null;
    billView.setOnClickListener(null);
    billView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    carStoreView.setOnClickListener(null);
    carStoreView = null;
    wxLayoutView.setOnClickListener(null);
    wxLayoutView = null;
    rechargeLayoutView.setOnClickListener(null);
    rechargeLayoutView = null;
    helpLayoutView.setOnClickListener(null);
    helpLayoutView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    myCarView.setOnClickListener(null);
    myCarView = null;
    leaseManagementView.setOnClickListener(null);
    leaseManagementView = null;
    invitePrizesView.setOnClickListener(null);
    invitePrizesView = null;
  }
}
