/*
 * Lets a signed-in user change the login password by giving the old one. onCreate shows the mobile
 * number passed in the "Mobile" extra. Accomplish reads that number back together with the three
 * password fields and runs them through one validation chain. Only when every check passes does it
 * hand phone, old and new password to the presenter. The presenter answers through error,
 * changePasswordOK or changePasswordNo, and success clears the stored login and opens the login
 * screen. The forget-old-password link instead shows a bottom-anchored dialog that can open
 * ForgetPasswordActivity.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.contract.NewPasswordContract;
import ycyh.com.driver.presenter.NewPassWordPresenter;
import ycyh.com.driver.utils.PwdCheckUtil;

public class SetLoginPasswordActivity extends BaseMvpActivity<NewPassWordPresenter> implements NewPasswordContract.NewPasswordView {

    @BindView(R.id.set_layout_name)//标题
    public TextView title ;
    @BindView(R.id.phone) //手机号
    public TextView phone ;
    @BindView(R.id.ord_pwd)//旧密码
    public EditText ordPwd;
    @BindView(R.id.new_pwd) //新密码
    public TextView newPwd;
    @BindView(R.id.new_pwd1) //确认密码
    public TextView newPwd1;

    /**
     * Kept in a field because the button listeners built in ResetPasswordsDailog must dismiss it;
     * each call replaces it with a new dialog.
     */
    private AlertDialog dialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_set_login_password;
    }

    @OnClick(R.id.get_back)
    public void GetBack(){
        finish();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.set_login_password);
        // 获取手机号.
        String phone1 = getIntent().getStringExtra("Mobile");
        phone.setText(phone1);

    }

    //忘记旧密码
    @OnClick(R.id.forget_old_password)
    public void ForgetOldPassword(){
        //提示弹框
        ResetPasswordsDailog();

    }
    //完成
    @OnClick(R.id.accomplish)
    public void Accomplish(){
        // The phone number is read back from the label filled in onCreate, not from the intent.
        String phone1 = phone.getText().toString();
        String ordPwd1 = ordPwd.getText().toString();
        String newPwd2 = newPwd.getText().toString();
        String newPwd3 = newPwd1.getText().toString();
        // 密码中包含字母和数字
        boolean number = PwdCheckUtil.isLetterDigit(ordPwd1);
        // Both composition checks are computed up front: number belongs to the old password and
        // letter to the new one.
        boolean letter = PwdCheckUtil.isLetterDigit(newPwd2);
        // Checks run in a fixed order and stop at the first failure, so at most one toast shows.
        // Example: old "abc123" and new "abc123" pass the empty, length and letter-and-digit
        // checks for both and stop at the same-password rule.
        if(ordPwd1.equals("")||ordPwd1 == null){
            showToast("旧密码不能为空!");
        }else if (ordPwd1.length()<6){
            showToast("旧密码至少6位字符");
        }else if(!number){
            showToast("旧密码同时包含字母和数字!");
        }else if(newPwd2.equals("")||newPwd2 == null){
            showToast("新密码不能为空!");
        }else if (newPwd2.length()<6){
            showToast("新密码至少6位字符");
        }else if(!letter){
            showToast("新密码必须同时包含字母和数字!");
        }else if(newPwd2.equals(ordPwd1)){
            showToast("旧密码和新密码不能相同");
        }else if(newPwd3.equals("")||newPwd3 == null){
            showToast("确认密码不能为空");
        }else if(!newPwd2.equals(newPwd3)){
            showToast("新密码和确认密码不相同!");
        }else{
            // The confirmation text is only compared, never sent.
            mPresenter.changePassword(phone1,ordPwd1,newPwd2);
        }

    }

    // 重置密码提示框
    public  void ResetPasswordsDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dailog_reset_password, null);
        builder.setView(view);
        Button affirm = (Button) view.findViewById(R.id.affirm);
        Button cancel = (Button) view.findViewById(R.id.cancel);


        // The listeners use the dialog field, which is assigned below before show(), so it is set
        // by the time a button can be tapped.
        affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SetLoginPasswordActivity.this, ForgetPasswordActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = builder.create();
        dialog.show();
        // The window attributes are edited after show() and only take effect once they are written
        // back with setAttributes below.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        //设置dialog的宽度铺满屏幕
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置dialog的位置在底部
        params.gravity = Gravity.BOTTOM;

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //点击外部dialog消失
        dialog.setCanceledOnTouchOutside(true);
        //设置Dialog进入、退出的动画
        params.windowAnimations = R.style.mydialogstyle;

        dialog.getWindow().setAttributes(params);
        //透明背景
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    @Override
    protected void initPresenter() {
        mPresenter = new NewPassWordPresenter();
    }

    @Override
    public void error(String msg) {
        showToast(msg);
    }

    @Override
    public void changePasswordOK() {
        // Clears the saved login so the new password must be entered on the login screen, then
        // finishes this screen.
        showToast("密码修改成功!");
        //清除登录信息
        MyApplication.cleanLoginInfo();
        //返回登录界面
        Intent intent = new Intent(this, LoginActivity1.class);
        startActivity(intent);
        finish();

    }

    @Override
    public void changePasswordNo() {
        showToast("密码修改失败!");
    }
}
