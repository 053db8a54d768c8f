/*
 * Runs the driver sign-up screen: it checks the phone number, sends the driver to
 * DragImageCodeActivity, and only after that screen reports success asks the presenter for an SMS
 * code and starts a resend countdown on the code button. register() checks every field in a fixed
 * order and hands the code, phone and password to the presenter; registerOK saves the returned
 * DriverInfo and closes the screen. phoneString is shared between getCodes() and onActivityResult,
 * and timer is shared between startTimer() and onDestroy().
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Timer;
import java.util.TimerTask;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.contract.RegisterContract;
import ycyh.com.driver.presenter.RegisterPresenter;
import ycyh.com.driver.utils.PhoneUtil;
import ycyh.com.driver.utils.PwdCheckUtil;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.RegisterView {

    @BindView(R.id.phone)
    public EditText phone;
    @BindView(R.id.get_codes)
    public TextView getCodes;
    @BindView(R.id.note_code)
    public EditText noteCode;
    @BindView(R.id.enter_password)
    public EditText enterPassword;
    @BindView(R.id.enter_password1)
    public EditText enterPassword1;

    /**
     * Null whenever no countdown is running; the tick callback and onDestroy both test it before
     * use.
     */
    private Timer timer;
    /**
     * Countdown seconds for the resend label. Each timer tick decrements and reads it on the UI
     * thread, and it is reset to 60 when the countdown ends.
     */
    int time = 60;
    /**
     * Set from the input in getCodes() and register(), and read later in onActivityResult, so the
     * code request uses the number typed when the button was pressed.
     */
    public String phoneString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    /**
     * 返回
     */
    @OnClick(R.id.get_back)
    public void back() {
        finish();
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.get_codes)
    public void getCodes() {
        phoneString = phone.getText().toString();
        // The checks run in order; the first that fails shows a toast and returns, so the slider
        // screen opens only for a non-empty, 11-character number that PhoneUtil accepts.
        if (phoneString.equals("") || phoneString == null) {
            showToast("手机号不能为空");
            return;
        } else if (phoneString.length() != 11) {
            showToast("手机号应为11位");
            return;
        } else if (!PhoneUtil.isPhone(phoneString)) {
            showToast("请输入正确手机号!");
            return;
        }
        // Request code 1 ties the slider screen's answer to the branch in onActivityResult.
        Intent intent = new Intent(this, DragImageCodeActivity.class);
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        // Disabled here so it can't be tapped again while the slider screen is open;
        // onActivityResult or getCodeError turns it back on.
        getCodes.setEnabled(false);
    }

    /**
     * 注册
     */
    @OnClick(R.id.register)
    public void register() {
        phoneString = phone.getText().toString();
        String codes = noteCode.getText().toString();
        String newPassWord = enterPassword.getText().toString();
        String PassWord = enterPassword1.getText().toString();
        // Computed before the checks, but it is used only once the password has passed the empty
        // and length tests.
        boolean isPwd = PwdCheckUtil.isLetterDigit(newPassWord);
        if (phoneString.equals("") || phoneString == null) {
            showToast("手机号不能为空");
            return;
        } else if (phoneString.length() != 11) {
            showToast("手机号应为11位");
            return;
        } else if (!PhoneUtil.isPhone(phoneString)) {
            showToast("请输入正确手机号!");
            return;
        } else if (codes.equals("") || codes == null) {
            showToast("验证码不能为空!");
            return;
        } else if (newPassWord.equals("") || newPassWord == null) {
            showToast("密码不能为空!");
            return;
        } else if (newPassWord.length() <= 5) {
            showToast("密码至少为6位字符!");
            return;
        } else if (!isPwd) {
            showToast("密码必须同时包含字母和数字!");
            return;
        } else if (PassWord.equals("") || PassWord == null) {
            showToast("确认密码不能为空!");
            return;
        } else if (!newPassWord.equals(PassWord)) {
            showToast("输入密码和确认密码必须相同!");
            return;
        }
        // The result comes back through registerOK, registerNo or error.
        mPresenter.registerId(codes, phoneString, newPassWord);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 is treated as a passed check and sends the code request with the
        // "register" type; result code 1 lets the driver try again. Any other result code leaves
        // the button disabled.
        if (requestCode == 1 && resultCode == 2) {
            mPresenter.getCode(phoneString, "register");
            getCodes.setEnabled(false);
        } else if (requestCode == 1 && resultCode == 1) {
            getCodes.setEnabled(true);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RegisterPresenter();
    }

    @Override
    public void getCodeError(String msg) {
        showToast(msg);
        // Re-enabled so the driver can ask again at once, since no countdown was started.
        getCodes.setEnabled(true);
    }

    @Override
    public void getCodeOk() {
        showToast("验证码已发送!");
        startTimer();
    }

    @Override
    public void registerOK(DriverInfo info) {
        // Stores the returned driver so the app treats them as logged in before this screen
        // closes.
        MyApplication.saveLoginInfo(info);
        showToast("注册成功!");
        finish();
    }

    @Override
    public void registerNo() {
        showToast("注册失败!");
    }

    private void startTimer() {
        timer = new Timer();
        // The ticks run on a Timer thread, so the view updates are posted through runOnUiThread.
        // With no delay and a 1000 ms period, the first tick shows "59s" at once.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A tick already queued can run after the timer was cleared by the last
                        // tick or by onDestroy; this return keeps it from touching the views.
                        if (timer == null) {
                            return;
                        }
                        time--;
                        getCodes.setText(time + "s");
                        // Counting down from 60, the label shows 59s down to 2s; on the tick that
                        // reaches 1, the timer stops, time goes back to 60 and the button returns
                        // to the resend text, enabled.
                        if (time == 1) {
                            timer.cancel();
                            timer = null;
                            time = 60;
                            getCodes.setText("重新获取");
                            getCodes.setEnabled(true);
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    public void error(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown so no more ticks get posted to a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
