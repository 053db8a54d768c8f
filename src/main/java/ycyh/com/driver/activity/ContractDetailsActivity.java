/*
 * Shows the contract details layout, sets the shared title view to the cd string, and closes when
 * the back button is tapped.
 */
package ycyh.com.driver.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;

public class ContractDetailsActivity extends BaseActivity {
    @BindView(R.id.set_layout_name)
    public TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.cd);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_contract_details;
    }

    @OnClick(R.id.get_back)
    public void GetBack() {
        finish();
    }
}
