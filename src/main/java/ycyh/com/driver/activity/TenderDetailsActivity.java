/*
 * Shows one tender fetched by the id in the launching intent and lets the driver sign up for it,
 * paying a deposit through WeChat first when one is owed. The presenter's detail callback fills
 * the views and caches the contact phone, deposit amount, deposit status and cmIds list. Each
 * onResume fetches the driver's cmId, and a sign tap compares the two ids. The payment path runs
 * toPayDailog, then selectPayDailog, then the presenter order, then showPay's PayReq, then a
 * WXPayResultEvent, then a result check. When that check passes, the cached amount becomes "0" so
 * the next tap signs directly. The activity is registered on EventBus only between onCreate and
 * onDestroy.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.luck.picture.lib.tools.ToastManage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ycyh.com.driver.R;
import ycyh.com.driver.api.Event;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.DriverInfoCode;
import ycyh.com.driver.bean.TenderDetail;
import ycyh.com.driver.bean.WxPayBean;
import ycyh.com.driver.contract.TenderDetailsContract;
import ycyh.com.driver.presenter.DriverAllInfoPresenter;
import ycyh.com.driver.presenter.TenderDetailsPresenter;
import ycyh.com.driver.utils.LogUtils;
import ycyh.com.driver.utils.TimeUtils;

public class TenderDetailsActivity extends BaseMvpActivity<TenderDetailsPresenter> implements TenderDetailsContract.TenderDetailsVeiw {


    @BindView(R.id.cmNames)
    public TextView cmNamesTv;
    @BindView(R.id.startArea)
    public TextView startAreaTv;
    @BindView(R.id.endArea)
    public TextView endAreaTv;
    @BindView(R.id.sevice_tm)
    public TextView sevice_tmTv;
    @BindView(R.id.sendPlan)
    public TextView sendPlanTv;
    @BindView(R.id.goodsType)
    public TextView goodsTypeTv;
    @BindView(R.id.carryType)
    public TextView carryTypeTv;
    @BindView(R.id.extraMark)
    public TextView extraMarkTv;
    @BindView(R.id.demandNumber)
    public TextView demandNumberTv;
    @BindView(R.id.td_name)
    public TextView tdName;
    @BindView(R.id.signNumber)
    public TextView signNumberTv;
    @BindView(R.id.signEnd)
    public TextView signEndTv;
    @BindView(R.id.price)
    public TextView priceTv;
    @BindView(R.id.unit)
    public TextView unitTv;
    @BindView(R.id.contactName)
    public TextView contactNameTv;
    @BindView(R.id.contactMobile)
    public TextView contactMobileTv;
    @BindView(R.id.company)
    public TextView companyTv;
    @BindView(R.id.crt_tm)
    public TextView crtTm;
    @BindView(R.id.td_type)
    public TextView tdType;
    @BindView(R.id.set_layout_name)
    public TextView title;
    @BindView(R.id.btn_ToPay)
    Button btn_ToPay;
    @BindView(R.id.doSignTender)
    Button doSignTender;
    @BindView(R.id.ll_Call)
    LinearLayout ll_Call;

    /**
     * Comma-separated cmIds from the detail; stays null until the detail arrives, and a sign tap
     * does nothing while it is null.
     */
    private String carIdTmp;
    /**
     * The detail's own tender id, used for the deposit order and the payment check; tenderId from
     * the intent is used for fetching and signing.
     */
    private String tenderIdTmp;
    private String payNumTmp;
    private String phoneTmp;
    /**
     * Deposit amount as text; "0" lets signing skip payment, and a confirmed payment resets it to
     * "0".
     */
    private String intentionMoneyTmp;
    /**
     * Compared only with "0": that value sends the driver to the payment prompt, and any other
     * value signs directly.
     */
    private String depositStatusTmp;

    private AlertView alertView;
    private IWXAPI api;
    private String tenderId;
    /**
     * Set by showPay and read when the WeChat result event arrives, to identify which payment to
     * check.
     */
    private String tenderDepositPaymentId;

    private DriverInfo info;
    /**
     * The driver's cmId, refreshed on every onResume by getInfo.
     */
    private String strCarId;
    private AlertDialog dialogPay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be registered before any payment is started, or the WXPayResultEvent would not
        // reach this activity.
        EventBus.getDefault().register(this);
        tenderId = getIntent().getStringExtra("tenderId");
        mPresenter.getTenderDetailData(tenderId);
        title.setText(R.string.project_details);
    }

    @OnClick({R.id.get_back, R.id.doSignTender, R.id.btn_ToPay, R.id.rl_Call, R.id.contactMobile, R.id.title_layout})
    void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.rl_Call: {
                callDailog();
            }
            break;
            case R.id.get_back: {
                finish();
            }
            break;
            case R.id.title_layout: {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("webUrl", "https://portal.example/webpage/#/sjxy");
                startActivity(intent);
            }
            break;
            case R.id.btn_ToPay: {
                selectPayDailog();
            }
            break;
            case R.id.doSignTender: {
                LogUtils.E("strCarId---->" + strCarId);
                LogUtils.E("carIdTmp---->" + carIdTmp);
                // Either the detail or the driver info has not loaded yet, so the tap is ignored
                // without a message.
                if (strCarId == null || carIdTmp == null) {
                    break;
                }
                LogUtils.E("carIdTmp--indexOf-->" + carIdTmp.indexOf(strCarId));
                // Signing goes ahead only when the driver's car id occurs in the tender's cmIds.
                // cmIds is split on commas and compared whole, so "3" is not found in "13,25".
                // strCarId comes from getInfo and carIdTmp from showTenderDetailsData.
                if (Arrays.asList(carIdTmp.split(",")).contains(strCarId)) {
                    LogUtils.E("carIdTmp--1111-->");
                    // For example, amount "50" with status "0" opens the pay prompt, and amount
                    // "50" with status "1" signs at once; the second argument to doSignTender is
                    // "0" on both signing paths.
                    if (intentionMoneyTmp.equals("0")) {
                        mPresenter.doSignTender(tenderId, "0");
                    } else {
                        if (depositStatusTmp.equals("0")) {
                            toPayDailog();
                        } else {
                            mPresenter.doSignTender(tenderId, "0");
                        }
                    }
                } else {
                    LogUtils.E("carIdTmp--2222-->");
                    ToastManage.s(mContext, "您的车辆型号不符合本项目");
                }
            }
            break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.avtivity_tendetails1;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TenderDetailsPresenter();
    }

    @Override
    public void showTenderDetailsData(TenderDetail tenderDetail) {
        // Each field is written only when non-null, so a missing value leaves the layout's default
        // text in place.
        if (tenderDetail != null) {
            if (tenderDetail.getCmNames() != null) {
                cmNamesTv.setText(tenderDetail.getCmNames());
            }
            tenderIdTmp = tenderDetail.getTenderId();
            if (tenderDetail.getStartArea() != null) {
                startAreaTv.setText(tenderDetail.getStartArea());
            }
            if (tenderDetail.getEndArea() != null) {
                endAreaTv.setText(tenderDetail.getEndArea());
            }
            if (tenderDetail.getServiceStart() != null && tenderDetail.getServiceEnd() != null) {
                sevice_tmTv.setText(TimeUtils.dateToDay(tenderDetail.getServiceStart()) + "-"
                        + TimeUtils.dateToDay(tenderDetail.getServiceEnd()));
            }
            if (tenderDetail.getSendPlan() != null) {
                sendPlanTv.setText(tenderDetail.getSendPlan());
            }
            if (tenderDetail.getGoodsType() != null) {
                goodsTypeTv.setText(tenderDetail.getGoodsType());
            }
            if (tenderDetail.getCarryType() != null) {
                carryTypeTv.setText(tenderDetail.getCarryType());
            }
            if (tenderDetail.getExtraMark() != null) {
                extraMarkTv.setText(tenderDetail.getExtraMark());
            }
            if (tenderDetail.getDemandNumber() != null) {
                demandNumberTv.setText(tenderDetail.getDemandNumber());
            }
            if (tenderDetail.getTenderName() != null) {
                tdName.setText(tenderDetail.getTenderName());
            }
            if (tenderDetail.getSignNumber() != null) {
                signNumberTv.setText(tenderDetail.getSignNumber());
            }
            if (tenderDetail.getSignEnd() != null) {
                signEndTv.setText("报名截止：" + TimeUtils.stampToDateForHanZi(tenderDetail.getSignEnd()));
            }
            if (tenderDetail.getPrice() != null) {
                priceTv.setText("¥" + tenderDetail.getPrice());
            }
            if (tenderDetail.getUnit() != null) {
                unitTv.setText("/ " + tenderDetail.getUnit());
            }
            if (tenderDetail.getContactName() != null) {
                contactNameTv.setText(tenderDetail.getContactName());
            }
            if (tenderDetail.getContactMobile() != null) {
                phoneTmp = tenderDetail.getContactMobile();
                // Shows the first three and last three characters around five asterisks, e.g.
                // "13812345678" becomes "138*****678"; the full number stays in phoneTmp for
                // calling.
                contactMobileTv.setText(phoneTmp.substring(0, 3) + "*****" + phoneTmp.substring(phoneTmp.length() - 3, phoneTmp.length()));
            }
            if (tenderDetail.getCompany() != null) {
                companyTv.setText(tenderDetail.getCompany());
            }
            if (tenderDetail.getCreateTime() != null) {
                crtTm.setText(TimeUtils.stampToDate(tenderDetail.getCreateTime()));
            }
            // Type 1 is shown as an enterprise project and 0 as a public project; any other value
            // leaves the label unchanged.
            if (tenderDetail.getType() == 1) {
                tdType.setText("企业项目");
            } else if (tenderDetail.getType() == 0) {
                tdType.setText("公开项目");
            }
            // These cached values decide the sign-up path in onItemClick.
            intentionMoneyTmp = tenderDetail.getIntentionMoney();
            LogUtils.E("getIntentionMoney---->" + tenderDetail.getIntentionMoney());
            depositStatusTmp = tenderDetail.getDepositStatus();
            carIdTmp = tenderDetail.getCmIds();
            LogUtils.E("getCmIds---->" + tenderDetail.getCmIds());
        }
    }

    @Override
    public void showErorr(String msg) {
        showToast(msg);
    }

    @Override
    public void doSignTenderOk() {
        // Finishing after opening the tender manager means Back does not return to this detail
        // page.
        startActivity(new Intent(this, MytenderManagerActivity.class));
        finish();

    }

    @Override
    public void doSignTenderNo(String msg) {
        showToast(msg);
    }

    @Override
    public void showPay(WxPayBean wxPayBean) {
        // Kept so the later payment check can name this payment.
        tenderDepositPaymentId = wxPayBean.getTenderDepositPaymentId();
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The request carries the server-signed partner, prepay, nonce, timestamp and sign values
        // unchanged; packageValue is the fixed "Sign=WXPay" that the WeChat app-pay request uses.
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = wxPayBean.getPartnerid();
        request.prepayId = wxPayBean.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayBean.getNonceStr();
        request.timeStamp = wxPayBean.getTimestamp();
        request.sign = wxPayBean.getSign();
        // Hands the request to the WeChat app; this activity learns of the outcome only through
        // WXPayResultEvent.
        api.sendReq(request);
    }

    @Override
    public void showError(String msg) {
        ToastManage.s(mContext, msg);
    }

    @Override
    public void showSearchPayResult(String state) {
        // Only the exact string "true" clears the amount; any other state leaves it, so the next
        // sign tap asks for payment again.
        if (state.equals("true")) {
            intentionMoneyTmp = "0";
        }
    }

    public void toPayDailog() {
        // The alertView field is shared with callDailog; each listener dismisses whichever dialog
        // the field holds at that moment.
        alertView = new AlertView("提示", "本项目需要支付诚意金￥" + intentionMoneyTmp, "取消",
                null, new String[]{"确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 is the only entry in the other-buttons array, the confirm button;
                // every choice closes the dialog.
                if (position == 0) {
                    selectPayDailog();
                }
                alertView.dismiss();
            }

        }).setCancelable(true);
        alertView.show();
    }

    public void callDailog() {
        alertView = new AlertView("提示", "是否拨打客户电话", "取消",
                null, new String[]{"确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    // Calls the unmasked number cached by showTenderDetailsData.
                    call(phoneTmp);
                }
                alertView.dismiss();
            }

        }).setCancelable(true);
        alertView.show();
    }

    public void selectPayDailog() {
        LogUtils.E("payNumTmp--->" + intentionMoneyTmp);
        // Builds a new dialog on each call, reachable from both the pay button and the sign path.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.pay_dialog, null);
        builder.setView(dialogView);
        dialogPay = builder.create();
        dialogPay.show();

        RelativeLayout rlPay = (RelativeLayout) dialogView.findViewById(R.id.rela_wechat);
        rlPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPay.dismiss();
                // Starts the deposit order with the current amount and the detail's tender id; if
                // it succeeds, the presenter calls showPay.
                mPresenter.doPayTenderDepositPayment(intentionMoneyTmp, tenderIdTmp);
            }
        });
        TextView tv_Cancel = (TextView) dialogView.findViewById(R.id.tv_Cancel);
        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPay.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume also runs after returning from WeChat, so strCarId reflects
        // the latest driver info.
        getInfo();
    }

    public void getInfo() {
        DriverAllInfoPresenter.getInstance().getDriverInfo(new DriverAllInfoPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(DriverInfo driverInfo) {
                if (driverInfo != null) {
                    info = driverInfo;
                    // The fetched info is also saved application-wide through MyApplication.
                    MyApplication.saveLoginInfo(info);
                    strCarId = info.getCmId();
                }
            }

            @Override
            public void onGetDriverInfoCodeSucceed(DriverInfoCode driverInfo) {

            }

            @Override
            public void onGetDriverInfoFaield(String msg) {
                // On failure strCarId keeps its earlier value, which is null if no fetch has
                // succeeded yet.
                Toast.makeText(TenderDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WXPayResultEvent(Event.WXPayResultEvent event) {
        LogUtils.E("WXPayResultEvent---->" + tenderDepositPaymentId);
        mPresenter.searchTenderDepositPaymentResult(tenderDepositPaymentId, tenderIdTmp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
