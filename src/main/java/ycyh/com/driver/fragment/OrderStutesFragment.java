/*
 * Lists the driver's orders for one status group, chosen through setState: ongoing (0), completed
 * (1) or cancelled (2). The list is paged with pull-to-refresh, and a tap opens the screen that
 * matches the order's status. initView builds the adapter over stateOrders and shows loading, and
 * onResume then clears the list and requests from offset 0, so each return to this fragment
 * reloads it. Refresh and load-more send state with an offset of 0, 20, 40 and so on. showMyOrder
 * appends the results, and loadMyOrderNo undoes the last offset step.
 */
package ycyh.com.driver.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.activity.AwaitConirmActivity1;
import ycyh.com.driver.activity.AwaitPayActivity1;
import ycyh.com.driver.activity.CancelOrderActivity1;
import ycyh.com.driver.activity.RunOrderActivity1;
import ycyh.com.driver.activity.RunOrderDtlActivity1;
import ycyh.com.driver.activity.WaittingForOrdersActivity;
import ycyh.com.driver.adapter.StateOrderAdapter;
import ycyh.com.driver.basemvp.BaseMvpFragment;
import ycyh.com.driver.bean.StateOrder;
import ycyh.com.driver.contract.MyOrderContract;
import ycyh.com.driver.presenter.MyOrderPresenter;
import ycyh.com.driver.utils.LogUtils;
import ycyh.com.driver.utils.TimeUtils;

/**
 * 订单管理界面，  进行中，已完成，已取消
 */
@SuppressLint("ValidFragment")
public class OrderStutesFragment extends BaseMvpFragment<MyOrderPresenter> implements MyOrderContract.MyOrderView {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multiple_status_view)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.List_view)
    public RecyclerView recyclerView;
    private StateOrderAdapter stateOrderAdapter;
    private List<StateOrder> stateOrders;

    /**
     * A row offset moved in steps of 20 rather than a page number.
     */
    private int pageNum;




    /**
     * Every request and all tap routing read this value. It stays 0 (ongoing) if setState is never
     * called, so set it before the fragment is shown.
     */
    private int state;

    public void setState(int state) {
        this.state = state;
    }

    public OrderStutesFragment() {
        pageNum = 0;
        stateOrders = new ArrayList<>();
    }


    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        //初始化  recyclerView
        stateOrderAdapter = new StateOrderAdapter(mContext, R.layout.item_order_state2, stateOrders);
        stateOrderAdapter.openLoadAnimation();
        // With isFirstOnly(false), the load animation plays each time a row scrolls into view, not
        // only the first time.
        stateOrderAdapter.isFirstOnly(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // No request is made here. The first load comes from onResume.
        recyclerView.setAdapter(stateOrderAdapter);
        //显示加载界面
        multipleStatusView.showLoading();



    }

    @Override
    protected void initEvent() {
        super.initEvent();
        //开启下拉刷新监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh returns to offset 0, turns load-more back on after an empty result had
                // disabled it, and clears rows before requesting.
                pageNum = 0;
                smartRefreshLayout.setNoMoreData(false);
                stateOrders.clear();
                stateOrderAdapter.notifyDataSetChanged();
                mPresenter.loadMyOrder(state, pageNum);
            }
        });
        //上拉加载监听
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, 0 becomes 20 for the second batch and 40 for the third.
                pageNum = pageNum + 20;
                mPresenter.loadMyOrder(state, pageNum);
            }
        });



        //item的点击跳转事件
        stateOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String orderId = stateOrders.get(position).getOrderId();
                String orderStatus = stateOrders.get(position).getOrderStatus();
                LogUtils.E("订单管理  state------->"+state);
                LogUtils.E("订单管理  orderStatus------->"+orderStatus);



                if (state == 0) {//进行中
                    // In the ongoing group, status "0" or "1" opens the running-order screen with
                    // a fixed "distance" extra of "11". Status "2" or "3" opens the payment screen
                    // and "6" the confirmation screen.
                    if (orderStatus.equals("0") || orderStatus.equals("1") ) {
                        Intent intent = new Intent(mContext, RunOrderActivity1.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("distance", "11");
                        startActivity(intent);
                    }  else if (orderStatus.equals("2") || orderStatus.equals("3")) {//待结算
                        Intent intent = new Intent(mContext, AwaitPayActivity1.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    }else if(orderStatus.equals("6")){
                        Intent intent = new Intent(mContext, AwaitConirmActivity1.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);

                    }else if(orderStatus.equals("9")){//待接单
                        // Status "9" also sends an int extra "type" of 9. A status outside 0, 1,
                        // 2, 3, 6 and 9 in this group opens nothing.
                        Intent intent = new Intent(mContext, WaittingForOrdersActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("type", 9);
                        startActivity(intent);

                    }




                } else if (state == 1) {//已完成
                    // In the completed group, only status "4" opens the detail screen. Any other
                    // status does nothing.
                    if (orderStatus.equals("4")) {

                        Intent intent = new Intent(mContext, RunOrderDtlActivity1.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);

                    }

                }
                else if (state==2){//已取消
                    // Status "5" (cancelled) and "8" (refused) open the same screen. The
                    // orderStatus extra is the only thing that tells the two apart.
                    if (orderStatus.equals("5")){//订单取消
                        Intent intent = new Intent(mContext, CancelOrderActivity1.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("orderStatus", orderStatus);
                        startActivity(intent);
                    }else if (orderStatus.equals("8")){//拒单
                        Intent intent = new Intent(mContext, CancelOrderActivity1.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("orderStatus", orderStatus);
                        startActivity(intent);
                    }

                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        //重新加载
        pageNum = 0;
        // Resuming, including the first display, reloads from offset 0. The list is emptied and
        // notified before the request, so rows are never doubled.
        smartRefreshLayout.setNoMoreData(false);
        stateOrders.clear();
        stateOrderAdapter.notifyDataSetChanged();
        mPresenter.loadMyOrder(state, pageNum);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_state;
    }

    @Override
    public void showMyOrder(List<StateOrder> orderList) {
        // An empty or null batch keeps the rows already shown, disables further load-more and
        // shows the error view only when nothing has been shown yet.
        if (orderList == null || orderList.size() == 0) {
            if (stateOrders.size() == 0)
                multipleStatusView.showError();
            //设置加载更多为无
            smartRefreshLayout.setNoMoreData(true);
            //下拉加载页面关闭
            if (smartRefreshLayout.isEnableRefresh()) {
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
                if (smartRefreshLayout.isEnableLoadMore())
                    smartRefreshLayout.finishLoadMore();
            }
        } else {
            // Batches accumulate. For example, after a reload, 20 rows followed by a load-more
            // batch of 20 give 40 rows.
            stateOrders.addAll(orderList);
            multipleStatusView.showContent();
            stateOrderAdapter.notifyDataSetChanged();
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
    public void loadMyOrderNo(String msg) {
        // This undoes the failed load-more step, for example 20 back to 0. An offset of 0 is left
        // as it is.
        if (pageNum > 0) {
            pageNum = pageNum - 20;
        }
        if (stateOrders.size() == 0)
            multipleStatusView.showError();
        smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
        smartRefreshLayout.finishLoadMore();
        // The message is shown after both indicators are finished, whether the list is empty or
        // not.
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void initPresenter() {
        mPresenter =new MyOrderPresenter();
    }


}
