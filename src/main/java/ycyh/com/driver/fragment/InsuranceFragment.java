/*
 * Shows a fixed insurance entry whose tap opens InsuranceDetailsActivity; no data is loaded here.
 */
package ycyh.com.driver.fragment;

import android.content.Intent;
import android.view.View;

import ycyh.com.driver.R;
import ycyh.com.driver.activity.InsuranceDetailsActivity;
import ycyh.com.driver.basemvp.BaseFragment;

/**
 * The insurance tab of the lease screen; its entry opens the insurance details.
 */
public class InsuranceFragment extends BaseFragment {
    @Override
    protected int getLayout() {
        return R.layout.fragment_insurance;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // getView() returns null until the fragment's view exists, so this needs initEvent to run
        // after the view is created.
        getView().findViewById(R.id.insurance_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, InsuranceDetailsActivity.class));
            }
        });
    }
}
