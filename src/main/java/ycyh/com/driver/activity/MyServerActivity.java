/*
 * A static service screen that shows the activity_my_server layout and sets its title text. It has
 * no presenter and no click handling.
 */
package ycyh.com.driver.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;

public class MyServerActivity extends BaseActivity {
    @BindView(R.id.set_layout_name)
    public TextView title;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_server;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.my_server);
    }
}
