/*
 * Shows a driver the orders near their current position. Each resume fetches the driver's info. An
 * unverified driver sees only the blocked layout. Otherwise, and also when the fetch fails, init
 * builds the list, asks for coarse location and takes one high-accuracy fix. After that fix the
 * presenter loads orders for those coordinates, and a Handler reloads them from offset 0 every ten
 * seconds until the view is destroyed. Presenter results come back through showOrderlist and
 * onGetOrderFailed. Every other view callback is empty.
 */
package ycyh.com.driver.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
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
import ycyh.com.driver.activity.CarToJoinActivity;
import ycyh.com.driver.activity.OrderDetilsActivity1;
import ycyh.com.driver.adapter.AllOrderAdapter;
import ycyh.com.driver.basemvp.BaseMvpFragment;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.AllOrder;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.DriverInfoCode;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.bean.OrderLocationDriver;
import ycyh.com.driver.contract.OrderContract;
import ycyh.com.driver.presenter.DriverAllInfoPresenter;
import ycyh.com.driver.presenter.OrderPresenter;
import ycyh.com.driver.utils.TimeUtils;
import ycyh.com.driver.widget.WrapContentLinearLayoutManager;

public class OrderFragment extends BaseMvpFragment<OrderPresenter> implements OrderContract.OrderView, AMapLocationListener {

