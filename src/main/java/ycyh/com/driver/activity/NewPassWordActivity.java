/*
 * Screen for setting a new login password. It shows its title and a back button, and its
 * accomplish handler shows a success toast without reading any input.
 */
package ycyh.com.driver.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;

/**
 *修改密码
 */

public class NewPassWordActivity extends BaseActivity {

    @BindView(R.id.set_layout_name)
    public TextView title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.set_login_password);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_new_pass_word;
    }
    @OnClick(R.id.get_back)
    public void GetBack(){
        finish();
    }

    @OnClick(R.id.accomplish)
    public void Accomplish(){
        showToast("修改成功!");
    }


}
