/*
 * Shows the driver's wallet: total, balance, pending and monthly amounts, a masked bank card, and
 * the deposit state that controls order-taking. Each resume or restart calls getInfo, which
 * fetches driver info, caches it in info and MyApplication, and switches the pay, refund and order
 * controls. Paying a deposit goes tap, then pay dialog, then mPresenter.toDepositPay, then
 * showPay, which sends a WeChat pay request and keeps depositPaymentId. A WXPayResultEvent from
 * EventBus then asks the presenter for the result, and showSearchPayResult applies it. Withdrawal
 * needs a bound WeChat openId; otherwise a WeChat auth request is sent, and a WechartUserInfo
 * event runs bindWx and then getInfo.
 */
package ycyh.com.driver.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.luck.picture.lib.tools.ToastManage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import ycyh.com.driver.R;
import ycyh.com.driver.adapter.WithDrawAdapte;
import ycyh.com.driver.api.Event;
import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.DriverInfoCode;
import ycyh.com.driver.bean.WechartUserInfo;
import ycyh.com.driver.bean.WithDrawRecord;
import ycyh.com.driver.bean.WxPayBean;
import ycyh.com.driver.contract.WalletContract;
import ycyh.com.driver.presenter.DriverAllInfoPresenter;
import ycyh.com.driver.presenter.WalletPresenter;
import ycyh.com.driver.utils.LogUtils;
import ycyh.com.driver.utils.StringUtlis;

/**
 * 钱包详情
 **/

public class WalletActivityT1 extends BaseMvpActivity<WalletPresenter> implements WalletContract.WalletView {

    @BindView(R.id.sour_tv)
    public TextView sourTv;
    @BindView(R.id.balance_tv)
    public TextView balanceTv;
    @BindView(R.id.bank_num)
    public TextView bankNum;
    @BindView(R.id.record_list)
    public RecyclerView listview;
    @BindView(R.id.record_card)
    public LinearLayout recordCard;

    /**
     * Adapter for the record list; it is not assigned or used anywhere in this class.
     */
    private WithDrawAdapte drawAdapte;
    @BindView(R.id.month_income)
    public TextView monthIncome;
    @BindView(R.id.set_layout_name)
    public TextView title;
    @BindView(R.id.tivity)
    TextView tivity;
    @BindView(R.id.tv_Price)
    TextView tv_Price;
    @BindView(R.id.tv_DepositPay)
    TextView tv_DepositPay;
    @BindView(R.id.tv_ExitPay)
    TextView tv_ExitPay;
    @BindView(R.id.ll_DepositPay)
    LinearLayout ll_DepositPay;
    @BindView(R.id.tv_DepositPayToast)
    TextView tv_DepositPayToast;
    @BindView(R.id.ll_ToOrder)
    LinearLayout ll_ToOrder;
    @BindView(R.id.ll_Rule)
    LinearLayout ll_Rule;
    @BindView(R.id.ll_RuleToast)
    LinearLayout ll_RuleToast;
    /**
     * Created again on every showPay call, so it only lives for the latest payment request.
     */
    private IWXAPI api;
    private AlertDialog dialog;
    /**
     * Kept in a field so the dialog's own click listeners can dismiss it.
     */
    private Dialog dialogPay;
    /**
     * Null until the first successful getInfo; selectPayDailog reads openId from it.
     */
    private DriverInfo info;
    /**
     * Set by showPay and read back when the payment-result event arrives, so it always names the
     * most recent payment sent.
     */
    private String depositPaymentId;


