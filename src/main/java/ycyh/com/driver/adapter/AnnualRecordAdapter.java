/*
 * Shows withdrawal records as a vertical timeline in item_cash rows. Each row gets the amount
 * prefixed with the money string resource, a date formatted by TimeUtils.dateToDay from the apply
 * time, and a colored status label. The connector lines above and below a row are shown or hidden
 * from its position and the list size, so the first row has no line above it and the last none
 * below. addAll appends to the list held from the constructor and redraws all rows.
 */
package ycyh.com.driver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.CashBean;
import ycyh.com.driver.utils.LogUtils;
import ycyh.com.driver.utils.TimeUtils;

public class AnnualRecordAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CashBean> dataBeans;

    public AnnualRecordAdapter(Context context, List<CashBean> dataBeans) {
        super();
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cash, parent, false);
        return new AnnualRecordAdapter.NewMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewMessageViewHolder itemHolder = (NewMessageViewHolder) holder;
        LogUtils.E("getInviteeStatus------->" + dataBeans.get(position).getRefundStatus());
        // The R.string.money text is joined with the amount exactly as getRefundMoney returns it;
        // no rounding or formatting happens here.
        itemHolder.tv_Price.setText(context.getResources().getString(R.string.money) + dataBeans.get(position).getRefundMoney());
        ((NewMessageViewHolder) holder).tv_Date.setText(TimeUtils.dateToDay(dataBeans.get(position).getApplyTime()));
        // Refund status picks a label and color: 0 is an application (green1), 1 under review
        // (color_orange), 2 success (redColor) and 3 failure (colorBlank1). Other values set
        // neither.
        if (dataBeans.get(position).getRefundStatus() == 0) {
            itemHolder.tv_Type.setTextColor(context.getResources().getColor(R.color.green1));
            itemHolder.tv_Type.setText("提现申请");
        } else if (dataBeans.get(position).getRefundStatus() == 1) {
            itemHolder.tv_Type.setTextColor(context.getResources().getColor(R.color.color_orange));
            itemHolder.tv_Type.setText("审核中");
        } else if (dataBeans.get(position).getRefundStatus() == 2) {
            itemHolder.tv_Type.setTextColor(context.getResources().getColor(R.color.redColor));
            itemHolder.tv_Type.setText("提现成功");
        } else if (dataBeans.get(position).getRefundStatus() == 3) {
            itemHolder.tv_Type.setTextColor(context.getResources().getColor(R.color.colorBlank1));
            itemHolder.tv_Type.setText("提现失败");
        }

        LogUtils.E("dataBeans------->" + dataBeans.size());
        // A single record is the whole timeline, so both of its connectors are hidden.
        if (dataBeans.size() == 1) {
            itemHolder.tv_LineTop.setVisibility(View.INVISIBLE);
            itemHolder.tv_LineBottom.setVisibility(View.INVISIBLE);
        } else if (dataBeans.size() == 2) {
            // With two records, row 0 hides its top line and row 1 its bottom line.
            if (position == 0) {
                itemHolder.tv_LineTop.setVisibility(View.INVISIBLE);
            } else {
                itemHolder.tv_LineBottom.setVisibility(View.INVISIBLE);
            }
        } else if (dataBeans.size() > 2) {
            // With more than 2 items, e.g. 4, row 0 hides its top line, row 3 hides its bottom
            // line, and rows 1 and 2 show both. End rows show their inner line, since a recycled
            // view may have had it hidden.
            if (position == 0) {
                itemHolder.tv_LineTop.setVisibility(View.INVISIBLE);
                itemHolder.tv_LineBottom.setVisibility(View.VISIBLE);
            } else if (position == this.dataBeans.size() - 1) {
                itemHolder.tv_LineTop.setVisibility(View.VISIBLE);
                itemHolder.tv_LineBottom.setVisibility(View.INVISIBLE);
            } else if (position > 0 && position < this.dataBeans.size()) {
                itemHolder.tv_LineTop.setVisibility(View.VISIBLE);
                itemHolder.tv_LineBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the adapter was built with a null list, so it shows no rows.
        return this.dataBeans == null ? 0 : this.dataBeans.size();
    }

    /**
     * Needs a non-null, mutable list. notifyDataSetChanged rebinds every visible row, which
     * matters because each row's connector lines depend on the list size as well as its position.
     */
    public void addAll(List<CashBean> messageBeanLists) {
        this.dataBeans.addAll(messageBeanLists);
        this.notifyDataSetChanged();
    }

    /**
     * Caches the price, date, status and two connector views of an item_cash row.
     */
    private class NewMessageViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_Price, tv_Date,tv_Type,tv_LineTop,tv_LineBottom;
        private View v_LineFinishReg, v_LineFristOrder;
        private CircleImageView ivHeadImg;

        public NewMessageViewHolder(View itemView) {
            super(itemView);
            tv_Price = (TextView) itemView.findViewById(R.id.tv_Price);
            tv_Date = (TextView) itemView.findViewById(R.id.tv_Date);
            tv_Type = (TextView) itemView.findViewById(R.id.tv_Type);
            tv_LineTop = itemView.findViewById(R.id.tv_LineTop);
            tv_LineBottom = itemView.findViewById(R.id.tv_LineBottom);
        }
    }
}
