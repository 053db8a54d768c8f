/*
 * Lists PicVedioBean entries as thumbnails: each row loads the item's URL with Glide into pic_img,
 * shows the iv_Vedio marker only for url type "1", and registers delete_pic as a clickable child
 * view for the adapter's child-click listener.
 */
package ycyh.com.driver.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.PicVedioBean;

public class PicVedioAdapter extends BaseQuickAdapter<PicVedioBean,BaseViewHolder> {

    private Context context;
    public PicVedioAdapter(Context context, int layoutResId, @Nullable List<PicVedioBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PicVedioBean item) {
        ImageView iv_Vedio=helper.getView(R.id.iv_Vedio);
        ImageView imageView=helper.getView(R.id.pic_img);
        // Both branches set visibility because rows are reused; any type other than "1" hides
        // iv_Vedio with GONE.
        if(item.getUrlType().equals("1")){
            iv_Vedio.setVisibility(View.VISIBLE);
        }else {
            iv_Vedio.setVisibility(View.GONE);
        }
        Glide.with(context).load(item.getUrl()).into(imageView);
        helper.addOnClickListener(R.id.delete_pic);
    }
}
