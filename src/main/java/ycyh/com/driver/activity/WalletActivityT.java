/*
 * Wallet screen for a driver: it loads the driver's account figures through the shared
 * DriverAllInfoPresenter and shows them, and it lists withdrawal records pushed back by
 * WalletPresenter. Balance, total money, balance plus deposit, and a masked bank card number are
 * filled in from the info callback, which also stores the result in the info field. A bottom
 * dialog offers withdrawal to a bank card or to WeChat, and both choices read info. They either
 * open WithDrawActivity with a type extra or prompt the driver to add a card or bind WeChat.
 * WeChat binding is two-step: an auth request goes out through MyApplication.api, and the user
 * data comes back later as an EventBus WechartUserInfo event, which bindWx posts to the server
 * before reloading info.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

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
import ycyh.com.driver.utils.StringUtlis;

/**
 * Acts as the WalletView for WalletPresenter, which pushes record lists and errors here; the
 * pay-related view callbacks have empty bodies.
 */
public class WalletActivityT extends BaseMvpActivity<WalletPresenter> implements WalletContract.WalletView {
    @BindView(R.id.all_maney_tv)
    public TextView allManeyTv;

    @BindView(R.id.balance_tv)
    public TextView balanceTv;

    @BindView(R.id.record_card)
    public LinearLayout recordCard;
    @BindView(R.id.bank_num)
    public TextView bankNum;
    @BindView(R.id.sour_tv)
    public TextView sourTv;

    @BindView(R.id.record_list)
    public RecyclerView listview;

    private WithDrawAdapte drawAdapte;

