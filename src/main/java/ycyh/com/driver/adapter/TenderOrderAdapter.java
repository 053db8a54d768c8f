/*
 * Binds TenderOrder rows: it clears and then fills the create time and a status label, and writes
 * the start and end addresses, price and unit. Clearing first matters because BaseQuickAdapter
 * reuses row views, so without it a row whose item lacks a time or status would keep the previous
 * item's text.
 */
package ycyh.com.driver.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.TenderOrder;
import ycyh.com.driver.utils.TimeUtils;

public class TenderOrderAdapter extends BaseQuickAdapter<TenderOrder,BaseViewHolder>{
    public TenderOrderAdapter(int layoutResId, @Nullable List<TenderOrder> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TenderOrder item) {
        // The row's time is cleared first, then the create time is written when it exists.
        helper.setText(R.id.tender_time_order,"");
        if(item.getCreateTime()!=null){
            helper.setText(R.id.tender_time_order,TimeUtils.stampToDate(item.getCreateTime()));
        }
        // The label is cleared first, so a null status or a code outside 1 to 6 shows no text.
        helper.setText(R.id.state_tv,"");
        // The null check must come first because calling equals on a null status would throw.
        if(item.getToStatus()!=null){
            if(item.getToStatus().equals("1")){
                helper.setText(R.id.state_tv,"待接单");
            }else if(item.getToStatus().equals("2")){
                helper.setText(R.id.state_tv,"已拒绝");
            }else if(item.getToStatus().equals("3")){
                helper.setText(R.id.state_tv,"已改派");
            }else if(item.getToStatus().equals("4")){
                helper.setText(R.id.state_tv,"已确认");
            }else if(item.getToStatus().equals("5")){
                helper.setText(R.id.state_tv,"配送中");
            }else if(item.getToStatus().equals("6")){
                helper.setText(R.id.state_tv,"已完成");
            }
        }
        // Price and unit go to separate views; for example, price 120 shows "¥120", and a unit
        // value u shows "/u".
        helper.setText(R.id.start_addr,item.getStartAddr())
                .setText(R.id.end_addr,item.getEndAddr())
                .setText(R.id.tender_price,"¥"+item.getPrice())
                .setText(R.id.unit,"/"+item.getUnit());
    }
}
