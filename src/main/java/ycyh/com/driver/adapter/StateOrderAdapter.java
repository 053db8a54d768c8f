/*
 * Binds StateOrder rows for order management: each row shows a status label from the order status
 * code and a label plus background drawable chosen by the order type code. It also shows the
 * formatted start time, model name, start and end addresses, and the total amount passed through
 * StringUtlis.getMoneyStr.
 */
package ycyh.com.driver.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.StateOrder;
import ycyh.com.driver.utils.StringUtlis;
import ycyh.com.driver.utils.TimeUtils;

/***
 * 订单管理 - 状态控制
 */
public class StateOrderAdapter extends BaseQuickAdapter<StateOrder, BaseViewHolder> {

    private Context context;
    public StateOrderAdapter(Context context, int layoutResId, @Nullable List<StateOrder> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StateOrder item) {
        TextView stateTv=helper.getView(R.id.state_tv);
        LinearLayout ordBg=helper.getView(R.id.ord_bg);

        // Status codes map one-to-one to labels, except that "5" and "8" both show "已取消"; "7" or
        // any other code leaves state_tv's text unchanged.
        if(item.getOrderStatus().equals("0"))
        {
            stateTv.setText("抢单中");
        }else if(item.getOrderStatus().equals("1")){
            stateTv.setText("服务中");
        }else if(item.getOrderStatus().equals("2")){

            stateTv.setText("待付款");
        }else if(item.getOrderStatus().equals("3")){

            stateTv.setText("服务完成");
        }else if(item.getOrderStatus().equals("4")){

            stateTv.setText("已完成");
        }else if(item.getOrderStatus().equals("5")){
            stateTv.setText("已取消");
        }else if(item.getOrderStatus().equals("6")){

            stateTv.setText("待确认");
        }else if(item.getOrderStatus().equals("8")){

            stateTv.setText("已取消");
        }else if(item.getOrderStatus().equals("9"))
        {
            stateTv.setText("改派中");
        }


        // Each type code sets both the order_type text and the ord_bg background; "3" and "4"
        // share od_system_assignment and differ only in their text.
        if(item.getOrderType().equals("0")){
            ordBg.setBackgroundResource(R.drawable.od_real_time);
            helper.setText(R.id.order_type,"实时订单");
        }else if(item.getOrderType().equals("1")){
            helper.setText(R.id.order_type,"预约订单");
            ordBg.setBackgroundResource(R.drawable.od_subscribe);
        }else  if(item.getOrderType().equals("2")){
            helper.setText(R.id.order_type,"用户指派");
            ordBg.setBackgroundResource(R.drawable.od_user_assignment);
        }else  if(item.getOrderType().equals("3")){
            ordBg.setBackgroundResource(R.drawable.od_system_assignment);
            helper.setText(R.id.order_type,"系统指派");
        }else  if(item.getOrderType().equals("4")){
            ordBg.setBackgroundResource(R.drawable.od_system_assignment);
            helper.setText(R.id.order_type,"改派订单");
        }
        // A null start time shows as empty text instead of being passed to TimeUtils.stampToDate;
        // a non-null value is formatted by that call.
        String ss = item.getStartTime();
        if(ss == null){
            ss = "";
        }else {
            ss = TimeUtils.stampToDate(item.getStartTime());
        }
        // Remaining fields are written as returned, except the total amount, which goes through
        // StringUtlis.getMoneyStr first.
        helper.setText(R.id.order_time,ss).setText(R.id.order_name,item.getModelName())
                .setText(R.id.start_addr,item.getStartAddr()).setText(R.id.end_addr,item.getEndAddr())
                .setText(R.id.total_price, StringUtlis.getMoneyStr(item.getTotalMoney()));
    }
}
