/*
 * Shows a pending assignment on a map: the start point and the driver position, the drive route
 * between them, a running wait timer, and buttons to cancel the assignment or call the driver.
 * init reads the order id and, unless type is 9, the coordinates and mobile from the intent. It
 * then hands PollingUtil a runnable that calls leaderOrderStatus, with 3000 as the interval. On
 * the first status response checkOrderStatusSuccess starts the one-second timer. After that it
 * either opens OrderAssignStatusActivity when the refuse status is not "0", or refreshes the
 * coordinates and redraws. Location fixes also call initMap, whose async route search is drawn in
 * onDriveRouteSearched, and onDestroy stops polling, the timer, EventBus, the map and location.
 */
package ycyh.com.driver.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.luck.picture.lib.tools.ToastManage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ycyh.com.driver.Event.ActivityFinishEvent;
import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.bean.AllOrder;
import ycyh.com.driver.bean.MakerListEntity;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.bean.OrderLocationDriver;
import ycyh.com.driver.contract.OrderContract;
import ycyh.com.driver.overlay.DrivingRouteOverlay;
import ycyh.com.driver.presenter.OrderPresenter;
import ycyh.com.driver.utils.LogUtils;
import ycyh.com.driver.utils.PollingUtil;
import ycyh.com.driver.utils.TimeUtils;

/**
 * 待接单界面
 */
public class WaittingForOrdersActivity extends BaseMvpActivity<OrderPresenter> implements OrderContract.OrderView, RouteSearch.OnRouteSearchListener, AMapLocationListener {

    @BindView(R.id.map_view)
    MapView mMapView;
    /**
     * Taken from mMapView in onCreate; all markers, circles and routes are drawn through it, so it
     * is null before onCreate.
     */
    private AMap aMap;
    @BindView(R.id.set_layout_name)
    TextView set_layout_name;
    @BindView(R.id.ll_CancelOrder)
    LinearLayout ll_CancelOrder;
    @BindView(R.id.ll_CallDriver)
    LinearLayout ll_CallDriver;
    @BindView(R.id.tv_WaittingTime)
    TextView tv_WaittingTime;
    private boolean isMapLongCLick;
    /**
     * showRadar draws nothing while this is null.
     */
    private LatLng longClickLatlng;
    private MyLocationStyle myLocationStyle;
    /**
     * Created on first use in startMLocation and reused after that.
     */
    public AMapLocationClientOption mLocationOption = null;
    private RouteSearch routeSearch;
    /**
     * Both points are rebuilt from the parsed coordinate strings on every initMap call.
     */
    private LatLonPoint latLonPoint1; // 出发点
    private LatLonPoint latLonPoint2; // 司机位置
    // 声明mLocationClient对象
    public AMapLocationClient mLocationClient = null;

    private MarkerOptions markOptions;
    private Marker centerMarker;

    /**
     * Radar pulse settings: radius grows by gap every duration ms until it is no longer below
     * maxRadius, then restarts at minRadius. For example it goes 100, 108, …, 244, 252, then back
     * to 100.
     */
    private int minRadius = 100;
    private int maxRadius = 250;
    private int radius = minRadius;
    private int gap = 8;
    private int duration = 100;

    /**
     * Holds the circles that showRadar adds, so clearCircle can take them off the map.
     */
    private List<Circle> listCircle = new ArrayList<>();
    /**
     * Start point then driver point, refilled in initMap and used as waypoints by both the route
     * query and the overlay.
     */
    private List<LatLonPoint> pointList = new ArrayList<>();

    public AMapLocationClient mlocationClient;
    int tmpSize = 18;
    /**
     * Value of the intent's "type" extra; 9 means the coordinates and mobile are not read from the
     * intent.
     */
    int tmpType = 0;
    /**
     * Seconds shown in the wait timer, seeded from the order's send time on the first status
     * response and then incremented once per tick.
     */
    int shouwTime = 0;

    /**
     * init assigns tmpType from the intent, so a value set here before init is overwritten.
     */
    public void setState(int state) {
        this.tmpType = state;
    }