    List<WithDrawRecord> recordList = new ArrayList<>();
    private AlertView alertView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // title is a bound view, so this relies on super.onCreate having inflated and bound the
        // layout first.
        title.setText(R.string.driver_wallet);
        // Registration lets messageEventBus and WXPayResultEvent receive events; onDestroy
        // unregisters to match.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initView() {
        super.initView();



    }


    @Override
    protected void onRestart() {
        super.onRestart();
        getInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getInfo();    //重新获取司机信息，更新是否交纳押金提示
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet_t1;
    }

    /**
     * Starts false, so the first tap on ll_Rule shows the rule tip and the next one hides it.
     */
    private boolean isShow;

    @OnClick({R.id.ll_Rule, R.id.tv_ExitPay, R.id.tv_DepositPay,R.id.ll_ToOrder})
    void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.tv_DepositPay:
                // Only verify status "2" opens the pay dialog; any other status sends the driver
                // to authentication, passing the current status along.
                if (MyApplication.getLoginInfo().getVerifyStatus().equals("2")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view1 = LayoutInflater.from(this).inflate(R.layout.pay_dialog, null);
                    builder.setView(view1);
                    dialogPay = builder.create();
                    dialogPay.show();
                    RelativeLayout rlPay = (RelativeLayout) view1.findViewById(R.id.rela_wechat);
                    rlPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogPay.dismiss();
                            // The presenter answers through showPay once the server returns the
                            // payment parameters.
                            mPresenter.toDepositPay();
                        }
                    });

                    TextView tv_Cancel = (TextView) view1.findViewById(R.id.tv_Cancel);
                    tv_Cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogPay.dismiss();
                        }
                    });
                } else {
                    Intent intent=new Intent(mContext,AuthenticationInformationActivity.class);
                    intent.putExtra("verifystatus",MyApplication.getLoginInfo().getVerifyStatus());
                    startActivity(intent);
                    ToastManage.s(mContext,"请先通过身份认证");
                }
                break;
            case R.id.tv_ExitPay:
                // The button is disabled and greyed before the request so a second tap cannot send
                // another refund. returnPayResult re-enables it in both branches; on success it is
                // also hidden.
                tv_ExitPay.setEnabled(false);
                tv_ExitPay.setBackgroundResource(R.drawable.btn_10_radius_all_gray);
                mPresenter.returnDepositPayment();
                break;
            case R.id.ll_ToOrder:
                startActivity(new Intent(mContext, OrderActivity.class));
                break;
            case R.id.ll_Rule:
                // Two-state toggle kept in isShow rather than read back from the view's
                // visibility.
                if (isShow == false) {
                    ll_RuleToast.setVisibility(View.VISIBLE);
                    isShow = true;
                } else {
                    ll_RuleToast.setVisibility(View.GONE);
                    isShow = false;
                }
                break;
        }
    }

    @OnClick(R.id.go_withdraw)
    public void goWithdraw() {
        selectPayDailog();
    }

    @OnClick(R.id.get_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tivity)
    public void Bills() {
        Intent intent = new Intent(mContext, BillsActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    @OnClick(R.id.back_card)
    public void BackCard() {
        startActivity(new Intent(this, DriverBankCardActivity.class));
    }

    /**
     * Driver info arrives through a callback; on success every wallet field and the deposit
     * controls are rebuilt from it, and on failure only a toast with the message is shown.
     */
    public void getInfo() {
        DriverAllInfoPresenter.getInstance().getDriverInfo(new DriverAllInfoPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(DriverInfo driverInfo) {
                if (driverInfo != null) {
                    // Caching here and in MyApplication lets selectPayDailog and the verify-status
                    // check read the latest server values.
                    info = driverInfo;
                    MyApplication.saveLoginInfo(driverInfo);

                    // Balance and total are null-checked and left unchanged when missing; the
                    // pending amount below is passed to getMoneyStr without a check.
                    if (driverInfo.getBalance() != null) {
                        balanceTv.setText(StringUtlis.getMoneyStr(info.getBalance()));
                    }
                    if (driverInfo.getTotalMoney() != null) {
                        sourTv.setText(StringUtlis.getMoneyStr(driverInfo.getTotalMoney()));
                    }
                    tv_Price.setText("" + StringUtlis.getMoneyStr(driverInfo.getToBePresent()));
                    if(info.getBalance()!=null&&driverInfo.getDeposit()!=null){                   //余额加押金计算可提费用
                        double money=Double.parseDouble(info.getBalance())+Double.parseDouble(driverInfo.getDeposit());

                    }
                    LogUtils.E("getDepositStatus---->" + info.getDepositStatus());
                    // Status "1" means the deposit is paid: the order entry and refund button are
                    // shown and the pay button hidden; any other value shows the reverse.
                    if (info.getDepositStatus().equals("1")) {
                        tv_DepositPayToast.setText("已缴纳押金，可以开始抢单");
                        ll_ToOrder.setVisibility(View.VISIBLE);
                        tv_DepositPay.setVisibility(View.GONE);
                        tv_ExitPay.setVisibility(View.VISIBLE);
                    } else {
                        tv_DepositPayToast.setText("需缴纳押金方可抢单");
                        ll_ToOrder.setVisibility(View.GONE);
                        tv_DepositPay.setVisibility(View.VISIBLE);
                        tv_ExitPay.setVisibility(View.GONE);
                    }

                    // Appending "" turns whatever getMonthIncome returns into the string
                    // getMoneyStr takes.
                    monthIncome.setText(StringUtlis.getMoneyStr(info.getMonthIncome() + ""));
                    if (driverInfo.getBankIdNumber() != null) {
                        bankNum.setText(getBankNum(driverInfo.getBankIdNumber()));
                    }
                }
            }

            @Override
            public void onGetDriverInfoCodeSucceed(DriverInfoCode driverInfo) {
            }

            @Override
            public void onGetDriverInfoFaield(String msg) {
                Toast.makeText(WalletActivityT1.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Keeps only the last four characters, for example "6222020012345678" gives "****  ****  ****
     * 5678"; null or empty gives "". A non-empty value shorter than four characters makes
     * substring throw.
     */
    public String getBankNum(String bankIdnum) {
        if (bankIdnum != null && !bankIdnum.equals("")) {
            return "****  ****  ****  " + bankIdnum.substring(bankIdnum.length() - 4, bankIdnum.length());
        }
        return "";
    }

    /**
     * 提现选择弹框
     */
    public void selectPayDailog() {

        // Taps before the first successful getInfo do nothing, because the openId check needs
        // info.
        if (info == null) {
            return;
        }
        // A non-empty openId means WeChat is already bound, so the withdraw screen opens with type
        // 2.
        if (info.getOpenId() != null && !info.getOpenId().equals("")) {
            Intent in = new Intent(this, WithDrawActivity.class);
            in.putExtra("type", 2);
            startActivity(in);
        } else {
            alertView = new AlertView("提示", "您还没有绑定微信，是否立即绑定", "取消",
                    new String[]{"绑定"},
                    null,
                    this,
                    AlertView.Style.Alert,
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Position 0 is the only entry in the others array, the bind button;
                            // any other position does nothing.
                            if (position == 0) {
                                // 微信登录
                                SendAuth.Req req = new SendAuth.Req();
                                req.scope = "snsapi_userinfo";//应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
                                req.state = "ycyh_wx_login";//用于保持请求和回调的状态，授权请求或原样带回
                                // The user info from this auth request is what messageEventBus
                                // expects to receive and pass on to bindWx.
                                MyApplication.api.sendReq(req);
                            }
                        }
                    }).setCancelable(true);

            alertView.show();
        }
    }

    /**
     * 绑定微信
     */
    public void bindWx(String openId, String unionId, String nickName) {

        // The request runs on the io scheduler and its result is handled on the main thread, so
        // the toasts and getInfo can touch views.
        RetrofitHelper.getInstance().getServer()
                .doBindWeChat(openId, unionId, MyApplication.getLoginInfo().getDriverId(), nickName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject json = new JSONObject(responseBody.string());
                            // Code 0 means bound; getInfo then reloads info so openId is set and
                            // the next withdraw tap goes straight to WithDrawActivity.
                            if (json.getInt("code") == 0) {
                                getInfo();
                                showToast("绑定成功");
                            } else {
                                // On failure the server's "data" field is shown as the message.
                                showToast(json.getString("data"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("绑定失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(WechartUserInfo event) {
        // Runs on the main thread, so bindWx starts from the UI thread as its observeOn expects.
        bindWx(event.getOpenid(), event.getUnionid(), event.getNickname());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WXPayResultEvent(Event.WXPayResultEvent position) {

        // Queries by the id saved in showPay; the event's own content is not read.
        mPresenter.getSearchPayResult(depositPaymentId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initPresenter() {     //控制器初始化
        mPresenter = new WalletPresenter();
    }

    @Override
    public void showWithDrawRecord(List<WithDrawRecord> mrecordList) {

    }

    @Override
    public void showPay(WxPayBean wxPayBean) {
        // Stored before sending, because the result query in WXPayResultEvent needs it.
        depositPaymentId=wxPayBean.getDepositPaymentId();
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = wxPayBean.getPartnerid();
        request.prepayId = wxPayBean.getPrepay_id();
        // Fixed package value that the WeChat app-pay request uses, while the other fields come
        // from the server's prepay data.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayBean.getNonceStr();
        request.timeStamp = wxPayBean.getTimestamp();
        request.sign = wxPayBean.getSign();
        // Hands the request to the WeChat app; the outcome returns later as a WXPayResultEvent,
        // not as a return value.
        api.sendReq(request);

    }

    @Override
    public void showSearchPayResult(String state) {
        // Only the exact string "true" counts as paid; anything else shows the unpaid layout
        // again.
        if (state.equals("true")) {
            // Unlike the other branch, this also makes the prompt visible in case it was hidden.
            tv_DepositPayToast.setVisibility(View.VISIBLE);
            tv_DepositPayToast.setText("已缴纳押金，可以开始抢单");
            ll_ToOrder.setVisibility(View.VISIBLE);
            tv_ExitPay.setVisibility(View.VISIBLE);
            tv_DepositPay.setVisibility(View.GONE);
        } else {
            tv_DepositPayToast.setText("需缴纳押金方可抢单");
            ll_ToOrder.setVisibility(View.GONE);
            tv_ExitPay.setVisibility(View.GONE);
            tv_DepositPay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String msg) {
        // Any presenter error hides the whole record card.
        recordCard.setVisibility(View.GONE);
    }

    @Override
    public void returnPayResult(String state) {
        // A successful refund switches to the unpaid layout, and a failed one to the paid layout.
        // Both branches re-enable the refund button and make it green again.
        if (state.equals("true")) {
            ToastManage.s(mContext, "已原路退回支付帐号");
            tv_ExitPay.setEnabled(true);
            tv_ExitPay.setBackgroundResource(R.drawable.btn_10_radius_all_green);
            tv_DepositPayToast.setText("需缴纳押金方可抢单");
            ll_ToOrder.setVisibility(View.GONE);
            tv_ExitPay.setVisibility(View.GONE);
            tv_DepositPay.setVisibility(View.VISIBLE);
        } else {
            ToastManage.s(mContext, "退押金失败");
            tv_ExitPay.setEnabled(true);
            tv_ExitPay.setBackgroundResource(R.drawable.btn_10_radius_all_green);
            tv_DepositPayToast.setText("已缴纳押金，可以开始抢单");
            ll_ToOrder.setVisibility(View.VISIBLE);
            tv_ExitPay.setVisibility(View.VISIBLE);
            tv_DepositPay.setVisibility(View.GONE);
        }
        // Reloads driver info so the server's deposit status has the last word over the layout
        // chosen above.
        getInfo();
    }
}
