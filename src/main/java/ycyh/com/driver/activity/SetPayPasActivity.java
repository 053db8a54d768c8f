package ycyh.com.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;

/**
 * The pay-password entry of account security: "type" 1 sets the pay password of the phone in
 * "Mobile". The backend offers no pay-password request (RequestApi has none), so the screen shows
 * the title and the phone it is for.
 */
public class SetPayPasActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_set_pay_pas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.set_layout_name))
                .setText(getIntent().getIntExtra("type", 1) == 1 ? "设置支付密码" : "修改支付密码");
        ((TextView) findViewById(R.id.phoneTv)).setText(getIntent().getStringExtra("Mobile"));
        findViewById(R.id.get_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
