package ycyh.com.driver.activity;

import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;

/**
 * 常见问题: the frequently asked questions, a page of fixed text.
 */
public class ProblemActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_problem;
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }
}
