/*
 * Shows the details of one order: onCreate reads the order id from the launching intent and hands
 * it to the presenter, which answers through one of the two contract callbacks. loadRunOrderDataOk
 * fills the fee rows, the order number, the rating bar and a six-step vertical progress view from
 * a StartOrderDetails object, while loadRunOrderNo only shows a toast. The view fields are
 * injected by the binding class, so each is null before binding runs and again after it is
 * cleared. The back and copy buttons are the only click handlers.
 */
package ycyh.com.driver.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyachi.stepview.VerticalStepView;
import com.idlestar.ratingstar.RatingStarView;
import com.luck.picture.lib.tools.ToastManage;

import java.util.ArrayList;
import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.bean.OtherMoney;
import ycyh.com.driver.bean.StartOrderDetails;
import ycyh.com.driver.contract.RunOrderDtlContract;
import ycyh.com.driver.presenter.RunOrderDtlPresenter;
import ycyh.com.driver.utils.TimeUtils;

//跑腿订单详情
public class RunOrderDtlActivity1 extends BaseMvpActivity<RunOrderDtlPresenter> implements RunOrderDtlContract.RunOrderDtlView {

    @BindView(R.id.set_layout_name)
    public TextView title;
    @BindView(R.id.total_price)
    public TextView totalPrice;
    @BindView(R.id.start_price)
    public TextView startPrice;
    @BindView(R.id.beyondMoney)
    public TextView beyondMoney;
    @BindView(R.id.extra_money)
    public TextView extraMoney;
    @BindView(R.id.wait_time)
    public TextView waitTime;
    @BindView(R.id.out_time_money)
    public TextView outTimeMoney;
    @BindView(R.id.km_tv)
    public TextView kmTv;
    @BindView(R.id.couponMoney_tv)
    TextView couponMoney_tv;
    @BindView(R.id.step_view)
    public VerticalStepView stepView;

    /**
     * Order id taken from the intent extra "orderId". It is passed to the presenter as is, even
     * when the extra is absent and this is null.
     */
    private String orderId;
    @BindView(R.id.carryMoney_layout)
    public LinearLayout carryMoneyLayout;
    @BindView(R.id.bridgeMoney_layout)
    public LinearLayout bridgeMoneyLayout;
    @BindView(R.id.fuelMoney_layout)
    public LinearLayout fuelMoneyLayout;
    @BindView(R.id.otherMoney_layout)
    public LinearLayout otherMoneyLayout;

    @BindView(R.id.carryMoney_tv)
    public TextView carryMoneyTv;
    @BindView(R.id.bridgeMoney_tv)
    public TextView bridgeMoneyTv;
    @BindView(R.id.fuelMoney_tv)
    public TextView fuelMoneyTv;
    @BindView(R.id.otherMoney_tv)
    public TextView otherMoneyTv;

    @BindView(R.id.tv_OrderNum)
    TextView tv_OrderNum;
    @BindView(R.id.tv_Copy)
    TextView tv_Copy;
    /**
     * This row is shown only for order status "4", and this class never hides it again, so its
     * starting visibility comes from the layout.
     */
    @BindView(R.id.lay_RatingStar) LinearLayout lay_RatingStar;
    /**
     * Display-only rating bar: it is disabled in onCreate, so touches cannot change the score set
     * from the loaded details.
     */
    @BindView(R.id.rsv) RatingStarView rsv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The next lines use mPresenter and the bound views, so both must be set up by the time
        // the base onCreate returns.
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("orderId");
        // The result comes back through loadRunOrderDataOk on success or loadRunOrderNo with a
        // message.
        mPresenter.loadRunOrderDtlData(orderId);
        title.setText(R.string.order_details);
        rsv.setEnabled(false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_run_orderdtl1;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RunOrderDtlPresenter();
    }

    @OnClick(R.id.get_back)
    public void back() {
        finish();
    }

