/*
 * Binds account ledger entries into BaseQuickAdapter rows. The accountType string picks the title,
 * the sign before the amount, the amount color, and whether order details are shown. Types "0",
 * "2" and "4" are credits shown with "+" in green, and "1", "3" and "5" are debits shown with "-"
 * in red. Every row gets its creation time formatted by TimeUtils.stampToDate.
 */
package ycyh.com.driver.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.InCome;
import ycyh.com.driver.utils.TimeUtils;

public class IncomeAdapter extends BaseQuickAdapter<InCome, BaseViewHolder> {
    private Context context ;

    public IncomeAdapter(Context context, int layoutResId, @Nullable List<InCome> data) {
        super(layoutResId, data);
        this.context=context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, InCome item) {
        // Fetched once here so each branch can change color, text and visibility on the same
        // views.
        TextView moneyNumTv = helper.getView(R.id.money_num);
        TextView tv_Type = helper.getView(R.id.tv_Type);
        TextView tv_OrderNumBer = helper.getView(R.id.tv_OrderNumBer);

        // accountType is compared with equals on the item's value, so it must be non-null. Only
        // type "0" shows the order type and order number. For example, an amount of 30 is shown as
        // "+30" in green.
        if(item.getAccountType().equals("0")){
            helper.setText(R.id.tile,"用户支付收入")
                    .setText(R.id.money_num,"+"+item.getAccountMoney());
            moneyNumTv.setTextColor(context.getResources().getColor(R.color.green1));
            tv_Type.setText(item.getOrderType());
            tv_OrderNumBer.setText("订单编号：" +item.getOrderId());
            tv_Type.setVisibility(View.VISIBLE);
            tv_OrderNumBer.setVisibility(View.VISIBLE);
        }else if(item.getAccountType().equals("1")){
            helper.setText(R.id.tile,"提现支出")
                    .setText(R.id.money_num,"-"+item.getAccountMoney());
            moneyNumTv.setTextColor(context.getResources().getColor(R.color.redColor));
            // GONE removes the type view from layout, while INVISIBLE keeps the order-number
            // view's space. For example, a withdrawal of 50 shows "-50" in red.
            tv_Type.setVisibility(View.GONE);
            tv_OrderNumBer.setVisibility(View.INVISIBLE);
        }else if(item.getAccountType().equals("2")){
            helper.setText(R.id.tile,"系统奖励")
                    .setText(R.id.money_num,"+"+item.getAccountMoney());
            moneyNumTv.setTextColor(context.getResources().getColor(R.color.green1));
            tv_Type.setVisibility(View.GONE);
            tv_OrderNumBer.setVisibility(View.INVISIBLE);
        }else if(item.getAccountType().equals("3")){
            helper.setText(R.id.tile,"系统惩罚")
                    .setText(R.id.money_num,"-"+item.getAccountMoney());
            moneyNumTv.setTextColor(context.getResources().getColor(R.color.redColor));
            tv_Type.setVisibility(View.GONE);
            tv_OrderNumBer.setVisibility(View.INVISIBLE);
        }else if(item.getAccountType().equals("4")){
            // Types "4" and "5" take their title from the entry's remark instead of a fixed label
            // and differ only in sign and color.
            helper.setText(R.id.tile,item.getRemark())
                    .setText(R.id.money_num,"+"+item.getAccountMoney());
            moneyNumTv.setTextColor(context.getResources().getColor(R.color.green1));
            tv_Type.setVisibility(View.GONE);
            tv_OrderNumBer.setVisibility(View.INVISIBLE);
        }else if(item.getAccountType().equals("5")){
            helper.setText(R.id.tile,item.getRemark())
                    .setText(R.id.money_num,"-"+item.getAccountMoney());
            moneyNumTv.setTextColor(context.getResources().getColor(R.color.redColor));
            tv_Type.setVisibility(View.GONE);
            tv_OrderNumBer.setVisibility(View.INVISIBLE);
        }
       // Set after the branches, so it applies to every accountType.
       helper.setText(R.id.time, TimeUtils.stampToDate(item.getCreateTime()));


    }



}
