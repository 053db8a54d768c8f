/*
 * Binds each AllOrder to one row of an order list. The order type picks the status icon, the label
 * colour and the label text, and the time comes from TimeUtils.getYuYueTime. Addresses, car model,
 * price and a distance string are filled in one chained setText call. Each row also gets its own
 * nested four-column grid, fed by a new OrderTypeAdapter over the order's extra demand list, and
 * touches on that grid are passed to the enclosing row layout. BaseQuickAdapter calls convert on
 * every bind and reuses holders, so each view that can differ between orders is set on each call.
 */
package ycyh.com.driver.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.AllOrder;
import ycyh.com.driver.utils.DistanceUtils;
import ycyh.com.driver.utils.TimeUtils;

/***************************************************
 * 文件名称: AllOrderAdapter
 * 功能描述：全部订单
 **************************************************/
public class AllOrderAdapter extends BaseQuickAdapter<AllOrder, BaseViewHolder> {
    /**
     * Kept from the constructor and used only to look up colour resources and to build the grid
     * layout manager.
     */
    private Context context;

    /**
     * layoutResId is the row layout; it must contain every view id that convert looks up.
     */
    public AllOrderAdapter(Context context, int layoutResId, @Nullable List<AllOrder> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AllOrder item) {

        TextView stateTv = helper.getView(R.id.state_tv);//订单的状态
        TextView moreImg = helper.getView(R.id.multi_destination);//是否多目的地
        ImageView stateImg = helper.getView(R.id.state_img);//订单的状态图片

        // Order type is compared as a string, so it must be non-null. Types 0 to 2 form one chain,
        // and types 3 and 4 are tested separately; because the values are distinct, at most one
        // branch runs. Every known type sets the time the same way, and only the icon, colour and
        // label differ.
        if (item.getOrderType().equals("0")) {//实时订单
            stateImg.setBackgroundResource(R.drawable.shandian);
            stateTv.setTextColor(context.getResources().getColor(R.color.simpleRedColor));
            helper.setText(R.id.state_tv, "实时");
            helper.setText(R.id.order_time, TimeUtils.getYuYueTime(item.getOrderTime()));//实时订单时间
        } else if (item.getOrderType().equals("1")) {//预约订单
            stateTv.setTextColor(context.getResources().getColor(R.color.stateYYColor));
            helper.setText(R.id.state_tv, "预约");
            helper.setText(R.id.order_time, TimeUtils.getYuYueTime(item.getOrderTime()));
            stateImg.setBackgroundResource(R.drawable.shizhong);
        } else if (item.getOrderType().equals("2")) {//用户指派订单
            stateTv.setTextColor(context.getResources().getColor(R.color.stateYYColor));
            helper.setText(R.id.state_tv, "用户指派");
            helper.setText(R.id.order_time, TimeUtils.getYuYueTime(item.getOrderTime()));
            stateImg.setBackgroundResource(R.drawable.zhipai);
        }

        if (item.getOrderType().equals("3")) {//系统指派订单
            stateTv.setTextColor(context.getResources().getColor(R.color.stateYYColor));
            helper.setText(R.id.state_tv, "系统指派");
            helper.setText(R.id.order_time, TimeUtils.getYuYueTime(item.getOrderTime()));
            stateImg.setBackgroundResource(R.drawable.zhipai);
        }
        if (item.getOrderType().equals("4")) {//改派订单
            stateTv.setTextColor(context.getResources().getColor(R.color.stateYYColor));
            helper.setText(R.id.state_tv, "改派订单");
            helper.setText(R.id.order_time, TimeUtils.getYuYueTime(item.getOrderTime()));
            stateImg.setBackgroundResource(R.drawable.zhipai);
        }



        // Only the value "1" shows the multi-destination marker; any other value, including an
        // empty string, hides it.
        if (item.getMultiDestination().equals("1")) {//是否多目的地
            moreImg.setVisibility(View.VISIBLE);
        } else {
            moreImg.setVisibility(View.GONE);
        }

        // Null, an empty string and the literal text "undefined" all count as no remark and hide
        // the remark view.
        if (item.getRemark() != null && !item.getRemark().equals("") && !item.getRemark().equals("undefined")) {//备注
            helper.getView(R.id.remark).setVisibility(View.VISIBLE);
            helper.setText(R.id.remark, "备注： " + item.getRemark());
        } else {
            helper.getView(R.id.remark).setVisibility(View.GONE);
        }

        // Distance is parsed as a double before it is formatted, so it must hold a numeric string;
        // a null or non-numeric value makes Double.parseDouble throw.
        helper.setText(R.id.start_addr, item.getStartAddr())
                .setText(R.id.start_addr_dtl, item.getStartAddrDetail())
                .setText(R.id.end_addr, item.getEndAddr())
                .setText(R.id.end_addr_dtl, item.getEndAddrDetail())
                .setText(R.id.modelName, item.getModelName())
                .setText(R.id.total_money, "¥" + item.getTotalMoney())
                .setText(R.id.distance, "距您" + DistanceUtils.getDistance(Double.parseDouble(item.getDistance())));
        // A new layout manager and adapter are set on each bind, so a reused row shows only the
        // current order's extra demands.
        final RecyclerView typeList = helper.getView(R.id.type_list);//扩展项的列表
        typeList.setLayoutManager(new GridLayoutManager(context, 4));
        // Nested scrolling is off so the grid does not scroll on its own inside the outer list.
        typeList.setNestedScrollingEnabled(false);
        OrderTypeAdapter orderTypeAdapter = new OrderTypeAdapter(R.layout.item_order_type, item.getExtraDemandList());
        typeList.setAdapter(orderTypeAdapter);
        // Touches on the grid are handed to the type_lauout container, and its return value
        // decides whether the grid consumes the event, so tapping the tags acts like tapping that
        // area of the row.
        typeList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return helper.getView(R.id.type_lauout).onTouchEvent(event);
            }
        });
    }
}
