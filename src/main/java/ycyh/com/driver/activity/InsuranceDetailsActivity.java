/*
 * Shows an insurance details screen, sets its title from a string resource, and closes when the
 * back view is tapped.
 */
package ycyh.com.driver.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;

public class InsuranceDetailsActivity extends BaseActivity {
    @BindView(R.id.set_layout_name)
    public TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.bx);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_insurance_details;
    }

    /**
     * Only finishes this activity; no result is returned to the caller.
     */
    @OnClick(R.id.get_back)
    public void GetBack(){
        this.finish();
    }
}
