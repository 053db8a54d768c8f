/*
 * Shows a driver home tab: a header of shortcut tiles that open activities or web pages, above a
 * list of notifications loaded through the presenter in steps of 20. onViewCreated builds the
 * adapter and the header, initEvent wires the listeners and sends the first request, and onResume
 * fetches driver info whose verify status decides what the card tile opens and whether the join
 * row stays visible. Each page the presenter returns is appended to the notifications list that
 * the adapter shows. showNotification and LoadNotificationNo close the refresh and load-more
 * indicators and move the status view from loading to content.
 */
package ycyh.com.driver.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.activity.CardActivity1;
import ycyh.com.driver.activity.DriverInfoActivity;
import ycyh.com.driver.activity.FunctionActivity;
import ycyh.com.driver.activity.CarToJoinActivity;
import ycyh.com.driver.activity.MessageDtlActivity;
import ycyh.com.driver.activity.WebViewActivity;
import ycyh.com.driver.adapter.NotificationAdapter;
import ycyh.com.driver.basemvp.BaseMvpFragment;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.DriverInfoCode;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.contract.NotificationContract;
import ycyh.com.driver.presenter.DriverAllInfoPresenter;
import ycyh.com.driver.presenter.NotificationPresenter;
import ycyh.com.driver.utils.TimeUtils;
import ycyh.com.driver.widget.WrapContentLinearLayoutManager;

