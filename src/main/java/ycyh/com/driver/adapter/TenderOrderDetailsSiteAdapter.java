/*
 * Lists the DestinationOrder entries nested in TenderOrderDetail, writing each stop's destination
 * address, address detail and receipt name into one row of the given layout.
 */
package ycyh.com.driver.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.TenderOrderDetail;

/***
 * Describe: 投标地点订单
 */
public class TenderOrderDetailsSiteAdapter extends BaseQuickAdapter<TenderOrderDetail.DestinationOrder,BaseViewHolder> {
    public TenderOrderDetailsSiteAdapter(int layoutResId, @Nullable List<TenderOrderDetail.DestinationOrder> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TenderOrderDetail.DestinationOrder item) {
        // The driver_name view is filled from getReceiptName, not from any driver field.
        helper.setText(R.id.destinationAddr,item.getDestinationAddr())
        .setText(R.id.destinationAddrDetail,item.getDestinationAddrDetail())
        .setText(R.id.driver_name,item.getReceiptName())
                .setText(R.id.driver_name,item.getReceiptName());

    }
}
