/*
 * Shows one order to a driver and lets them grab, accept or refuse it. onCreate reads coordinates,
 * an order id and a type from the intent and asks OrderDetailPresenter for details;
 * shouOrderDetilsData then fills the views, splits the last destination off as the end point, may
 * start a countdown, and starts location. A successful location fix stops the client and calls
 * initMap, which requests a driving route through the start point and the remaining stops;
 * onDriveRouteSearched draws it and shows total distance and time. Button clicks go through the
 * presenter, whose result callbacks open dialogs that finish the screen or move on to
 * RunOrderActivity1.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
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
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ToastManage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ycyh.com.driver.Event.ActivityFinishEvent;
import ycyh.com.driver.R;
import ycyh.com.driver.Reciver.MyReceiver;
import ycyh.com.driver.adapter.OrdersiteAdapter;
import ycyh.com.driver.adapter.PicVedioAdapter;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.DestinationOrder;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.DriverInfoCode;
import ycyh.com.driver.bean.Order;
import ycyh.com.driver.bean.OrderDetils;
import ycyh.com.driver.bean.OrderType;
import ycyh.com.driver.bean.PicVedioBean;
import ycyh.com.driver.contract.OrderDetailContract;
import ycyh.com.driver.overlay.DrivingRouteOverlay;
import ycyh.com.driver.presenter.DriverAllInfoPresenter;
import ycyh.com.driver.presenter.OrderDetailPresenter;
import ycyh.com.driver.presenter.RunOrderPresenter;
import ycyh.com.driver.utils.DistanceUtils;
import ycyh.com.driver.utils.LogUtils;
import ycyh.com.driver.utils.StringUtlis;
import ycyh.com.driver.utils.TimeUtils;

/**
 * Acts as the order-detail view for its presenter and as the listener for both the AMap route
 * search and the location client, so all three kinds of result arrive as callbacks on this one
 * object and share its fields.
 */
public class OrderDetilsActivity1 extends BaseMvpActivity<OrderDetailPresenter> implements OrderDetailContract.OrderDetailView, RouteSearch.OnRouteSearchListener, AMapLocationListener {
    //########## 数据 ##########
    @BindView(R.id.map_view)
    public MapView mMapView;                              //地图
    @BindView(R.id.set_layout_name)
    public TextView title;                                  //标题
    @BindView(R.id.order_type)
    public ImageView orderTypeImg;                      //订单类型图片
    @BindView(R.id.car_type)
    public TextView modelName;                              //车型名称
    @BindView(R.id.ord_price)
    public TextView allPrice;                            //价格
    @BindView(R.id.ord_price1)
    public TextView allPrice1;                            //价格
    @BindView(R.id.distance)
    public TextView distance;                            //距离
    @BindView(R.id.distance1)
    public TextView distance1;                            //距离
    @BindView(R.id.start_addr)
    public TextView startAddrTv;                    //起点地址
    @BindView(R.id.start_addr_detail)
    public TextView startAddrDetailTv;             //起点地址
    @BindView(R.id.site_list)
    public RecyclerView siteList;                              //途经站点
    @BindView(R.id.end_addr)
    public TextView endAddr;                       //终点地址
    @BindView(R.id.end_addr_detail)
    public TextView endAddrDetail;                       //终点地址详情
    @BindView(R.id.ll_PicAndVedio)
    LinearLayout ll_PicAndVedio;
    @BindView(R.id.ord_grab_single1)
    public TextView loobOrder;                             //抢单
    @BindView(R.id.ord_carry1)
    public TextView ordCarry;                        //搬运
    @BindView(R.id.ord_back1)
    public TextView ordBack;                         //返程
    @BindView(R.id.ord_receipt1)
    public TextView ordReceipt;                      //回单
    @BindView(R.id.ord_fish_up1)
    public TextView ordFishUp;                        //拖车
    @BindView(R.id.ord_wb)
    TextView ord_wb;
    @BindView(R.id.await_time)
    public TextView awaitTime;                     //等待时间
    @BindView(R.id.await_time1)
    public TextView awaitTime1;                     //等待时间
    @BindView(R.id.await_time2)
    public TextView awaitTime2;                     //等待时间
    @BindView(R.id.remark)
    public TextView remark;                            //备注
    @BindView(R.id.discounts)
    public TextView discounts;                      //优惠券
    @BindView(R.id.discounts1)
    public TextView discounts1;                      //优惠券
    /**
     * The last entry of the order's destination list, set and removed from that list in
     * shouOrderDetilsData; initMap reads its coordinates as the route's end.
     */
    private DestinationOrder endDestinationOrder;      //终点
    /**
     * Plays the remark alert sound; released before each new one is created and in onDestroy.
     */
    private MediaPlayer mediaPlayer;                         //音频
    @BindView(R.id.ord_time)
    public TextView orderTime;                          //订单时间
    /**
     * Holds the most recently shown dialog; every new dialog replaces the reference, and onKeyDown
     * hands this one to the base class.
     */
    private AlertView alertView;
    /**
     * Remark notice text, used both as the dialog message and as the text spoken after the alert
     * sound ends.
     */
    public String ss;
    @BindView(R.id.single)
    public LinearLayout single;
    @BindView(R.id.single1)
    public LinearLayout single1;
    @BindView(R.id.remarks1)
    public LinearLayout remarks;
    @BindView(R.id.discounts_lin)
    public LinearLayout discountsLin;
    @BindView(R.id.discounts_lin1)
    public LinearLayout discountsLin1;
    @BindView(R.id.pic_list)
    public RecyclerView picListView;
    /**
     * Created with each remark alert so the sound's completion listener can call speekText on it.
     */
    public MyReceiver myReceiver;

