/*
 * Lists RunPic images: each row loads the item's picture URL through Glide into pic_img and
 * registers delete_pic for child clicks, so a child-click listener set on the adapter receives the
 * tap with the row's position.
 */
package ycyh.com.driver.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.RunPic;

public class PicAdapter extends BaseQuickAdapter<RunPic,BaseViewHolder> {

    private Context context;
    public PicAdapter(Context context,int layoutResId, @Nullable List<RunPic> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RunPic item) {
        ImageView imageView=helper.getView(R.id.pic_img);
        // Glide is started from the Context kept by the constructor and loads the URL into the
        // row's image view asynchronously.
        Glide.with(context).load(item.getPictureUrl()).into(imageView);
        helper.addOnClickListener(R.id.delete_pic);
    }
}
