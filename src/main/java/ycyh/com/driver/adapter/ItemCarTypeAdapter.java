/*
 * Binds car model entries into rows with a shortened model name, a dimension line and the model
 * photo. The photo is loaded with both the memory and disk caches skipped, so each bind fetches
 * the image again.
 */
package ycyh.com.driver.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.CarTypeBean;

public class ItemCarTypeAdapter extends BaseQuickAdapter<CarTypeBean.CarModelListBean, BaseViewHolder> {
    private Context context ;

    public ItemCarTypeAdapter(Context context, int layoutResId , @Nullable List<CarTypeBean.CarModelListBean> data ) {
        super(layoutResId, data);
        this.context = context ;
    }


    @Override
    protected void convert(BaseViewHolder helper, CarTypeBean.CarModelListBean item) {
        TextView tv_CarName = helper.getView(R.id.tv_CarName);
        // Only the first two characters of the model name are shown; shorter names are shown
        // whole.
        String modelName = item.getModelName();
        tv_CarName.setText(modelName.substring(0 , Math.min(2 , modelName.length())));

        TextView tv_CarType = helper.getView(R.id.tv_CarType);
        // A carLong of 0 means no dimensions, and the text is cleared so a recycled row drops its
        // old line. For example, carLong 4, carWeight 2 and carHigh 2 give "车长4x2x2", joined in
        // that order.
        if ( item.getCarLong() != 0 ){
            tv_CarType.setText("车长" + item.getCarLong() + "x"  + item.getCarWeight() + "x" + item.getCarHigh());
        }else {
            tv_CarType.setText("");
        }

        ImageView imageView = helper.getView(R.id.iv_CarImg);
        // Skipping both caches makes every bind reload the photo from its source.
        Glide.with(context).load(item.getModelPhoto()).apply(new RequestOptions()
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
    }




}