    //########## 变量 ##########
    private AMap aMap;
    /**
     * Set in shouOrderDetilsData and read later by the click handlers and loobOrderSucceed.
     */
    private OrderDetils orderDetils;
    @BindView(R.id.tv_No)
    TextView tv_No;
    @BindView(R.id.tv_Yes)
    TextView tv_Yes;
    @BindView(R.id.tv_TotalDistance)
    TextView tv_TotalDistance;
    @BindView(R.id.tv_TotalTime)
    TextView tv_TotalTime;
    /**
     * The start point followed by the intermediate stops; rebuilt on each initMap call and passed
     * to both the route query and the overlay as pass-through points.
     */
    private List<LatLonPoint> pointList = new ArrayList<>();
    /**
     * Seconds left before grabbing is allowed, taken from getLastSecond and counted down by
     * myTimerRun.
     */
    private int lastSecondTime;
    private OrdersiteAdapter orderSiteAdapter;
    private RouteSearch routeSearch;
    private LatLonPoint latLonPoint1;
    private LatLonPoint latLonPoint2;
    /**
     * Created lazily in startMLocation so a repeated start reuses one client.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * The same object as orderDetils.getOrder(), kept so the handlers can read its type and id.
     */
    Order order;
    //图片，视频
    private PicVedioAdapter picAdapter;
    /**
     * Backing list of picAdapter; it is cleared and refilled in place so the adapter sees the new
     * items.
     */
    List<PicVedioBean> picList = new ArrayList<>();

    RunOrderPresenter runOrderPresenter = new RunOrderPresenter();
    /**
     * Backing list of orderSiteAdapter; it receives only the intermediate stops, because the end
     * point is removed before addAll.
     */
    private List<DestinationOrder> destinationOrders = new ArrayList<>();
    /**
     * Created as a field while the activity is constructed on the main thread, so runnables posted
     * to it run on the main thread.
     */
    Handler TimerHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views such as title and mMapView are used only after this call returns.
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy so finish events stop reaching a destroyed screen.
        EventBus.getDefault().register(this);
        title.setText(R.string.order_details);
        // MapView needs its lifecycle calls forwarded; onCreate must run before getMap returns a
        // usable map.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        orderSiteAdapter = new OrdersiteAdapter(R.layout.item_site1, destinationOrders);
        siteList.setLayoutManager(new LinearLayoutManager(this));
        siteList.setNestedScrollingEnabled(false);
        siteList.setAdapter(orderSiteAdapter);
        // Both coordinates fall back to 0 when the extras are missing; they are passed to the
        // presenter as longitude first, then latitude.
        double lat = getIntent().getDoubleExtra("lat", 0);
        double lng = getIntent().getDoubleExtra("lng", 0);
        String orderId = getIntent().getStringExtra("orderId");
        // Stored separately from the loaded order's own type; ordAccept and loobOrder send this
        // value, not order.getOrderType().
        orderType = getIntent().getStringExtra("orderType");
        // The result comes back asynchronously in shouOrderDetilsData, or in loadOrderDetilsFailed
        // with a message.
        mPresenter.loadOrderDetilsData(lng, lat, orderId);


