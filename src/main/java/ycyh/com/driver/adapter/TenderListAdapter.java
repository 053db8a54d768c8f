/*
 * Binds Tender rows by writing labelled text into the row views: cmNames, goods type, start and
 * end areas, tender name, sign count over demand count, price, unit, formatted create time and a
 * label for the type.
 */
package ycyh.com.driver.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.Tender;
import ycyh.com.driver.utils.TimeUtils;

public class TenderListAdapter extends BaseQuickAdapter<Tender,BaseViewHolder>{

    public TenderListAdapter(int layoutResId, @Nullable List<Tender> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tender item) {
        // Values are concatenated as returned; for example, sign number 3 and demand number 5 give
        // "需求人数3/5", and price 200 gives "¥200".
        helper.setText(R.id.car_typt,"需求车型："+item.getCmNames())
                .setText(R.id.goods_type,"货物类型："+item.getGoodsType())
                .setText(R.id.start_addr,item.getStartArea())
                .setText(R.id.end_addr,item.getEndArea())
                .setText(R.id.td_name,item.getTenderName())
                .setText(R.id.need_man,"需求人数"+item.getSignNumber()+"/"+item.getDemandNumber())
                .setText(R.id.tender_price,"¥" + item.getPrice())
                .setText(R.id.creater_time,TimeUtils.stampToDate(item.getCreateTime()))
                .setText(R.id.unit,"/"+item.getUnit());
        // Only types 0 and 1 set td_type; any other value leaves its text as it was.
        if(item.getType()==0){
            helper.setText(R.id.td_type,"公开项目");
        }else if(item.getType()==1){
            helper.setText(R.id.td_type,"企业项目");
        }
    }
}
