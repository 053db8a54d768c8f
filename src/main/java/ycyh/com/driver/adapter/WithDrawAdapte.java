/*
 * Binds withdrawal records: each row gets a status label and colour from the refund status, a
 * serial number from rrId, an optional type tag, and the formatted apply time and refund amount.
 */
package ycyh.com.driver.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.WithDrawRecord;
import ycyh.com.driver.utils.StringUtlis;
import ycyh.com.driver.utils.TimeUtils;

/***
 * 提现记录
 */
public class WithDrawAdapte extends BaseQuickAdapter<WithDrawRecord,BaseViewHolder> {


    private Context context;
    public WithDrawAdapte(Context context, int layoutResId, @Nullable List<WithDrawRecord> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawRecord item) {

        //提现状态   0申请提现,1提现成功，2提现失败，3用户取消，4处理中
        if(item.getRefundStatus().equals("0")){
            helper.setText(R.id.tile,"提现申请");
            helper.setTextColor(R.id.tile,context.getResources().getColor(R.color.green1));
        }else if(item.getRefundStatus().equals("1")){
            helper.setText(R.id.tile,"提现成功");
            helper.setTextColor(R.id.tile,context.getResources().getColor(R.color.green1));
        }else if(item.getRefundStatus().equals("2")){
            helper.setText(R.id.tile,"提现失败");
            helper.setTextColor(R.id.tile,context.getResources().getColor(R.color.money_c_2));
        }else if(item.getRefundStatus().equals("3")){
            helper.setText(R.id.tile,"用户取消");
            helper.setTextColor(R.id.tile,context.getResources().getColor(R.color.colorBlank));
        }else if(item.getRefundStatus().equals("4")){
            helper.setText(R.id.tile,"处理中");
            helper.setTextColor(R.id.tile,context.getResources().getColor(R.color.simpleRedColor));
        }

        helper.setText(R.id.tv_OrderNumBer,"流水号："+item.getRrId());

        // Only an exact match with "申请提现到微信" shows tv_Type, with the text "微信提现"; every other
        // value hides it, and setting visibility in both branches keeps reused rows correct.
        if(item.getBankIdNumber().equals("申请提现到微信")){
            helper.setText(R.id.tv_Type,"微信提现");
            helper.setVisible(R.id.tv_Type,true);
        }else{
            helper.setVisible(R.id.tv_Type,false);
        }

        // The apply time goes through TimeUtils.stampToDate and the refund amount through
        // StringUtlis.getMoneyStr before display.
        helper.setText(R.id.time, TimeUtils.stampToDate(item.getApplyTime()))
                .setText(R.id.money_num,  StringUtlis.getMoneyStr(item.getRefundMoney()));
    }
}
