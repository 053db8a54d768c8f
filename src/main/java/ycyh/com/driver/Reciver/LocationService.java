/*
 * Runs a repeating AMap location client for as long as the service lives, and posts each good fix
 * to the backend. onCreate configures the client, sets this service as its listener and starts it.
 * The client then calls onLocationChanged, which drops failed fixes and hands the coordinates to
 * upPosition. upPosition sends them along with the signed-in driver's id and token from
 * MyApplication. onDestroy stops and releases the client.
 */
package ycyh.com.driver.Reciver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import ycyh.com.driver.api.RequestApi;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.utils.LogUtils;

/**
 * Background location: AMap reports the driver's position every 30 seconds, and each fix is sent
 * to the backend (driver/updatePosition) so orders nearby can be offered. MessageService builds on
 * it.
 */
public class LocationService extends Service implements AMapLocationListener {

    /**
     * Milliseconds between fixes: 30 * 1000 = 30000, passed to setInterval below.
     */
    static final long INTERVAL = 30 * 1000;

    private AMapLocationClient mLocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Continuous mode, so fixes keep arriving every INTERVAL instead of stopping after the
        // first.
        option.setOnceLocation(false);
        option.setInterval(INTERVAL);
        mLocationClient.setLocationOption(option);
        // The listener is registered before startLocation, so the first fix already has a
        // receiver.
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks Android to recreate the service after killing it; the new instance's
        // onCreate starts locating again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A fix with error code 0 is uploaded; failed fixes are skipped. */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null && location.getErrorCode() == 0) {
            upPosition(location.getLongitude(), location.getLatitude());
        }
    }

    private void upPosition(double lng, double lat) {
        // Credentials are read on every upload, so each fix carries whichever driver is signed in
        // at that moment.
        DriverInfo info = MyApplication.getLoginInfo();
        Map<String, String> params = new HashMap<>();
        params.put("driverId", info.getDriverId());
        params.put("tokenId", info.getTokenId());
        params.put("lng", String.valueOf(lng));
        params.put("lat", String.valueOf(lat));
        // The post is asynchronous and both outcomes are only logged; a failed upload is not
        // retried, and the next fix about 30 s later is the next attempt.
        OkHttpUtils.post().url(RequestApi.UP_LAT_AND_LNG).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.E("上传位置失败---->" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.E("上传位置---->" + response);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }
}
