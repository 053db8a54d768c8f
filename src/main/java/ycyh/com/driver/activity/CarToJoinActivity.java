/*
 * Presents a choice screen with three taps. The have-car button opens
 * AuthenticationInformationActivity with verifystatus set to "0". The no-car button opens
 * WebViewActivity at a fixed page and closes this screen, and the back button only closes it.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;

public class CarToJoinActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_car_to_join;
    }

    @OnClick(R.id.have_car)
    public void haveCar(){
        Intent intent = new Intent(this, AuthenticationInformationActivity.class);
        intent.putExtra("verifystatus", "0");
        startActivity(intent);
    }

    @OnClick(R.id.no_have_car)
    public void noHaveCar(){
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webUrl", "https://mall.example");
        startActivity(intent);
        // Only this path finishes, so leaving the web page skips this screen, while leaving
        // authentication returns to it.
        finish();
    }

    @OnClick(R.id.get_back)
    public void toMain(){
        finish();
    }
}
