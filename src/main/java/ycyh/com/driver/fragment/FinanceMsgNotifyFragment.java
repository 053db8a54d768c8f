/*
 * Lists a driver's messages of one type in a paged, pull-to-refresh RecyclerView and opens each
 * one on tap. onViewCreated asks the presenter for the first page with offset pageNum and type
 * "3". initEvent wires refresh, load-more and item clicks, which change pageNum and ask again. The
 * presenter answers through the MessageView callbacks: the list handlers append to the
 * notifications list the adapter reads, switch between content and error views, and close the
 * refresh or load-more animation, while a failure steps the offset back.
 */
package ycyh.com.driver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.activity.MessageDtlActivity;
import ycyh.com.driver.activity.WebViewActivity;
import ycyh.com.driver.adapter.NotificationAdapter;
import ycyh.com.driver.basemvp.BaseMvpFragment;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.contract.MassegeContract;
import ycyh.com.driver.presenter.MassegePresenter;
import ycyh.com.driver.utils.TimeUtils;

public class FinanceMsgNotifyFragment extends BaseMvpFragment<MassegePresenter> implements MassegeContract.MessageView {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.List_view)
    public RecyclerView recyclerView;
    /**
     * NotificationAdapter is built on this very list, so the callbacks change it in place and then
     * call notifyDataSetChanged rather than handing the adapter a new list.
     */
    private List<Notification> notifications = new ArrayList<>();
    private NotificationAdapter notificationAdapter;
    @BindView(R.id.multiple_status_view)
    public MultipleStatusView multipleStatusView;

    /**
     * Row offset, sent as a string: "0" for the first request and every refresh, then 20, 40.
     */
    private int pageNum = 0;
    public static int TAG;
    int positions =0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first request sends offset "0" and type "3"; refresh and load-more send the same
        // type.
        mPresenter.getDriverPersonalMessageList("" + pageNum, "3");

        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setBackgroundColor(getResources().getColor(R.color.gray));
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        notificationAdapter = new NotificationAdapter(getActivity(), R.layout.item_finance_notify, notifications);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(notificationAdapter);

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_finance_message_notification;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // setNoMoreData(false) undoes the no-more flag that an empty page may have set, so
                // load-more works again after a refresh.
                pageNum = 0;
                smartRefreshLayout.setNoMoreData(false);
                // Emptying and redrawing before the request keeps old rows from staying on screen,
                // or being listed twice once the first page is appended.
                notifications.clear();
                notificationAdapter.notifyDataSetChanged();
                mPresenter.getDriverPersonalMessageList("" + pageNum, "3");
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moved on by one page of 20 before the request, as the other message tabs do.
                pageNum = pageNum + 20;
                mPresenter.getDriverPersonalMessageList("" + pageNum, "3");
            }
        });

        // This needs notificationAdapter to be non-null, so onViewCreated must have built it by
        // the time initEvent runs.
        notificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A message with a real link opens in WebViewActivity. A null, empty or bare "/"
                // URL counts as no link, and the whole Notification goes to MessageDtlActivity
                // under "msg" instead.
                if (notifications.get(position).getMessageUrl() != null
                        && !notifications.get(position).getMessageUrl().equals("")
                        && !notifications.get(position).getMessageUrl().equals("/")){
                    Intent in = new Intent(getActivity(), WebViewActivity.class);
                    in.putExtra("webUrl",notifications.get(position).getMessageUrl());
                    startActivity(in);

                }else {
                    Intent in = new Intent(getActivity(), MessageDtlActivity.class);
                    Log.e("msg---->", "" + notifications.get(position));
                    // The cast selects the Serializable overload of putExtra.
                    in.putExtra("msg", (Serializable) notifications.get(position));
                    startActivity(in);
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        // mPresenter must be set here before onViewCreated sends its first request.
        mPresenter = new MassegePresenter();
    }

    /**
     * Of the MessageView callbacks, only getSystemMessageListOk, getFinanceMessageListOk and
     * getFinanceMessageListNo do anything; the others are left empty.
     */
    @Override
    public void showMessage(List<Notification> notificationList) { }

    @Override
    public void loadMessageFailed(String msg) { }

    @Override
    public void getSystemMessageListOk(List<Notification> notificationList) {
        // A null or empty page ends paging. The error view shows only when nothing is listed yet,
        // so an empty later page keeps the rows already shown. setNoMoreData(true) stops load-more
        // until a refresh clears the flag.
        if (notificationList == null || notificationList.size() == 0) {
            if(notifications.size() == 0){
                multipleStatusView.showError();
            }
            smartRefreshLayout.setNoMoreData(true);
            if (smartRefreshLayout.isEnableRefresh()) {
                // TimeUtils.REFRASH_TIME is passed as the delay before the refresh header closes.
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
                if (smartRefreshLayout.isEnableLoadMore()) {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        } else {
            // Each non-empty page is appended; a refresh empties the list before it asks.
            notifications.addAll(notificationList);
            multipleStatusView.showContent();
            notificationAdapter.notifyDataSetChanged();

            // Both animations are closed, since this result may answer either a pull-to-refresh or
            // a load-more.
            if (smartRefreshLayout.isEnableRefresh()) {
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
            }
            if (smartRefreshLayout.isEnableLoadMore()) {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void getSystemMessageListNo(String msg) { }

    @Override
    public void getNoticeMessageListOk(List<Notification> notificationList) { }

    @Override
    public void getNoticeMessageListNo(String msg) { }

    @Override
    public void getFinanceMessageListOk(List<Notification> notificationList) {
        // The list is cleared only for the first page, so later pages are appended and an empty
        // later page keeps what is already listed.
        if (pageNum == 0) {
            notifications.clear();
        }
        if (notificationList == null || notificationList.size() == 0) {
            if(notifications.size() == 0){
                multipleStatusView.showError();
            }
            smartRefreshLayout.setNoMoreData(true);
            if (smartRefreshLayout.isEnableRefresh()) {
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
                if (smartRefreshLayout.isEnableLoadMore()) {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        } else {
            notifications.addAll(notificationList);
            multipleStatusView.showContent();
            notificationAdapter.notifyDataSetChanged();

            if (smartRefreshLayout.isEnableRefresh()) {
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
            }
            if (smartRefreshLayout.isEnableLoadMore()) {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * A failure undoes the step load-more took. With pageNum at 40 it goes back to 20, so the next
     * load-more asks for 40 again; at 0 it stays at 0. Both animations are closed, whatever
     * started the request.
     */
    @Override
    public void getFinanceMessageListNo(String msg) {
        showToast(msg);
        if (pageNum > 0) {
            pageNum = pageNum - 20;
        }
        smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
        smartRefreshLayout.finishLoadMore();
    }
}
