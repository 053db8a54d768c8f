/*
 * Shows the driver's order messages in a paged, pull-to-refresh list, and saves the city code from
 * a location fix. onViewCreated requests the first batch at offset 0, sets up the list and starts
 * location. initEvent wires three actions: refresh resets to 0, clears the list and requests
 * again; load-more advances the offset and requests; a tap opens a page. Returned batches are
 * appended to the notifications list that backs the adapter, and a failed load steps the offset
 * back. The location client lives from onViewCreated until onDestroyView stops, destroys and
 * clears it.
 */
package ycyh.com.driver.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.activity.OrderManageActivity;
import ycyh.com.driver.activity.WebViewActivity;
import ycyh.com.driver.adapter.OrderMsgAdapter;
import ycyh.com.driver.basemvp.BaseMvpFragment;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.contract.MassegeContract;
import ycyh.com.driver.presenter.MassegePresenter;
import ycyh.com.driver.utils.LogUtils;
import ycyh.com.driver.utils.TimeUtils;

/**
 * 消息通知界面
 */

public class OrderMsgNotifyFragment extends BaseMvpFragment<MassegePresenter> implements MassegeContract.MessageView, AMapLocationListener {
    /**
     * Each of these three views is assigned by the binding class from the layout id and set back
     * to null when unbinding.
     */
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multiple_status_view)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.List_view)
    public RecyclerView recyclerView;
    /**
     * The adapter is built over the notifications list, so the screen changes by editing that list
     * and then calling notifyDataSetChanged.
     */
    private OrderMsgAdapter orderMsgAdapter;
    private List<Notification> notifications;
    /**
     * A row offset sent as a string rather than a page index: 0, then 20, 40 and so on. A failed
     * load moves it back by 20.
     */
    private int pageNum;
    int positions;
    private double mLong;
    private double mLat;
    /**
     * Created lazily in startMLocation. onDestroyView sets it to null, so a new view gets a new
     * client.
     */
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    public static int TAG;


    public OrderMsgNotifyFragment() {
        notifications = new ArrayList<>();
        pageNum = 0;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //控制器-目标类型
        mPresenter.getDriverPersonalMessageList(pageNum+"","5");
        multipleStatusView.showLoading();
        //下拉背景
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setBackgroundColor(getResources().getColor(R.color.gray));
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        //recyclerView
        orderMsgAdapter = new OrderMsgAdapter(getActivity(),R.layout.item_order_msg,notifications);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(orderMsgAdapter);
        //获取位置信息  城市编码
        startMLocation();



    }

    //获取定位信息
    private void startMLocation() {
        // An existing client is reused. After onDestroyView has cleared it, a new one is built
        // from the application context.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(MyApplication.getContext());
        }

        // The listener is set before startLocation so that the first fix reaches
        // onLocationChanged.
        mLocationClient.setLocationListener(this);

        if (mLocationOption == null) {
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
        }
        //设置为连续定位
        mLocationOption.setOnceLocation(false);
        //设置定位模式为Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // The option asks for continuous high-accuracy updates, but onLocationChanged stops the
        // client after the first successful fix, so in practice one good fix is kept per start.
        mLocationClient.startLocation();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_message_notification;
    }

    @Override
    public void onDestroyView() {
        // Stop comes before destroy. Clearing the field lets startMLocation create a client again
        // if the view is rebuilt.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        //开启下拉刷新监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh returns to offset 0 and turns load-more back on after an empty result
                // had disabled it. It empties the list before requesting, so the new batch does
                // not land after stale rows.
                pageNum = 0;
                smartRefreshLayout.setNoMoreData(false);
                notifications.clear();
                orderMsgAdapter.notifyDataSetChanged();
                mPresenter.getDriverPersonalMessageList(pageNum+"","5");
            }
        });
        //上拉加载监听
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The offset moves forward by one page of 20; "5" is the order message type.
                pageNum = pageNum + 20;
                // For example, a second load-more after the first batch asks from offset 40.
                mPresenter.getDriverPersonalMessageList(pageNum+"","5");
            }
        });

        //item的点击跳转事件
        orderMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A web page is opened only when the URL is non-null, not empty and not "/". For
                // example, "/" or "" leads to the order management screen instead.
                if (notifications.get(position).getMessageUrl()!=null&&!notifications.get(position).getMessageUrl().equals("")&&!notifications.get(position).getMessageUrl().equals("/")){
                    Intent in=new Intent(getActivity(), WebViewActivity.class);
                    in.putExtra("webUrl",notifications.get(position).getMessageUrl());
                    startActivity(in);
                }else {
                    Intent in = new Intent(getActivity(), OrderManageActivity.class);
                    startActivity(in);
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter =new MassegePresenter();
    }








    @Override
    public void showMessage(List<Notification> notificationList) {

    }

    @Override
    public void loadMessageFailed(String msg) {

    }

    /**
     * Each non-empty result is appended (a refresh empties the list first). An empty or null
     * result keeps what is already shown and turns off load-more. The
     * error view appears only when nothing has been shown yet.
     */
    @Override
    public void getSystemMessageListOk(List<Notification> notificationList) {
        if (notificationList == null || notificationList.size() == 0) {
            if (notifications.size() == 0)
                multipleStatusView.showError();
            //设置加载更多为无
            smartRefreshLayout.setNoMoreData(true);
            //下拉加载页面关闭
            if (smartRefreshLayout.isEnableRefresh()) {
                // In this branch finishLoadMore is reached only when refresh is enabled. With
                // refresh disabled, neither indicator is finished here.
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
                if (smartRefreshLayout.isEnableLoadMore())
                    smartRefreshLayout.finishLoadMore();
            }
        } else {
            LogUtils.E("活动通知---1111-》"+notificationList.size());
            // Batches accumulate. After a refresh the list is empty, so a batch of 5 gives 5 rows,
            // and a following load-more batch of 5 makes 10.
            notifications.addAll(notificationList);
            multipleStatusView.showContent();
            orderMsgAdapter.notifyDataSetChanged();
            //重置下拉刷新
            if (smartRefreshLayout.isEnableRefresh()) {
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
            }
            //重置加载更多的状态
            if (smartRefreshLayout.isEnableLoadMore()) {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void getSystemMessageListNo(String msg) {

    }

    @Override
    public void getNoticeMessageListOk(List<Notification> notificationList) {

    }

    @Override
    public void getNoticeMessageListNo(String msg) {
        showToast(msg);
        // This undoes the step of the load-more that failed, for example 40 back to 20. At 0
        // (first load or refresh) it stays 0, so the offset never goes negative.
        if (pageNum > 0) {
            pageNum = pageNum - 20;
        }
        if (notifications.size() == 0) {
            multipleStatusView.showError();
        }
        // Both indicators are finished without checks, whichever gesture started the request.
        smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void getFinanceMessageListOk(List<Notification> notificationList) {

    }

    @Override
    public void getFinanceMessageListNo(String msg) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 marks a usable AMap fix. Null or failed fixes are ignored, and
        // continuous location keeps running until a good one arrives.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            mLong = aMapLocation.getLongitude();
            mLat = aMapLocation.getLatitude();
            //停止定位
            mLocationClient.stopLocation();
            //保存城市编码
            SharedPreferences sp = mContext.getSharedPreferences("code", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("cityCode",aMapLocation.getCityCode()+"");
            editor.commit();

        }
    }
}