    /**
     * Copies whatever tv_OrderNum shows at the moment. Before the details load, that is the
     * layout's own text, and the toast appears either way.
     */
    @OnClick(R.id.tv_Copy)
    public void copyOrderNumber() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(tv_OrderNum.getText().toString());
        ToastManage.s(mContext, "复制成功");
    }


    /**
     * Each top-level amount is written only when it is non-null, with its unit appended after a
     * space. A null leaves the layout's text in place rather than clearing it.
     */
    @Override
    public void loadRunOrderDataOk(StartOrderDetails startOrderDetails) {
        tv_OrderNum.setText(startOrderDetails.getOrderId() + "");
        rsv.setRating(Float.valueOf(startOrderDetails.getEvaluateScore()));
        // The status must be non-null here, since equals is called on it; only the exact string
        // "4" reveals the rating row.
        if(startOrderDetails.getOrderStatus().equals("4"))
            lay_RatingStar.setVisibility(View.VISIBLE);
        if(startOrderDetails.getTotalMoney() != null)
            totalPrice.setText(startOrderDetails.getTotalMoney());
        if(startOrderDetails.getInitMoney() != null)
        startPrice.setText(startOrderDetails.getInitMoney()+" 元");
        if(startOrderDetails.getOrderKm() != null)
        kmTv.setText(startOrderDetails.getOrderKm()+" 公里");
        if(startOrderDetails.getBeyondMoney() != null)
        beyondMoney.setText(startOrderDetails.getBeyondMoney()+" 元");
        if(startOrderDetails.getTotalTime() != null)
        waitTime.setText(startOrderDetails.getTotalTime()+" 分钟");

        // The discount is the one top-level amount that also skips the empty string, so an empty
        // value never shows up as a bare " 元".
        if(startOrderDetails.getDiscountMoney() != null && !"".equals(startOrderDetails.getDiscountMoney()))
            couponMoney_tv.setText(startOrderDetails.getDiscountMoney()+" 元");
        if(startOrderDetails.getExtraMoney() != null)
            extraMoney.setText(startOrderDetails.getExtraMoney()+" 元");
        if(startOrderDetails.getTimeMoney() != null)
            outTimeMoney.setText(startOrderDetails.getTimeMoney()+" 元");
        //额外费用
        OtherMoney otherMoney = startOrderDetails.getOtherMoney();

        // Each of the four fee rows is shown only when its value is non-null, non-empty and not
        // exactly "0"; otherwise it is hidden. For example, "0" hides the bridge row and "15"
        // shows "15元". "0.00" is still shown, because the test is a plain string match.
        if (startOrderDetails.getOtherMoney() != null){
            if(otherMoney.getBridgeMoney() != null && ! otherMoney.getBridgeMoney().equals("") && ! otherMoney.getBridgeMoney().equals("0")){
                 bridgeMoneyLayout.setVisibility(View.VISIBLE);
                 bridgeMoneyTv.setText(otherMoney.getBridgeMoney()+"元");
            }else{
                bridgeMoneyLayout.setVisibility(View.GONE);
            }
            if(otherMoney.getCarryMoney() != null && ! otherMoney.getCarryMoney().equals("") && ! otherMoney.getCarryMoney().equals("0")){
                carryMoneyLayout.setVisibility(View.VISIBLE);
                carryMoneyTv.setText(otherMoney.getCarryMoney()+"元");
            }else{
                carryMoneyLayout.setVisibility(View.GONE);
            }
            if(otherMoney.getFuelMoney() != null && ! otherMoney.getFuelMoney().equals("") && ! otherMoney.getFuelMoney().equals("0")){
                fuelMoneyLayout.setVisibility(View.VISIBLE);
                fuelMoneyTv.setText(otherMoney.getFuelMoney()+"元");
            }else{
                fuelMoneyLayout.setVisibility(View.GONE);
            }
            if(otherMoney.getOtherMoney() != null && ! otherMoney.getOtherMoney().equals("") && ! otherMoney.getOtherMoney().equals("0")){
                otherMoneyLayout.setVisibility(View.VISIBLE);
                otherMoneyTv.setText(otherMoney.getOtherMoney()+"元");
            }else{
                otherMoneyLayout.setVisibility(View.GONE);
            }
        }else{
            // With no fee object at all, all four rows are hidden, the same result as when every
            // fee is "0".
            bridgeMoneyLayout.setVisibility(View.GONE);
            carryMoneyLayout.setVisibility(View.GONE);
            fuelMoneyLayout.setVisibility(View.GONE);
            otherMoneyLayout.setVisibility(View.GONE);
        }

        // There are six fixed labels. Indexes 0 to 4 can each gain a formatted time on a second
        // line, but index 5 never does.
        List<String> steps = new ArrayList<String>();
        steps.add("抢单成功");
        steps.add("到达发货点");
        steps.add("服务完成，等待用户支付");
        steps.add("用户确认收货并支付");
        steps.add("确认到账");
        steps.add("本单服务结束");
        // Each present timestamp appends its time and sets the completed position, and the checks
        // run in order, so the last present one wins. With start and arrive times but no finish
        // time the position ends at 2. It is also 2 when only an arrive time is present.
        if(startOrderDetails.getStartTime()!=null && !startOrderDetails.getStartTime().equals("")){
            steps.set(0,  steps.get(0) + "\n" + TimeUtils.stampToDate(startOrderDetails.getStartTime()));
            stepView.setStepsViewIndicatorComplectingPosition(1);
        }
        if(startOrderDetails.getArriveTime()!=null && !startOrderDetails.getArriveTime().equals("")){
            steps.set(1, steps.get(1) + "\n" + TimeUtils.stampToDate(startOrderDetails.getArriveTime()));
            stepView.setStepsViewIndicatorComplectingPosition(2);
        }
        if(startOrderDetails.getFinishTime()!=null && !startOrderDetails.getFinishTime().equals("")){
            steps.set(2, steps.get(2) + "\n" + TimeUtils.stampToDate(startOrderDetails.getFinishTime()));
            stepView.setStepsViewIndicatorComplectingPosition(3);
        }
        if(startOrderDetails.getPayTime()!=null && !startOrderDetails.getPayTime().equals("")){
            steps.set(3, steps.get(3) + "\n" + TimeUtils.stampToDate(startOrderDetails.getPayTime()));
            stepView.setStepsViewIndicatorComplectingPosition(4);
        }
        if(startOrderDetails.getCloseTime() !=null && !startOrderDetails.getCloseTime().equals("")) {
            steps.set(4, steps.get(4) + "\n" + TimeUtils.stampToDate(startOrderDetails.getCloseTime()));
            // A close time sets the completed position to 6, whatever the earlier checks had set.
            stepView.setStepsViewIndicatorComplectingPosition(6);
        }


        // The labels are handed over only here, after every available time has been appended to
        // the list.
        stepView
                .reverseDraw(false)
                .setTextSize(14)//set textSize
                .setStepViewTexts(steps)//总步骤
                .setLinePaddingProportion(0.65f)//设置indicator线与线间距的比例系数
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.colorAccent))//设置StepsViewIndicator完成线的颜色
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.gray))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.colorBlank))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.gray))
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(this, R.drawable.ok_green_ic))//设置StepsViewIndicator CompleteIcon
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(this, R.drawable.no_sbmit))//设置StepsViewIndicator DefaultIcon
                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(this, R.drawable.attention));//设置StepsViewIndicator AttentionIcon
    }

    /**
     * Callback for the case where no details come back. It only shows the message and leaves every
     * field as the layout set it.
     */
    @Override
    public void loadRunOrderNo(String msg) {
        showToast(msg);
    }

}
