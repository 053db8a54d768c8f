/*
 * Connects an OrderDetilsActivity1 to its layout. The constructor looks up each needed view under
 * a root view, stores it in the activity's fields, and attaches click handlers that call the
 * activity's loobOrder, GetBack, refuseOrder and ordAccept methods. The four clicked views are
 * also kept here, because unbind must still reach them after the activity's own fields are nulled.
 * Construction must run on the UI thread after the layout is in place. unbind may be called only
 * once, and a second call throws.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import ycyh.com.driver.R;

public class OrderDetilsActivity1_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null and later relies on that null to detect a
     * repeated call.
     */
    private OrderDetilsActivity1 target;

    /**
     * Views that carry click listeners, kept so unbind can detach those listeners. The get_back,
     * ord_refuse and ord_accept views have no matching activity field, so these are the only
     * references to them.
     */
    private View viewLoobOrder;
    private View viewGetBack;
    private View viewOrdRefuse;
    private View viewOrdAccept;

    @UiThread
    public OrderDetilsActivity1_ViewBinding(OrderDetilsActivity1 target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetilsActivity1_ViewBinding(final OrderDetilsActivity1 target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws IllegalStateException when the id is absent
        // under the root or the view has a different type. The exception names the field from the
        // description string, so a layout missing one of these ids fails here rather than later
        // with a NullPointerException.
        target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
        View view;
        // The grab-order view is both a field and a click target. It is found once as a plain
        // View, cast for the field, and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.ord_grab_single1, "field 'loobOrder' and method 'loobOrder'");
        target.loobOrder = Utils.castView(view, R.id.ord_grab_single1, "field 'loobOrder'", TextView.class);
        viewLoobOrder = view;
        // DebouncingOnClickListener ignores clicks that arrive in rapid succession, so a quick
        // double tap does not call loobOrder twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loobOrder();
            }
        });
        // The map view is only assigned here; this class makes no lifecycle calls on it.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.awaitTime = Utils.findRequiredViewAsType(source, R.id.await_time, "field 'awaitTime'", TextView.class);
        target.awaitTime1 = Utils.findRequiredViewAsType(source, R.id.await_time1, "field 'awaitTime1'", TextView.class);
        target.awaitTime2 = Utils.findRequiredViewAsType(source, R.id.await_time2, "field 'awaitTime2'", TextView.class);
        target.modelName = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'modelName'", TextView.class);
        target.allPrice = Utils.findRequiredViewAsType(source, R.id.ord_price, "field 'allPrice'", TextView.class);
        target.allPrice1 = Utils.findRequiredViewAsType(source, R.id.ord_price1, "field 'allPrice1'", TextView.class);
        target.discounts = Utils.findRequiredViewAsType(source, R.id.discounts, "field 'discounts'", TextView.class);
        target.discounts1 = Utils.findRequiredViewAsType(source, R.id.discounts1, "field 'discounts1'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.distance1 = Utils.findRequiredViewAsType(source, R.id.distance1, "field 'distance1'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        target.orderTypeImg = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderTypeImg'", ImageView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.ord_time, "field 'orderTime'", TextView.class);
        target.single = Utils.findRequiredViewAsType(source, R.id.single, "field 'single'", LinearLayout.class);
        target.single1 = Utils.findRequiredViewAsType(source, R.id.single1, "field 'single1'", LinearLayout.class);
        target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks1, "field 'remarks'", LinearLayout.class);
        target.ordCarry = Utils.findRequiredViewAsType(source, R.id.ord_carry1, "field 'ordCarry'", TextView.class);
        target.ordBack = Utils.findRequiredViewAsType(source, R.id.ord_back1, "field 'ordBack'", TextView.class);
        target.ordReceipt = Utils.findRequiredViewAsType(source, R.id.ord_receipt1, "field 'ordReceipt'", TextView.class);
        target.ordFishUp = Utils.findRequiredViewAsType(source, R.id.ord_fish_up1, "field 'ordFishUp'", TextView.class);
        target.ord_wb = Utils.findRequiredViewAsType(source, R.id.ord_wb, "field 'ord_wb'", TextView.class);
        target.siteList = Utils.findRequiredViewAsType(source, R.id.site_list, "field 'siteList'", RecyclerView.class);
        target.startAddrTv = Utils.findRequiredViewAsType(source, R.id.start_addr, "field 'startAddrTv'", TextView.class);
        target.startAddrDetailTv = Utils.findRequiredViewAsType(source, R.id.start_addr_detail, "field 'startAddrDetailTv'", TextView.class);
        target.endAddr = Utils.findRequiredViewAsType(source, R.id.end_addr, "field 'endAddr'", TextView.class);
        target.endAddrDetail = Utils.findRequiredViewAsType(source, R.id.end_addr_detail, "field 'endAddrDetail'", TextView.class);
        target.discountsLin = Utils.findRequiredViewAsType(source, R.id.discounts_lin, "field 'discountsLin'", LinearLayout.class);
        target.discountsLin1 = Utils.findRequiredViewAsType(source, R.id.discounts_lin1, "field 'discountsLin1'", LinearLayout.class);
        target.picListView = Utils.findRequiredViewAsType(source, R.id.pic_list, "field 'picListView'", RecyclerView.class);

        // These five lookups follow the same required-view rule, so the layout must also contain
        // the tv_TotalDistance, tv_TotalTime, ll_PicAndVedio, tv_No and tv_Yes ids.
        target.tv_TotalDistance = Utils.findRequiredViewAsType(source, R.id.tv_TotalDistance, "field 'tv_TotalDistance'", TextView.class);
        target.tv_TotalTime = Utils.findRequiredViewAsType(source, R.id.tv_TotalTime, "field 'tv_TotalTime'", TextView.class);
        target.ll_PicAndVedio = Utils.findRequiredViewAsType(source, R.id.ll_PicAndVedio, "field 'll_PicAndVedio'", LinearLayout.class);
        target.tv_No = Utils.findRequiredViewAsType(source, R.id.tv_No, "field 'tv_No'", TextView.class);
        target.tv_Yes = Utils.findRequiredViewAsType(source, R.id.tv_Yes, "field 'tv_Yes'", TextView.class);

        // These three views are looked up only for their click handlers. If the id is missing, the
        // error message reports the method named in the description string.
        view = Utils.findRequiredView(source, R.id.get_back, "method 'GetBack'");
        viewGetBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.GetBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.ord_refuse, "method 'refuseOrder'");
        viewOrdRefuse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refuseOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.ord_accept, "method 'ordAccept'");
        viewOrdAccept = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ordAccept();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies the target into a local before the field is nulled, so the field clearing below
        // can still reach the activity.
        OrderDetilsActivity1 target = this.target;
        // A second unbind call finds the field already null and throws here, before it can touch
        // the view references that were cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity holds no references to its views, and any activity
        // code that reads these fields after unbind gets null.
        target.title = null;
        target.loobOrder = null;
        target.mMapView = null;
        target.awaitTime = null;
        target.awaitTime1 = null;
        target.awaitTime2 = null;
        target.modelName = null;
        target.allPrice = null;
        target.allPrice1 = null;
        target.discounts = null;
        target.discounts1 = null;
        target.distance = null;
        target.distance1 = null;
        target.remark = null;
        target.orderTypeImg = null;
        target.orderTime = null;
        target.single = null;
        target.single1 = null;
        target.remarks = null;
        target.ordCarry = null;
        target.ordBack = null;
        target.ordReceipt = null;
        target.ordFishUp = null;
        target.ord_wb = null;
        target.siteList = null;
        target.startAddrTv = null;
        target.startAddrDetailTv = null;
        target.endAddr = null;
        target.endAddrDetail = null;
        target.discountsLin = null;
        target.discountsLin1 = null;
        target.picListView = null;

        target.tv_TotalDistance = null;
        target.tv_TotalTime = null;
        target.ll_PicAndVedio = null;
        target.tv_No = null;
        target.tv_Yes = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures the activity and would otherwise keep it reachable from the views.
        viewLoobOrder.setOnClickListener(null);
        viewLoobOrder = null;
        viewGetBack.setOnClickListener(null);
        viewGetBack = null;
        viewOrdRefuse.setOnClickListener(null);
        viewOrdRefuse = null;
        viewOrdAccept.setOnClickListener(null);
        viewOrdAccept = null;
    }
}
