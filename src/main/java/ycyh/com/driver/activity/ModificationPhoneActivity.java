/*
 * Lets a driver change their bound mobile number. The current number from the "phone" extra is
 * shown, and a typed 11-digit number is validated. Then the user is sent to DragImageCodeActivity
 * with request 1. If that puzzle returns result 2, the presenter sends a verification code and a
 * countdown runs on the get-code button. Submit checks the number and the code, then calls
 * updateDriverMobile. On success, the new number is returned with result code 2 and the activity
 * finishes. The timer field is shared by startTimer, its UI-thread tick and onDestroy.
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
import ycyh.com.driver.contract.ModificationPhoneContract;
import ycyh.com.driver.presenter.ModificationPhonePresenter;
import ycyh.com.driver.utils.PhoneUtil;

public class ModificationPhoneActivity extends BaseMvpActivity<ModificationPhonePresenter> implements ModificationPhoneContract.ModificationPhoneView {
    @BindView(R.id.set_layout_name)
    public TextView title;
    @BindView(R.id.new_photo)
    public EditText newPhoto;
    @BindView(R.id.code)
    public EditText code;
    @BindView(R.id.get_code)
    public TextView getCode;
    @BindView(R.id.dir_phone)
    public TextView dirPhone;

    /**
     * The number read by the most recent GetCode or Submit. onActivityResult requests the code for
     * this value, so edits made while the puzzle is open are not used.
     */
    String photo;
    /**
     * Seconds left on the countdown; it is put back to 60 when the countdown ends.
     */
    int time = 60;
    //计时器
    private Timer timer;



    @Override
    protected int getLayout() {
        return R.layout.activity_modification_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.modification_phone);

        String phone = getIntent().getStringExtra("phone");

        dirPhone.setText(phone);
    }

    @OnClick(R.id.get_back)
    public void GetBack() {
        finish();
    }

    @OnClick(R.id.get_code)
    public void GetCode() {
        photo = newPhoto.getText().toString();
        // Empty text shows the empty-number toast. Non-empty text must be exactly 11 characters
        // and pass PhoneUtil.isPhone before the puzzle opens.
        if (!photo.equals("") && photo != null) {
            if (photo.length() != 11){
                showToast("手机号为11位");
            }else if (!PhoneUtil.isPhone(photo)) {
                showToast("请输入正确手机号!");
            } else {
                // 先完成拼图验证，结果在 onActivityResult 中处理
                Intent intent = new Intent(ModificationPhoneActivity.this,DragImageCodeActivity.class);
                startActivityForResult(intent,1);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                // Disabling the button stops a second tap from opening another puzzle. It is
                // enabled again on puzzle result 1 or when the countdown finishes.
                getCode.setEnabled(false);
            }
        } else {
            showToast("手机号不能为空!");
        }
    }

    @OnClick(R.id.submit)
    public void Submit() {
        String codeString = code.getText().toString();
        photo = newPhoto.getText().toString();
        if (!photo.equals("") && photo != null) {
            if (photo.length() != 11){
                showToast("手机号为11位");
            }else if (!PhoneUtil.isPhone(photo)) {
                showToast("请输入正确手机号!");
            }else if (!codeString.equals("") && codeString != null){
                mPresenter.updateDriverMobile(codeString, photo);
            }else {
                showToast("验证码不能为空!");
            }
        } else {
            showToast("手机号不能为空!");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ModificationPhonePresenter();
    }

    @Override
    public void error(String msg) {
        showToast(msg);
    }

    @Override
    public void getCodeError(String msg) {
        showToast(msg);
    }

    @Override
    public void getCodeOk() {
        showToast("验证码已发送");
    }

    @Override
    public void updateDriverMobileOK() {
        showToast("修改成功!");
        Intent intent = new Intent();
        intent.putExtra("Phone",newPhoto.getText().toString());
        // Result code 2 with the "Phone" extra is the pair MyMessageActivity checks for request 1.
        setResult(2,intent);
        finish();
    }

    @Override
    public void updateDriverMobileNo() {
        showToast("手机号更改失败!");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Puzzle result 2 means it was passed, so the code is requested and the countdown starts.
        // Result 1 means it was not completed, so the button is re-enabled.
        if (requestCode == 1 && resultCode ==2){
            mPresenter.getCode(photo, "updateMoblie");
            getCode.setEnabled(false);
            startTimer();
        }else if (requestCode ==1 && resultCode==1){
            showToast("完成拼图获取验证码!");
            getCode.setEnabled(true);
        }
    }

    /**
     * 启动定时器
     */
    private void startTimer() {
        timer = new Timer();
        // The delay is 0 and the period is 1000 ms, so the first tick runs at once and the label
        // shows "59s" straight away.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // time and the views are changed on the UI thread, because views may only be
                // touched there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A tick already posted to the UI thread can run after the countdown ended
                        // or onDestroy cleared timer, and this check stops it.
                        if (timer == null) {
                            return;
                        }
                        time--;
                        getCode.setText(time + "s");
                        // Counting from 60, the 59th tick brings time to 1. That tick's "1s" is
                        // replaced at once by the retry label, so the label shows 59s down to 2s.
                        if (time == 1) {
                            timer.cancel();
                            timer = null;
                            time = 60;
                            getCode.setText("重新获取");
                            getCode.setEnabled(true);
                        }
                    }
                });
            }
        }, 0, 1000);

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from being scheduled against views of a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

}
