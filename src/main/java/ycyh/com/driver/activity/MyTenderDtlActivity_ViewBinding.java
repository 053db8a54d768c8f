/*
 * Binds MyTenderDtlActivity to its layout. The constructor finds seventeen text labels and one
 * status image under a root view and stores each in the matching activity field. It also routes
 * taps on the back button to back. unbind clears all these references and the listener, and it
 * throws if it is called a second time.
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

import ycyh.com.driver.R;

public class MyTenderDtlActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a repeated unbind call be detected.
   */
  private MyTenderDtlActivity target;

  /**
   * Back button kept so unbind can detach its click listener.
   */
  private View view2131755317;

  @UiThread
  public MyTenderDtlActivity_ViewBinding(MyTenderDtlActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTenderDtlActivity_ViewBinding(final MyTenderDtlActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or is of another class. A layout lacking any of
    // these views therefore fails here, not later when showTenderDetailsData writes to a null
    // field.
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
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unitTv'", TextView.class);
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.state_img, "field 'stateImg'", ImageView.class);
    target.tdName = Utils.findRequiredViewAsType(source, R.id.td_name, "field 'tdName'", TextView.class);
    target.tdType = Utils.findRequiredViewAsType(source, R.id.td_type, "field 'tdType'", TextView.class);
    target.crtTm = Utils.findRequiredViewAsType(source, R.id.crt_tm, "field 'crtTm'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_back, "method 'back'");
    view2131755317 = view;
    // The debouncing listener ignores repeat taps until the current one has been handled, so back
    // runs once per quick double tap.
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
    MyTenderDtlActivity target = this.target;
    // A second unbind throws rather than clearing references that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so they cannot be touched
    // after unbind.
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
    target.unitTv = null;
    target.stateImg = null;
    target.tdName = null;
    target.tdType = null;
    target.crtTm = null;
    target.title = null;

    // Detaching the listener releases the anonymous listener, which holds the activity.
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
  }
}
