/*
 * Binds each OrderType in the list to one row of the given layout, writing only its demand name
 * into the demand_name text view each time BaseQuickAdapter binds a row.
 */
package ycyh.com.driver.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.OrderType;

public class OrderTypeAdapter extends BaseQuickAdapter<OrderType,BaseViewHolder> {

    public OrderTypeAdapter(int layoutResId, @Nullable List<OrderType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderType item) {
        helper.setText(R.id.demand_name, item.getDemandName());
    }
}