    /**
     * Both values come from the parent fragment in initView and serve permissions, toasts and
     * intents.
     */
    private Activity activity;
    private Context context;
    public static int isjoin;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.multiple_status_view)
    public MultipleStatusView multipleStatusView;

    @BindView(R.id.List_view)
    public RecyclerView recyclerView;

    @BindView(R.id.no_pass_layout)
    public LinearLayout noPassLayout;

    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;

    /**
     * Created on first use in startLoaction and destroyed and nulled in onDestroyView, so a null
     * client marks a torn-down view.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * These stay 0.0 until the first successful fix, so a pull-to-refresh before then sends 0.0,
     * 0.0 to the presenter.
     */
    private double mLong;
    private double mLat;

    /**
     * Gates the repeating reload, and it becomes true on the first successful fix; nothing in this
     * class sets it back.
     */
    private boolean isloacation = false;

    private AllOrderAdapter allOrderAdapter;
    /**
     * showOrderlist clears and refills this list, and item clicks read orderId and orderType from
     * it by adapter position.
     */
    private List<AllOrder> orderList = new ArrayList<>();
    /**
     * Offset sent to the presenter. Load more would add 20 per step (0, 20, 40), but init switches
     * load more off, so in practice only refresh and the timer set it, both to 0.
     */
    private int pageNum = 0;


    @Override
    protected int getLayout() {
        return R.layout.fragment_get_order;
    }


    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // Requires this fragment to sit inside a parent fragment; without one getParentFragment()
        // returns null and this line throws.
        activity = getParentFragment().getActivity();
        context = getParentFragment().getContext();
        noPassLayout.setVisibility(View.GONE);
    }

    /**
     * Reloads with the current offset and the last known coordinates, which may still be 0.0 if no
     * fix has arrived.
     */
    public void refrashData() {
        mPresenter.loadOrderList(pageNum, mLong, mLat);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OrderPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the verification check, and with it init, repeats each time the
        // screen comes back.
        getDriverInfo();
    }

    @OnClick(R.id.join_btn)
    public void join() {
        startActivity(new Intent(context, CarToJoinActivity.class));
    }

    /**
     * Reuses the client and option across calls and re-registers this fragment as listener before
     * each start.
     */
    public void startLoaction() {

        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(MyApplication.getContext());
        }

        mLocationClient.setLocationListener(OrderFragment.this);

        if (mLocationOption == null) {
            mLocationOption = new AMapLocationClientOption();
        }

        //单次定位模式
        mLocationOption.setOnceLocation(true);
        //高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();

    }

    /**
     * Posts myTimerRun, and onDestroyView removes its pending callbacks.
     */
    Handler TimerHandler = new Handler();

    // 定义一个Runnable对象
    Runnable myTimerRun = new Runnable() {
        @Override
        public void run() {
            if (isloacation) {
                pageNum = 0;
                mPresenter.loadOrderList(pageNum, mLong, mLat);
                TimerHandler.postDelayed(this, 1000 * 10);
            }
        }
    };

    private void init() {
        // Permission comes first, because a grant goes straight into startLoaction, and the fix it
        // produces drives the first order load.
        requestLocationPremission();
        allOrderAdapter = new AllOrderAdapter(context, R.layout.item_get_order, orderList);
        //如果不想显示动画效果,注释此行就好了
        allOrderAdapter.openLoadAnimation();
        //每次都执行动画
        allOrderAdapter.isFirstOnly(false);
        // Vertical, not reversed.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(allOrderAdapter);

        // With load more off, the load-more listener below does not fire and only pull-to-refresh
        // requests data.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableNestedScroll(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 0;
                mPresenter.loadOrderList(pageNum, mLong, mLat);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum = pageNum + 20;
                mPresenter.loadOrderList(pageNum, mLong, mLat);
            }
        });

        // Position indexes orderList. The last coordinates travel with the order so the detail
        // screen gets the driver's position, which is 0.0, 0.0 before any fix.
        allOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String orderId = orderList.get(position).getOrderId();
                String orderType = orderList.get(position).getOrderType();
                Intent intent = new Intent(context, OrderDetilsActivity1.class);
                intent.putExtra("lat", mLat);
                intent.putExtra("lng", mLong);
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderType", orderType);
                startActivity(intent);
            }
        });
    }

    private void requestLocationPremission() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // Only coarse location is asked for, so the consumer receives a single Permission result.
        rxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // If permission is granted, a single location fix starts. If the rationale
                        // flag is set, a toast reports the denial. Otherwise a toast points to settings.
                        if (permission.granted) {
                            startLoaction();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Toast.makeText(context, "您已拒绝位置访问权限", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "您已拒绝位置访问权限，不再弹出询问框，请前往APP应用设置中打开此权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void changworkCityOk() {

    }

    @Override
    public void changWorkCityNo(String msg) {

    }

    public void getDriverInfo() {
        // The loading state stays until a later call to showContent, showEmpty or showError.
        multipleStatusView.showLoading();
        DriverAllInfoPresenter.getInstance().getDriverInfo(new DriverAllInfoPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(DriverInfo driveInfo) {
                // Only the exact string "0" counts as unverified. Any other status shows the
                // content and runs init.
                if (driveInfo.getVerifyStatus().equals("0")) {
                    //未通过
                    noPassLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                } else {
                    noPassLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    init();
                }
            }

            @Override
            public void onGetDriverInfoCodeSucceed(DriverInfoCode driverInfo) {

            }

            // A failed lookup still opens the order list and starts location, and the error state
            // shows until orders load.
            @Override
            public void onGetDriverInfoFaield(String msg) {
                noPassLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                multipleStatusView.showError();
                init();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Ignores a fix that arrives after onDestroyView has released the client.
        if (mLocationClient == null) {
            return;
        }
        // Error code 0 is a successful fix. Any other code leaves the coordinates unchanged and
        // shows the error state.
        if (aMapLocation.getErrorCode() == 0) {

            isloacation = true;
            mLong = aMapLocation.getLongitude();
            mLat = aMapLocation.getLatitude();
            // Loads at once with the current offset rather than waiting for the first timer tick.
            mPresenter.loadOrderList(pageNum, mLong, mLat);

            mLocationClient.stopLocation();

            if (TimerHandler != null) {
                // Removing before posting keeps repeated fixes from stacking several timers. The
                // first timed reload follows 10 s after the fix.
                TimerHandler.removeCallbacks(myTimerRun);
                TimerHandler.postDelayed(myTimerRun, 1000 * 10);
            }
        } else {
            multipleStatusView.showError();
            Toast.makeText(context, "获取位置失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (TimerHandler != null) {
            // Without this the runnable could call the presenter and touch views after the view is
            // gone.
            TimerHandler.removeCallbacks(myTimerRun);
        }

        if (mLocationOption != null) {
            mLocationOption = null;
        }

        // Nulling the client makes any late onLocationChanged return early.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }

        System.gc();
    }



    @Override
    public void showOrderlist(List<AllOrder> list) {
        // A non-empty result replaces the whole list rather than appending. A null or empty result
        // shows the empty state but leaves the old items in orderList.
        if (list != null && list.size() != 0) {
            multipleStatusView.showContent();
            orderList.clear();
            orderList.addAll(list);
            allOrderAdapter.notifyDataSetChanged();
        } else {
            multipleStatusView.showEmpty();
        }

        // Both indicators are closed whatever the outcome, and the refresh one closes after
        // TimeUtils.REFRASH_TIME.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
    }


    @Override
    public void onGetOrderFailed(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        // Offset 0 means the first page, so only then does the whole view switch to the error
        // state.
        if (pageNum == 0) {
            multipleStatusView.showError();
        }
        // Marks that no more data follows, so load more stays finished after a failure.
        smartRefreshLayout.setNoMoreData(true);
        smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
        smartRefreshLayout.finishLoadMore();
    }


    /**
     * These and the neighbouring callbacks from the order contract do nothing on this screen.
     */
    @Override
    public void showMessage(List<Notification> notifications) {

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


}
