/*
 * Shows a promoter's wallet totals and lets the user share an invitation link, ask for a
 * withdrawal and log in by phone number and SMS code. Data comes from PromoterPresenter. onResume,
 * loginOK and a successful bindWx call getPromoterById, and the presenter answers through the
 * PromoterView callbacks, where getRecord fills the totals and stores the bean with
 * MyApplication.savePromoterInfo. Sharing needs a non-empty tmpId, or else the login dialog opens.
 * A withdrawal needs an openId on the stored promoter info, or else a WeChat authorization request
 * is sent. A WechartUserInfo event received over EventBus then runs bindWx. Login goes in this
 * order: image captcha activity, SMS code request, countdown, login call.
 */
package ycyh.com.driver.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.luck.picture.lib.tools.ToastManage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import ycyh.com.driver.R;
import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.CashBean;
import ycyh.com.driver.bean.PromoterBean;
import ycyh.com.driver.bean.PromoterRecordBean;
import ycyh.com.driver.bean.WechartUserInfo;
import ycyh.com.driver.contract.PromoterContract;
import ycyh.com.driver.presenter.PromoterPresenter;
import ycyh.com.driver.utils.LogUtils;
import ycyh.com.driver.utils.PhoneUtil;

public class AnnualWalletActivity extends BaseMvpActivity<PromoterPresenter> implements PromoterContract.PromoterView {

    @BindView(R.id.iv_Back)
    ImageView iv_Back;
    @BindView(R.id.tv_TotalMoney)
    TextView tv_TotalMoney;
    @BindView(R.id.tv_Balance)
    TextView tv_Balance;
    @BindView(R.id.ll_Record)
    LinearLayout ll_Record;
    private Intent intent;
    /**
     * Promoter id from the "promoterId" intent extra. An empty string is treated as not logged in,
     * and loginOK replaces it with the id returned by login.
     */
    private String tmpId;
    /**
     * Bottom share dialog from ShowShareDialog. Every share callback dismisses it.
     */
    private AlertDialog dialog;
    private View alertDialogView;
    private AlertView alertView;
    private AlertDialog.Builder loginAlertDialog;
    /**
     * Holds whichever of the cash dialog or login dialog was shown last, so bindWx, loginOK and
     * getCashOk can dismiss it.
     */
    private Dialog dialog2;
    /**
     * Whole-number amount parsed from the cash dialog and passed to doPromoterRefund.
     */
    private int tmpMoney;
    /**
     * These three views are fields because onActivityResult, the code callbacks and the timer
     * reach them after ShowLoginDialog assigns them.
     */
    EditText et_Mobile;
    EditText et_Code;
    TextView tv_Code;
    private Timer timer;
    /**
     * Countdown seconds shared by all timer ticks. The last tick resets it to 60.
     */
    int time = 60;

    @Override
    protected int getLayout() {
        return R.layout.activity_annual_wallet;
    }