    private Intent intent;
    /**
     * Lets checkOrderStatusSuccess seed and start the timer only on the first response.
     */
    boolean isFirst = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_waitting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMapView is used right after super.onCreate, so view binding must be done by then; the
        // MapView needs onCreate with the saved state before getMap.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Location fixes from here trigger initMap, which draws only once coordinates are known.
        startMLocation();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OrderPresenter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void init() {
        super.init();
        // Unregistered in onDestroy; needed for messageEventBus to receive ActivityFinishEvent.
        EventBus.getDefault().register(this);
        set_layout_name.setText("待接单");
        set_layout_name.setVisibility(View.VISIBLE);
        tmpType = getIntent().getIntExtra("type", 0);
        tmpOrderId = getIntent().getStringExtra("orderId");
        LogUtils.E("stateOrder---->" + tmpOrderId);
        // With type 9 the four coordinate strings stay null, so initMap returns early until the
        // first status response fills them.
        if (tmpType != 9) {
            lngTmp = getIntent().getStringExtra("startLng");
            latTmp = getIntent().getStringExtra("startLat");
            driverLngTmp = getIntent().getStringExtra("driverLng");
            driverLatTmp = getIntent().getStringExtra("driverLat");
            mobile = getIntent().getStringExtra("mobile");
        }


        // The Handler is bound to the main looper, so runnables posted through it run on the UI
        // thread.
        pollingUtil = new PollingUtil(new Handler(getMainLooper()));
        runnable = new Runnable() {
            @Override
            public void run() {
                mPresenter.leaderOrderStatus(tmpOrderId);
            }
        };
        pollingUtil.startPolling(runnable, 3000, true);

    }

