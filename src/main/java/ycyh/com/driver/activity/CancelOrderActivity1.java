/*
 * Shows the fare breakdown of a cancelled order. onCreate reads orderId and orderStatus from the
 * intent, sets the cancellation notice, and asks RunOrderDtlPresenter for the order details. They
 * come back in loadRunOrderDataOk, or on failure as a toast through loadRunOrderNo. Each amount is
 * written only when present, and the four optional surcharge rows are shown or hidden by their
 * values.
 */
package ycyh.com.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.bean.OtherMoney;
import ycyh.com.driver.bean.StartOrderDetails;
import ycyh.com.driver.contract.RunOrderDtlContract;
import ycyh.com.driver.presenter.RunOrderDtlPresenter;

/**
 * 取消订单
 */

public class CancelOrderActivity1 extends BaseMvpActivity<RunOrderDtlPresenter> implements RunOrderDtlContract.RunOrderDtlView{

    private String orderId;    //订单id
    private String orderStatus;   //订单状态
    //车费
    @BindView(R.id.start_price)
    public TextView startPrice;

    @BindView(R.id.km_tv)
    public TextView kmTv;

    @BindView(R.id.otherMoney_layout)
    public LinearLayout otherMoneyLayout;

    @BindView(R.id.otherMoney_tv)
    public TextView otherMoneyTv;

    @BindView(R.id.bridgeMoney_layout)
    public LinearLayout bridgeMoneyLayout;

    @BindView(R.id.bridgeMoney_tv)
    public TextView bridgeMoneyTv;

    @BindView(R.id.carryMoney_layout)
    public LinearLayout carryMoneyLayout;

    @BindView(R.id.carryMoney_tv)
    public TextView carryMoneyTv;

    @BindView(R.id.fuelMoney_layout)
    public LinearLayout fuelMoneyLayout;

    @BindView(R.id.fuelMoney_tv)
    public TextView fuelMoneyTv;

    @BindView(R.id.beyondMoney)
    public TextView beyondMoney;    //超公里价格

    @BindView(R.id.wait_time)
    public TextView waitTime;   //等待时间

    @BindView(R.id.extra_money)
    public TextView extraMoney;    //加价

    @BindView(R.id.out_time_money)
    public TextView outTimeMoney;   //超时

    /**
     * Cancellation notice, chosen in onCreate from orderStatus.
     */
    @BindView(R.id.diangdan)
    public TextView diangdan;

    /**
     * Filled with the raw total and no unit suffix, unlike the other amounts.
     */
    @BindView(R.id.total_price)
    public TextView totalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("orderId");
        orderStatus = getIntent().getStringExtra("orderStatus");
        // Status "5" shows the user-cancelled text and "8" the driver-cancelled text; any other
        // status leaves the layout's own text.
        if(orderStatus.equals("5")){
            diangdan.setText("订单已被用户取消");
        }else if(orderStatus.equals("8")){
            diangdan.setText("订单已被司机取消");
        }


        // Only orderId is sent; orderStatus is used solely for the notice above.
        mPresenter.loadRunOrderDtlData(orderId);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cancle_activity1;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RunOrderDtlPresenter();
    }

    @OnClick(R.id.get_back)
    public void back() {
        this.finish();
    }

    /**
     * Fills the fare fields from the order details. A null value leaves that field's text
     * unchanged, and units are appended as text, so a fare of "12" appears as "12 元" and a
     * distance of "8" as "8 公里".
     */
    @Override
    public void loadRunOrderDataOk(StartOrderDetails result) {
        //总金额
        if(result.getTotalMoney()!=null){
            totalPrice.setText(result.getTotalMoney());
        }

        //起步价
        if(result.getInitMoney()!=null){
            startPrice.setText(result.getInitMoney()+" 元");
        }

        //公里数
        if(result.getOrderKm()!=null){
            kmTv.setText(result.getOrderKm()+" 公里");
        }

        //超出公里费
        if(result.getBeyondMoney()!=null){
            beyondMoney.setText(result.getBeyondMoney()+" 元");
        }

        //等待时间
        if(result.getTotalTime()!=null){
            waitTime.setText(result.getTotalTime()+" 分钟");
        }
        //加价
        if(result.getExtraMoney()!=null){
            extraMoney.setText(result.getExtraMoney()+" 元");
        }

        //超时
        if(result.getTimeMoney()!=null){
            outTimeMoney.setText(result.getTimeMoney()+" 元");
        }

        //其他
        OtherMoney otherMoney = result.getOtherMoney();
        if(result.getOtherMoney()!=null){

            // A row appears only for a value that is non-null, non-empty and not exactly the
            // string "0": "15" shows 15, while "0" or "" hides the row. The check compares text,
            // so "0.00" would still show.
            if(otherMoney.getBridgeMoney()!=null&&!otherMoney.getBridgeMoney().equals("")&&!otherMoney.getBridgeMoney().equals("0")){
                bridgeMoneyLayout.setVisibility(View.VISIBLE);
                bridgeMoneyTv.setText(otherMoney.getBridgeMoney());
            }else{
                bridgeMoneyLayout.setVisibility(View.GONE);
            }

            if(otherMoney.getCarryMoney()!=null&&!otherMoney.getCarryMoney().equals("")&&!otherMoney.getCarryMoney().equals("0")){
                carryMoneyLayout.setVisibility(View.VISIBLE);
                carryMoneyTv.setText(otherMoney.getCarryMoney());
            }else{
                carryMoneyLayout.setVisibility(View.GONE);
            }

            if(otherMoney.getFuelMoney()!=null&&!otherMoney.getFuelMoney().equals("")&&!otherMoney.getFuelMoney().equals("0")){
                fuelMoneyLayout.setVisibility(View.VISIBLE);
                fuelMoneyTv.setText(otherMoney.getFuelMoney());
            }else{
                fuelMoneyLayout.setVisibility(View.GONE);
            }

            if(otherMoney.getOtherMoney()!=null&&!otherMoney.getOtherMoney().equals("")&&!otherMoney.getOtherMoney().equals("0")){
                otherMoneyLayout.setVisibility(View.VISIBLE);
                otherMoneyTv.setText(otherMoney.getOtherMoney());
            }else{
                otherMoneyLayout.setVisibility(View.GONE);
            }
        }else{
            // With no other-money object, all four surcharge rows are hidden whatever visibility
            // the layout gave them.
            bridgeMoneyLayout.setVisibility(View.GONE);
            carryMoneyLayout.setVisibility(View.GONE);
            fuelMoneyLayout.setVisibility(View.GONE);
            otherMoneyLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadRunOrderNo(String obj) {
        // Shows the presenter's failure message, and the fare fields keep whatever they held.
        showToast(obj);
    }
}
