/*
 * Binds Notification items into rows as plain text: content in the order field, the title, and the
 * creation time formatted by TimeUtils.stampToDate. There are no images or click handlers.
 */
package ycyh.com.driver.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.utils.TimeUtils;

public class NotificationAdapter extends BaseQuickAdapter<Notification, BaseViewHolder> {
    private Context context ;

    public NotificationAdapter(Context context, int layoutResId, @Nullable List<Notification> data) {
        super(layoutResId, data);
        this.context=context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, Notification item) {
        helper.setText(R.id.tv_Order,item.getContent());
        helper.setText(R.id.tv_Title,item.getTitle());
        helper.setText(R.id.tv_Time, TimeUtils.stampToDate(item.getCreatTime()));
    }


}
