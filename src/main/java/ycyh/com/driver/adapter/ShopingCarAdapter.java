/*
 * Holds a list of Car items for a list with the given row layout and keeps a Context, but its
 * convert writes no item data, so each row shows the layout as inflated.
 */
package ycyh.com.driver.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ycyh.com.driver.bean.Car;

public class ShopingCarAdapter extends BaseQuickAdapter<Car,BaseViewHolder>{

    private Context context;
    public ShopingCarAdapter(Context context, int layoutResId, @Nullable List<Car> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Car item) {
    }
}
