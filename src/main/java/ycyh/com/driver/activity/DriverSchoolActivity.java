/*
 * Shows the driver-school menu. onCreate sets the header title, and each of three buttons opens
 * DriverSchoolDetailsActivity with a "name" extra of "0", "1" or "2". The details screen uses that
 * extra to pick which title and text it shows, and the back button just finishes the activity.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;

public class DriverSchoolActivity extends BaseActivity{
    @BindView(R.id.set_layout_name)
    public TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.driver_school);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_driver_school;
    }

    @OnClick(R.id.get_back)
    public void GetBack(){finish();}

    @OnClick(R.id.place_order)
    public void PlaceOrder()
    {
        Intent intent = new Intent(DriverSchoolActivity.this, DriverSchoolDetailsActivity.class);
        // The code is passed as a string, not an int. The details screen compares it with equals
        // against "0", "1" and "2", so it must stay a string.
        intent.putExtra("name","0");
        startActivity(intent);
    }

    @OnClick(R.id.order_receiving)
    public void OrderReceiving()
    {
        Intent intent = new Intent(DriverSchoolActivity.this, DriverSchoolDetailsActivity.class);
        intent.putExtra("name","1");
        startActivity(intent);
    }

    @OnClick(R.id.withdraw_deposit)
    public void WithdrawDeposit()
    {
        Intent intent = new Intent(DriverSchoolActivity.this, DriverSchoolDetailsActivity.class);
        intent.putExtra("name","2");
        startActivity(intent);
    }
}
