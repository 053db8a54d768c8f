/*
 * Shows the fare breakdown of one order, named by the "orderId" intent extra, and lets the driver
 * request payment for it. onCreate and onRestart ask the presenter to load the order. The
 * presenter answers through showPayData, which caches the details and fills the price views, or
 * through showErorr. Payment can be requested by sliding runBtn, by tapping touth_pay, or by
 * picking an option in the dialog built by selectPayType. A successful submit arrives at submitOk,
 * which opens AwaitPayActivity1 with the order id and payType and closes this screen, while the
 * other-money row opens AddOrderFreeActivity1 with the cached extra fees.
 */
package ycyh.com.driver.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.ToastManage;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.bean.OtherMoney;
import ycyh.com.driver.bean.StartOrderDetails;
import ycyh.com.driver.contract.AwaitConirmContract;
import ycyh.com.driver.presenter.AwaitConirmPreserter;
import ycyh.com.driver.widget.MoveLayout;

public class AwaitConirmActivity1 extends BaseMvpActivity<AwaitConirmPreserter> implements AwaitConirmContract.AwaitConirmView {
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
    @BindView(R.id.set_layout_name)
    public TextView title;
    @BindView(R.id.arrive_start_lite)
    public MoveLayout runBtn;
    @BindView(R.id.run_statu)
    public TextView runStatu;
    @BindView(R.id.git_img)
    public ImageView gitImg;
    @BindView(R.id.tv_OrderNum)
    TextView tv_OrderNum;
    @BindView(R.id.tv_Copy)
    TextView tv_Copy;
    @BindView(R.id.otherMoney_layout1)
    LinearLayout otherMoney_layout1;
    @BindView(R.id.add_fee_btn)
    LinearLayout add_fee_btn;
    /**
     * Last details delivered by showPayData; null until the first load answers, which addFeeBtn
     * checks before reading it.
     */
    private StartOrderDetails startOrderDetails;
    /**
     * Read once from the launching intent and reused for every presenter call and for both
     * activities this screen starts.
     */
    private String orderId;
    /**
     * Holds the pay-type dialog so that its button listeners, created before the dialog exists,
     * can dismiss it; assigned only in selectPayType.
     */
    private AlertDialog dialog;
    /**
     * Stays 0, the int default, unless a selectPayType button sets 0 or 1; submitOk forwards it
     * unchanged to AwaitPayActivity1.
     */
    int payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter is used right after super.onCreate, so it must already exist by then
        // (initPresenter creates it), and the order id has to be read before loadPayData needs it.
        orderId = getIntent().getStringExtra("orderId");
        mPresenter.loadPayData(orderId);
        title.setText(R.string.server1);
        Glide.with(this).load(R.drawable.nextgif1).into(gitImg);
        // Finishing a slide on the MoveLayout requests payment exactly like the touth_pay click
        // does.
        runBtn.setSlideListener(new MoveLayout.SlideListener() {
            @Override
            public void onSlide() {
                mPresenter.touchPay(orderId);

            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the screen comes back into view, so the breakdown reflects changes made
        // while another activity was on top, such as the fee screen opened by addFeeBtn.
        mPresenter.loadPayData(orderId);
    }

    @OnClick(R.id.touth_pay)
    public void touthPay() {
        mPresenter.touchPay(orderId);

    }

    @OnClick(R.id.tv_Copy)
    public void copyOrderNumber() {
        //复制订单号到剪切板
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever tv_OrderNum currently shows, which is the order id once showPayData has
        // run.
        cm.setText(tv_OrderNum.getText().toString());
        ToastManage.s(mContext, "复制成功");
    }

    @OnClick(R.id.otherMoney_layout1)
    public void addFeeBtn() {
        // Nothing opens before the first showPayData, since the fee extras come from the cached
        // details.
        if (startOrderDetails == null) {
            return;
        }
        OtherMoney otherMoney = startOrderDetails.getOtherMoney();
        Intent in = new Intent(this, AddOrderFreeActivity1.class);
        in.putExtra("orderId", orderId);
        // Without an other-money object only orderId is passed, and the four fee extras are absent
        // from the intent.
        if (otherMoney != null) {
            in.putExtra("carryMoney", otherMoney.getCarryMoney());
            in.putExtra("bridgeMoney", otherMoney.getBridgeMoney());
            in.putExtra("fuelMoney", otherMoney.getFuelMoney());
            in.putExtra("otherMoney", otherMoney.getOtherMoney());
        }
        startActivity(in);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AwaitConirmPreserter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_awiat_confirm1;
    }

    @Override
    public void showPayData(StartOrderDetails startOrderDetails) {
        this.startOrderDetails = startOrderDetails;
        // Concatenating with an empty string turns the id into text whatever its declared type.
        tv_OrderNum.setText(startOrderDetails.getOrderId() + "");
        // Each value is written only when it is not null, so a missing one leaves the view showing
        // its earlier text. Units are appended as plain text: an init money of "12" shows as "12
        // 元", while the total gets no unit.
        if (startOrderDetails.getTotalMoney() != null) {
            totalPrice.setText(startOrderDetails.getTotalMoney());
        }
        if (startOrderDetails.getInitMoney() != null) {
            startPrice.setText(startOrderDetails.getInitMoney() + " 元");
        }
        if (startOrderDetails.getOrderKm() != null) {
            kmTv.setText(startOrderDetails.getOrderKm() + " 公里");
        }
        if (startOrderDetails.getBeyondMoney() != null) {
            beyondMoney.setText(startOrderDetails.getBeyondMoney() + " 元");
        }
        if (startOrderDetails.getTotalTime() != null) {
            waitTime.setText(startOrderDetails.getTotalTime() + " 分钟");
        }

        if (startOrderDetails.getExtraMoney() != null) {
            extraMoney.setText(startOrderDetails.getExtraMoney() + " 元");
        }
        if (startOrderDetails.getTimeMoney() != null) {
            outTimeMoney.setText(startOrderDetails.getTimeMoney() + " 元");
        }

        // A fee row is shown only when its value is non-null, non-empty and not exactly "0". For
        // example, "0" hides the row, but "0.0" fails the equals check and shows as "0.0元".
        OtherMoney otherMoney = startOrderDetails.getOtherMoney();
        if (otherMoney != null) {
            if (otherMoney.getBridgeMoney() != null && !otherMoney.getBridgeMoney().equals("") && !otherMoney.getBridgeMoney().equals("0")) {
                bridgeMoneyLayout.setVisibility(View.VISIBLE);
                bridgeMoneyTv.setText(otherMoney.getBridgeMoney() + "元");
            } else {
                bridgeMoneyLayout.setVisibility(View.GONE);
            }
            if (otherMoney.getCarryMoney() != null && !otherMoney.getCarryMoney().equals("") && !otherMoney.getCarryMoney().equals("0")) {
                carryMoneyLayout.setVisibility(View.VISIBLE);
                carryMoneyTv.setText(otherMoney.getCarryMoney() + "元");
            } else {
                carryMoneyLayout.setVisibility(View.GONE);
            }
            if (otherMoney.getFuelMoney() != null && !otherMoney.getFuelMoney().equals("") && !otherMoney.getFuelMoney().equals("0")) {
                fuelMoneyLayout.setVisibility(View.VISIBLE);
                fuelMoneyTv.setText(otherMoney.getFuelMoney() + "元");
            } else {
                fuelMoneyLayout.setVisibility(View.GONE);
            }
            if (otherMoney.getOtherMoney() != null && !otherMoney.getOtherMoney().equals("") && !otherMoney.getOtherMoney().equals("0")) {
                otherMoneyLayout.setVisibility(View.VISIBLE);
                otherMoneyTv.setText(otherMoney.getOtherMoney() + "元");
            } else {
                otherMoneyLayout.setVisibility(View.GONE);
            }

        } else {
            // With no other-money object all four rows are hidden, so rows made visible by an
            // earlier load do not linger after a reload.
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
    public void submitOk() {
        // Hands over the order id and payType, then finishes, so going back from the pay screen
        // does not return to this confirm screen.
        Intent intent = new Intent(this, AwaitPayActivity1.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("payType", payType);
        startActivity(intent);
        finish();

    }

    @Override
    public void submitError(String msg) {
        // Submit failures are reported the same way as load errors, through showToast.
        showErorr(msg);

    }

    @OnClick(R.id.get_back)
    public void back() {
        finish();
    }

    /**
     * Builds a dialog for choosing the pay type. tv_ToFacePay sets payType to 0 and tv_ToSendPay
     * sets it to 1, and each then asks the presenter to pay, so a later submitOk forwards the
     * chosen value. Cancel only closes the dialog.
     */
    public void selectPayType() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dailog_pay_type, null);
        builder.setView(view);

        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView tv_ToFacePay = (TextView) view.findViewById(R.id.tv_ToFacePay);
        TextView tv_ToSendPay = (TextView) view.findViewById(R.id.tv_ToSendPay);
        //给取消事件注册单击事件监听
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
            }
        });

        tv_ToFacePay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                payType = 0;
                mPresenter.touchPay(orderId);
            }
        });
        tv_ToSendPay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
                payType = 1;
                mPresenter.touchPay(orderId);
            }
        });

        // The window attributes are applied after show(): full width, wrapped height, pinned to
        // the bottom with the mydialogstyle animation, and a transparent background so that only
        // the inflated layout is visible.
        dialog = builder.create();
        dialog.show();

        WindowManager.LayoutParams attributes = dialog.getWindow()
                .getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.windowAnimations = R.style.mydialogstyle;
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);

    }
}
