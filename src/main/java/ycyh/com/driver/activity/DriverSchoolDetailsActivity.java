/*
 * Shows one driver-school topic chosen by the "name" string extra. The values "0", "1" and "2"
 * each set a title and a body text from string resources, and the back button finishes the
 * activity.
 */
package ycyh.com.driver.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;

public class DriverSchoolDetailsActivity extends BaseActivity{
    @BindView(R.id.set_layout_name)
    public TextView title;
    @BindView(R.id.info)
    public TextView titleInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("name");
        // Codes are compared as strings. Any value other than the three leaves both text views
        // with whatever text the layout gives them.
        if (name.equals("0"))
        {
            title.setText(R.string.place_order);
            titleInfo.setText(R.string.place_order1);
        }else if (name.equals("1"))
        {
            title.setText(R.string.order_receiving);
            titleInfo.setText(R.string.order_receiving1);
        }else if (name.equals("2"))
        {
            title.setText(R.string.withdraw_deposit);
            titleInfo.setText(R.string.withdraw_deposit1);
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_driver_school_details;
    }

    @OnClick(R.id.get_back)
    public void GetBack(){finish();}
}
