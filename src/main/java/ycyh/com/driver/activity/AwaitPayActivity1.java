/*
 * Shows the fare breakdown and payment state of one order and lets the driver confirm the order as
 * complete once it is paid. onCreate reads the order id and pay type from the intent, asks the
 * presenter for a payment code image when payType is 0, and asks it for the order details, which
 * come back through showPayData. showPayData switches the screen between the status "2" (awaiting
 * payment) and status "3" (paid) layouts and fills the fee rows. EventBus events of type 3 or 4
 * reload the details, and a successful finish opens RunOrderDtlActivity1 and closes this screen.
 * The slider and the call button both open the same dialog, which dials the phone number from the
 * last loaded details.
 */
package ycyh.com.driver.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.idlestar.ratingstar.RatingStarView;
import com.luck.picture.lib.tools.ToastManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.bean.MessageEvent;
import ycyh.com.driver.bean.OtherMoney;
import ycyh.com.driver.bean.StartOrderDetails;
import ycyh.com.driver.contract.AwaitPayContract;
import ycyh.com.driver.presenter.AwaitPayPresenter;
import ycyh.com.driver.utils.LogUtils;
import ycyh.com.driver.widget.MoveLayout;

public class AwaitPayActivity1 extends BaseMvpActivity<AwaitPayPresenter> implements AwaitPayContract.AwaitPayView {
    @BindView(R.id.finish_order_btn)
    public Button finishOrderBtn;
    @BindView(R.id.ok_img)
    public ImageView okImg;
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
    @BindView(R.id.order_state_tv)
    public TextView orderStateTv;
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
    @BindView(R.id.lay_RatingStar)
    LinearLayout lay_RatingStar;
    @BindView(R.id.rsv)
    RatingStarView rsv;
    @BindView(R.id.tv_OrderNum)
    TextView tv_OrderNum;
    @BindView(R.id.tv_Copy)
    TextView tv_Copy;

    @BindView(R.id.set_layout_name)
    public TextView title;
    /**
     * Read once from the intent and used for the pay code request, type 3 reloads, finishing the
     * order and the next screen. A type 4 event loads another order id but does not change this
     * field.
     */
    private String orderId;

    @BindView(R.id.arrive_start_lite)
    public MoveLayout runBtn;
    @BindView(R.id.run_statu)
    public TextView runStatu;
    @BindView(R.id.git_img)
    public ImageView gitImg;
    @BindView(R.id.iv_Wait)
    ImageView iv_Wait;
    /**
     * getIntExtra defaults to 0, so a missing extra also takes the payment code path.
     */
    int payType;
    @BindView(R.id.tv_PayStatus)
    TextView tv_PayStatus;
    @BindView(R.id.couponMoney_tv)
    TextView couponMoney_tv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("orderId");
        payType = getIntent().getIntExtra("payType", 0);
        // Disabled so the stars only display the score and the driver cannot change it.
        rsv.setEnabled(false);
        // payType 0 requests a payment code image for iv_Wait; any other value shows the waiting
        // image while the customer pays.
        if (payType == 0) {
            mPresenter.getPayCode(orderId);
            tv_PayStatus.setText("收款二维码");
        } else {
            Glide.with(this).load(R.mipmap.icon_pay_wait).into(iv_Wait);
            tv_PayStatus.setText("用户支付中");
        }
        // The string concatenation shows a missing extra as the text "null" until showPayData
        // writes the order id returned by the server.
        tv_OrderNum.setText("" + orderId);
        mPresenter.loadPayData(orderId);
        // Registered after the presenter calls, so events that arrive before registration are not
        // delivered. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        lay_RatingStar.setVisibility(View.GONE);
        Glide.with(this).load(R.drawable.nextgif1).into(gitImg);
        // Sliding the MoveLayout opens the same call dialog as the call_user button.
        runBtn.setSlideListener(new MoveLayout.SlideListener() {
            @Override
            public void onSlide() {
                callDailog();
            }
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_await_pay1;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AwaitPayPresenter();
    }

    @OnClick(R.id.finish_order_btn)
    public void finishOrder() {
        mPresenter.fnishOrder(orderId);
    }

    @OnClick(R.id.get_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.call_user)
    public void callUser() {
        callDailog();
    }

    @OnClick(R.id.tv_Copy)
    public void copyOrderNumber() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(tv_OrderNum.getText().toString());
        ToastManage.s(mContext, "复制成功");
    }

