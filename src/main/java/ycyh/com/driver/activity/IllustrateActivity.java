package ycyh.com.driver.activity;

import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;

/**
 * 使用说明: how taking orders works, a page of fixed text closed with "我知道了".
 */
public class IllustrateActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_illustrate;
    }

    @OnClick(R.id.know)
    public void Know() {
        finish();
    }
}
