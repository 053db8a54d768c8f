/*
 * Binds each AllOrder to an order card. The order type chooses the header background, a
 * string-resource label and the colour shared by the price and its currency sign. The order status
 * drives an overlay with a status icon, and the remark and multi-destination marker are shown or
 * hidden. Extra demands appear as up to five fixed tag views rather than a nested list. Each of
 * these checks sets visibility in both directions, because BaseQuickAdapter reuses holders for
 * different orders.
 */
package ycyh.com.driver.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.AllOrder;
import ycyh.com.driver.bean.OrderType;
import ycyh.com.driver.utils.DistanceUtils;
import ycyh.com.driver.utils.LogUtils;
import ycyh.com.driver.utils.TimeUtils;

/***************************************************
 * 文件名称: AllOrderAdapter1
 * 功能描述：全部订单
 **************************************************/
public class AllOrderAdapter1 extends BaseQuickAdapter<AllOrder, BaseViewHolder> {
    /**
     * Used only to resolve colour resources.
     */
    private Context context;
    /**
     * Loop index for the extra demand tags, held as a public field and reset to 0 at the start of
     * each loop.
     */
    public int i;

    public AllOrderAdapter1(Context context, int layoutResId, @Nullable List<AllOrder> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AllOrder item) {


        TextView ordTime = helper.getView(R.id.ord_time);//订单时间
        // The currency sign and the price share one colour for each order type, so each branch
        // recolours both.
        TextView yuancolor = helper.getView(R.id.yuan);//订单价格的颜色
        TextView price = helper.getView(R.id.price);//订单的总共价格（¥）
        TextView view = helper.getView(R.id.tv_Toast);
        ImageView iv_Status = helper.getView(R.id.iv_Status);//订单的取消状态
        TextView view1 = helper.getView(R.id.ord_distance);//订单的总距离
        LinearLayout ordBg = helper.getView(R.id.ord_bg);//实时订单布局的背景是根据订单的颜色来显示
        RelativeLayout rlBg = helper.getView(R.id.rl_Bg);//根据订单的取消状态来显示透明度
        ImageView ordAddressMore = helper.getView(R.id.ord_address_more);//是否多目的地

        // Each branch sets the background, label, time and shared price colour. Types 3 and 4 use
        // the same background and colour and differ only in the label string. A type outside 0 to
        // 4 sets none of these, and order type must be non-null.
        if (item.getOrderType().equals("0")) {//实时订单
            ordBg.setBackgroundResource(R.drawable.od_real_time);
            helper.setText(R.id.ord_sta, R.string.ord_real_time);
            ordTime.setText(TimeUtils.getYuYueTime(item.getOrderTime()));
            yuancolor.setTextColor(context.getResources().getColor(R.color.green1));
            price.setTextColor(context.getResources().getColor(R.color.green1));
        } else if (item.getOrderType().equals("1")) {//预约订单
            ordBg.setBackgroundResource(R.drawable.od_subscribe);
            ordTime.setText(TimeUtils.getYuYueTime(item.getOrderTime()));
            helper.setText(R.id.ord_sta, R.string.ord_subscribe);
            yuancolor.setTextColor(context.getResources().getColor(R.color.oak));
            price.setTextColor(context.getResources().getColor(R.color.oak));
        } else if (item.getOrderType().equals("2")) {//用户指派订单

            ordBg.setBackgroundResource(R.drawable.od_user_assignment);
            helper.setText(R.id.ord_sta, R.string.ord_user_assignment);
            ordTime.setText(TimeUtils.getYuYueTime(item.getOrderTime()));
            yuancolor.setTextColor(context.getResources().getColor(R.color.money_c2));
            price.setTextColor(context.getResources().getColor(R.color.money_c2));
        } else if (item.getOrderType().equals("3")) {//系统指派订单

            ordBg.setBackgroundResource(R.drawable.od_system_assignment);
            helper.setText(R.id.ord_sta, R.string.ord_system_assignment);
            ordTime.setText(TimeUtils.getYuYueTime(item.getOrderTime()));
            yuancolor.setTextColor(context.getResources().getColor(R.color.money_c1_1));
            price.setTextColor(context.getResources().getColor(R.color.money_c1_1));
        } else if (item.getOrderType().equals("4")) {//改派订单
            ordBg.setBackgroundResource(R.drawable.od_system_assignment);
            helper.setText(R.id.ord_sta, R.string.ord_send_assignment);
            ordTime.setText(TimeUtils.getYuYueTime(item.getOrderTime()));
            yuancolor.setTextColor(context.getResources().getColor(R.color.money_c1_1));
            price.setTextColor(context.getResources().getColor(R.color.money_c1_1));
        }

        // Logs the raw status before it is compared.
        LogUtils.E("getOrderStatus------>" + item.getOrderStatus());
        // Status "1" and the cancelled status "5" both show the overlay layer, each with its own
        // icon. Any other status hides the overlay and leaves the icon as it was.
        if (item.getOrderStatus().equals("1")) {
            iv_Status.setImageResource(R.mipmap.icon_q);
            rlBg.setVisibility(View.VISIBLE);
        } else if (item.getOrderStatus().equals("5")) {//已取消
            iv_Status.setImageResource(R.mipmap.icon_cancel);
            rlBg.setVisibility(View.VISIBLE);
        } else {
            rlBg.setVisibility(View.GONE);
        }
        if (item.getMultiDestination().equals("1")) {//是否多目的地
            ordAddressMore.setVisibility(View.VISIBLE);
        } else {
            ordAddressMore.setVisibility(View.GONE);
        }
        // Null, an empty string and the literal "undefined" all count as no remark.
        if (item.getRemark() != null && !item.getRemark().equals("") && !item.getRemark().equals("undefined")) {//备注
            helper.getView(R.id.remark).setVisibility(View.VISIBLE);
            helper.setText(R.id.remark, "备注： " + item.getRemark());
        } else {
            helper.getView(R.id.remark).setVisibility(View.GONE);
        }


        final List<OrderType> extraDemandList = item.getExtraDemandList();//扩展项的列表
        // A null or empty list hides the whole tag row. Otherwise all five tags are hidden first
        // and then shown again by name, so a reused card never keeps tags from an earlier order.
        if (extraDemandList != null && extraDemandList.size() != 0) {
            helper.getView(R.id.extra_demand).setVisibility(View.VISIBLE);
            helper.getView(R.id.ord_carry).setVisibility(View.GONE);
            helper.getView(R.id.ord_back).setVisibility(View.GONE);
            helper.getView(R.id.ord_receipt).setVisibility(View.GONE);
            helper.getView(R.id.ord_fish_up).setVisibility(View.GONE);
            helper.getView(R.id.ord_wb).setVisibility(View.GONE);
            for (i = 0; i < extraDemandList.size(); i++) {
                String name = extraDemandList.get(i).getDemandName();

                // Names are matched exactly and must be non-null. Any name other than the four
                // known ones shows the ord_wb tag, and several unknown names still show only that
                // one tag. For a list of 搬运 and 返程, only ord_carry and ord_back end up visible.
                if (name.equals("搬运")) {
                    helper.getView(R.id.ord_carry).setVisibility(View.VISIBLE);
                } else if (name.equals("返程")) {
                    helper.getView(R.id.ord_back).setVisibility(View.VISIBLE);
                } else if (name.equals("回单")) {
                    helper.getView(R.id.ord_receipt).setVisibility(View.VISIBLE);
                } else if (name.equals("拖车")) {
                    helper.getView(R.id.ord_fish_up).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ord_wb).setVisibility(View.VISIBLE);
                }
            }
        } else {
            helper.getView(R.id.extra_demand).setVisibility(View.GONE);
        }


        // The price is set as raw text because the currency sign has its own view. Distance must
        // be a numeric string for Double.parseDouble.
        helper.setText(R.id.ord_address, item.getStartAddr())
                .setText(R.id.ord_address1, item.getEndAddr())
                .setText(R.id.car_kind, item.getModelName())
                .setText(R.id.price, item.getTotalMoney())
                .setText(R.id.ord_distance, DistanceUtils.getDistance(Double.parseDouble(item.getDistance())));
    }
}
