/*
 * Shows a list of promotion records, one row per invited person, with a mobile number, an avatar
 * and two progress steps. The invitee status chooses which of the two steps gets the strong colour
 * and its vertical line. The list passed to the constructor is used directly as the backing data,
 * and addAll appends to it and then redraws the whole list. The caller's list must therefore be
 * mutable and non-null.
 */
package ycyh.com.driver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.PromoterRecordBean;
import ycyh.com.driver.utils.LogUtils;

/***************************************************
 * 文件名称: AnnualDriverAdapter
 * 功能描述：--推广的列表适配器--
 **************************************************/
public class AnnualDriverAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Backing list shared with the caller; its size is the item count.
     */
    private List<PromoterRecordBean> dataBeans;

    public AnnualDriverAdapter(Context context, List<PromoterRecordBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = (LayoutInflater.from(context).inflate(R.layout.item_annual_usr, parent, false));
        return new NewMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NewMessageViewHolder holder1 = (NewMessageViewHolder) holder;
        // If an avatar fails to load, the lg mipmap is shown instead; a new option set is built on
        // each bind.
        RequestOptions options = new RequestOptions().fitCenter().error(R.mipmap.lg);
        holder1.tv_Mobile.setText(dataBeans.get(position).getInviteeMobile());
        Glide.with(context)
                .load(dataBeans.get(position).getAvatar())
                .apply(options)
                .into(((NewMessageViewHolder) holder).ivHeadImg);
        LogUtils.E("getInviteeStatus------->" + dataBeans.get(position).getInviteeStatus());

        // Status 0 highlights the registration step, and status 4 highlights the first-order step.
        // Any other status highlights neither step.
        if (dataBeans.get(position).getInviteeStatus() == 0) {//完成注册：(响应邀请司机)
            holder1.tv_FinishReg.setTextColor(context.getResources().getColor(R.color.bg_color_red_light));
            holder1.tv_FinishFristOrder.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            // Lines are hidden with INVISIBLE rather than GONE, so a hidden line keeps its space
            // and the row layout does not shift between statuses.
            holder1.v_LineFinishReg.setVisibility(View.VISIBLE);
            holder1.v_LineFristOrder.setVisibility(View.INVISIBLE);
        } else if (dataBeans.get(position).getInviteeStatus() == 4) {//完首单：(响应邀请司机)
            holder1.tv_FinishReg.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            holder1.tv_FinishFristOrder.setText("完成首单");
            holder1.tv_FinishFristOrder.setTextColor(context.getResources().getColor(R.color.bg_color_red_light));
            holder1.v_LineFinishReg.setVisibility(View.INVISIBLE);
            holder1.v_LineFristOrder.setVisibility(View.VISIBLE);
        } else {
            holder1.tv_FinishReg.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            holder1.tv_FinishFristOrder.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            holder1.v_LineFinishReg.setVisibility(View.INVISIBLE);
            holder1.v_LineFristOrder.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every record, including those appended through addAll.
        return dataBeans.size();
    }

    /**
     * Looks up the row's views once, when the row is inflated, so each bind only sets values.
     */
    private class NewMessageViewHolder extends RecyclerView.ViewHolder {

        private  TextView tv_FinishFristOrder;//完首单
        private  TextView tv_Mobile;//被推广的手机号
        private  TextView tv_FinishReg;//完首注册
        private CircleImageView ivHeadImg;//被推广人的头像
        private View v_LineFinishReg;//完成注册的竖线
        private View v_LineFristOrder;//完成首单的竖线


        public NewMessageViewHolder(View itemView) {
            super(itemView);

            tv_FinishFristOrder = itemView.findViewById(R.id.tv_FinishFristOrder);//完首单
            tv_Mobile = itemView.findViewById(R.id.tv_Mobile);//被推广的手机号
            tv_FinishReg = itemView.findViewById(R.id.tv_FinishReg);//完首注册
            ivHeadImg = itemView.findViewById(R.id.hand_img);//被推广人的头像
            v_LineFinishReg = itemView.findViewById(R.id.v_LineFinishReg);//完成注册的竖线
            v_LineFristOrder = itemView.findViewById(R.id.v_LineFristOrder);//完成首单的竖线
        }
    }

    /**
     * 加载数据
     */
    public void addAll(List<PromoterRecordBean> messageBeanLists) {
        // Appends rather than replaces, then refreshes all rows; an empty list only triggers the
        // redraw.
        dataBeans.addAll(messageBeanLists);
        notifyDataSetChanged();
    }
}
