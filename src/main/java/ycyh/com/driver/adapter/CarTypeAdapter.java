/*
 * Shows each car type as a header with its own nested list of car models, and turns a tap on a
 * model into an EventBus event. For every bound outer row, convert gives the row's type_list a
 * fresh ItemCarTypeAdapter and LinearLayoutManager. It then attaches a click listener that posts a
 * CarTypeResultEvent to the default bus.
 */
package ycyh.com.driver.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ycyh.com.driver.R;
import ycyh.com.driver.api.Event;
import ycyh.com.driver.bean.CarTypeBean;

public class CarTypeAdapter extends BaseQuickAdapter<CarTypeBean, BaseViewHolder> {
    private Context context;
    private String strCarType;

    public CarTypeAdapter(Context context, int layoutResId, @Nullable List<CarTypeBean> data, String carType) {
        super(layoutResId, data);
        this.context = context;
        this.strCarType = carType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CarTypeBean item) {

        TextView tvCarType = helper.getView(R.id.tv_CarType);
        tvCarType.setText(item.getCarType());
        RecyclerView typeList = helper.getView(R.id.type_list);
        Log.e("tvCarType--->", item.getCarType());
        Log.e("getCarModelList--->", item.getCarModelList() + "");
        // A new inner adapter is built on every bind, so a recycled outer row shows the models of
        // the item it is currently bound to.
        ItemCarTypeAdapter itemCarTypeAdapter = new ItemCarTypeAdapter(context, R.layout.item_car_type_new_item, item.getCarModelList());
        typeList.setLayoutManager(new LinearLayoutManager(context));
        typeList.setAdapter(itemCarTypeAdapter);

        // item is final so the listener can read it, which ties the listener to this bind's item.
        // position indexes item.getCarModelList(), the same list given to the inner adapter, and
        // the event carries 1, that model's cmId and its name.
        itemCarTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault()
                        .post(new Event.CarTypeResultEvent(1, item.getCarModelList().get(position).getCmId(), item.getCarModelList().get(position).getModelName()));

            }
        });

    }


}
