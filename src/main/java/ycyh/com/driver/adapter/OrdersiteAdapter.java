/*
 * Shows a list of DestinationOrder items, one row per item in the given layout, with the
 * destination address and its detail line written into two text views each time BaseQuickAdapter
 * binds a row.
 */
package ycyh.com.driver.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.DestinationOrder;

public class OrdersiteAdapter extends BaseQuickAdapter<DestinationOrder,BaseViewHolder> {
    public OrdersiteAdapter(int layoutResId, @Nullable List<DestinationOrder> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DestinationOrder item) {
        helper.setText(R.id.destinationAddr,item.getDestinationAddr())
                .setText(R.id.destinationAddrDetail,item.getDestinationAddrDetail());
    }
}
