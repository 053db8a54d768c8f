/*
 * Lists promoter records in item_annual_usr rows. Each row shows the invitee's mobile, a
 * Glide-loaded avatar and a two-step display of registration and first order. onBindViewHolder
 * reads one record's invitee status and highlights one step or none. The constructor's list is
 * kept by reference, and addAll appends to it before redrawing all rows.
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

public class AnnualUsrAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Shared with the caller; getItemCount tolerates null, but binding and addAll need it set.
     */
    private List<PromoterRecordBean> dataBeans;

    public AnnualUsrAdapter(Context context, List<PromoterRecordBean> dataBeans) {
        super();
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_annual_usr, parent, false);
        return new NewMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewMessageViewHolder itemHolder = (NewMessageViewHolder) holder;
        // Rebuilt on each bind; fitCenter scales the avatar into the circle view, and R.mipmap.lg
        // is shown if loading fails.
        RequestOptions options = new RequestOptions().fitCenter()
                .error(R.mipmap.lg);

        itemHolder.tv_Mobile.setText(dataBeans.get(position).getInviteeMobile());
        Glide.with(context).load(dataBeans.get(position).getAvatar())
                .apply(options).into(((NewMessageViewHolder) holder).ivHeadImg);

        LogUtils.E("getInviteeStatus------->"+ dataBeans.get(position).getInviteeStatus());
        // Invitee status 0 highlights the register step, while 1 and 3 both highlight the
        // first-order step with the same label. Status 2 and other values highlight neither step.
        if (dataBeans.get(position).getInviteeStatus() == 0) {
            // The highlighted step gets bg_color_red_light with a VISIBLE underline. The other
            // step gets text_color_red_light and INVISIBLE, which keeps the underline's space so
            // the row does not shift.
            itemHolder.tv_FinishReg.setTextColor(context.getResources().getColor(R.color.bg_color_red_light));
            itemHolder.tv_FinishFristOrder.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            itemHolder.v_LineFinishReg.setVisibility(View.VISIBLE);
            itemHolder.v_LineFristOrder.setVisibility(View.INVISIBLE);
        } else if (dataBeans.get(position).getInviteeStatus() == 1) {
            itemHolder.tv_FinishReg.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            itemHolder.tv_FinishFristOrder.setText("完成首单");
            itemHolder.tv_FinishFristOrder.setTextColor(context.getResources().getColor(R.color.bg_color_red_light));
            itemHolder.v_LineFinishReg.setVisibility(View.INVISIBLE);
            itemHolder.v_LineFristOrder.setVisibility(View.VISIBLE);
        } else if (dataBeans.get(position).getInviteeStatus() == 3) {
            itemHolder.tv_FinishReg.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            itemHolder.tv_FinishFristOrder.setText("完成首单");
            itemHolder.tv_FinishFristOrder.setTextColor(context.getResources().getColor(R.color.bg_color_red_light));
            itemHolder.v_LineFinishReg.setVisibility(View.INVISIBLE);
            itemHolder.v_LineFristOrder.setVisibility(View.VISIBLE);
        } else {
            // Clearing both highlights here stops a recycled row from keeping the step of the
            // record it was last bound to.
            itemHolder.tv_FinishReg.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            itemHolder.tv_FinishFristOrder.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            itemHolder.v_LineFinishReg.setVisibility(View.INVISIBLE);
            itemHolder.v_LineFristOrder.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the RecyclerView shows nothing.
        return this.dataBeans == null ? 0 : this.dataBeans.size();
    }

    /**
     * The list must be non-null and mutable, and every visible row is rebound after the append.
     */
    public void addAll(List<PromoterRecordBean> messageBeanLists) {
        this.dataBeans.addAll(messageBeanLists);
        this.notifyDataSetChanged();
    }

    /**
     * Caches the two step labels, their underlines, the mobile text and the hand_img avatar view.
     */
    private class NewMessageViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_FinishFristOrder, tv_Mobile, tv_FinishReg;
        private View v_LineFinishReg, v_LineFristOrder;
        private CircleImageView ivHeadImg;

        public NewMessageViewHolder(View itemView) {
            super(itemView);
            tv_FinishFristOrder = (TextView) itemView.findViewById(R.id.tv_FinishFristOrder);
            tv_Mobile = (TextView) itemView.findViewById(R.id.tv_Mobile);
            tv_FinishReg = (TextView) itemView.findViewById(R.id.tv_FinishReg);
            ivHeadImg = (CircleImageView) itemView.findViewById(R.id.hand_img);
            v_LineFinishReg = itemView.findViewById(R.id.v_LineFinishReg);
            v_LineFristOrder = itemView.findViewById(R.id.v_LineFristOrder);
        }
    }
}