    @Override
    protected void initView() {
        super.initView();
        // Read before ButterKnife binds the views, so the id is set before any click can reach
        // onItemClick.
        tmpId = getIntent().getStringExtra("promoterId");
        ButterKnife.bind(this);
        // Registration lets messageEventBus receive events. The unregister in onDestroy must pair
        // with it.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance();
        MyApplication.getInstance().unregisterActivity(this);
        EventBus.getDefault().unregister(this);
        // The timer is non-null only while a countdown runs, because its final tick sets it to
        // null. Cancelling it here stops ticks after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick({R.id.iv_Back, R.id.ll_ShareFriend, R.id.ll_Cash,
            R.id.ll_ShareWx, R.id.iv_Share, R.id.ll_Record, R.id.ll_ShareFace})
    void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.ll_ShareFriend:
                //分享朋友圈
                if (tmpId.equals("")) {
                    ShowLoginDialog();
                } else {
                    showShare(WechatMoments.NAME);
                }
                break;
            case R.id.ll_Cash:
                //提现
                if (MyApplication.getPromoterInfo().getOpenId() == null || MyApplication.getPromoterInfo().getOpenId().equals("")) {
                    alertView = new AlertView("提示", "您还没有绑定微信，是否立即绑定", "取消", new String[]{"绑定"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Position 0 is the single entry in the others array, the bind button.
                            if (position == 0) {
                                // WeChat OAuth request with user-info scope. The state string is
                                // sent with the request and comes back in the authorization
                                // response.
                                final SendAuth.Req req = new SendAuth.Req();
                                req.scope = "snsapi_userinfo";
                                req.state = "ycyh_wx_login";
                                MyApplication.api.sendReq(req);
                            }
                        }
                    }).setCancelable(true);
                    alertView.show();
                } else {
                    // Only reached once an openId is stored, which getRecord refreshes after a
                    // successful bind.
                    showCashDialog();
                }
                break;
            case R.id.iv_Share:
                if (tmpId.equals("")) {
                    ShowLoginDialog();
                } else {
                    ShowShareDialog();
                }
                break;
            case R.id.ll_ShareWx:
                if (tmpId.equals("")) {
                    ShowLoginDialog();
                } else {
                    showShare(Wechat.NAME);
                }
                break;
            case R.id.ll_Record:
                // The record screen and the code screen both receive the same tmpId as their
                // "promoterId" extra.
                intent = new Intent(mContext, AnnualWalletRecordActivity.class);
                intent.putExtra("promoterId", tmpId);
                startActivity(intent);
                break;
            case R.id.ll_ShareFace:
                intent = new Intent(mContext, SweepCodeActivity2.class);
                intent.putExtra("promoterId", tmpId);
                startActivity(intent);
                break;
        }
    }

    private void showCashDialog() {
        // Each call inflates a new view and builder, and overwrites alertDialogView,
        // loginAlertDialog and dialog2.
        alertDialogView = getLayoutInflater().inflate(R.layout.dialog_cash, null, false);
        loginAlertDialog = new AlertDialog.Builder(mContext);
        loginAlertDialog.setView(alertDialogView);
        dialog2 = loginAlertDialog.show();
        TextView tv_Commit = (TextView) alertDialogView.findViewById(R.id.tv_Commit);
        final EditText et_Price = (EditText) alertDialogView.findViewById(R.id.et_Price);
        final ImageView iv_Close = (ImageView) alertDialogView.findViewById(R.id.iv_Close);
        iv_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        tv_Commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_Price.getText().toString().equals("")) {
                    ToastManage.s(mContext, "请输入要提现金额");
                } else {
                    // Integer.valueOf reads the text as a whole number; for example "50" becomes
                    // 50. The request uses the promoter id from the stored info, not tmpId, and
                    // the reply arrives in getCashOk.
                    tmpMoney = Integer.valueOf(et_Price.getText().toString());
                    mPresenter.doPromoterRefund(MyApplication.getPromoterInfo().getPromoterId(), tmpMoney);
                }
            }
        });
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so bindWx can update views and show
     * toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(WechartUserInfo event) {
        bindWx(event.getOpenid(), event.getUnionid(), event.getNickname());
    }

    public void bindWx(String openId, String unionId, String nickName) {
        // Sends the stored promoter id and the openId from the event. The request runs on the io
        // scheduler and the result is observed on the main thread.
        RetrofitHelper.getInstance().getServer().doBindWeChat(MyApplication.getPromoterInfo().getPromoterId(), openId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // the body can only be read once
                            String body = responseBody.string();
                            JSONObject json = new JSONObject(body);
                            LogUtils.E("json------绑定------>" + body);
                            LogUtils.E("json------绑定---tmpId--->" + tmpId);
                            // Code 0 means bound. Reloading the promoter makes getRecord store the
                            // new openId, so the next withdraw click opens the cash dialog. Any
                            // other code shows the server's "data" text.
                            if (json.getInt("code") == 0) {
                                mPresenter.getPromoterById(tmpId);
                                showToast("绑定成功");
                                if (dialog2 != null) {
                                    dialog2.dismiss();
                                }
                            } else {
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
                        // Network or transport failures end here with a generic failure toast.
                        // JSON or read errors in onNext are only printed.
                        showToast("绑定失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void getInfo() {
        // Same reload that onResume performs.
        mPresenter.getPromoterById(tmpId);
    }

    private void ShowShareDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.share_pop, null);
        builder.setView(view);
        // Each of the four entries calls showShare with one platform name: WeChat, WeChat Moments,
        // QQ or QZone.
        LinearLayout ll_Wechat = (LinearLayout) view.findViewById(R.id.ll_WeChat);
        LinearLayout ll_WeChatFriend = (LinearLayout) view.findViewById(R.id.ll_WeChatFriend);
        LinearLayout ll_QQFriend = (LinearLayout) view.findViewById(R.id.ll_QQFriend);
        LinearLayout ll_QQZone = (LinearLayout) view.findViewById(R.id.ll_QQZone);
        ll_Wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(Wechat.NAME);
            }
        });
        ll_WeChatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(WechatMoments.NAME);
            }
        });
        ll_QQFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(QQ.NAME);
            }
        });
        ll_QQZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(QZone.NAME);
            }
        });
        dialog = builder.create();
        dialog.show();
        // The attributes are changed after show(), turning the dialog into a full-width bottom
        // sheet with a transparent background and the mydialogstyle animation.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.windowAnimations = R.style.mydialogstyle;
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void ShowLoginDialog() {
        alertDialogView = getLayoutInflater().inflate(R.layout.dialog_login1, null, false);
        loginAlertDialog = new AlertDialog.Builder(mContext, R.style.dialog_cash);
        loginAlertDialog.setView(alertDialogView);
        // Back presses and outside taps do not close this dialog. loginOK closes it through
        // dialog2.
        loginAlertDialog.setCancelable(false);
        dialog2 = loginAlertDialog.show();

        et_Mobile = (EditText) alertDialogView.findViewById(R.id.login_phone);
        et_Code = (EditText) alertDialogView.findViewById(R.id.et_InputCode);
        final TextView tv_Login = (TextView) alertDialogView.findViewById(R.id.tv_Login);
        tv_Code = (TextView) alertDialogView.findViewById(R.id.tv_ReCode);
        tv_Code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_Mobile.getText().toString() == null) {
                    ToastManage.s(mContext, "请输入手机号");
                } else if (et_Mobile.getText().toString().length() != 11) {
                    ToastManage.s(AnnualWalletActivity.this, "请输入正确的手机号");
                } else if (!PhoneUtil.isPhone(et_Mobile.getText().toString())) {
                    ToastManage.s(AnnualWalletActivity.this, "请输入正确的手机号");
                } else {
                    // The SMS code is not requested here. DragImageCodeActivity reports back to
                    // onActivityResult with request code 1.
                    Intent intent = new Intent(AnnualWalletActivity.this, DragImageCodeActivity.class);
                    startActivityForResult(intent, 1);
                }
            }
        });
        tv_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before validation, so toasts are not covered by it.
                hideInput();
                if (et_Mobile.getText().toString().equals("") && et_Mobile.getText().toString() != null) {
                    showToast("手机号不能为空!");
                } else {
                    if (!PhoneUtil.isPhone(et_Mobile.getText().toString())) {
                        showToast("请正确输入手机号");
                    } else if (et_Code.getText().toString().equals("") && et_Code.getText().toString() != null) {
                        showToast("验证码不能为空!");
                    } else {
                        // Both fields must be non-empty and the phone must pass PhoneUtil.isPhone.
                        // The result arrives in loginOK.
                        mPresenter.login(et_Mobile.getText().toString(), et_Code.getText().toString());
                    }
                }
            }
        });
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window's decor view has not been created, and then
        // nothing is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.E("requestCode---->" + requestCode);
        LogUtils.E("resultCode---->" + resultCode);
        // result 2: puzzle solved, request the SMS code; result 1: puzzle not completed
        if (requestCode == 1 && resultCode == 2) {
            // Requests the code for the "promoter" type and disables the button. getCOdeError
            // re-enables it, or the countdown does when it ends.
            mPresenter.getPromoterRegCode1(et_Mobile.getText().toString(), "promoter");
            tv_Code.setBackgroundResource(R.drawable.btn_10_radius_all_gray);
            tv_Code.setEnabled(false);
        } else if (requestCode == 1 && resultCode == 1) {
            Toast.makeText(this, "完成拼图获取验证码!", Toast.LENGTH_LONG).show();
            // The user must solve the puzzle again before a code can be requested.
            tv_Code.setEnabled(true);
            tv_Code.setBackgroundResource(R.drawable.btn_10_radius_all_green);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so totals reflect binds, withdrawals or logins done
        // elsewhere.
        mPresenter.getPromoterById(tmpId);
    }

    @Override
    public void checkDriverCode(String msg) {

    }

    @Override
    public void getCOdeError(String msg) {
        showToast(msg);
        // Restores the green, enabled button so the user can retry straight away.
        tv_Code.setEnabled(true);
        tv_Code.setBackgroundResource(R.drawable.btn_10_radius_all_green);
    }

    @Override
    public void getOCdeOk() {
        showToast("验证码已下发");
        // The button stays disabled during the countdown, and the timer's last tick enables it.
        startTimer();
    }

    /**
     * Ticks every 1000 ms starting at once, on the Timer's own thread, so the count and the view
     * changes go through runOnUiThread. time is decremented before display. With time = 60, the
     * first tick shows "59s". When time reaches 1, "1s" is replaced at once by "重新获取", the timer
     * is dropped and time is reset to 60 for the next request.
     */
    private void startTimer() {
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        time--;
                        tv_Code.setText(time + "s");
                        if (time == 1) {
                            timer.cancel();
                            timer = null;
                            time = 60;
                            tv_Code.setText("重新获取");
                            tv_Code.setBackgroundResource(R.drawable.btn_10_radius_all_red);
                            tv_Code.setEnabled(true);
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void loginOK(PromoterBean info) {
        // Stores the logged-in promoter so showShare and the withdraw check read its id and
        // openId.
        MyApplication.savePromoterInfo(info);
        if (dialog2 != null) {
            dialog2.dismiss();
        }
        // The reload uses the id from the login result, which also becomes tmpId.
        tmpId = info.getPromoterId();
        mPresenter.getPromoterById(info.getPromoterId());

    }

    @Override
    public void error(String msg) {

    }

    @Override
    public void getRecord(PromoterBean promoterBean) {
        // Both amounts are shown as their string form. Saving the bean keeps MyApplication's
        // promoter info in step with the screen.
        tv_TotalMoney.setText("" + promoterBean.getTotalMoney());
        tv_Balance.setText("" + promoterBean.getBalance());
        MyApplication.savePromoterInfo(promoterBean);
    }

    @Override
    public void getRecordList(List<PromoterRecordBean> list) {

    }

    @Override
    public void getRefundList(List<CashBean> list) {

    }

    @Override
    public void getCashOk(String msg) {
        // Only the exact string "true" shows the success toast. The dialog is closed whatever the
        // message.
        if (msg.equals("true")) {
            ToastManage.s(mContext, "提现申请成功");
        }
        if (dialog2.isShowing()) {
            dialog2.dismiss();
        }

    }

    @Override
    protected void initPresenter() {
        mPresenter = new PromoterPresenter();
    }

    private void showShare(String platform) {
        // The title link, page link and site link all carry the stored promoter id as the
        // promoterId query value.
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platform);
        oks.setTitle("加入快运通，发单接单都能赚！");
        oks.setTitleUrl("https://api.freight.example/api/promoter/#/share?promoterId=" + MyApplication.getPromoterInfo().getPromoterId());
        oks.setText("我在快运通赚零钱！ 送你58元现金红包");
        oks.setImageUrl("https://cdn.freight.example/images/share/logo.jpeg");
        oks.setUrl("https://api.freight.example/api/promoter/#/share?promoterId=" + MyApplication.getPromoterInfo().getPromoterId());
        oks.setSite("加入快运通，发单接单都能赚！");
        oks.setSiteUrl("https://api.freight.example/api/promoter/#/share?promoterId=" + MyApplication.getPromoterInfo().getPromoterId());
        // Complete, error and cancel all dismiss the share dialog if one exists. Only error and
        // cancel show a toast.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("share---->", hashMap.toString() + "");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                MyApplication.getInstance();
                MyApplication.showToastShrot("分享失败");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                MyApplication.getInstance();
                MyApplication.showToastShrot("取消分享");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        oks.show(this);
    }
}
