/*
 * Lists drivers near an order, one row each, showing a status icon, name, plate number, model,
 * today's order count and distance. Tapping the row or the call icon goes to the single
 * OnLayoutClickListener as onClick or onCall, each with the row's item. The listener must be
 * registered through setOnLayoutClickListener before any tap.
 */
package ycyh.com.driver.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.OrderLocationDriver;
import ycyh.com.driver.utils.LogUtils;

public class OrderLocationDriverAdapter extends BaseQuickAdapter<OrderLocationDriver, BaseViewHolder> {
    private Context context ;

    public OrderLocationDriverAdapter(Context context, int layoutResId, @Nullable List<OrderLocationDriver> data) {
        super(layoutResId, data);
        this.context=context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderLocationDriver item) {
        TextView tvDriverName = helper.getView(R.id.tv_DriverName);
        TextView tvPlateNum = helper.getView(R.id.tv_PlateNum);
        TextView tvCarType = helper.getView(R.id.tv_CarType);
        TextView tvKm = helper.getView(R.id.tv_Km);
        TextView tvOrderNum = helper.getView(R.id.tv_OrderNum);


        ImageView iv_Call  = helper.getView(R.id.iv_Call);

        ImageView iv_DriverStatus = helper.getView(R.id.iv_DriverStatus);

        ConstraintLayout linearLayout = helper.getView(R.id.ll_Lay);

        // Statuses 0, 1 and 2 select the rest, wait and work icons in that order.
        if ( item.getDriverStatus() == 0 ){
            iv_DriverStatus.setImageResource(R.mipmap.item_rest);
        }else if ( item.getDriverStatus() == 1){
            iv_DriverStatus.setImageResource(R.mipmap.item_wait);
        }else if ( item.getDriverStatus() == 2 ){
            iv_DriverStatus.setImageResource(R.mipmap.item_work);
        }

        LogUtils.E( "getDriverName->" + item.getDriverName());
        // Count and distance get unit suffixes. For example, tadayOrder 3 and distance 2.5 show as
        // "3单" and "2.5km".
        helper.setText(R.id.tv_DriverName, item.getDriverName())
                .setText(R.id.tv_PlateNum,  item.getPlatenum())
                .setText(R.id.tv_CarType, item.getModelName())
                .setText(R.id.tv_OrderNum, item.getTadayOrder() + "单")
                .setText(R.id.tv_Km, item.getDistance() +"km");


        // The listener field is read at tap time, so one set after binding still receives the tap.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(item);
            }
        });


        iv_Call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCall(item);
            }
        });


    }


    private OnLayoutClickListener listener ;

    public interface OnLayoutClickListener {
        void onClick(OrderLocationDriver item );


        void onCall(OrderLocationDriver item) ;
    }

    public void setOnLayoutClickListener(OnLayoutClickListener listener) {
        this.listener = listener;
    }
}