public class RestFragment extends BaseMvpFragment<NotificationContract.NotificationPst>implements NotificationContract.NotificationView {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multiple_status_view)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.List_view)
    public RecyclerView recyclerView;
    private Context context;
    /**
     * The same list object is handed to the adapter in onViewCreated, and this class only adds to
     * it or clears it, never replaces it.
     */
    private List<Notification> notifications=new ArrayList<>();
    private LinearLayout joinLyaout;
    /**
     * Stays null until the first getInfo success; while it is null, taps on the card tile do
     * nothing.
     */
    private DriverInfo driverInfo;
    private NotificationAdapter notificationAdapter;
    /**
     * Offset sent with each loadNotification call; each load-more adds 20 to it (0, 20, 40 …).
     */
    private int pageNum=0;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Takes its context from the parent fragment, so this fragment must sit inside another
        // fragment; without one, getParentFragment() returns null and this line throws.
        context = getParentFragment().getContext();
        // The loading view stays until a presenter callback calls showContent.
        multipleStatusView.showLoading();
        // Both gestures are off, so the isEnable checks in showNotification skip the finishRefresh
        // and finishLoadMore calls.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        notificationAdapter=new NotificationAdapter(context,R.layout.item_nitification,notifications);
        // Must run after the adapter is created, because initHeadView ends by adding the header to
        // it.
        initHeadView();
        notificationAdapter.openLoadAnimation();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, 1, false));
        recyclerView.setAdapter(notificationAdapter);
    }
    private void initHeadView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.reset_headview, null, false);
        joinLyaout = view.findViewById(R.id.join_layout);
        view.findViewById(R.id.dv_post_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both checks are needed: a switch on a null String throws NullPointerException.
                if (driverInfo == null || driverInfo.getVerifyStatus() == null) {
                    return;
                }
                Intent intent = null;
                // "0" opens CarToJoinActivity, "1" and "3" open DriverInfoActivity, and "2" opens
                // CardActivity1; any other value leaves intent null, so nothing starts.
                switch (driverInfo.getVerifyStatus()) {
                    case "0":
                        intent = new Intent(context, CarToJoinActivity.class);
                        break;
                    case "1":
                        intent = new Intent(context, DriverInfoActivity.class);
                        break;
                    case "2":
                        intent = new Intent(context, CardActivity1.class);
                        break;
                    case "3":
                        intent = new Intent(context, DriverInfoActivity.class);
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
        // This tile and the store, insurance and repair tiles below all pass a fixed address to
        // the in-app WebViewActivity under the "webUrl" extra.
        view.findViewById(R.id.price_table_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,WebViewActivity.class);
                intent.putExtra("webUrl","http://freight.example/webpage/#/price");
                startActivity(intent);
            }
        });
        view.findViewById(R.id.car_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent in=new Intent(context, WebViewActivity.class);
                in.putExtra("webUrl","https://shop.example");
                startActivity(in);
            }
        });
        view.findViewById(R.id.insurance_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("webUrl", "http://www.epicc.com.cn/m/");
                startActivity(intent);
            }
        });
        view.findViewById(R.id.recharge_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This tile alone hands its address to an outside app through ACTION_VIEW; if no
                // app can handle it, startActivity throws ActivityNotFoundException.
                Uri uri = Uri.parse("https://oil.baidu.com/static/chargemap/index.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.wx_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("webUrl", "https://freight.example/webpage/#/repairstation");
                startActivity(intent);
            }
        });
        view.findViewById(R.id.more_function).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, FunctionActivity.class));
            }
        });
        view.findViewById(R.id.join_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, CarToJoinActivity.class));
            }
        });
        // Adds the inflated tiles to the adapter, which shows them above the notification rows.
        notificationAdapter.addHeaderView(view);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data flag that an earlier empty page set, so load-more can
                // fire again.
                smartRefreshLayout.setNoMoreData(false);
                // Old rows are cleared and the adapter is told at once, so the list is empty until
                // the new page arrives.
                notifications.clear();
                notificationAdapter.notifyDataSetChanged();
                mPresenter.loadNotification(MyApplication.getLoginInfo().getDriverId(),pageNum);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The offset grows before the request; for example, the first load-more asks for
                // offset 20.
                pageNum=pageNum+20;
                mPresenter.loadNotification(MyApplication.getLoginInfo().getDriverId(),pageNum);
            }
        });
        notificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item whose URL is not null, not empty and not "/" opens in the web view;
                // otherwise the whole Notification goes to MessageDtlActivity as a Serializable
                // extra, and the cast throws ClassCastException at runtime unless Notification
                // implements Serializable.
                if (notifications.get(position).getMessageUrl() != null && !notifications.get(position).getMessageUrl().equals("")&&!notifications.get(position).getMessageUrl().equals("/")) {
                    Intent in=new Intent(context,WebViewActivity.class);
                    in.putExtra("webUrl",notifications.get(position).getMessageUrl());
                    startActivity(in);
                }else{
                    Intent in=new Intent(mContext,MessageDtlActivity.class);
                    in.putExtra("msg",(Serializable)notifications.get(position));
                    startActivity(in);
                }
            }
        });
        // First request, sent with offset 0 after all listeners are in place.
        mPresenter.loadNotification(MyApplication.getLoginInfo().getDriverId(),pageNum);
    }

        @Override
    public void onResume() {
        super.onResume();
       getInfo();
    }

    @Override
    protected void initPresenter() {
        mPresenter=new NotificationPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_notification;
    }

    /**
     * Only ever hides the join row and never shows it again; null info is ignored, but a null
     * verify status throws here.
     */
    public void updateUI(DriverInfo info) {
        if (info != null) {
            if (!info.getVerifyStatus().equals("0")) {
                joinLyaout.setVisibility(View.GONE);
            }
        }
    }

    public void getInfo() {
        // A successful fetch stores the info for the card tile and then updates the header; the
        // code callback does nothing, and a failure shows the message as a toast.
        DriverAllInfoPresenter.getInstance().getDriverInfo(new DriverAllInfoPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(DriverInfo driverInfo) {
                RestFragment.this.driverInfo = driverInfo;
                updateUI(RestFragment.this.driverInfo);
            }

            @Override
            public void onGetDriverInfoCodeSucceed(DriverInfoCode driverInfoCode) {

            }

            @Override
            public void onGetDriverInfoFaield(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void showNotification(List<Notification> notificationList) {
        // A non-empty page is appended; a null or empty list is treated as the end of the data.
        if(notificationList!=null&&notificationList.size()!=0){
            notifications.addAll(notificationList);
            multipleStatusView.showContent();
            notificationAdapter.notifyDataSetChanged();
            // finishRefresh waits TimeUtils.REFRASH_TIME before it closes the header.
            if (smartRefreshLayout.isEnableRefresh()) {
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
            }
            if(smartRefreshLayout.isEnableLoadMore()){
                smartRefreshLayout.finishLoadMore();
            }
        }else{
            // With no rows at all, the content view is still shown, so the header tiles stay
            // visible.
            if(notifications.size()==0){
                multipleStatusView.showContent();
            }
            // Marks the end of the data so the footer stops asking for more.
            smartRefreshLayout.setNoMoreData(true);
            if (smartRefreshLayout.isEnableRefresh()) {
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
                // Here finishLoadMore is reached only when refresh is enabled as well.
                if(smartRefreshLayout.isEnableLoadMore()){
                    smartRefreshLayout.finishLoadMore();
                }
            }
        }
    }

    @Override
    public void LoadNotificationNo(String msg) {
        if(notifications.size()==0){
            multipleStatusView.showContent();
        }
        smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
        smartRefreshLayout.finishLoadMore();
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