    @Override
    public void showPayData(StartOrderDetails startOrderDetails) {
        // Kept for callDailog. Until the first load returns, confirming the dialog places no call.
        this.startOrderDetails = startOrderDetails;
        LogUtils.E("discountMoney---->" + startOrderDetails.getDiscountMoney());   //优惠券
        tv_OrderNum.setText("" + startOrderDetails.getOrderId());

        // Only statuses "2" and "3" change the button, title and status text. Any other value
        // leaves them as they were before.
        if (startOrderDetails.getOrderStatus().equals("2")) {
            finishOrderBtn.setEnabled(false);
            finishOrderBtn.setBackgroundResource(R.drawable.btn_gray_bg);
            finishOrderBtn.setText("等待用户付款");
            orderStateTv.setText("待付款");
            title.setText("待付款");
            lay_RatingStar.setVisibility(View.GONE);
            tv_PayStatus.setText("扫码面对面支付");

        } else if (startOrderDetails.getOrderStatus().equals("3")) {
            finishOrderBtn.setEnabled(true);
            orderStateTv.setText("已付款");
            title.setText("已付款");
            finishOrderBtn.setText("确认完成订单");
            tv_PayStatus.setText("用户支付完成");
            finishOrderBtn.setBackgroundResource(R.drawable.btn_green_bg);
            lay_RatingStar.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.mipmap.icon_pay_ok).into(iv_Wait);
            // The score arrives as a string and is parsed here, so "4.5" gives a rating of 4.5f.
            rsv.setRating(Float.valueOf(startOrderDetails.getEvaluateScore()));
        }
        // A null or empty string is skipped. The coupon label then keeps its previous text.
        if (startOrderDetails.getDiscountMoney() != null && !"".equals(startOrderDetails.getDiscountMoney())) {
            couponMoney_tv.setText(startOrderDetails.getDiscountMoney() + " 元");
        }
        // Unlike the rows below, a null total has no "0 元" fallback, so the label keeps its
        // previous text.
        if (startOrderDetails.getTotalMoney() != null)
            totalPrice.setText(startOrderDetails.getTotalMoney() + " 元");
        // From here on each null field is shown as zero with its unit, so a reload never leaves a
        // stale value in these rows.
        if (startOrderDetails.getInitMoney() != null) {
            startPrice.setText(startOrderDetails.getInitMoney() + " 元");
        } else {
            startPrice.setText("0 元");
        }
        if (startOrderDetails.getOrderKm() != null) {
            kmTv.setText(startOrderDetails.getOrderKm() + " 公里");
        } else {
            kmTv.setText("0 公里");
        }
        if (startOrderDetails.getBeyondMoney() != null) {
            beyondMoney.setText(startOrderDetails.getBeyondMoney() + " 元");
        } else {
            beyondMoney.setText("0 元");
        }
        if (startOrderDetails.getTotalTime() != null) {
            waitTime.setText(startOrderDetails.getTotalTime() + " 分钟");
        } else {
            waitTime.setText("0 分钟");
        }

        if (startOrderDetails.getExtraMoney() != null) {
            extraMoney.setText(startOrderDetails.getExtraMoney() + " 元");
        } else {
            extraMoney.setText("0 元");
        }
        if (startOrderDetails.getTimeMoney() != null) {
            outTimeMoney.setText(startOrderDetails.getTimeMoney() + " 元");
        } else {
            outTimeMoney.setText("0 元");
        }

