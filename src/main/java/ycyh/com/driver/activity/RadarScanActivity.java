/*
 * Shows the radar layout and starts RadarScanView in searching mode with one added point, after
 * the base class's initView.
 */
package ycyh.com.driver.activity;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;
import ycyh.com.driver.view.RadarScanView;

public class RadarScanActivity extends BaseActivity {
    RadarScanView mRadarView;

    @Override
    protected int getLayout() {
        return R.layout.activity_radar_scan;
    }

    @Override
    protected void initView() {
        super.initView();
        mRadarView = (RadarScanView) findViewById(R.id.radar_view);
        mRadarView.setSearching(true);
        mRadarView.addPoint();
    }
}
