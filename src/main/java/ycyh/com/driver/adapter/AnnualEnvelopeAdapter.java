/*
 * Shows the red-envelope reward list, one row per invited person, with an avatar, a mobile number,
 * the invitee kind and the reward earned. onBindViewHolder derives the reward from the invitee
 * type and status. A zero result shows a not-yet-earned notice and hides the amount. The
 * constructor's list is the backing data, and addAll appends to it.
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

/***************************************************
 * 文件名称: AnnualEnvelopeAdapter
 * 功能描述：--载入红包列表--
 **************************************************/
public class AnnualEnvelopeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PromoterRecordBean> dataBeans;

    public AnnualEnvelopeAdapter(Context context, List<PromoterRecordBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = (LayoutInflater.from(context).inflate(R.layout.item_envelope, parent, false));
        return new NewMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NewMessageViewHolder holder1 = (NewMessageViewHolder) holder;
        // If an avatar fails to load, the lg mipmap is shown instead.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.lg);
        Glide.with(context)
                .load(dataBeans.get(position).getAvatar())
                .apply(options)
                .into(((NewMessageViewHolder) holder).ivHeadImg);

        holder1.tv_Mobile.setText(dataBeans.get(position).getInviteeMobile());

        // Reward in yuan: type 0 at status 2 gives 10, type 0 at status 4 gives 20, and type 1 at
        // status 3 gives 10. Every other pairing stays at 0. For example, an invitee of type 0
        // with status 4 shows "20元".
        int tmpPrice = 0;
        if (dataBeans.get(position).getInviteeType() == 0 && dataBeans.get(position).getInviteeStatus() == 2) {
            tmpPrice = 10;
        } else if (dataBeans.get(position).getInviteeType() == 0 && dataBeans.get(position).getInviteeStatus() == 4) {
            tmpPrice = 20;
        } else if (dataBeans.get(position).getInviteeType() == 1 && dataBeans.get(position).getInviteeStatus() == 3) {
            tmpPrice = 10;
        }

        // Both outcomes set the notice text and the amount visibility, because the holder may have
        // shown the other case before.
        if (tmpPrice == 0) {
            holder1.tv_Toast.setText("暂未获得");
            holder1.tv_GetEnvelope.setVisibility(View.GONE);
        } else {
            // Puts back the notice text that the layout held when the holder was created.
            holder1.tv_Toast.setText(holder1.toastDefault);
            holder1.tv_GetEnvelope.setVisibility(View.VISIBLE);
            holder1.tv_GetEnvelope.setText(tmpPrice + "元");
        }
        // Type 1 is labelled as a user with an orange badge; every other type, not only 0, is
        // labelled as a driver in red.
        if (dataBeans.get(position).getInviteeType() == 1) {//邀请类型1-用户
            holder1.tv_Type.setText("用户");
            holder1.tv_Type.setBackgroundResource(R.drawable.btn_50_radius_all_orange);
        } else {
            holder1.tv_Type.setText("司机");
            holder1.tv_Type.setBackgroundResource(R.drawable.btn_50_radius_all_red);
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    private class NewMessageViewHolder extends RecyclerView.ViewHolder {
        private View v_LineGetEnvelope;
        private View v_LineFinishReg;
        private TextView tv_GetEnvelope;//获取到的钱;
        private TextView tv_Toast;//提示语(暂未获得)
        /**
         * Notice text read from the inflated layout before any bind, so the default can be
         * restored after 暂未获得 has replaced it.
         */
        private CharSequence toastDefault;
        private TextView tv_Mobile;//被推广的手机号码
        private TextView tv_Type;//邀请类型
        private CircleImageView ivHeadImg;//被邀请人的头像

        public NewMessageViewHolder(View itemView) {

            super(itemView);

            tv_GetEnvelope = itemView.findViewById(R.id.tv_Money);
            tv_Type = itemView.findViewById(R.id.tv_Type);
            ivHeadImg = itemView.findViewById(R.id.hand_img);
            tv_Mobile = itemView.findViewById(R.id.tv_Mobile);
            tv_Toast = itemView.findViewById(R.id.tv_Toast);
            toastDefault = tv_Toast.getText();
        }
    }

    /**
     * 加载数据
     */
    public void addAll(List<PromoterRecordBean> messageBeanLists) {
        // Appends to the backing list and redraws every row.
        dataBeans.addAll(messageBeanLists);
        notifyDataSetChanged();
    }
}