        // The four extra charges are shown or hidden as a group, depending only on whether the
        // otherMoney object is present.
        OtherMoney otherMoney = startOrderDetails.getOtherMoney();
        if (startOrderDetails.getOtherMoney() != null) {
            bridgeMoneyLayout.setVisibility(View.VISIBLE);
            carryMoneyLayout.setVisibility(View.VISIBLE);
            fuelMoneyLayout.setVisibility(View.VISIBLE);
            otherMoneyLayout.setVisibility(View.VISIBLE);
            // Null, "" and "0" all show as "0 元", while "15" shows as "15 元". The check is a text
            // comparison, so "0.00" is shown as "0.00 元".
            if (otherMoney.getBridgeMoney() != null && !otherMoney.getBridgeMoney().equals("") &&
                    !otherMoney.getBridgeMoney().equals("0")) {
                bridgeMoneyTv.setText(otherMoney.getBridgeMoney() + " 元");
            } else {
                bridgeMoneyTv.setText("0 元");
            }

            if (otherMoney.getCarryMoney() != null && !otherMoney.getCarryMoney().equals("") &&
                    !otherMoney.getCarryMoney().equals("0")) {
                carryMoneyTv.setText(otherMoney.getCarryMoney() + " 元");
            } else {
                carryMoneyTv.setText("0 元");
            }
            if (otherMoney.getFuelMoney() != null && !otherMoney.getFuelMoney().equals("") &&
                    !otherMoney.getFuelMoney().equals("0")) {
                fuelMoneyTv.setText(otherMoney.getFuelMoney() + " 元");
            } else {
                fuelMoneyTv.setText("0 元");
            }
            if (otherMoney.getOtherMoney() != null && !otherMoney.getOtherMoney().equals("") &&
                    !otherMoney.getOtherMoney().equals("0")) {
                otherMoneyTv.setText(otherMoney.getOtherMoney() + " 元");
            } else {
                otherMoneyTv.setText("0 元");
            }
        } else {
            // These rows stay hidden until a later reload includes otherMoney, which shows them
            // again.
            bridgeMoneyLayout.setVisibility(View.GONE);
            carryMoneyLayout.setVisibility(View.GONE);
            fuelMoneyLayout.setVisibility(View.GONE);
            otherMoneyLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void showErorr(String msg) {
        showToast(msg);
    }

    @Override
    public void fnishOrderOk() {
        // Passes the field, not an id from a type 4 event, to the order detail screen.
        Intent intent = new Intent(this, RunOrderDtlActivity1.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void fnishOrderNo(String msg) {
        showToast(msg);
    }

    /**
     * The returned string is handed to Glide as an image source and replaces whatever iv_Wait was
     * showing.
     */
    @Override
    public void getPayCodeOk(String code) {
        Glide.with(this).load(code).into(iv_Wait);
    }

    @Override
    public void getPayCodeNo(String msg) {

    }

    /**
     * Stored in a field so the item listener can dismiss the dialog it belongs to.
     */
    private AlertView alertView;

    public void callDailog() {
        alertView = new AlertView("提示", "是否拨打客户电话", "取消", null,
                new String[]{"确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 is the only entry in the others array, "确定". Both that entry and any
                // other click dismiss the dialog.
                if (position == 0 && startOrderDetails != null) {
                    call(startOrderDetails.getStartMobile());
                }
                alertView.dismiss();

            }
        }).setCancelable(true);
        alertView.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent messageEvent) {
        // Type 3 reloads the current order, type 4 loads the order id carried by the event, and
        // every other type is ignored.
        if (messageEvent.getType() == 3) {
            mPresenter.loadPayData(orderId);
        } else if (messageEvent.getType() == 4) {
            mPresenter.loadPayData(messageEvent.getOrderId());
        }

    }

    /**
     * Null until showPayData first runs, and replaced on every reload.
     */
    private StartOrderDetails startOrderDetails;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
