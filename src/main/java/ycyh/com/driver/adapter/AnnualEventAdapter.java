/*
 * Binds invitee records to item_shipper rows. Each row shows the invitee's mobile, a Glide-loaded
 * avatar and a three-step progress display of register, order and envelope steps. The constructor
 * keeps the caller's list by reference, and onCreateViewHolder inflates a row and caches its views
 * in the inner holder. onBindViewHolder reads one record's status to decide which step is
 * highlighted. addAll appends to that same list and redraws the rows, so the caller and the
 * adapter share one list.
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

/**
 * The cast to NewMessageViewHolder in onBindViewHolder holds because onCreateViewHolder creates no
 * other holder type.
 */
public class AnnualEventAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Shared with the caller by reference; getItemCount calls size() on it directly, so it must be
     * non-null.
     */
    private List<DriverInviteeRegListBean.DataBean> dataBeans;

    public AnnualEventAdapter(Context context, List<DriverInviteeRegListBean.DataBean> dataBeans) {
        super();
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView, not the inflater, adds the row,
        // while the row still takes its layout params from the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shipper, parent, false);
        return new AnnualEventAdapter.NewMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewMessageViewHolder itemHolder = (NewMessageViewHolder) holder;
        // Rebuilt on each bind; if the avatar fails to load, Glide shows the R.mipmap.lg image
        // instead.
        RequestOptions options = new RequestOptions().fitCenter()
                .error(R.mipmap.lg);
        itemHolder.tv_Mobile.setText(dataBeans.get(position).getInviteeMobile());
        Glide.with(context).load(dataBeans.get(position).getAvatar())
                .apply(options).into(((AnnualEventAdapter.NewMessageViewHolder) holder).ivHeadImg);
        // Resets the order label before the status branches because rows are recycled: a view last
        // bound to a status 2 record would otherwise keep "第二单" when rebound to a status 0 or 5
        // record. Statuses 2 and 3 overwrite it below.
        itemHolder.tv_FinishFristOrder.setText("完成首单");

        // The current step gets bg_color_red_light and a VISIBLE underline, and the other steps
        // get text_color_red_light and INVISIBLE. Status 0 marks registration, and 1, 2 and 3 mark
        // the order step with its first, second or third order label. Status 5 marks the envelope
        // step, and a status matching none of these, such as 4, sets no color or underline here.
        if (dataBeans.get(position).getStatus() == 0) {
            itemHolder.tv_FinishReg.setTextColor(context.getResources().getColor(R.color.bg_color_red_light));
            itemHolder.tv_FinishFristOrder.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            itemHolder.tv_GetEnvelope.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            // INVISIBLE rather than GONE keeps each underline's space, so the labels do not shift
            // between statuses.
            itemHolder.v_LineFinishReg.setVisibility(View.VISIBLE);
            itemHolder.v_LineFristOrder.setVisibility(View.INVISIBLE);
            itemHolder.v_LineGetEnvelope.setVisibility(View.INVISIBLE);
        } else if (dataBeans.get(position).getStatus() == 1) {
            itemHolder.tv_FinishReg.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            itemHolder.tv_FinishFristOrder.setText("完成首单");
            itemHolder.tv_FinishFristOrder.setTextColor(context.getResources().getColor(R.color.bg_color_red_light));
            itemHolder.tv_GetEnvelope.setTextColor(context.getResources().getColor(R.color.text_color_red_light));

            itemHolder.v_LineFinishReg.setVisibility(View.INVISIBLE);
            itemHolder.v_LineFristOrder.setVisibility(View.VISIBLE);
            itemHolder.v_LineGetEnvelope.setVisibility(View.INVISIBLE);
        } else if (dataBeans.get(position).getStatus() == 2) {
            itemHolder.tv_FinishReg.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            itemHolder.tv_FinishFristOrder.setText("第二单");
            itemHolder.tv_FinishFristOrder.setTextColor(context.getResources().getColor(R.color.bg_color_red_light));
            itemHolder.tv_GetEnvelope.setTextColor(context.getResources().getColor(R.color.text_color_red_light));

            itemHolder.v_LineFinishReg.setVisibility(View.INVISIBLE);
            itemHolder.v_LineFristOrder.setVisibility(View.VISIBLE);
            itemHolder.v_LineGetEnvelope.setVisibility(View.INVISIBLE);
        } else if (dataBeans.get(position).getStatus() == 3) {
            itemHolder.tv_FinishReg.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            itemHolder.tv_FinishFristOrder.setText("第三单");
            itemHolder.tv_FinishFristOrder.setTextColor(context.getResources().getColor(R.color.bg_color_red_light));
            itemHolder.tv_GetEnvelope.setTextColor(context.getResources().getColor(R.color.text_color_red_light));

            itemHolder.v_LineFinishReg.setVisibility(View.INVISIBLE);
            itemHolder.v_LineFristOrder.setVisibility(View.VISIBLE);
            itemHolder.v_LineGetEnvelope.setVisibility(View.INVISIBLE);
        }else if (dataBeans.get(position).getStatus() == 5) {
            itemHolder.tv_FinishReg.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            itemHolder.tv_FinishFristOrder.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            itemHolder.tv_GetEnvelope.setTextColor(context.getResources().getColor(R.color.bg_color_red_light));
            itemHolder.v_LineFinishReg.setVisibility(View.INVISIBLE);
            itemHolder.v_LineFristOrder.setVisibility(View.INVISIBLE);
            itemHolder.v_LineGetEnvelope.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.dataBeans.size();
    }

    /**
     * Needs the constructor's list to be non-null and mutable; notifyDataSetChanged rebinds every
     * visible row rather than only the appended range.
     */
    public void addAll(List<DriverInviteeRegListBean.DataBean> messageBeanLists) {
        this.dataBeans.addAll(messageBeanLists);
        this.notifyDataSetChanged();
    }

    /**
     * Finds each row's views once per inflated layout so binds skip repeated lookups; hand_img is
     * the avatar view.
     */
    private class NewMessageViewHolder extends RecyclerView.ViewHolder {
        private TextView  tv_FinishFristOrder, tv_GetEnvelope, tv_Mobile, tv_FinishReg;
        private CircleImageView ivHeadImg;
        private View v_LineFinishReg, v_LineFristOrder, v_LineGetEnvelope;

        public NewMessageViewHolder(View itemView) {
            super(itemView);
            tv_FinishFristOrder = (TextView) itemView.findViewById(R.id.tv_FinishFristOrder);
            tv_GetEnvelope = (TextView) itemView.findViewById(R.id.tv_GetEnvelope);
            tv_Mobile = (TextView) itemView.findViewById(R.id.tv_Mobile);
            tv_FinishReg = (TextView) itemView.findViewById(R.id.tv_FinishReg);
            ivHeadImg = (CircleImageView) itemView.findViewById(R.id.hand_img);
            v_LineFinishReg = itemView.findViewById(R.id.v_LineFinishReg);
            v_LineFristOrder = itemView.findViewById(R.id.v_LineFristOrder);
            v_LineGetEnvelope = itemView.findViewById(R.id.v_LineGetEnvelope);
        }
    }
}
