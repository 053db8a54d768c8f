/*
 * Binds Notification items into rows with title, content, formatted creation time and the message
 * photo. The photo is loaded through Glide with its default options, so caching stays on and no
 * error image is set.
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
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.utils.TimeUtils;

public class MsgAdapter extends BaseQuickAdapter<Notification, BaseViewHolder> {
    private Context context ;

    public MsgAdapter(Context context, int layoutResId, @Nullable List<Notification> data) {
        super(layoutResId, data);
        this.context=context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, Notification item) {
        ImageView nitcImg = helper.getView(R.id.hand_img);

        // creatTime is turned into display text by TimeUtils.stampToDate, the same helper the
        // other notification adapters use.
        helper.setText(R.id.tv_Title, item.getTitle())
                .setText(R.id.tv_Content, item.getContent())
                .setText(R.id.tv_Time, TimeUtils.stampToDate(item.getCreatTime()));
        Glide.with(context).load(item.getMessagePhoto()).into(nitcImg);
    }

}
