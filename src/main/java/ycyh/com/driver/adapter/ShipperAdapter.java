/*
 * Renders invitee rows: each row shows the invitee's mobile number and avatar, then marks one of
 * tv_FinishReg, tv_FinishFristOrder or tv_GetEnvelope according to the item's status. The marked
 * label gets bg_color_red_light and its underline view becomes visible, while the other two labels
 * get text_color_red_light and their underline views become INVISIBLE. Statuses 1, 2 and 3 all
 * mark tv_FinishFristOrder and differ only in its text.
 */
package ycyh.com.driver.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.DriverInviteeRegListBean;

public class ShipperAdapter extends BaseQuickAdapter<DriverInviteeRegListBean.DataBean,BaseViewHolder> {
    /**
     * Used to start Glide and to resolve colour resources in convert.
     */
    private Context context;
    public ShipperAdapter(Context context, int layoutResId, @Nullable List<DriverInviteeRegListBean.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverInviteeRegListBean.DataBean dataBeans) {

        TextView tv_FinishFristOrder= helper.getView(R.id.tv_FinishFristOrder);
        TextView tv_GetEnvelope= helper.getView(R.id.tv_GetEnvelope);
        TextView tv_Mobile= helper.getView(R.id.tv_Mobile);
        TextView tv_FinishReg= helper.getView(R.id.tv_FinishReg);
        CircleImageView ivHeadImg = helper.getView(R.id.hand_img);

        View v_LineFinishReg= helper.getView(R.id.v_LineFinishReg);
        View v_LineFristOrder= helper.getView(R.id.v_LineFristOrder);
        View v_LineGetEnvelope= helper.getView(R.id.v_LineGetEnvelope);


        // Avatars are fitted centred, and a failed load shows R.mipmap.lg instead.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.lg);

        tv_Mobile.setText(dataBeans.getInviteeMobile());
        Glide.with(context).load(dataBeans.getAvatar()).apply(options).into(ivHeadImg);
        // Default text set on every bind, so a reused row that showed "第二单" or "第三单" gets it back
        // for statuses 0 and 5; statuses 2 and 3 then overwrite it with their own text.
        tv_FinishFristOrder.setText("完成首单");

        // Status 0 marks tv_FinishReg: it alone takes bg_color_red_light and only v_LineFinishReg
        // is visible.
        if(dataBeans.getStatus()==0)
        {
            tv_FinishReg.setTextColor(context.getResources().getColor(R.color.bg_color_red_light));
            tv_FinishFristOrder.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            tv_GetEnvelope.setTextColor(context.getResources().getColor(R.color.text_color_red_light));

            v_LineFinishReg.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps each underline's space, so the three labels stay in
            // place as the marker moves between them.
            v_LineFristOrder.setVisibility(View.INVISIBLE);
            v_LineGetEnvelope.setVisibility(View.INVISIBLE);
        }else if(dataBeans.getStatus()==1){
            tv_FinishReg.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            tv_FinishFristOrder.setText("完成首单");
            tv_FinishFristOrder.setTextColor(context.getResources().getColor(R.color.bg_color_red_light));
            tv_GetEnvelope.setTextColor(context.getResources().getColor(R.color.text_color_red_light));

            v_LineFinishReg.setVisibility(View.INVISIBLE);
            v_LineFristOrder.setVisibility(View.VISIBLE);
            v_LineGetEnvelope.setVisibility(View.INVISIBLE);
        }else if(dataBeans.getStatus()==2){
            tv_FinishReg.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            tv_FinishFristOrder.setText("第二单");
            tv_FinishFristOrder.setTextColor(context.getResources().getColor(R.color.bg_color_red_light));
            tv_GetEnvelope.setTextColor(context.getResources().getColor(R.color.text_color_red_light));

            v_LineFinishReg.setVisibility(View.INVISIBLE);
            v_LineFristOrder.setVisibility(View.VISIBLE);
            v_LineGetEnvelope.setVisibility(View.INVISIBLE);
        }else if(dataBeans.getStatus()==3) {
            tv_FinishReg.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            tv_FinishFristOrder.setText("第三单");
            tv_FinishFristOrder.setTextColor(context.getResources().getColor(R.color.bg_color_red_light));
            tv_GetEnvelope.setTextColor(context.getResources().getColor(R.color.text_color_red_light));

            v_LineFinishReg.setVisibility(View.INVISIBLE);
            v_LineFristOrder.setVisibility(View.VISIBLE);
            v_LineGetEnvelope.setVisibility(View.INVISIBLE);
        }else if(dataBeans.getStatus()==5){
            tv_FinishReg.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            tv_FinishFristOrder.setTextColor(context.getResources().getColor(R.color.text_color_red_light));
            tv_GetEnvelope.setTextColor(context.getResources().getColor(R.color.bg_color_red_light));

            v_LineFinishReg.setVisibility(View.INVISIBLE);
            v_LineFristOrder.setVisibility(View.INVISIBLE);
            v_LineGetEnvelope.setVisibility(View.VISIBLE);
        }

    }
}
