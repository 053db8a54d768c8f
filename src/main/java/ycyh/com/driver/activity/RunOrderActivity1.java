/*
 * Runs one order from the driver's side: a presenter loads the order and the screen is redrawn
 * from each result. showOrder is the only place that sets order and destinationOrder. It picks the
 * leg, fills the address, photo grid and waiting clock, and asks once for a drive route that
 * onDriveRouteSearched draws with its totals. A slide calls nextStep, which asks the presenter for
 * the leg's action; its success callbacks, like photo upload and delete, only reload, so the
 * screen follows the loaded state. nextStep, navigation, call and the abnormal report all read the
 * leg that the latest showOrder chose.
 */
package ycyh.com.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.adapter.PicAdapter;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.DestinationOrder;
import ycyh.com.driver.bean.RunPic;
import ycyh.com.driver.bean.StartOrderDetails;
import ycyh.com.driver.contract.RunOrderContract;
import ycyh.com.driver.overlay.DrivingRouteOverlay;
import ycyh.com.driver.presenter.RunOrderPresenter;
import ycyh.com.driver.utils.DistanceUtils;
import ycyh.com.driver.utils.ShowProgreesUtis;
import ycyh.com.driver.utils.TimeUtils;
import ycyh.com.driver.widget.MoveLayout;

/**
 * A grabbed freight order being run (the freight variant of RunTenderOrderActivity). While the
 * order runs (orderStatus "0"/"1") arriveStatus tells the leg: "0" on the way to the start, "1"
 * arrived and loading, "2" loaded, then the destinations follow in order (destinationStatus "0" on
 * the way, "1" arrived and unloading, "2" done). orderStatus "6" (all delivered) hands over to the
 * fare confirmation. Sliding runBtn does the current leg's next step;
 * every success reloads the order, which redraws the screen. Extras: "orderId", "distance"
 * (metres to the start, optional).
 */