    private AlertView alertView;
    /**
     * The adapter is built over this same list object, so clearing and refilling it in place
     * changes what the adapter shows.
     */
    List<WithDrawRecord> recordList = new ArrayList<>();// 提现记录

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The EventBus registration here is undone in onDestroy, so WeChat user-info events reach
        // this screen only while it exists.
        getInfo();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The record list is wired to the adapter before the first getRecord request, so a reply
        // has a list ready to fill.
        drawAdapte = new WithDrawAdapte(this, R.layout.item_withdraw, recordList);
        listview.setLayoutManager(new LinearLayoutManager(this));
        listview.setAdapter(drawAdapte);
        mPresenter.getRecord(0);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen, such as withdrawal or card editing, reloads both the
        // account figures and the records.
        getInfo();
        mPresenter.getRecord(0);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet_t;
    }

    @OnClick(R.id.go_withdraw)
    public void goWithdraw() {
        selectPayDailog();
    }

    @OnClick(R.id.bill)
    public void bill() {
        startActivity(new Intent(this, BillActivity.class));
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.back_card)
    public void BackCard() {
        startActivity(new Intent(this, DriverBankCardActivity.class));
    }

    /**
     * Stays null until the first successful info callback; the dialog click handlers check for
     * that.
     */
    private DriverInfo info;

    public void getInfo() {
        DriverAllInfoPresenter.getInstance().getDriverInfo(new DriverAllInfoPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(DriverInfo driverInfo) {
                // Each figure is checked separately, so a missing value leaves that view's
                // previous text in place.
                if (driverInfo != null) {
                    info = driverInfo;
                    if (info.getBalance() != null) {
                        balanceTv.setText(StringUtlis.getMoneyStr(info.getBalance()) + "元");
                    }
                    if (driverInfo.getTotalMoney() != null) {
                        sourTv.setText(StringUtlis.getMoneyStr(driverInfo.getTotalMoney()) + "元");
                    }

                    if (info.getBalance() != null && driverInfo.getDeposit() != null) {
                        // Example: balance "12.5" and deposit "100" give 112.5, shown as
                        // getMoneyStr("112.5") plus the yuan suffix.
                        double allMoney = Double.parseDouble(info.getBalance()) + Double.parseDouble(driverInfo.getDeposit());
                        allManeyTv.setText(StringUtlis.getMoneyStr(allMoney + "") + "元");
                    }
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
                // On failure the message is only toasted; info and the views keep their earlier
                // values.
                Toast.makeText(WalletActivityT.this, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Keeps only the last four characters behind fixed mask groups, e.g. "6222000012345678"
     * becomes "****  ****  ****  5678"; null or empty gives "".
     */
    public String getBankNum(String bankIdnum) {
        if (bankIdnum != null && !bankIdnum.equals("")) {
            return "****  ****  ****  " + bankIdnum.substring(bankIdnum.length() - 4, bankIdnum.length());
        } else {
            return "";
        }
    }

    /**
     * Builds the withdrawal-method dialog from a custom layout and shows it pinned to the bottom
     * of the screen.
     */
    public void selectPayDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.select_pay_dailog, null);
        builder.setView(view);
        TextView cancel_btn = (TextView) view.findViewById(R.id.cancel_btn);
        LinearLayout txCardLayout = (LinearLayout) view.findViewById(R.id.tx_card_layout);
        LinearLayout txWxLayout = (LinearLayout) view.findViewById(R.id.tx_wx_layout);

        txCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog field is assigned below before show, so it is set by the time any of
                // these listeners can run.
                dialog.dismiss();
                dialog.cancel();
                // If the info has not loaded yet, this only starts a reload and closes the dialog;
                // the driver has to choose again.
                if (info == null) {
                    getInfo();
                    return;
                }
                if (info.getBankIdNumber() != null && !info.getBankIdNumber().equals("")) {
                    Intent in = new Intent(WalletActivityT.this, WithDrawActivity.class);
                    // Type 1 marks a bank-card withdrawal; the WeChat branch below passes 2.
                    in.putExtra("type", 1);
                    startActivity(in);
                } else {
                    alertView = new AlertView("提示", "您还没有完善银行卡信息，请完善银行卡信息后再进行提现", "取消", new String[]{"确定"},
                            null, WalletActivityT.this, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Position 0 is the single entry in the button array; it opens the
                            // card editor carrying the current info.
                            if (position == 0) {
                                Intent in = new Intent(WalletActivityT.this, EditBackCardActivity.class);
                                in.putExtra("driverInfo", info);
                                startActivity(in);
                            }
                        }
                    }).setCancelable(true);
                    alertView.show();
                }
            }
        });
        txWxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog.cancel();
                if (info == null) {
                    getInfo();
                    return;
                }
                // A non-empty openId counts as WeChat already being bound.
                if (info.getOpenId() != null && !info.getOpenId().equals("")) {
                    Intent in = new Intent(WalletActivityT.this, WithDrawActivity.class);
                    in.putExtra("type", 2);
                    startActivity(in);
                } else {
                    alertView = new AlertView("提示", "您还没有绑定微信，是否立即绑定", "取消", new String[]{"绑定"},
                            null, WalletActivityT.this, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position == 0) {
                                //请求微信授权
                                SendAuth.Req req = new SendAuth.Req();
                                // The scope asks WeChat for user profile access, and the state
                                // string is sent back with the auth response.
                                req.scope = "snsapi_userinfo";
                                req.state = "ycyh_wx_login";
                                // The outcome is not handled here; the user data arrives later as
                                // a WechartUserInfo event, handled in messageEventBus.
                                MyApplication.api.sendReq(req);
                            }
                        }
                    }).setCancelable(true);
                    alertView.show();
                }
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
        // Created after the listeners are attached; they read the dialog field when clicked, not
        // when they are attached.
        dialog = builder.create();
        dialog.show();
        // Window attributes are set once the dialog is shown: full width, content height, bottom
        // gravity and a custom animation. The transparent background lets the layout's own shape
        // show.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.windowAnimations = R.style.mydialogstyle;

        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private AlertDialog dialog;

    public void bindWx(String openId, String unionId, String nickName) {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // getInfo and showToast can touch views. The driver id comes from the stored login info.
        RetrofitHelper.getInstance().getServer().doBindWeChat(openId, unionId, MyApplication.getLoginInfo().getDriverId(), nickName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            // The body is parsed as JSON; only code 0 counts as success, and it
                            // reloads info so the new openId is in place for the next WeChat
                            // withdrawal.
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                getInfo();
                                showToast("绑定成功");
                            } else {
                                showToast("绑定失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("绑定失败");
                        } catch (IOException e) {
                            // A failure reading the body is only logged, with no toast.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or stream error is reported to the driver as a failed
                        // binding.
                        showToast("绑定失败");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(WechartUserInfo event) {
        bindWx(event.getOpenid(), event.getUnionid(), event.getNickname());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WalletPresenter();
    }

    @Override
    public void showWithDrawRecord(List<WithDrawRecord> mrecordList) {
        // A null or empty list hides the whole record card and leaves the old list contents
        // untouched.
        if (mrecordList != null && mrecordList.size() != 0) {
            recordCard.setVisibility(View.VISIBLE);
            recordList.clear();
            recordList.addAll(mrecordList);
            drawAdapte.notifyDataSetChanged();
            // The list is also re-bound to a fresh adapter built over the same recordList each
            // time records arrive.
            listview.setLayoutManager(new LinearLayoutManager(this));
            listview.setAdapter(new WithDrawAdapte(this, R.layout.item_withdraw, recordList));
        } else {
            recordCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPay(WxPayBean wxPayBean) {

    }

    @Override
    public void showSearchPayResult(String state) {

    }

    @Override
    public void showError(String msg) {
        // Errors from the presenter only hide the record card; no message is shown.
        recordCard.setVisibility(View.GONE);
    }

    @Override
    public void returnPayResult(String state) {

    }
}
