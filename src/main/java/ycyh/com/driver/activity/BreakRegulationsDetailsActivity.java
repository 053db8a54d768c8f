/*
 * Shows a layout-only details screen: it sets the title from R.string.wz and closes when get_back
 * is tapped.
 */
package ycyh.com.driver.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;

public class BreakRegulationsDetailsActivity extends BaseActivity {

    @BindView(R.id.set_layout_name)
    public TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.wz);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_break_regulations_details;
    }

    @OnClick(R.id.get_back)
    public void GetBack(){
        this.finish();
    }
}
