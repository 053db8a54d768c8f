/*
 * Shows the account security screen with the phone number passed in the "Mobile" extra, and opens
 * the login-password or pay-password screens, forwarding that same number. The title and phoneTv
 * fields are filled by AccountSecurityActivity_ViewBinding, and onCreate reads them only after
 * super.onCreate returns.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;

public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.set_layout_name)
    public TextView title;
    @BindView(R.id.phoneTv)
    public TextView phoneTv;

    String Mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.account_security);

        Intent intent = getIntent();
        // Null when the launching intent had no "Mobile" extra; setText then shows an empty field
        // and the null is forwarded unchanged to both follow-up screens.
        Mobile = intent.getStringExtra("Mobile");
        phoneTv.setText(Mobile);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_account_security;
    }

    @OnClick(R.id.get_back)
    public void GetBack() {
        this.finish();
    }

    @OnClick(R.id.set_login_password)
    public void SetLoginPassword() {
        Intent intent = new Intent(this,SetLoginPasswordActivity.class);
        intent.putExtra("Mobile",Mobile);
        startActivity(intent);
    }

    @OnClick(R.id.ll_SetPayPas)
    public void SetPayPassword(){
        Intent intent = new Intent(this,SetPayPasActivity.class);
        // The fixed type value 1 is read by SetPayPasActivity, sent alongside the same phone
        // number.
        intent.putExtra("type", 1);
        intent.putExtra("Mobile",Mobile);
        startActivity(intent);
    }
}
