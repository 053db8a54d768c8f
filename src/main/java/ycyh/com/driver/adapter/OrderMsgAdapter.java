/*
 * Binds Notification items into compact rows that show only the content and the creation time,
 * formatted by TimeUtils.stampToDate. The title and photo are not shown.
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

public class OrderMsgAdapter extends BaseQuickAdapter<Notification, BaseViewHolder> {
    private Context context ;

    public OrderMsgAdapter(Context context, int layoutResId, @Nullable List<Notification> data) {
        super(layoutResId, data);
        this.context=context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, Notification item) {
        helper.setText(R.id.tv_Content,item.getContent())
                .setText(R.id.tv_Time, TimeUtils.stampToDate(item.getCreatTime()));
    }



}
