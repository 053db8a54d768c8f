/*
 * Shows invitee registrations as RecyclerView rows, each with an avatar, a mobile number, a reward
 * amount chosen from the invitee's status, and a type badge. The adapter keeps the caller's list
 * by reference, so addAll grows that same list and then redraws every row. Each row's views are
 * looked up once when the holder is created. They are refilled on every bind, so each visible
 * state is set in both branches of every choice to overwrite what a recycled row showed before.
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

public class EnvelopeAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Read directly by getItemCount and binding, and appended to by addAll, so it must be a list
     * that supports addAll.
     */
    private List<DriverInviteeRegListBean.DataBean> dataBeans ;
    public EnvelopeAdapter(Context context, List<DriverInviteeRegListBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_envelope, parent, false);
        NewMessageViewHolder holder = new NewMessageViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates NewMessageViewHolder.
        NewMessageViewHolder newHolder = (NewMessageViewHolder) holder;
        // fitCenter scales the avatar to fit the image view, and R.mipmap.lg is shown instead when
        // loading fails.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.lg);
        Glide.with(context).load(dataBeans.get(position).getAvatar()).apply(options).into(((NewMessageViewHolder) holder).ivHeadImg);
        newHolder.tv_Mobile.setText( dataBeans.get(position).getInviteeMobile());
        // Statuses map to fixed amounts. For example, status 2 gives 26, shown as "26元", while
        // status 4 or any unlisted value falls through to 0.
        int tmpPrice = 0 ;

        // reward amount depends on the invitee's status
        if ( dataBeans.get(position).getStatus() == 1 ){
            tmpPrice =  8 ;
        }else if ( dataBeans.get(position).getStatus() == 2 ){
            tmpPrice =  26 ;

        }else if ( dataBeans.get(position).getStatus() == 3 ){
            tmpPrice =  56 ;

        }else if ( dataBeans.get(position).getStatus() == 5 ){
            tmpPrice =  10 ;

        }else {
            tmpPrice =  0 ;
        }


        // Zero means no reward yet, so the fixed text replaces the hint and the amount view is
        // hidden; otherwise the layout's original hint is restored, since a recycled holder may
        // still show the zero-case text.
        if ( tmpPrice == 0 ){
            newHolder.tv_Toast.setText("暂未获得");
            newHolder.tv_GetEnvelope.setVisibility(View.GONE);
        }else {
            newHolder.tv_Toast.setText(newHolder.toastDefault);
            newHolder.tv_GetEnvelope.setVisibility(View.VISIBLE);
            newHolder.tv_GetEnvelope.setText( tmpPrice + "元");
        }


        // Only type 1 gets the user label on orange; every other value gets the driver label on
        // red.
        if ( dataBeans.get(position).getType() == 1 ) {
            newHolder.tv_Type.setText("用户");
            newHolder.tv_Type.setBackgroundResource(R.drawable.btn_50_radius_all_orange);
        }else {
            newHolder.tv_Type.setText("司机");
            newHolder.tv_Type.setBackgroundResource(R.drawable.btn_50_radius_all_red);
        }




    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }



    /**
     * notifyDataSetChanged rebinds all rows rather than only the appended range.
     */
    public void addAll(List<DriverInviteeRegListBean.DataBean> messageBeanLists) {
        dataBeans.addAll(messageBeanLists);
        notifyDataSetChanged();
    }

    private class NewMessageViewHolder extends RecyclerView.ViewHolder {
        private View v_LineFinishReg , v_LineGetEnvelope ;
        private TextView tv_GetEnvelope , tv_Type  ,  tv_Toast  ;
        private TextView tv_Mobile;
        /**
         * Captured from the layout when the holder is built, before any bind changes tv_Toast, so
         * later binds can put the original text back.
         */
        private CharSequence toastDefault;
        private CircleImageView ivHeadImg;

        public NewMessageViewHolder(View itemView) {
            super(itemView);
            tv_GetEnvelope = (TextView) itemView.findViewById(R.id.tv_Money);
            tv_Type = (TextView) itemView.findViewById(R.id.tv_Type);

            ivHeadImg = itemView.findViewById(R.id.hand_img);
            tv_Mobile = itemView.findViewById(R.id.tv_Mobile);
            tv_Toast = itemView.findViewById(R.id.tv_Toast);
            toastDefault = tv_Toast.getText();



        }
    }
}
