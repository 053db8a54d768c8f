/*
 * Shows a driver the orders near the current location and refreshes them on a timer. onCreate sets
 * up the adapter and refresh callbacks and then fetches driver info for the city label. Each
 * onResume asks for coarse location permission, and a grant starts a single AMap fix. A successful
 * fix stores the coordinates, asks OrderPresenter for the list and starts a 10-second reload loop.
 * The presenter answers through showOrderlist or onGetOrderFailed, which switch the status view,
 * the radar and the refresh spinners. Picking a work city goes through SelectSiteActivity,
 * changeWorkCity and changworkCityOk, which fetches the driver info again.
 */
package ycyh.com.driver.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.luck.picture.lib.tools.ToastManage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.adapter.AllOrderAdapter1;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.AllOrder;
import ycyh.com.driver.bean.City;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.DriverInfoCode;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.bean.OrderLocationDriver;
import ycyh.com.driver.contract.OrderContract;
import ycyh.com.driver.presenter.DriverAllInfoPresenter;
import ycyh.com.driver.presenter.OrderPresenter;
import ycyh.com.driver.utils.TimeUtils;
import ycyh.com.driver.view.RadarView;
import ycyh.com.driver.widget.MarqueeTextView;
import ycyh.com.driver.widget.WrapContentLinearLayoutManager;

/**
 * 获取订单列表
 */
public class OrderActivity extends BaseMvpActivity<OrderPresenter> implements OrderContract.OrderView, AMapLocationListener {

    //标题
    @BindView(R.id.set_layout_name)
    public TextView title;
    /**
     * Shows the work city name or a placeholder. Clicking it opens the city picker.
     */
    @BindView(R.id.city_text)
    public TextView cityTv;