        //图片，视频
        picListView.setLayoutManager(new GridLayoutManager(this, 4));
        // The pictures and videos are laid out in a four-column grid.
        picListView.setNestedScrollingEnabled(true);
        picAdapter = new PicVedioAdapter(this, R.layout.item_pic_vedio, picList);
        picListView.setAdapter(picAdapter);
        // Tapping a picture or video opens WebViewActivity with that item's URL.
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent in = new Intent(OrderDetilsActivity1.this, WebViewActivity.class);
                in.putExtra("webUrl", picList.get(position).getUrl());
                startActivity(in);
            }
        });
    }

    @Override
    protected int getLayout() {
        //订单详情
        return R.layout.activity_order_detils1;
    }

    @OnClick({R.id.set_layout_back})
    public void GetBack() {
        finish();
    }

    /**
     * The arguments are the driver's current position; they only shape the first camera move,
     * while the route itself runs from the order's start through its stops to endDestinationOrder.
     */
    public void initMap(double mlat, double mlng) {

        Order order = orderDetils.getOrder();
        // Coordinates arrive as strings and must parse as numbers; note that LatLonPoint takes
        // latitude first, so each pair is swapped relative to these reads.
        double startLand = Double.parseDouble(order.getStartLng());
        double startlat = Double.parseDouble(order.getStartLat());
        double endLand = Double.parseDouble(endDestinationOrder.getDestinationLng());
        double endlat = Double.parseDouble(endDestinationOrder.getDestinationLat());
        // Cleared so a second call does not append another start and duplicate stops.
        pointList.clear();
        pointList.add(new LatLonPoint(startlat, startLand));
        //算有多少站点的距离
        for (DestinationOrder order1 : order.getDestinationOrderList()) {
            double lat = Double.parseDouble(order1.getDestinationLat());
            double lng = Double.parseDouble(order1.getDestinationLng());
            pointList.add(new LatLonPoint(lat, lng));
        }
        latLonPoint1 = new LatLonPoint(startlat, startLand);
        latLonPoint2 = new LatLonPoint(endlat, endLand);
        routeSearch = new RouteSearch(this); //初始化routeSearch 对象
        // Results of calculateDriveRouteAsyn are delivered to onDriveRouteSearched on this
        // activity.
        routeSearch.setRouteSearchListener(this); //设置数据回调监听器
        //构造 DriveRouteQuery 类，传入路径规划所需要的参数
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                new RouteSearch.FromAndTo(latLonPoint1, latLonPoint2),
                RouteSearch.DrivingDefault, pointList, null, "");
        //发送请求
        routeSearch.calculateDriveRouteAsyn(query); //异步路径规划驾车模式查询
        Log.d("djkjk", "onCreate: 1");
        // Frames the current position and the end point with 2 pixels of padding;
        // onDriveRouteSearched later re-zooms to the whole route once it is drawn.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(new LatLng(mlat, mlng)).include(new LatLng(endlat, endLand)).build(),
                2));
    }

    /**
     * 开始定位
     */
    private void startMLocation() {
        // Client and option are reused if they already exist, so only the listener and settings
        // are reapplied.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(MyApplication.getContext());
        }
        mLocationClient.setLocationListener(this);
        if (mLocationOption == null) {
            mLocationOption = new AMapLocationClientOption();
        }
        // Requests a fix every 20000 ms with continuous updates, though onLocationChanged stops
        // the client after the first good fix.
        mLocationOption.setInterval(20000);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The option has to be applied before startLocation for these settings to take effect.
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OrderDetailPresenter();
    }

    @Override
    public void shouOrderDetilsData(OrderDetils orderDetils) {
        this.orderDetils = orderDetils;
        // A nonzero value starts a one-second countdown and keeps the grab button disabled until
        // myTimerRun brings it to zero.
        lastSecondTime = orderDetils.getLastSecond();
        if (lastSecondTime != 0) {
            TimerHandler.postDelayed(myTimerRun, 1000);
            loobOrder.setEnabled(false);
        }
        order = orderDetils.getOrder();
        if (order != null) {
            // Both times must be non-empty before createTime is parsed as a millisecond timestamp
            // and compared with the current time.
            if (!order.getOrderTime().isEmpty() && !order.getCreateTime().isEmpty()) {
                long d = Long.parseLong(order.getCreateTime());
                long time = System.currentTimeMillis();
                String times = TimeUtils.getDayTime1(d, time, awaitTime2);
                // For these two literal results the secondary label awaitTime1 is hidden; any
                // other result keeps it visible.
                if (times.equals("刚刚")) {
                    awaitTime.setText(times);
                    awaitTime1.setVisibility(View.GONE);
                } else if (times.equals("超过1小时")) {
                    awaitTime.setText(times);
                    awaitTime1.setVisibility(View.GONE);
                } else {
                    awaitTime.setText(times);
                }
            }
            if (order.getModelName() != null) {
                modelName.setText(order.getModelName());
            }
            if (!orderDetils.getDistance().isEmpty()) {
                // The distance string is parsed as a double; DistanceUtils returns the main text
                // and is also handed the distance1 view.
                distance.setText(DistanceUtils.getDistance1(Double.parseDouble(orderDetils.getDistance()), distance1));
            }
            if (!order.getStartAddr().isEmpty()) {
                startAddrTv.setText(order.getStartAddr());
            }
            // When the start detail is empty the end address is filled from the order here; if the
            // order has destinations it is overwritten further down by the last destination's
            // address.
            if (!order.getStartAddrDetail().isEmpty()) {
                startAddrDetailTv.setText(order.getStartAddrDetail());
            } else {
                if (!order.getEndAddr().isEmpty()) {
                    endAddr.setText(order.getEndAddr());
                }
            }
            ss = "请注意,此订单有备注!";
            // The remark row is hidden when the text is empty or the literal "undefined";
            // otherwise a non-cancelable dialog, a sound and speech all announce it.
            if (order.getRemark().isEmpty() || order.getRemark().equals("") || order.getRemark().equals("undefined")) {
                remark.setVisibility(View.GONE);
            } else {
                // Not cancelable, so it closes only through its single button at position 0.
                alertView = new AlertView("提示", ss, null, null, new String[]{"立即查看"}, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            alertView.dismiss();
                        }
                    }
                }).setCancelable(false);
                alertView.show();
                remark.setText("备注：" + order.getRemark());
                // Any earlier player is released before a new one is created, so two alert sounds
                // never play at once when details are loaded again.
                if (mediaPlayer != null)
                    mediaPlayer.release();
                // The receiver is created before the player starts so the completion listener
                // always has one to speak through.
                myReceiver = new MyReceiver();
                // The sound plays once; when it ends the notice text in ss is spoken.
                mediaPlayer = MediaPlayer.create(this, R.raw.music);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        myReceiver.speekText(ss);
                    }
                });
            }
            List<OrderType> extraDemandList = order.getExtraDemandList();
            // Each demand name shows its matching tag; any name not among the four known ones
            // shows ord_wb, so several unknown names all map to that one tag.
            if (extraDemandList != null && extraDemandList.size() != 0) {
                remarks.setVisibility(View.VISIBLE);
                for (int i = 0; i < extraDemandList.size(); i++) {
                    String name = extraDemandList.get(i).getDemandName();
                    if (name.equals("搬运")) {
                        ordCarry.setVisibility(View.VISIBLE);
                    } else if (name.equals("返程")) {
                        ordBack.setVisibility(View.VISIBLE);
                    } else if (name.equals("回单")) {
                        ordReceipt.setVisibility(View.VISIBLE);
                    } else if (name.equals("拖车")) {
                        ordFishUp.setVisibility(View.VISIBLE);
                    } else {
                        ord_wb.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                remarks.setVisibility(View.GONE);
            }
            //判断是什么时候的订单
            if (order.getOrderType().equals("0")) {
                orderTypeImg.setImageResource(R.drawable.ord_real_time);
                loobOrder.setText("立即抢单");
                allPrice.setText(StringUtlis.getMoneyStr(order.getTotalMoney()));
                single.setVisibility(View.VISIBLE);
                single1.setVisibility(View.GONE);
                if (order.getCouponId().equals("0")) {
                    discountsLin.setVisibility(View.GONE);
                } else {
                    discountsLin.setVisibility(View.VISIBLE);
                    discounts.setText(order.getCouponMoney());
                }
            } else if (order.getOrderType().equals("1")) {
                orderTypeImg.setImageResource(R.drawable.ord_subscribe);
                loobOrder.setText("立即预约");
                allPrice.setText(StringUtlis.getMoneyStr(order.getTotalMoney()));
                single.setVisibility(View.VISIBLE);
                single1.setVisibility(View.GONE);
                if (order.getCouponId().equals("0")) {
                    discountsLin.setVisibility(View.GONE);
                } else {
                    discountsLin.setVisibility(View.VISIBLE);
                    discounts.setText(order.getCouponMoney());
                }
            } else if (order.getOrderType().equals("2")) {
                orderTypeImg.setImageResource(R.drawable.ord_user_assignment);
                single.setVisibility(View.GONE);
                single1.setVisibility(View.VISIBLE);
                allPrice1.setText(StringUtlis.getMoneyStr(order.getTotalMoney()));
                if (order.getCouponId().equals("0")) {
                    discountsLin1.setVisibility(View.GONE);
                } else {
                    discountsLin1.setVisibility(View.VISIBLE);
                    discounts1.setText(order.getCouponMoney());
                }
            } else if (order.getOrderType().equals("3") || order.getOrderType().equals("4")) {
                // Types "3" and "4" share the layout and differ only in icon and button texts.
                if (order.getOrderType().equals("3")) {
                    orderTypeImg.setImageResource(R.drawable.ord_system_assignment);
                    tv_No.setText("拒绝指派");
                    tv_Yes.setText("接受指派");
                } else {
                    orderTypeImg.setImageResource(R.mipmap.icon_order_send);
                    tv_No.setText("拒绝改派");
                    tv_Yes.setText("接受改派");
                }
                single.setVisibility(View.GONE);
                single1.setVisibility(View.VISIBLE);
                allPrice1.setText(StringUtlis.getMoneyStr(order.getTotalMoney()));
                if (order.getCouponId().equals("0")) {
                    discountsLin1.setVisibility(View.GONE);
                } else {
                    discountsLin1.setVisibility(View.VISIBLE);
                    discounts1.setText(order.getCouponMoney());
                }
            }
            // Keeps only the last five characters of the formatted time, so a value ending in
            // hours and minutes such as "14:30" shows just that; the formatted string must be at
            // least five characters long.
            String timeStr = TimeUtils.stampToDate(order.getOrderTime());
            String tm = timeStr.substring(timeStr.length() - 5, timeStr.length());
            orderTime.setText(tm);

            // The last destination becomes the end point and is removed from the order's own list,
            // so with three destinations the third is the end and the site list and initMap see
            // only the first two.
            if (order.getDestinationOrderList().size() > 0) {  //为了解决最后一个
                endDestinationOrder = order.getDestinationOrderList().get(order.getDestinationOrderList().size() - 1);
                order.getDestinationOrderList().remove(order.getDestinationOrderList().size() - 1);
                if (endDestinationOrder.getDestinationAddr() != null) {
                    endAddr.setText(endDestinationOrder.getDestinationAddr());
                }
                if (endDestinationOrder.getDestinationAddrDetail() != null) {
                    endAddrDetail.setText(endDestinationOrder.getDestinationAddrDetail());
                }
            }
            destinationOrders.addAll(order.getDestinationOrderList());
            // The adapter must be told, because destinationOrders was changed in place.
            orderSiteAdapter.notifyDataSetChanged();
            // Location starts only here, after orderDetils and endDestinationOrder are set, so
            // initMap never runs before the order details exist.
            startMLocation();
            List<PicVedioBean> placeOrderInfoList = order.getPlaceOrderInfoList();
            // The media section is shown only when the order has at least one picture or video.
            if (placeOrderInfoList != null && placeOrderInfoList.size() > 0) {
                ll_PicAndVedio.setVisibility(View.VISIBLE);
                picList.clear();
                picList.addAll(placeOrderInfoList);
                picAdapter.notifyDataSetChanged();
            } else {
                ll_PicAndVedio.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.item_single_again)//拒绝指派
    public void refuseOrder() {
        // Sends the order's own type and id. It fires when the order's type is "2" or "3" or when
        // the intent's orderType is "4"; any other combination sends nothing.
        LogUtils.E("拒绝指派-------->" + order.getOrderType());
        if (order.getOrderType().equals("2") || orderType.equals("4")) {
            mPresenter.loobRefuseOrder(order.getOrderType(), order.getOrderId());
        } else if (order.getOrderType().equals("3")) {
            mPresenter.loobRefuseOrder(order.getOrderType(), order.getOrderId());
        }
    }

    @OnClick(R.id.item_single_accept)//接爱指派
    public void ordAccept() {
        // Uses the intent's orderType, so only types "2", "3" and "4" send an accept; any other
        // value does nothing.
        LogUtils.E("接爱指派-------->" + order.getOrderType());
        if (orderType.equals("2") || orderType.equals("3") || orderType.equals("4")) {
            mPresenter.loobOrder(orderDetils.getOrder().getOrderId(), orderType);
        }
    }

    @OnClick({R.id.ord_grab_single1})
    public void loobOrder() {
        // Driver info is fetched first because grabbing depends on its status fields.
        DriverAllInfoPresenter.getInstance().getDriverInfo(new DriverAllInfoPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(DriverInfo driverInfo) {
                // A deposit status of "1" is required. After that, verify status "0" opens
                // CarToJoinActivity, "1" opens AuditActivity, "2" grabs, "3" shows a rejection
                // dialog, and any other value does nothing.
                if (driverInfo.getDepositStatus().equals("1")) {
                    if (driverInfo.getVerifyStatus().equals("0")) {
                        startActivity(new Intent(OrderDetilsActivity1.this, CarToJoinActivity.class));
                    } else if (driverInfo.getVerifyStatus().equals("1")) {
                        startActivity(new Intent(OrderDetilsActivity1.this, AuditActivity.class));
                    } else if (driverInfo.getVerifyStatus().equals("2")) {
                        if (orderType.equals("2") || orderType.equals("3")) {
                            mPresenter.loobOrder(orderDetils.getOrder().getOrderId(), orderType);
                        } else {
                            mPresenter.loobOrder(orderDetils.getOrder().getOrderId(), orderType);
                        }
                        // Disabled until loobOrderFailed or loobOrderSucceed enables it again, so
                        // the order cannot be grabbed twice while the request is pending.
                        loobOrder.setEnabled(false);
                    } else if (driverInfo.getVerifyStatus().equals("3")) {
                        alertView = new AlertView("提示", "您的资料审核不通过，还不能抢单哦", null, null, new String[]{"确定"}, OrderDetilsActivity1.this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {

                            }
                        }).setCancelable(true);
                        alertView.show();
                    }
                } else {
                    ToastManage.s(mContext, "请先缴纳押金，方可抢单！");
                    startActivity(new Intent(mContext, WalletActivityT1.class));
                }
            }

            // The code-variant result and failures are ignored here, so a failed lookup leaves the
            // button unchanged with no message.
            @Override
            public void onGetDriverInfoCodeSucceed(DriverInfoCode driverInfo) {
            }

            @Override
            public void onGetDriverInfoFaield(String msg) {
            }
        });
    }

    /**
     * 倒计时
     */
    Runnable myTimerRun = new Runnable() {
        @Override
        public void run() {
            lastSecondTime = lastSecondTime - 1;
            // Stops at exactly zero; every other value schedules the next tick.
            if (lastSecondTime == 0) {
                TimerHandler.removeCallbacks(this);  //Kill scheduler
            } else {
                TimerHandler.postDelayed(this, 1000);  //Reschedule scheduler
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (lastSecondTime == 0) {
                        loobOrder.setText(R.string.ord_grab_single);
                        loobOrder.setEnabled(true);
                    } else {
                        loobOrder.setText(lastSecondTime + "s  后开始抢单");
                    }
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the register in onCreate.
        EventBus.getDefault().unregister(this);
        if (alertView != null) {
            alertView = null;
        }
        // Removes any pending countdown so the runnable does not touch views after the screen is
        // gone.
        TimerHandler.removeCallbacks(myTimerRun);  //Kill scheduler
        System.gc();
        // Frees the audio resources and clears the reference so a later check sees no player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mMapView.onDestroy();
        // Stops and destroys the client only if location was ever started, that is, only after
        // details loaded.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();//停止定位
            mLocationClient.onDestroy();//销毁定位客户端。
        }
    }

    @Override
    public void loadOrderDetilsFailed(String msg) {
        showToast(msg);
    }


    /**
     * Set once in onCreate from the intent.
     */
    String orderType;

    @Override
    public void loobOrderFailed(String msg) {
        // Re-enables grabbing after a failure; pressing the dialog button closes the screen.
        loobOrder.setEnabled(true);
        alertView = new AlertView("提示", msg, null, null, new String[]{"确定"}, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    finish();
                }
            }
        }).setCancelable(true);
        alertView.show();
    }


    @Override
    public void loobOrderSucceed() {
        // Re-enables the button; the dialog cannot be cancelled, so the driver has to press the
        // button to continue.
        loobOrder.setEnabled(true);
        alertView = new AlertView("提示", "抢单成功", null, null, new String[]{"确定"}, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    // Sets MainActivity.SELECT_TAG to 3 before opening RunOrderActivity1 with the
                    // order id and distance, then closes this screen.
                    MainActivity.SELECT_TAG = 3;
                    Intent in = new Intent(OrderDetilsActivity1.this, RunOrderActivity1.class);
                    in.putExtra("orderId", orderDetils.getOrder().getOrderId());
                    in.putExtra("distance", orderDetils.getDistance());
                    startActivity(in);
                    finish();
                }
            }
        }).setCancelable(false);
        alertView.show();
    }


    @Override
    public void loobOrderState(String orderId) {
        // Only forwards the id to the presenter.
        mPresenter.loobOrderState(orderId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes key handling to the base overload together with the current dialog.
        return onKeyDown(keyCode, event, alertView);
    }

    @Override
    public void loobRefuseOrderSucceed() {
        alertView = new AlertView("提示", "订单拒绝成功!", null, null, new String[]{"确定"}, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Any button press closes the screen after a successful refusal.
                finish();
            }
        }).setCancelable(true);
        alertView.show();
    }

    @Override
    public void loobRefuseOrderNo() {
        alertView = new AlertView("提示", "该订单已被取消!", null, null, new String[]{"确定"}, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // For a type "4" order the screen closes; for any other type only the dialog is
                // dismissed.
                if (order.getOrderType().equals("4")) {
                    finish();
                } else {
                    alertView.dismiss();
                }
            }
        }).setCancelable(true);
        alertView.show();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 marks a valid fix; failed or null fixes are ignored and the client
        // keeps trying at the set interval.
        if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
            // Stopping on the first fix means one route query per location start instead of one
            // every 20 seconds.
            mLocationClient.stopLocation();
            initMap(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // 规划失败时没有可用路线
        if (driveRouteResult == null || driveRouteResult.getPaths() == null || driveRouteResult.getPaths().isEmpty()) {
            return;
        }
        // Only the first returned path is drawn and measured.
        DrivePath drivePath = driveRouteResult.getPaths().get(0);
        DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                this, aMap, drivePath,
                driveRouteResult.getStartPos(),
                driveRouteResult.getTargetPos(), pointList);
        // Node markers are hidden, and pointList is passed so the overlay knows the pass-through
        // stops.
        drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
        drivingRouteOverlay.addToMap(0);
        // Replaces the camera framing set in initMap with one fitted to the whole route.
        drivingRouteOverlay.zoomToSpan();
        float distance = drivePath.getDistance();
        long duration = drivePath.getDuration();

        // Distance in metres becomes kilometres with one decimal: 12345.6 rounds to 12346, divided
        // by 100 gives 123.46, rounding gives 123, and dividing by 10 gives 12.3.
        int round = Math.round(distance);  // 四舍五入保留一位小数点
        Double databDouble = round / 100.0;
        databDouble = Math.round(databDouble) / 10.0;

        String gl = String.valueOf(databDouble);
        LogUtils.E("距离目的地约:--->" + gl);
        // The duration is formatted by DrivingRouteOverlay.formatDateTime.
        String normalHMTime = DrivingRouteOverlay.formatDateTime(duration);
        tv_TotalDistance.setText("总里程：" + gl + "公里");
        tv_TotalTime.setText("预计需要：" + normalHMTime);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Refreshes the saved driver info each time the screen comes to the foreground.
        getInfo();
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

    private void getInfo() {
        DriverAllInfoPresenter.getInstance().getDriverInfo(new DriverAllInfoPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(DriverInfo driverInfo) {
                // Stores the fresh driver info through MyApplication; a failure only shows its
                // message as a toast.
                MyApplication.saveLoginInfo(driverInfo);
            }

            @Override
            public void onGetDriverInfoCodeSucceed(DriverInfoCode driverInfo) {

            }

            @Override
            public void onGetDriverInfoFaield(String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //订单详情也收发APP关闭命令
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(ActivityFinishEvent event) {
        // Delivered on the main thread; only type 1 closes this screen, and every other type is
        // ignored.
        if (event.getType() == 1) {
            finish();
        }
    }
}
