/*
 * Binds a phone number to a login that arrives with openId, unionId and nickName extras: the
 * driver requests an SMS code, enters it, and BindPhonePresenter sends all five values. A
 * successful bind stores the returned DriverInfo through MyApplication, opens MainActivity and
 * closes this screen. A Timer ticks once a second on the UI thread to count down on the code
 * button. time and timer are the shared countdown state, and onDestroy cancels any running timer.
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
import ycyh.com.driver.contract.BindPhoneContract;
import ycyh.com.driver.presenter.BindPhonePresenter;

public class BindPhoneActivity extends BaseMvpActivity<BindPhonePresenter> implements BindPhoneContract
        .BindPhoneView {
    @BindView(R.id.phone_edt)
    public EditText phoneEdt;

    @BindView(R.id.code_edt)
    public EditText codeEdt;

    @BindView(R.id.get_coed)
    public TextView getCoedBtn;

    /**
     * Values from the launching intent, passed unchanged to bindPhone; each is null when its extra
     * is absent.
     */
    private String openId;
    private String unionId;
    private String nickName;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openId = getIntent().getStringExtra("openId");
        unionId = getIntent().getStringExtra("unionId");
        nickName = getIntent().getStringExtra("nickName");
    }

    /**
     * Seconds left on the code button; reset to 60 when a countdown ends.
     */
    int time = 60;

    @Override
    protected void initPresenter() {
        mPresenter = new BindPhonePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_phone;
    }

    @OnClick(R.id.get_coed)
    public void getCode() {
        String phone = phoneEdt.getText().toString().trim();
        if (phone != null && !phone.equals("")) {
            mPresenter.getCOde(phone, "bind");
            // 倒计时结束前不能再次获取
            getCoedBtn.setEnabled(false);
            // The button is disabled before any result arrives, so it stays locked for the whole
            // countdown even when getCodeNo reports a failure.
            startTimer();
        } else {
            showToast("请输入手机号");
        }
    }

    @OnClick(R.id.bind_login)
    public void Bind() {

        String code = codeEdt.getText().toString().trim();
        String phone = phoneEdt.getText().toString().trim();
        // The phone is checked before the code, so with both empty only the phone prompt is shown.
        if (phone != null && !phone.equals("")) {
            if (code !=null && !code.equals("")){
                mPresenter.bindPhone(phone,code,openId,unionId,nickName);
            }else {
                showToast("请输入验证码");
            }

        } else {
            showToast("请输入手机号");
        }
    }

    @Override
    public void bindOk(DriverInfo result) {
        // Login info is saved before MainActivity starts.
        MyApplication.saveLoginInfo(result);
        Intent intent = new Intent(BindPhoneActivity.this,MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void bindNo(String obj) {
        showToast(obj);
    }

    @Override
    public void getCodeOk() {

    }

    @Override
    public void getCodeNo(String obj) {
        showToast(obj);
    }

    private void startTimer() {
        timer = new Timer();
        // The first tick runs at once (delay 0), then every 1000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on a background thread, so button updates are posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A tick already posted when the timer was cancelled finds timer null and
                        // does nothing.
                        if (timer == null) {
                            return;
                        }
                        time--;
                        getCoedBtn.setText(time + "s");
                        // Counting down from 60, the button shows 59s, 58s and so on; on reaching
                        // 1 the timer stops at once, so the button is re-enabled after about 59
                        // seconds.
                        if (time == 1) {
                            timer.cancel();
                            timer = null;
                            time = 60;
                            getCoedBtn.setText("重新获取");
                            getCoedBtn.setEnabled(true);
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @OnClick(R.id.get_back)
    public void back(){
        this.finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks once the activity is gone.
        if (timer !=null){
            timer.cancel();
            timer = null;
        }
    }
}
