/*
 * Password-reset screen. The driver enters a phone number, passes a drag-image check in
 * DragImageCodeActivity, receives a text code, and submits it through ForgetPasswordPresenter.
 * Requesting a code goes from getCodes to onActivityResult, which on result code 2 asks the
 * presenter to send it. The presenter answers through getCodeOk, which starts a countdown on the
 * code button, or through getCodeError. resetPassword validates the phone and the code before
 * calling verificationId. verificationOK then opens SetNewPassword with the phone number and
 * closes this screen.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.contract.ForgetPasswordContract;
import ycyh.com.driver.presenter.ForgetPasswordPresenter;
import ycyh.com.driver.utils.PhoneUtil;

public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordPresenter>
    implements ForgetPasswordContract.ForgetPasswordView {
  @BindView(R.id.phone1)
  public EditText phone;
  @BindView(R.id.note_code1)
  public EditText noteCode;
  @BindView(R.id.codes)
  public TextView codes;
  @BindView(R.id.card)
  public EditText card;
  private Timer timer;

  /**
   * Seconds left on the countdown. Only the UI-thread part of startTimer changes it, and it is set
   * back to 60 when a countdown ends.
   */
  int time = 60;
  /**
   * phone1 holds the number last read by getCodes or resetPassword. onActivityResult sends the
   * code to this number.
   */
  String phone1, state;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {

  }

  @Override
  protected int getLayout() {
    return R.layout.activity_forget_password;
  }

  @OnClick(2131755317)
  public void back(){
    finish();
  }
  @OnClick(R.id.reset_password)
  public void resetPassword(){
    phone1=phone.getText().toString();
    String noteCodeString=noteCode.getText().toString();
    card.getText().toString();
    // The checks run in order (empty, length 11, PhoneUtil pattern), and only the first failure is
    // shown.
    if (phone1.equals("")||phone1==null){
      showToast("手机号不能为空");
    }else if (phone1.length()!=11){
      showToast("手机号为11位");
    }else if (!PhoneUtil.isPhone(phone1)){
      showToast("请正确输入手机号!");
    }
    else {
      if (noteCodeString.equals("")||noteCodeString==null){
        showToast("验证码不能为空!");
      }else {
         // This is reached only with a valid 11-digit number and a non-empty code.
         mPresenter.verificationId(noteCodeString,phone1);
      }
    }
  }
  @OnClick(R.id.codes)
  public void getCodes(){
    phone1=phone.getText().toString().trim();
    if(phone1.equals("")||phone1==null){
      showToast("手机号码不能为空");
    }else if (phone1.length()!=11){
      showToast("手机号为11位");
    }else if (!PhoneUtil.isPhone(phone1)){
      showToast("请输入正确手机号");
    }else {
      // onActivityResult matches on request code 1. There, result 2 requests the code, and result
      // 1 re-enables the button with a prompt to finish the puzzle.
      Intent intent=new Intent(ForgetPasswordActivity.this,DragImageCodeActivity.class);
      startActivityForResult(intent,1);
      overridePendingTransition(R.anim.bottom_in,R.anim.bottom_silent);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode==1&&resultCode==2){
      // The button stays disabled until getCodeError (which may come at once, for a number that
      // gives no check code) or the end of the countdown.
      codes.setEnabled(false);
      mPresenter.getCode(phone1,"update");
    }else if (requestCode==1&&resultCode==1){
      Toast.makeText(this, "完成拼图获取验证码!", Toast.LENGTH_LONG).show();
      codes.setEnabled(true);
    }
  }
  /**
   * The Timer thread fires at once and then every 1000 ms. Each tick moves its work to the UI
   * thread, so time and codes are only touched there.
   */
  private void startTimer() {
    timer = new Timer();
    timer.schedule(new TimerTask() { //每隔1s执行一次
      public void run() {  //run方法中的操作是在子线程中运行的,所以修改UI界面要显示在主线程中运行
        runOnUiThread(new Runnable() {
          public void run() {
            // A tick already queued when the timer was cancelled, for example by onDestroy or by
            // the final tick, sees null and does nothing.
            if (timer == null) {
              return;
            }
            time--;   //循环一次,time少1
            codes.setText(time + "s");
            // Starting at 60, the ticks show 59s down to 2s. The tick that reaches 1 overwrites
            // its "1s" at once, re-enables the button and restores time to 60 for the next
            // request.
            if (time == 1) {
              timer.cancel();
              timer = null;  //倒计时结束,把time重置为60,
              time = 60;  //并且把codes显示为"重新获取"
              codes.setText("重新获取");
              codes.setEnabled(true);
            }
          }
        });
      }
    }, 0, 1000);

  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling here stops further ticks from posting work to a destroyed activity.
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void initPresenter() {
    mPresenter = new ForgetPasswordPresenter();
  }

  @Override
  public void error(String msg) {
    showToast(msg);
  }

  @Override
  public void getCodeError(String msg) {
    showToast(msg);
    // Re-enables the button that onActivityResult disabled, so the driver can ask again.
    codes.setEnabled(true);
  }

  @Override
  public void getCodeOk() {
    showToast("验证码已发送");
    startTimer();
  }

  @Override
  public void verificationOK() {
    Intent intent=new Intent(ForgetPasswordActivity.this,SetNewPassword.class);
    // The phone is read from the field as currently typed, not from phone1.
    intent.putExtra("phone",phone.getText().toString());
    startActivity(intent);
    finish();
  }

  @Override
  public void verificationNo() {
    showToast("身份验证失败");
  }
}