    String lngTmp;
    String latTmp;
    String driverLngTmp;
    String driverLatTmp;
    List<MakerListEntity> list;
    double endLand;
    double endLat;
    double lonNow;
    double latNow;
    /**
     * Parses the four coordinate strings, clears the map, rebuilds the points, fits the camera and
     * starts an async drive search whose result arrives in onDriveRouteSearched. It is called on
     * every location fix and every successful status check, so the route is redrawn each time. A
     * non-numeric string makes Double.parseDouble throw NumberFormatException.
     */
    public void initMap(double mlat, double mlng) {
        // 坐标还未获取到时不绘制
        if (lngTmp == null || latTmp == null || driverLngTmp == null || driverLatTmp == null) {
            return;
        }
        // Clearing first stops repeated calls from stacking old route overlays and circles.
        aMap.clear();
        LogUtils.e("startLng----initMap---》", "" + lngTmp);
        LogUtils.e("startlat----initMap---》", "" + latTmp);
        LogUtils.e("driverLng----initMap---》", "" + driverLngTmp);
        LogUtils.e("driverLat----initMap---》", "" + driverLatTmp);
        double startLand = Double.parseDouble(lngTmp);
        double startlat = Double.parseDouble(latTmp);
        LogUtils.e("startlat----startLand---》", "" + startLand);
        LogUtils.e("startlat----startlat---》", "" + startlat);
        pointList.clear();
        // LatLonPoint takes latitude first, so the lat/lng strings are swapped into that order
        // here.
        pointList.add(new LatLonPoint(startlat, startLand));
        endLand = Double.parseDouble(driverLngTmp);
        endLat = Double.parseDouble(driverLatTmp);
        LogUtils.e("startlat----endLand---》", "" + endLand);
        LogUtils.e("startlat----endlat---》", "" + endLat);
        pointList.add(new LatLonPoint(endLat, endLand));
        latLonPoint1 = new LatLonPoint(startlat, startLand);
        latLonPoint2 = new LatLonPoint(endLat, endLand);
        LogUtils.E("latLonPoint2--->" + latLonPoint2);
        LogUtils.E("latLonPoint1--->" + latLonPoint1);
        LogUtils.E("pointList--->" + pointList.size());
        // Both points are inside the bounds, so start and driver are both in view; 8 is the
        // padding in pixels.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(new LatLng(startlat, startLand)).include(new LatLng(endLat, endLand)).build(), 8));
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        final RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(latLonPoint1, latLonPoint2),
                RouteSearch.DRIVING_SINGLE_DEFAULT, pointList, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    PollingUtil pollingUtil;
    Runnable runnable;
    int currentWaitTime;


    /**
     * Taking out the pending myTimerRun keeps only one self-reposting chain alive; it is called
     * before the timer is restarted and in onDestroy.
     */
    public void removeTimer() {
        if (TimerHandler != null) {
            TimerHandler.removeCallbacks(myTimerRun);
        }
    }

    Handler TimerHandler = new Handler();
    /**
     * Each tick adds one second, formats it with TimeUtils.getOrderWaitTime and reposts itself
     * after 1000 ms. The chain runs until removeTimer is called.
     */
    Runnable myTimerRun = new Runnable() {
        @Override
        public void run() {
            shouwTime++;   //每次time++
            final String time = TimeUtils.getOrderWaitTime(shouwTime);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_WaittingTime.setText("" + time);
                }

            });
            TimerHandler.postDelayed(this, 1000);
        }

    };

    //    初始化定位
    private void startMLocation() {
        if (null == mLocationClient) {
            mLocationClient = new AMapLocationClient(this);
        }
        mLocationClient.setLocationListener(this);
        if (null == mLocationOption) {
            mLocationOption = new AMapLocationClientOption();
        }
        mLocationOption.setInterval(20000);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    Circle circle;
    Circle circle1;
    Circle circle2;
    Handler handle = new Handler();
    Runnable circleRunnable1 = new Runnable() {
        @Override
        public void run() {
            Scalecircle1(circle1);
        }
    };

    Handler handle1 = new Handler();
    Runnable circleRunnable2 = new Runnable() {
        @Override
        public void run() {
            Scalecircle1(circle2);
        }
    };

    private final Interpolator interpolator1 = new LinearInterpolator();

    /**
     * Runs two linear animations together for 3500 ms, repeated Integer.MAX_VALUE times. One grows
     * the radius from 0 to the circle's radius as read at call time, and the other fades the fill
     * alpha from 200 to 0. ac must be non-null.
     */
    private void Scalecircle1(final Circle ac) {
        //放大动画
        ValueAnimator vm = ValueAnimator.ofFloat(0, (float) ac.getRadius());
        vm.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float curent = (float) (animation.getAnimatedValue());
                ac.setRadius(curent);
                mMapView.invalidate();
            }
        });
        //透明度动画
        ValueAnimator vm1 = ValueAnimator.ofInt(200, 0);
        vm1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int color = (int) (animation.getAnimatedValue());
                ac.setFillColor(Color.argb(color, 135, 206, 250));
                mMapView.invalidate();
            }
        });
        vm.setRepeatCount(Integer.MAX_VALUE);
        vm.setRepeatMode(ValueAnimator.RESTART);
        vm1.setRepeatCount(Integer.MAX_VALUE);
        vm1.setRepeatMode(ValueAnimator.RESTART);
        AnimatorSet set = new AnimatorSet();
        set.play(vm).with(vm1);
        set.setDuration(3500);
        set.setInterpolator(interpolator1);
        set.start();
    }

    Handler handle2 = new Handler();
    Runnable circleRunnable = new Runnable() {
        @Override
        public void run() {
            Scalecircle1(circle);
        }
    };

    /**
     * Replaces earlier circles with one centred on longClickLatlng with a transparent stroke. It
     * then starts a self-reposting runnable that steps radius every duration ms.
     */
    private void showRadar() {
        LogUtils.E("longClickLatlng----->" + longClickLatlng);
        if (null != longClickLatlng) {
            clearCircle();
            circle = aMap.addCircle(new CircleOptions().center(longClickLatlng)
                    .radius(radius).strokeColor(Color.argb(0, 0, 0, 0))
                    .fillColor(Color.argb(100, 135, 206, 250)).strokeWidth(0));

            listCircle.add(circle);
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (radius < maxRadius) {
                        radius = radius + gap;
                    } else {
                        radius = minRadius;
                    }
                    // The drawn radius is offset by 100, so with the defaults it runs from 8 up to
                    // 152 and then drops to 0 when radius resets to 100.
                    circle.setRadius(radius - 100);
                    handler.postDelayed(this, duration);
                }
            }, duration);
        }
    }

    private void clearCircle() {
        for (int i = 0; i < listCircle.size(); i++) {
            listCircle.get(i).remove();
            listCircle.remove(i);
        }
    }


    /**
     * Swaps the previous centre marker for a new centred icon marker at latlng, then draws the
     * radar around longClickLatlng.
     */
    private void setMarket(LatLng latlng) {
        if (null != centerMarker) {
            centerMarker.remove();
        }
        WindowManager wm = getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight() / 2;
        markOptions = new MarkerOptions();
        markOptions.draggable(false);
        markOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.icon_location)))
                .anchor(0.5f, 0.5f);
        centerMarker = aMap.addMarker(markOptions);
        centerMarker.setPosition(latlng);

        float ratio = (float) (latlng.longitude / latlng.latitude * 100);

        mMapView.invalidate();
        showRadar();
    }

    @OnClick({R.id.get_back, R.id.ll_CancelOrder, R.id.ll_CallDriver})
    void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.get_back:
                finish();
                break;
            case R.id.ll_CancelOrder://取消指派
                mPresenter.leaderCancelOrder(tmpOrderId);
                break;
            case R.id.ll_CallDriver://联系司机
                // mobile is null until the intent or a status response sets it; in the dialog
                // position 0 is the only extra button, "拨打".
                AlertView alertView = new AlertView("司机电话", mobile,
                        "取消", null, new String[]{"拨打"},
                        mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            call(mobile);
                        }
                    }
                }).setCancelable(true);
                alertView.show();
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            lonNow = aMapLocation.getLongitude();
            latNow = aMapLocation.getLatitude();
            LogUtils.E("获取经纬度--指派--》" + latNow);
            LogUtils.E("指派--lonNow--》" + lonNow);
            initMap(latNow, lonNow);
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // 路线规划失败时没有结果
        if (driveRouteResult == null || driveRouteResult.getPaths() == null || driveRouteResult.getPaths().isEmpty()) {
            return;
        }
        final DrivePath drivePath = driveRouteResult.getPaths().get(0);
        DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(mContext, aMap, drivePath,
                driveRouteResult.getStartPos(), driveRouteResult.getTargetPos(), pointList);
        drivingRouteOverlay.setNodeIconVisibility(false);
        drivingRouteOverlay.addToMap(2);
        drivingRouteOverlay.zoomToSpan();
        float dis = drivePath.getDistance();
        long dur = drivePath.getDuration();
        int disNum = Math.round(dis);

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void showOrderlist(List<AllOrder> orderList) {

    }

    @Override
    public void onGetOrderFailed(String msg) {

    }

    @Override
    public void showMessage(List<Notification> notifications) {

    }

    @Override
    public void changworkCityOk() {

    }

    @Override
    public void changWorkCityNo(String message) {

    }

    @Override
    public void loadMessageFailed(String msg) {

    }

    @Override
    public void sendSuccess(String msg) {

    }

    @Override
    public void sendFailed(String msg) {

    }

    String tmpOrderId;

    /**
     * The posted type-1 event also reaches this activity's own messageEventBus and any other
     * subscriber that finishes on type 1.
     */
    @Override
    public void cancelOrderSuccess() {
        ToastManage.s(mContext, "取消指派成功");
        EventBus.getDefault().post(new ActivityFinishEvent("finish", 1));
        finish();
    }

    @Override
    public void cancelOrderFailed() {
        ToastManage.s(mContext, "取消指派失败");
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    String mobile;
    OrderLocationDriver tmpOrderLocationDriver;

    @Override
    public void checkOrderStatusSuccess(OrderLocationDriver tmpOrderLocationDriver) {
        this.tmpOrderLocationDriver = tmpOrderLocationDriver;
        if (isFirst) {
            // The int cast applies to the millisecond difference before dividing. For example, a
            // difference of 90000 ms gives 90 s, and a difference of more than about 24.8 days
            // overflows int.
            currentWaitTime = (int) (System.currentTimeMillis() - Long.parseLong(this.tmpOrderLocationDriver.getSendTime())) / 1000;
            LogUtils.E("currentTimeMillis-------->" + System.currentTimeMillis());
            LogUtils.E("currentWaitTime-------->" + currentWaitTime);
            shouwTime = currentWaitTime;
            LogUtils.E("parseLong-------->" + ((int) Long.parseLong(this.tmpOrderLocationDriver.getSendTime())) / 1000);
            LogUtils.E("shouwTime-------->" + shouwTime);
            // A send time later than the device clock gives a negative value, which is clamped to
            // 0.
            if (shouwTime < 0) {
                shouwTime = 0;
            }

            removeTimer();
            TimerHandler.postDelayed(myTimerRun, 1000);
            isFirst = false;
        }
        // Any status other than "0" is passed on as the "type" extra, and this screen finishes so
        // it stops polling.
        if (!tmpOrderLocationDriver.getRefuseStatus().equals("0")) {
            intent = new Intent(mContext, OrderAssignStatusActivity.class);
            intent.putExtra("type", tmpOrderLocationDriver.getRefuseStatus());
            startActivity(intent);
            finish();
        } else {
            lngTmp = tmpOrderLocationDriver.getStartLng();
            latTmp = tmpOrderLocationDriver.getStartLat();
            driverLngTmp = tmpOrderLocationDriver.getDriverLng();
            driverLatTmp = tmpOrderLocationDriver.getDriverLat();
            mobile = tmpOrderLocationDriver.getMobile();
            // Redraws using the latest order and driver coordinates; the location arguments are
            // the last stored fix.
            initMap(latNow, lonNow);
        }

    }

    @Override
    public void checkOrderStatusFailed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pollingUtil.endPolling(runnable);
        EventBus.getDefault().unregister(this);
        removeTimer();
        mMapView.onDestroy();
        mLocationClient.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(ActivityFinishEvent message) {
        switch (message.getType()) {
            case 1:
                finish();
                break;
        }
    }

}
