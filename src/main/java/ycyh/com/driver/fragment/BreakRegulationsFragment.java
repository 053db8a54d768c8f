/*
 * Shows a fixed traffic-violation entry whose tap opens BreakRegulationsDetailsActivity; no data
 * is loaded here.
 */
package ycyh.com.driver.fragment;

import android.content.Intent;
import android.view.View;

import ycyh.com.driver.R;
import ycyh.com.driver.activity.BreakRegulationsDetailsActivity;
import ycyh.com.driver.basemvp.BaseFragment;

/**
 * The traffic violations tab of the lease screen; its entry opens the violation details.
 */
public class BreakRegulationsFragment extends BaseFragment {
    @Override
    protected int getLayout() {
        return R.layout.fragment_break_regulations;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // getView() returns null until the fragment's view exists, so this needs initEvent to run
        // after the view is created.
        getView().findViewById(R.id.break_regulations_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, BreakRegulationsDetailsActivity.class));
            }
        });
    }
}
