/*
 * Binds invitee records to item_driver rows showing a Glide-loaded avatar, the invitee's mobile
 * and a two-step display of registration and envelope. The constructor keeps the caller's list,
 * and onCreateViewHolder inflates a row and caches its views. onBindViewHolder maps one record's
 * status to the highlighted step, and addAll appends to the same list and redraws every row.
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
import ycyh.com.driver.bean.DriverInviteeRegListBean;

public class DriverAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Shared with the caller by reference; getItemCount calls size() on it without a null check,
     * so it must be set.
     */
    private List<DriverInviteeRegListBean.DataBean> dataBeans;

    public DriverAdapter(Context context, List<DriverInviteeRegListBean.DataBean> dataBeans) {
        super();
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_driver, parent, false);
        return new DriverAdapter.NewMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewMessageViewHolder itemHolder = (NewMessageViewHolder) holder;
        // Rebuilt per bind; fitCenter scales the avatar to the view, and R.mipmap.lg is shown if
        // loading fails.
        RequestOptions options = new RequestOptions().fitCenter()
                .error(R.mipmap.lg);
        Glide.with(context).load(dataBeans.get(position).getAvatar())
                .apply(options).into(((NewMessageViewHolder) holder).ivHeadImg);
        itemHolder.tv_Mobile.setText(dataBeans.get(position).getInviteeMobile());
        // Status 4 highlights the register step and 5 the envelope step. The current step gets
        // bg_color_red_light and a VISIBLE underline, the other gets text_color_red_light and
        // INVISIBLE. Any other status highlights neither step.
        if (dataBeans.get(position).getStatus() == 4) {
            itemHolder.tv_FinishReg.setTextColor(context.getResources().getColor(R.color.bg_color_red_light));
            itemHolder.tv_GetEnvelope.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            // INVISIBLE keeps the underline's space, so the labels stay in place whichever step is
            // current.
            itemHolder.v_LineFinishReg.setVisibility(View.VISIBLE);
            itemHolder.v_LineGetEnvelope.setVisibility(View.INVISIBLE);
        }else if (dataBeans.get(position).getStatus() == 5) {
            itemHolder.tv_FinishReg.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            itemHolder.tv_GetEnvelope.setTextColor(context.getResources().getColor(R.color.bg_color_red_light));
            itemHolder.v_LineFinishReg.setVisibility(View.INVISIBLE);
            itemHolder.v_LineGetEnvelope.setVisibility(View.VISIBLE);
        } else {
            // Resetting both steps here stops a recycled row from keeping the highlight of the
            // record it was last bound to.
            itemHolder.tv_FinishReg.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            itemHolder.tv_GetEnvelope.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            itemHolder.v_LineFinishReg.setVisibility(View.INVISIBLE);
            itemHolder.v_LineGetEnvelope.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.dataBeans.size();
    }

    /**
     * Requires a non-null, mutable list; notifyDataSetChanged rebinds every visible row rather
     * than only the appended range.
     */
    public void addAll(List<DriverInviteeRegListBean.DataBean> messageBeanLists) {
        this.dataBeans.addAll(messageBeanLists);
        this.notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once; hand_img is the avatar, and the registration and envelope
     * underlines are the views toggled per status.
     */
    private class NewMessageViewHolder extends RecyclerView.ViewHolder {
        private TextView content, tv_FinishFristOrder, tv_GetEnvelope, tv_Mobile, tv_FinishReg;
        private CircleImageView ivHeadImg;
        private View v_LineFinishReg, v_LineGetEnvelope;

        public NewMessageViewHolder(View itemView) {
            super(itemView);
            tv_FinishFristOrder = itemView.findViewById(R.id.tv_FinishFristOrder);
            tv_GetEnvelope = itemView.findViewById(R.id.tv_GetEnvelope);
            tv_Mobile = itemView.findViewById(R.id.tv_Mobile);
            tv_FinishReg = itemView.findViewById(R.id.tv_FinishReg);
            ivHeadImg = itemView.findViewById(R.id.hand_img);
            v_LineFinishReg = itemView.findViewById(R.id.v_LineFinishReg);
            v_LineGetEnvelope = itemView.findViewById(R.id.v_LineGetEnvelope);
        }
    }
}
