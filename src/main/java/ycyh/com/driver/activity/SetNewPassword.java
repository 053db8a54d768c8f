/*
 * Sets a new password for the phone number passed in the "phone" extra, without asking for the old
 * password. A text watcher on the new-password field recolours the reset button and keeps isAgreed
 * in step with whether the field is empty. resetPassword checks that flag first, then validates
 * the trimmed entries and calls the presenter with phone and new password. Presenter results
 * arrive through error, changePasswordOK and changePasswordNo.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.contract.SetNewPasswordContract;
import ycyh.com.driver.presenter.SetNewPassWordPresenter;
import ycyh.com.driver.utils.PwdCheckUtil;

public class SetNewPassword extends BaseMvpActivity<SetNewPassWordPresenter> implements SetNewPasswordContract.SetNewPasswordView {

    @BindView(R.id.new_pw) //新密码
    public EditText newPw ;
    @BindView(R.id.affirm_pw)//确认密码
    public EditText affirmPw ;

    /**
     * Trimmed copies of the two fields, refreshed on each reset click.
     */
    String newPw1;
    String affirmPw1;
    @BindView(R.id.reset_password) //重置密码按钮
    public Button resetPassword ;

    String phone;

    /**
     * True while the new-password field is empty, which blocks resetPassword at its first check;
     * it starts true because the field starts empty.
     */
    private boolean isAgreed = true ;

    @Override
    protected int getLayout() {
        return R.layout.activity_set_new_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone = getIntent().getStringExtra("phone");

        newPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the untrimmed text, so a field holding only spaces still counts as filled
                // here.
                if (newPw.getText().toString().length() >= 1 ){
                    //符合条件可以重置密码
                    resetPassword.setBackgroundResource(R.drawable.btn_50_radius_all_green);
                    isAgreed = false;
                }else {
                    //不符合条件不可以重置密码
                    resetPassword.setBackgroundResource(R.drawable.btn_50_radius_all_black);
                    isAgreed = true;
                }
            }
        });

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @OnClick(R.id.get_back)//返回上个界面
    public void back(){
        finish();
    }
    @OnClick(R.id.reset_password)//重置密码
    public void resetPassword(){
        // Values are trimmed before checking, so "  ab12cd " is validated and sent as "ab12cd",
        // and spaces-only input falls to the empty check.
        newPw1 = newPw.getText().toString().trim();
        affirmPw1 = affirmPw.getText().toString().trim();
        // 密码中包含字母和数字
        boolean letter = PwdCheckUtil.isLetterDigit(newPw1);

        // Only one message is shown per click: the first failing rule in the chain wins.
        if (isAgreed) {
            Toast.makeText(SetNewPassword.this, "请输入新密码!", Toast.LENGTH_LONG).show();
        }else  if (newPw1.equals("")||newPw1 == null){
            showToast("新密码不能为空!");
        }else if (newPw1.length()<6){
            showToast("密码至少为6位字符");
        }else if (!letter) {
            showToast("密码必须同时包含字母和数字!");
        }else if (affirmPw1.equals("")|| affirmPw1 == null){
            showToast("确认密码不能为空!");
        }else if (!newPw1.equals(affirmPw1)){
            showToast("新密码和确认密码不相同");
        }else {
            mPresenter.changePassword(phone, newPw1);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SetNewPassWordPresenter();
    }

    @Override
    public void error(String msg) {
        showToast(msg);
    }

    @Override
    public void changePasswordOK() {
        // Success clears the stored login and sends the user to the login screen.
        showToast("密码设置成功!");
        //清除登录信息
        MyApplication.cleanLoginInfo();
        Intent intent = new Intent(this, LoginActivity1.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void changePasswordNo() {
        showToast("密码设置失败!");
    }
}