public class RunOrderActivity1 extends BaseMvpActivity<RunOrderPresenter> implements RunOrderContract.RunOrderView,
        RouteSearch.OnRouteSearchListener, AMapLocationListener {

    /**
     * Views bound by id from activity_run_order1; runBtn is the slide control whose slide drives
     * nextStep.
     */
    @BindView(R.id.state_img)
    public ImageView stateImg;
    @BindView(R.id.receive_tiem)
    public TextView receiveTiem;
    @BindView(R.id.loaction_tv)
    public TextView loactionTv;
    @BindView(R.id.wait_time)
    public TextView waitTime;
    @BindView(R.id.time_free)
    public TextView timeFree;
    @BindView(R.id.loaction_dtl)
    public TextView loactionDtl;
    @BindView(R.id.arrive_start_lite)
    public MoveLayout runBtn;
    @BindView(R.id.run_statu)
    public TextView runStatu;
    @BindView(R.id.git_img)
    public ImageView gitImg;
    @BindView(R.id.wait_time_layout)
    public LinearLayout waitTimeLayout;
    @BindView(R.id.pic_list)
    public RecyclerView picListView;
    @BindView(R.id.map_img)
    public ImageView mapImg;
    @BindView(R.id.set_name)
    public TextView title;
    @BindView(R.id.distance)
    public TextView distance;
    @BindView(R.id.distance1)
    public TextView distance1;
    @BindView(R.id.tivity)
    public LinearLayout tivity;
    @BindView(R.id.ll_PicAndVedio)
    public LinearLayout ll_PicAndVedio;
    @BindView(R.id.ll_MapLocation)
    public LinearLayout ll_MapLocation;
    @BindView(R.id.map_view)
    public MapView mMapView;
    @BindView(R.id.tv_TotalDistance)
    public TextView tv_TotalDistance;
    @BindView(R.id.tv_TotalTime)
    public TextView tv_TotalTime;

    /** Request code of the goods photo pick. */
    static final int PICK_PHOTO = 188;
    /** At most this many goods photos per address: the add tile hides at this count. */
    private static final int MAX_PHOTOS = 5;

    /**
     * Read from the "orderId" extra in initPresenter and sent with the presenter calls.
     */
    private String orderId;
    /**
     * The latest loaded order, null until the first load returns; nextStep, navigation, call and
     * the location report do nothing while it is null.
     */
    private StartOrderDetails order;
    /** The destination of the current delivery leg; null on the start leg. */
    private DestinationOrder destinationOrder;
    /**
     * Photos of the address the driver is at, refilled from the order on each showOrder; nextStep
     * treats an empty list as no photo taken yet.
     */
    private final List<RunPic> picList = new ArrayList<>();
    private PicAdapter picAdapter;
    /**
     * The add-photo tile, kept as the grid's footer; its visibility is reset on every showOrder.
     */
    private View footView;
    private AMap aMap;
    /**
     * Set once a route query has gone out, so reloads do not plan the route again; it stays false
     * when coordinates fail to parse.
     */
    private boolean routeDrawn;
    /**
     * Waypoints of the route query, kept so the route overlay gets the same points when the result
     * arrives.
     */
    private final List<LatLonPoint> pointList = new ArrayList<>();
    /**
     * The last dialog shown, handed to the key handler in onKeyDown.
     */
    private AlertView alertView;
    /**
     * Created on the first abnormal report and reused after that; stopped and destroyed in
     * onDestroy.
     */
    private AMapLocationClient mLocationClient;
    /**
     * Seconds of waiting shown in waitTime, set by showOrder and raised by one on each timer tick.
     */
    private int shouwTime;
    /**
     * Posts the one-second ticks of the waiting clock; removeTimer cancels them.
     */
    private final Handler TimerHandler = new Handler();

    @Override
    protected void initPresenter() {
        // onCreate uses mPresenter right after super.onCreate, so this must already have run by
        // then; orderId is read in the same step for that first load.
        mPresenter = new RunOrderPresenter();
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_run_order1;
    }

    @Override
    protected void initView() {
        super.initView();
        // Four cells per row, so four photos and the add tile take two rows.
        picListView.setLayoutManager(new GridLayoutManager(this, 4));
        picListView.setNestedScrollingEnabled(true);
        picAdapter = new PicAdapter(this, R.layout.item_pic, picList);
        picListView.setAdapter(picAdapter);
        // Inflated without a parent, the add tile opens the image gallery; the pick comes back to
        // onActivityResult under PICK_PHOTO.
        footView = LayoutInflater.from(this).inflate(R.layout.item_foot_view, null, false);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(RunOrderActivity1.this)
                        .openGallery(PictureMimeType.ofImage())
                        .forResult(PICK_PHOTO);
            }
        });
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a photo opens it in PicActivity by its URL with a fixed title.
                Intent in = new Intent(RunOrderActivity1.this, PicActivity.class);
                in.putExtra("picUrl", picList.get(position).getPictureUrl());
                in.putExtra("title", "图片");
                startActivity(in);
            }
        });
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon inside a cell deletes, by the photo's id; the grid changes
                // only after deletePicOk reloads the order.
                if (view.getId() == R.id.delete_pic) {
                    mPresenter.deleteGoodsPhotoByPrimaryKey(picList.get(position).getPictureId());
                }
            }
        });
        picAdapter.addFooterView(footView);
        // Lets the footer take a grid cell after the photos instead of a full row.
        picAdapter.setFooterViewAsFlow(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.order_details);
        // The map view must get the activity's lifecycle calls, starting here before getMap is
        // used; onResume, onPause, onSaveInstanceState and onDestroy forward the rest.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        Glide.with(this).load(R.drawable.nextgif1).into(gitImg);
        // The optional distance must be a plain non-negative decimal such as "1500" or "1500.5"; a
        // missing value, or one like "-3" or "1,500", leaves the label as the layout has it.
        String metres = getIntent().getStringExtra("distance");
        if (metres != null && metres.matches("\\d+(\\.\\d+)?")) {
            distance.setText(DistanceUtils.getDistance1(Double.parseDouble(metres), distance1));
        }
        // A slide before the first load does nothing, because nextStep returns while order is
        // null.
        runBtn.setSlideListener(new MoveLayout.SlideListener() {
            @Override
            public void onSlide() {
                nextStep();
            }
        });
        // The first load; each later action reloads the same order the same way.
        mPresenter.loadRunOderData(orderId);
    }

    /** The current leg's next step, as the slide asks for it. Loading and unloading need a photo. */
    void nextStep() {
        if (order == null) {
            return;
        }
        // Only a running order (status "0" or "1") has a next step; any other status, such as "6",
        // leaves the slide doing nothing.
        if (!"0".equals(order.getOrderStatus()) && !"1".equals(order.getOrderStatus())) {
            return;
        }
        // A null destinationOrder means the start leg as chosen by the last showOrder;
        // arriveStatus "2" there has no step, so the slide does nothing.
        if (destinationOrder == null) {
            if ("0".equals(order.getArriveStatus())) {
                mPresenter.arriveStartSite(orderId);
            } else if ("1".equals(order.getArriveStatus())) {
                // picList holds the photos of the current address, so finishing loading is refused
                // until at least one photo is uploaded.
                if (picList.isEmpty()) {
                    showToast("请至少上传一张装货现场图片");
                } else {
                    mPresenter.finishStartLoading(orderId);
                }
            }
        } else {
            // The same two steps for the current destination, keyed by its doId; showOrder never
            // chooses a destination with status "2".
            if ("0".equals(destinationOrder.getDestinationStatus())) {
                mPresenter.arriveDestination(destinationOrder.getDoId(), orderId);
            } else if ("1".equals(destinationOrder.getDestinationStatus())) {
                if (picList.isEmpty()) {
                    showToast("请至少上传一张卸货现场图片");
                } else {
                    mPresenter.finishDestinationLoading(destinationOrder.getDoId(), orderId);
                }
            }
        }
    }

    @Override
    public void showOrder(StartOrderDetails data) {
        // Every redraw starts from the start leg with a stopped clock, so no tick from the
        // previous state keeps running and the leg is chosen afresh.
        this.order = data;
        destinationOrder = null;
        removeTimer();
        if ("6".equals(data.getOrderStatus())) {
            // Every destination is unloaded: the fare is confirmed next.
            Intent in = new Intent(this, AwaitConirmActivity1.class);
            in.putExtra("orderId", orderId);
            startActivity(in);
            // Closing this screen keeps the driver from coming back to a delivered order.
            finish();
            return;
        }
        // Each order type picks a state icon; equals on the literal keeps a null type from
        // failing, and any other value gets the last icon.
        if ("0".equals(data.getOrderType())) {
            stateImg.setImageResource(R.drawable.ord_real_time);
        } else if ("1".equals(data.getOrderType())) {
            stateImg.setImageResource(R.drawable.ord_subscribe);
        } else if ("3".equals(data.getOrderType())) {
            stateImg.setImageResource(R.drawable.ord_system_assignment);
        } else {
            stateImg.setImageResource(R.drawable.ord_user_assignment);
        }
        receiveTiem.setText(TimeUtils.stampToDate(data.getConfirmTime()));
        if (data.getTimeFree() != null) {
            timeFree.setText("免费等待" + data.getTimeFree() + "分钟");
        }
        // drawRoute runs on every load but plans the route only once.
        drawRoute(data);
        List<RunPic> photos = null;
        String arrived = null;
        // Example: orderStatus "1" with arriveStatus "1" shows the start address with its loading
        // photos; with arriveStatus "2" the first destination whose status is not "2" becomes the
        // leg.
        boolean running = "0".equals(data.getOrderStatus()) || "1".equals(data.getOrderStatus());
        if (running && !"2".equals(data.getArriveStatus())) {
            mapImg.setBackgroundResource(R.drawable.ord_rise);
            loactionTv.setText(data.getStartAddr());
            loactionDtl.setText(data.getStartAddrDetail());
            if ("0".equals(data.getArriveStatus())) {
                runStatu.setText("到达起始点");
            } else {
                runStatu.setText("完成装货");
                photos = data.getStartPhotoList();
                arrived = data.getArriveTime();
            }
        } else if (running && data.getDestinationOrderList() != null) {
            List<DestinationOrder> list = data.getDestinationOrderList();
            // Destinations are walked in list order and the first one not done becomes the leg. If
            // all are done while the order still runs, destinationOrder stays null and the address
            // labels keep their old text.
            for (int i = 0; i < list.size(); i++) {
                if ("2".equals(list.get(i).getDestinationStatus())) {
                    continue;
                }
                destinationOrder = list.get(i);
                // The last destination gets its own marker icon, and earlier stops get another.
                mapImg.setBackgroundResource(i == list.size() - 1 ? R.drawable.ord_end : R.drawable.map_blue);
                loactionTv.setText(destinationOrder.getDestinationAddr());
                loactionDtl.setText(destinationOrder.getDestinationAddrDetail());
                if ("0".equals(destinationOrder.getDestinationStatus())) {
                    runStatu.setText("到达目的地");
                } else {
                    runStatu.setText("完成卸货");
                    photos = destinationOrder.getPhotoUrlList();
                    arrived = destinationOrder.getArriveTime();
                }
                break;
            }
        }
        // Photos and the waiting clock belong to an address the driver has arrived at.
        picList.clear();
        if (photos != null) {
            picList.addAll(photos);
        }
        picAdapter.notifyDataSetChanged();
        // arrived is set only on the loading or unloading step, so only then are the photo section
        // and the waiting clock shown.
        ll_PicAndVedio.setVisibility(arrived != null ? View.VISIBLE : View.GONE);
        picListView.setVisibility(arrived != null ? View.VISIBLE : View.GONE);
        // Five or more photos hide the add tile; the check runs after the refill, so it matches
        // the new list.
        footView.setVisibility(picList.size() >= MAX_PHOTOS ? View.GONE : View.VISIBLE);
        waitTimeLayout.setVisibility(arrived != null ? View.VISIBLE : View.GONE);
        if (arrived != null) {
            // Seconds since arrival (0 if the clocks disagree) plus the minutes already waited.
            int time = 0;
            try {
                // Example: arrival 90 seconds ago and getTotalTime "5" give 90 + 300 = 390
                // seconds; if only the minutes fail to parse, time keeps the 90 already set.
                time = Math.max(0, (int) ((System.currentTimeMillis() - Long.parseLong(arrived)) / 1000));
                time += Integer.parseInt(data.getTotalTime()) * 60;
            } catch (NumberFormatException e) {
                // no arrival time or waited minutes: count from 0
            }
            shouwTime = time;
            waitTime.setText(TimeUtils.getOrderWaitTime(shouwTime));
            // removeTimer ran at the top of this method, so this post starts the only tick chain.
            TimerHandler.postDelayed(myTimerRun, 1000);
        }
    }

    /** Plans the order's route once: start, each stop in order, last destination. */
    private void drawRoute(StartOrderDetails data) {
        // Needs at least one destination and start coordinates; otherwise nothing is asked and a
        // later load can try again.
        List<DestinationOrder> list = data.getDestinationOrderList();
        if (routeDrawn || list == null || list.isEmpty() || data.getStartLat() == null || data.getStartLng() == null) {
            return;
        }
        try {
            LatLonPoint start = new LatLonPoint(Double.parseDouble(data.getStartLat()), Double.parseDouble(data.getStartLng()));
            pointList.clear();
            pointList.add(start);
            // Waypoints are the start and every destination but the last, which becomes the end
            // point; with one destination the list holds only the start.
            for (int i = 0; i < list.size() - 1; i++) {
                pointList.add(new LatLonPoint(Double.parseDouble(list.get(i).getDestinationLat()), Double.parseDouble(list.get(i).getDestinationLng())));
            }
            DestinationOrder last = list.get(list.size() - 1);
            LatLonPoint end = new LatLonPoint(Double.parseDouble(last.getDestinationLat()), Double.parseDouble(last.getDestinationLng()));
            RouteSearch routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
            // The query runs asynchronously and reports back to onDriveRouteSearched, since this
            // activity is the listener.
            routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(start, end),
                    RouteSearch.DrivingDefault, pointList, null, ""));
            routeDrawn = true;
        } catch (NumberFormatException | NullPointerException e) {
            // A null or malformed coordinate hides the map section, since parseDouble throws
            // NullPointerException on null. routeDrawn stays false, so the next load tries again.
            ll_MapLocation.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // A null or empty result leaves the map and the totals untouched.
        if (driveRouteResult == null || driveRouteResult.getPaths() == null || driveRouteResult.getPaths().isEmpty()) {
            return;
        }
        // Only the first path is drawn; node icons are hidden and the camera zooms to fit the
        // whole route.
        DrivePath drivePath = driveRouteResult.getPaths().get(0);
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(this, aMap, drivePath,
                driveRouteResult.getStartPos(), driveRouteResult.getTargetPos(), pointList);
        overlay.setNodeIconVisibility(false);
        overlay.addToMap(0);
        overlay.zoomToSpan();
        // Metres to km with one decimal.
        double km = Math.round(drivePath.getDistance() / 100.0) / 10.0;
        // Example: 12345 metres give round(123.45) = 123 and then 12.3 km.
        tv_TotalDistance.setText("总里程：" + km + "公里");
        tv_TotalTime.setText("预计需要：" + DrivingRouteOverlay.formatDateTime(drivePath.getDuration()));
    }

    /**
     * The query asks for driving only, so the other route kinds need no handling.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a request code other than PICK_PHOTO, is ignored.
        if (requestCode == PICK_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.isEmpty()) {
                return;
            }
            try {
                // Only the first picked image is uploaded, compressed to a new file first; a read
                // or compress failure shows a toast and uploads nothing.
                File imgFile = new Compressor(this).compressToFile(new File(selectList.get(0).getPath()));
                ShowProgreesUtis.showProgress("正在上传图片，请稍后", this);
                // The photo goes to the current leg: a null destination id on the start leg, the
                // destination's doId on delivery. upImgOk or upImgError hides the progress shown
                // here.
                mPresenter.upImg(imgFile, orderId, destinationOrder == null ? null : destinationOrder.getDoId(), null);
            } catch (IOException e) {
                showToast("图片读取失败");
            }
        }
    }

    @Override
    public void loadOrderNo(String msg) {
        showToast(msg);
    }

    @Override
    public void arriveStartSiteSucceed() {
        // Each success below reloads the order instead of changing the screen itself, so showOrder
        // redraws the next step.
        mPresenter.loadRunOderData(orderId);
    }

    @Override
    public void arriveStartSiteFailed(String err) {
        showToast(err);
    }

    @Override
    public void finishStartLoadingSucceed() {
        mPresenter.loadRunOderData(orderId);
    }

    @Override
    public void finishStartLoadingFailed(String err) {
        showToast(err);
    }

    @Override
    public void arriveDestinationSucceed() {
        mPresenter.loadRunOderData(orderId);
    }

    @Override
    public void arriveDestinationFailed(String err) {
        showToast(err);
    }

    @Override
    public void finishDestinationLoadingOk() {
        mPresenter.loadRunOderData(orderId);
    }

    @Override
    public void finishDestinationLoadingFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void upImgOk() {
        // The progress is hidden on both outcomes, so it never stays up after an upload ends.
        ShowProgreesUtis.hideProgress();
        mPresenter.loadRunOderData(orderId);
    }

    @Override
    public void upImgError(String msg) {
        ShowProgreesUtis.hideProgress();
        showToast(msg);
    }

    @Override
    public void deletePicOk() {
        mPresenter.loadRunOderData(orderId);
    }

    @Override
    public void deletePicError(String msg) {
        showToast(msg);
    }

    @Override
    public void cancelOrderSucceed() {
        showToast("订单已取消");
        // A cancelled order has nothing left to run, so the screen closes.
        finish();
    }

    @Override
    public void cancelOrderFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void abnormalOrderStatus() {
        showToast("异常已上报");
    }

    /** Report an abnormal order (sent once the driver's position is known), or cancel it. */
    @OnClick(R.id.tivity)
    public void menu() {
        // Positions follow the items array: 0 reports an abnormal order and 1 asks to cancel; the
        // separate cancel button only closes the sheet.
        alertView = new AlertView(null, null, "取消", null, new String[]{"上报异常", "取消订单"}, this,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    locate();
                } else if (position == 1) {
                    confirmCancel();
                }
            }
        }).setCancelable(true);
        alertView.show();
    }

    private void confirmCancel() {
        // Position 0 is the only confirm item; the cancel button sends nothing.
        alertView = new AlertView("提示", "确定取消该订单吗？", "再想想", null, new String[]{"确定"}, this,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    mPresenter.cancelOrder(orderId);
                }
            }
        }).setCancelable(true);
        alertView.show();
    }

    /** One fix of the driver's position for the abnormal report. */
    private void locate() {
        // Built once, asking for one high-accuracy fix rather than a stream of them.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(MyApplication.getContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(true);
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(option);
        }
        // The listener is set on every call, so each menu pick starts a new single fix.
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    /** Reports the order abnormal from where the driver is, against the current leg's address. */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A failed fix sends no report; picking the menu item again tries anew.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            showToast("获取位置失败");
            return;
        }
        if (mLocationClient != null) {
            // Stopped after a good fix so that no further callback sends a second report.
            mLocationClient.stopLocation();
        }
        if (order == null) {
            return;
        }
        String lng = String.valueOf(aMapLocation.getLongitude());
        String lat = String.valueOf(aMapLocation.getLatitude());
        // Reports against the current leg's address; the last argument is 1 for a destination and
        // 0 for the start.
        if (destinationOrder != null) {
            mPresenter.abnormalOrder(orderId, lng, lat, destinationOrder.getDestinationLng(), destinationOrder.getDestinationLat(), 1);
        } else {
            mPresenter.abnormalOrder(orderId, lng, lat, order.getStartLng(), order.getStartLat(), 0);
        }
    }

    @OnClick(R.id.get_back)
    public void back() {
        finish();
    }

    /** Navigates to the current leg's address. */
    @OnClick(R.id.navigation)
    public void navigation() {
        if (order == null) {
            return;
        }
        // The leg is the one the last showOrder chose.
        if (destinationOrder != null) {
            selectMap(destinationOrder.getDestinationLat(), destinationOrder.getDestinationLng());
        } else {
            selectMap(order.getStartLat(), order.getStartLng());
        }
    }

    /** On the start leg calls the shipper; on delivery the shipper or the current receiver. */
    @OnClick(R.id.call)
    public void call() {
        if (order == null) {
            return;
        }
        if (destinationOrder != null) {
            // On delivery the sheet offers both numbers; destinationOrder is read when an item is
            // tapped, so a reload in between uses the new leg.
            alertView = new AlertView(null, null, "取消", null, new String[]{"联系发货人", "联系收货人"}, this,
                    AlertView.Style.ActionSheet, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 0) {
                        call(order.getStartMobile());
                    } else if (position == 1) {
                        call(destinationOrder.getReceiptMobile());
                    }
                }
            }).setCancelable(true);
            alertView.show();
        } else {
            call(order.getStartMobile());
        }
    }

    private void selectMap(final String lat, final String lng) {
        alertView = new AlertView(null, null, "取消", null, new String[]{"高德地图导航", "百度地图导航"}, this,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    // Each choice builds a URI with the coordinates as given and pins the intent
                    // to that app's package, so no other app answers it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("androidamap://navi?sourceApplication=amap&lat="
                            + lat + "&lon=" + lng + "&dev=0&style=0"));
                    intent.setPackage("com.autonavi.minimap");
                    openMap(intent, "com.autonavi.minimap", "没有安装高德地图客户端");
                } else if (position == 1) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("baidumap://map/direction?destination=latlng:"
                            + lat + "," + lng + "|name:目的地&coord_type=gcj02&mode=driving"));
                    intent.setPackage("com.baidu.BaiduMap");
                    openMap(intent, "com.baidu.BaiduMap", "没有安装百度地图客户端");
                }
            }
        }).setCancelable(true);
        alertView.show();
    }

    private void openMap(Intent intent, String packageName, String missing) {
        // Starts the intent only when RunTenderOrderActivity.isAvilible reports the package;
        // otherwise a toast names the missing app.
        if (RunTenderOrderActivity.isAvilible(this, packageName)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Toast.makeText(this, missing, Toast.LENGTH_SHORT).show();
        }
    }

    /** Counts the wait one second at a time until removeTimer. */
    private final Runnable myTimerRun = new Runnable() {
        @Override
        public void run() {
            // Each tick adds one second and schedules the next, so the chain runs until
            // removeTimer is called.
            shouwTime++;
            waitTime.setText(TimeUtils.getOrderWaitTime(shouwTime));
            TimerHandler.postDelayed(this, 1000);
        }
    };

    private void removeTimer() {
        // Cancels any pending tick; showOrder calls it before restarting the clock, and onDestroy
        // before the activity goes.
        TimerHandler.removeCallbacks(myTimerRun);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes the last dialog along with the key to the base class's handler.
        return onKeyDown(keyCode, event, alertView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The timer stops first so no tick touches views after destruction; the location client is
        // then stopped and released.
        removeTimer();
        mMapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
