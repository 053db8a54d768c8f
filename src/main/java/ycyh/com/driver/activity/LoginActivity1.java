/*
 * Signs a driver in with a phone number and SMS code, or through WeChat authorisation, using
 * LoginPresenter, and handles its callbacks. To request a code, the number is checked first, then
 * DragImageCodeActivity shows a puzzle. Only result code 2 from the puzzle makes the presenter
 * send the code, and a successful send starts a countdown on the resend button. WeChat login sends
 * a SendAuth request. The user info later arrives as a WechartUserInfo event on EventBus and is
 * passed to the presenter. Each successful login saves the DriverInfo and opens MainActivity in
 * place of this screen. An account with no linked phone goes to BindPhoneActivity instead.
 */
package ycyh.com.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.tools.ToastManage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.WechartUserInfo;
import ycyh.com.driver.contract.LoginContract;
import ycyh.com.driver.presenter.LoginPresenter;
import ycyh.com.driver.utils.PhoneUtil;

public class LoginActivity1 extends BaseMvpActivity<LoginPresenter> implements LoginContract.loginView {

    @BindView(R.id.login_phone)
    public EditText phone;
    @BindView(R.id.check_box_bg)
    public ImageView checkboxbg;
    @BindView(R.id.login_password)
    public EditText password;
    @BindView(R.id.password_state)
    public ImageView passwordState;
    @BindView(R.id.login1)
    public TextView login;
    //是否同意协议
    private boolean isAgreed = true;
    //是否隐藏密码
    private boolean isAgreed1 = true;

    @BindView(R.id.et_InputCode)
    EditText et_InputCode;
    @BindView(R.id.tv_ReCode)
    TextView tv_ReCode;