    //显示列表
    @BindView(R.id.multiple_status_view)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.List_view)
    public RecyclerView recyclerView;

    /**
     * Visible only while the last list result was empty, together with the animating radar.
     */
    @BindView(R.id.empty_view)
    LinearLayout empty_view;

    @BindView(R.id.radar)
    RadarView radar;

    Intent intent;

    //定位
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Coordinates of the last successful fix. They stay 0 until one arrives, so a pull-to-refresh
     * before then sends 0, 0.
     */
    private double mLong, mLat;
    private AllOrderAdapter1 allOrderAdapter;
    /**
     * Offset passed to loadOrderList. Refresh and the timer reset it to 0, and each load-more adds
     * 20, giving 0, 20, 40 and so on.
     */
    private int pageNum = 0;
    /**
     * Set true on the first successful fix and never cleared in this class. It decides whether
     * myTimerRun keeps re-posting itself.
     */
    private boolean isloacation = false;

    //初始化列表
    private List<AllOrder> orderList = new ArrayList<>();
    private MarqueeTextView marqueeTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        marqueeTextView= (MarqueeTextView) findViewById(R.id.simpleMarqueeView);
        inits();
        // Only fills the city label. The order list waits for a location fix, which starts from
        // onResume.
        getInfo();
    }

    /**
     * Built while the activity is constructed on the main thread, so the runnables it posts run on
     * the UI thread.
     */
    Handler TimerHandler = new Handler();

    @Override
    public void showMessage(List<Notification> noticeInfos) {
        if(noticeInfos!=null){
            String contents="";
            int max=0;
            if(noticeInfos.size()>5){
                max=5;
            }else{
                max=noticeInfos.size();
            }
            for (int i=0;i<max;i++){
                Notification  noticeInfo=noticeInfos.get(i);
                if(noticeInfo==null){
                    return;
                }
                if(noticeInfo.getTitle()!=null&&noticeInfo.getContent()!=null){
                    contents="【"+noticeInfo.getTitle()+"】"+":"+noticeInfo.getContent()+"                                                "+contents;
                }
            }
            marqueeTextView.setText(contents);
        }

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

    @Override
    public void cancelOrderSuccess() {

    }

    @Override
    public void cancelOrderFailed() {

    }

    @Override
    public void checkOrderStatusSuccess(OrderLocationDriver orderLocationDriver) {

    }

    @Override
    public void checkOrderStatusFailed() {

    }

    // 定位成功后每 10 秒刷新一次订单列表
    Runnable myTimerRun = new Runnable() {
        @Override
        public void run() {
            if(isloacation) {
                pageNum = 0;
                mPresenter.loadOrderList(pageNum, mLong, mLat);
                TimerHandler.postDelayed(this, 10000);
            }
        }
    };

    @OnClick(R.id.city_text)
    public void selectWorkCity(){
        Intent intentSite = new Intent(this, SelectSiteActivity.class);
        startActivityForResult(intentSite, 5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with a city attached changes the work city. The driver id and token
        // come from the login info that getInfo saved.
        if (requestCode == 5 && resultCode == 2){
            City city =(City) data.getSerializableExtra("city");
            if(city!=null){
                DriverInfo driverInfo= MyApplication.getLoginInfo();
                mPresenter.changeWorkCity(driverInfo.getDriverId(), driverInfo.getTokenId(), city.getCode());
            }
        }
    }

    @Override
    public void changworkCityOk() {
        getInfo();
    }

    /**
     * A successful fetch stores the info in MyApplication, which onActivityResult later reads. A
     * null or empty city name shows the placeholder text. A failure only shows a toast with the
     * message.
     */
    public void getInfo(){
        DriverAllInfoPresenter.getInstance().getDriverInfo(new DriverAllInfoPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(DriverInfo driverInfo) {
                if(driverInfo!=null){
                    MyApplication.saveLoginInfo(driverInfo);
                    if(driverInfo.getWorkCityName() == null || driverInfo.getWorkCityName().equals("")){
                        cityTv.setText("接单城市");
                    } else {
                        cityTv.setText(driverInfo.getWorkCityName());
                    }
                }
            }

            @Override
            public void onGetDriverInfoCodeSucceed(DriverInfoCode driverInfo) {

            }

            @Override
            public void onGetDriverInfoFaield(String msg) {
                Toast.makeText(OrderActivity.this,msg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void changWorkCityNo(String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        requestLocationPremission();
    }

    public void inits() {
        // The adapter reads orderList by reference, and notifyDataSetChanged in showOrderlist
        // redraws it from that list.
        allOrderAdapter = new AllOrderAdapter1(this,R.layout.item_order_state1,orderList);
        allOrderAdapter.openLoadAnimation();
        allOrderAdapter.isFirstOnly(false);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(allOrderAdapter);

        //下拉刷新
        smartRefreshLayout.setEnableRefresh(true);
        // Load-more is switched off here, so only pull-to-refresh is enabled in this setup.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableNestedScroll(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 0;
                mPresenter.loadOrderList(pageNum, mLong, mLat);
            }
        });

        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum = pageNum + 20;
                mPresenter.loadOrderList(pageNum, mLong, mLat);
            }
        });

        allOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Status "1" and status "5" only show a toast. Any other status opens
                // OrderDetilsActivity1 with the current coordinates, the order id and the order
                // type.
                String orderId = orderList.get(position).getOrderId();
                String orderType = orderList.get(position).getOrderType();
                if (orderList.get(position).getOrderStatus().equals("1")){
                    ToastManage.s(mContext,"老铁，您下手太慢了");
                }else if (orderList.get(position).getOrderStatus().equals("5")){
                    ToastManage.s(mContext,"刚刚您不在，已错过好几亿");
                }else {
                    Intent intent = new Intent(OrderActivity.this, OrderDetilsActivity1.class);
                    intent.putExtra("lat", mLat);
                    intent.putExtra("lng", mLong);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("orderType", orderType);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OrderPresenter();
    }

    @Override
    public void showOrderlist(List<AllOrder> orderList) {
        if (orderList == null || orderList.size()==0) {
            multipleStatusView.showEmpty();
            empty_view.setVisibility(View.VISIBLE);
            radar.start();
        } else {
            radar.stop();
            empty_view.setVisibility(View.GONE);
            multipleStatusView.showContent();
            this.orderList.clear();
            this.orderList.addAll(orderList);
            allOrderAdapter.notifyDataSetChanged();
        }
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
    }

    @Override
    public void onGetOrderFailed(String msg) {
        showToast(msg);
        if (pageNum == 0) multipleStatusView.showError();
        smartRefreshLayout.setNoMoreData(true);
        smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
        smartRefreshLayout.finishLoadMore();
    }

    private void requestLocationPremission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Granted starts locating. Denied, with or without rationale, only shows a toast, so no
        // location and no list load follow.
        rxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    startLoaction();
                } else if (permission.shouldShowRequestPermissionRationale) {
                    showToast("您已拒绝位置访问权限");
                } else {
                    showToast("您已拒绝位置访问权限，不再弹出询问框，请前往APP应用设置中打开此权限");
                }
            }
        });
    }

    /**
     * Creates the client and option once, using the application context, and reuses them
     * afterwards. With once-location set, each call produces a single callback.
     */
    public void startLoaction() {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(MyApplication.getContext());
        }
        mLocationClient.setLocationListener(this);
        if (mLocationOption == null) {
            mLocationOption = new AMapLocationClientOption();
        }
        mLocationOption.setOnceLocation(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation.getErrorCode() == 0) {
            isloacation = true;
            mLong = aMapLocation.getLongitude();
            mLat = aMapLocation.getLatitude();
            mPresenter.loadOrderList(pageNum, mLong, mLat);
            mLocationClient.stopLocation();
            if(TimerHandler!=null){
                TimerHandler.removeCallbacks(myTimerRun);
                TimerHandler.postDelayed(myTimerRun, 10000L);
            }
        } else {
            multipleStatusView.showError();
            showToast("获取位置失败");
        }
    }

    @OnClick(R.id.get_back)
    public void GetBack(){
        setResult(2);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(TimerHandler!=null){
            TimerHandler.removeCallbacks(myTimerRun);
        }
        if (null != mLocationOption) {
            mLocationOption = null;
        }
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        System.gc();
    }
}
