/*
 * Shows the activity_annual_rule layout, logs the current promoter id when the view is set up, and
 * closes when the back image is tapped.
 */
package ycyh.com.driver.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.utils.LogUtils;

public class AnnualRuleActivity extends BaseActivity {

    @BindView(R.id.iv_Back)
    ImageView iv_Back;

    @Override
    protected int getLayout() {
        return R.layout.activity_annual_rule;
    }

    @Override
    protected void initView() {
        super.initView();
        // Reads the promoter id from MyApplication each time the view is initialised.
        LogUtils.E("提现记录--->" + MyApplication.getPromoterInfo().getPromoterId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_Back})
    void onItemClick(View view) {
        // Only iv_Back is handled; it ends the activity with finish().
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;
        }
    }
}