    /**
     * Shared by the countdown ticks and onDestroy. It is null whenever no countdown is running.
     */
    private Timer timer;
    /**
     * Counts the seconds left before a new code can be requested. It goes back to 60 when the
     * countdown ends.
     */
    int time = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        // Registering lets messageEventBus receive the WeChat user info. onDestroy unregisters to
        // match.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login1;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LoginPresenter();
    }

    @Override
    public void showLoding() {

    }

    @Override
    public void loginOK(DriverInfo info) {
        // Saves the login info before MainActivity starts. finish removes the login screen, so
        // Back does not return to it.
        MyApplication.saveLoginInfo(info);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void hindLoding() {
        stopProgress();
    }


    @Override
    public void error(String msg) {
        showToast(msg);
    }

    @Override
    public void getCOdeError(String msg) {
        showToast(msg);
    }

    @Override
    public void getOCdeOk() {
        showToast("验证码已下发");
        startTimer();
    }

    @Override
    public void wxLoginOk(DriverInfo info) {
        MyApplication.saveLoginInfo(info);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void wxLoginNo(String msg) {
        showToast(msg);
    }

    @Override
    public void bindPhone(String openId, String unionId, String nickName) {
        // Passes the WeChat identifiers to BindPhoneActivity, which links the account to a phone
        // number.
        Intent in = new Intent(this, BindPhoneActivity.class);
        in.putExtra("openId", openId);
        in.putExtra("unionId", unionId);
        in.putExtra("nickName", nickName);
        startActivity(in);
        finish();
    }

    @OnClick(R.id.wx)
    public void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "ycyh_wx_login";
        MyApplication.api.sendReq(req);
    }

    @OnClick(R.id.tv_ReCode)
    public void reCode() {
        if (!phone.getText().toString().isEmpty()) {
            if (phone.getText().toString().length() != 11) {
                ToastManage.s(this, "请输入正确的手机号");
            } else {
                if (!PhoneUtil.isPhone(phone.getText().toString())) {
                    ToastManage.s(this, "请输入正确的手机号");
                } else {
                    Intent intent = new Intent(this, DragImageCodeActivity.class);
                    startActivityForResult(intent, 1);
                    overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                }
            }

        } else {
            ToastManage.s(this, "请输入手机号");
        }
    }

    private void startTimer() {
        // Ticks every 1000 ms with no first delay, on the timer's own thread. Each tick posts its
        // work to the UI thread, because views may only be changed there.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips a tick that was already queued when the countdown was cancelled
                        // and timer set to null.
                        if (timer == null) {
                            return;
                        }
                        // The first tick runs at once and shows "59s". The 59th tick, about 58
                        // seconds later, brings time to 1, stops the timer, resets time to 60 and
                        // re-enables the button.
                        time--;
                        tv_ReCode.setText(time + "s");
                        if (time == 1) {
                            timer.cancel();
                            timer = null;
                            time = 60;
                            tv_ReCode.setText("重新获取");
                            tv_ReCode.setBackgroundResource(R.drawable.btn_10_radius_all_green);
                            tv_ReCode.setEnabled(true);
                        }

                    }
                });

            }
        }, 0, 1000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 2 means the puzzle was solved. The code is requested for the
        // "login" purpose, and the button stays disabled until the countdown ends. Result 1 means
        // the puzzle was left unfinished: a toast appears and the button is enabled again.
        if (requestCode == 1 && resultCode == 2) {
            mPresenter.getMcodeByMobile(phone.getText().toString(), "login");
            tv_ReCode.setBackgroundResource(R.drawable.btn_10_radius_all_gray);
            tv_ReCode.setEnabled(false);
        } else if (requestCode == 1 && resultCode == 1) {
            Toast.makeText(this, "未完成拼图获取验证码!", Toast.LENGTH_LONG).show();
            tv_ReCode.setEnabled(true);
            tv_ReCode.setBackgroundResource(R.drawable.btn_10_radius_all_green);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(WechartUserInfo event) {
        mPresenter.wxLogin(event.getOpenid(), event.getUnionid(), event.getNickname());
    }

    @OnClick(R.id.password_state)
    public void passwordState() {
        // HideReturnsTransformationMethod shows the password as plain text.
        // PasswordTransformationMethod masks it again.
        if (isAgreed1) {
            password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordState.setImageResource(R.drawable.password_show);
            isAgreed1 = false;
        } else {
            password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordState.setImageResource(R.drawable.password_conceal);
            isAgreed1 = true;
        }
    }


    @OnClick(R.id.login1)
    public void login() {
        hideInput();
        String phoneString = phone.getText().toString();
        String pwd = et_InputCode.getText().toString();
        if (!isAgreed) {
            Toast.makeText(this, "请同意用户协议", Toast.LENGTH_LONG).show();
            return;
        } else {
            if (phoneString.equals("") || phoneString == null) {
                showToast("账号不能为空!");
                return;
            } else {
                if (!PhoneUtil.isPhone(phoneString)) {
                    showToast("账号为手机号,请正确输入!");
                    return;
                } else {
                    if (pwd.equals("") || pwd == null) {
                        showToast("验证码不能为空!");
                        return;
                    } else {
                        mPresenter.login(phoneString, et_InputCode.getText().toString());
                    }
                }
            }
        }
    }

    /**
     * 隐藏输入法
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet. In that case nothing
        // is hidden.
        View v = getWindow().peekDecorView();
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void mobileJudgeOk() {
        Intent intent = new Intent(this, ForgetPasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void mobileJudgeNo(String info) {
        showToast(info);
    }

    @OnClick(R.id.forget_password)
    public void forgetPassword() {
        Intent intent = new Intent(this, ForgetPasswordActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.register_immediately)
    public void registerImmediately() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.check_box)
    public void checkBox() {
        // Toggles isAgreed. It also swaps the checkbox image and turns the login button background
        // black while not agreed and green while agreed.
        if (isAgreed) {
            checkboxbg.setImageResource(R.drawable.login_not_to_choose);
            login.setBackgroundResource(R.drawable.btn_50_radius_all_black);
            isAgreed = false;
        } else {
            login.setBackgroundResource(R.drawable.btn_50_radius_all_green);
            checkboxbg.setImageResource(R.drawable.login_pitch_on);
            isAgreed = true;
        }
    }

    //查看注册协议
    @OnClick(R.id.read)
    public void register() {
        // Opens the user agreement in WebViewActivity through the "webUrl" extra.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webUrl", "https://app.example/webpage/#/agreement");
        startActivity(intent);
    }


    @Override
    public void loginPassWordOK(DriverInfo info) {
        MyApplication.saveLoginInfo(info);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, matching onCreate. Cancelling the timer stops further ticks
        // from posting to the destroyed activity.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
