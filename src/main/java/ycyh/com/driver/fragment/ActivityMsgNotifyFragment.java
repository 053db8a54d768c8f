/*
 * Shows one type of notification (type "2") as a list that can be refreshed and paged. Requests go
 * through the presenter with an item offset; only the system-message callbacks act on the replies
 * here, appending them to a list that the adapter shares. The refresh layout's state follows each
 * reply: the spinners stop, load-more is marked exhausted on an empty page, and the status view
 * switches between loading, content and error. Tapping an item opens its URL in a web view, or
 * else the full message in a detail screen.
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
import ycyh.com.driver.adapter.MsgAdapter;
import ycyh.com.driver.basemvp.BaseMvpFragment;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.contract.MassegeContract;
import ycyh.com.driver.presenter.MassegePresenter;
import ycyh.com.driver.utils.LogUtils;
import ycyh.com.driver.utils.TimeUtils;

public class ActivityMsgNotifyFragment extends BaseMvpFragment<MassegePresenter> implements MassegeContract.MessageView {

    public static int TAG;

    @BindView(R.id.List_view)
    public RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.multiple_status_view)
    public MultipleStatusView multipleStatusView;

    private MsgAdapter msgAdapter;
    /**
     * The adapter is built on this same list, so changing it and then calling notifyDataSetChanged
     * is what updates the screen.
     */
    private List<Notification> notifications = new ArrayList<>();

    /**
     * Item offset, not a page index: it moves in steps of 20, so after two load-mores it is 40.
     */
    private int pageNum = 0;

    int positions = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks for the first batch, at offset 0 and type "2", and shows the loading state while
        // the reply is pending.
        mPresenter.getDriverPublicMessageList("" + pageNum, "2");
        multipleStatusView.showLoading();
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setBackgroundColor(getResources().getColor(R.color.gray));
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        msgAdapter = new MsgAdapter(getActivity(), R.layout.item_system_msg, notifications);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(msgAdapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_system_message_notification;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // A refresh starts again from offset 0, and it re-allows load-more, which an earlier empty
        // reply may have marked as exhausted.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 0;
                smartRefreshLayout.setNoMoreData(false);
                // Cleared before the request, and the adapter is told at once.
                notifications.clear();
                msgAdapter.notifyDataSetChanged();
                mPresenter.getDriverPublicMessageList(pageNum + "", "2");
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next 20 items; if the request fails, getSystemMessageListNo takes
                // the step back so the next attempt asks for the same offset.
                pageNum = pageNum + 20;
                mPresenter.getDriverPublicMessageList(pageNum + "", "2");
            }
        });
        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A URL counts only if it is non-null, non-empty and not "/"; such items open in
                // WebViewActivity under "webUrl". All others pass the whole Notification under
                // "msg", and that cast requires Notification to be Serializable at runtime.
                if (notifications.get(position).getMessageUrl()!=null && !notifications.get(position).getMessageUrl().equals("") && !notifications.get(position).getMessageUrl().equals("/")) {
                    Intent in = new Intent(getActivity(), WebViewActivity.class);
                    in.putExtra("webUrl",notifications.get(position).getMessageUrl());
                    startActivity(in);
                } else {
                    Intent in = new Intent(getActivity(), MessageDtlActivity.class);
                    Log.e("msg---->",""+notifications.get(position));
                    in.putExtra("msg",(Serializable)notifications.get(position));
                    startActivity(in);
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MassegePresenter();
    }

    @Override
    public void showMessage(List<Notification> notifications) {

    }

    @Override
    public void loadMessageFailed(String msg) {
        showToast(msg);
    }

    /**
     * 系统通知
     *
     * @param notificationList
     */
    @Override
    public void getSystemMessageListOk(List<Notification> notificationList) {
        LogUtils.E("活动通知----》" + notificationList.size());
        // An empty or null reply shows the error view only when nothing is listed yet, so pages
        // already loaded stay visible. Load-more is flagged as having no more data, and it is
        // finished only inside the refresh-enabled check.
        if (notificationList == null || notificationList.size() == 0) {
            if (notifications.size() == 0) {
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
            LogUtils.E("活动通知---1111-》" + notificationList.size());
            // Each non-empty response is appended; a refresh empties the list before it asks.
            notifications.addAll(notificationList);
            // Switches away from the loading or error state once there is at least one item.
            multipleStatusView.showContent();
            msgAdapter.notifyDataSetChanged();
            if (smartRefreshLayout.isEnableRefresh()) {
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
            }
            if (smartRefreshLayout.isEnableLoadMore()) {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void getSystemMessageListNo(String msg) {
        showToast(msg);
        // Undoes the offset step of a failed load-more, for example 40 back to 20. The guard keeps
        // a failed first request or refresh at 0.
        if (pageNum > 0) {
            pageNum = pageNum - 20;
        }
        if (notifications.size() == 0) {
            multipleStatusView.showError();
        }
        // Both finishes are called without checks, so whichever spinner is running stops.
        smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * 信息通知
     *
     * @param notificationList
     */
    @Override
    public void getNoticeMessageListOk(List<Notification> notificationList) {

    }

    @Override
    public void getNoticeMessageListNo(String msg) {

    }

    /**
     * 财务通知
     *
     * @param notificationList
     */
    @Override
    public void getFinanceMessageListOk(List<Notification> notificationList) {

    }

    @Override
    public void getFinanceMessageListNo(String msg) {

    }
}
