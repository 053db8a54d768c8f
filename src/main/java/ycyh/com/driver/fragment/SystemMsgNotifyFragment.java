/*
 * Shows system messages in a pull-to-refresh list, loaded page by page. Each request calls
 * getDriverPublicMessageList with the offset as a string and the fixed second argument "6".
 * Replies arrive through getSystemMessageListOk or getSystemMessageListNo; they append to the
 * notifications list or roll back the offset, and they close the indicators. A tap on an item
 * opens its URL in WebViewActivity, or opens MessageDtlActivity when it has no usable URL.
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
import ycyh.com.driver.utils.TimeUtils;

public class SystemMsgNotifyFragment extends BaseMvpFragment<MassegePresenter> implements MassegeContract.MessageView {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multiple_status_view)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.List_view)
    public RecyclerView recyclerView;
    private MsgAdapter msgAdapter;
    public static int TAG;
    private List<Notification> notifications = new ArrayList<>();
    /**
     * Offset for the next request: refresh sets it to 0, load-more adds 20, and a failed request
     * takes the 20 back.
     */
    private int pageNum = 0;
    int positions = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first request, at offset 0, is sent before the adapter exists; the adapter is
        // created a few lines further down.
        mPresenter.getDriverPublicMessageList(pageNum + "", "6");
        multipleStatusView.showLoading();
        // Replaces the default refresh header with a classic header on a gray background.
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
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from offset 0 and empties the list before it asks for the
                // first page.
                pageNum = 0;
                smartRefreshLayout.setNoMoreData(false);
                notifications.clear();
                msgAdapter.notifyDataSetChanged();
                mPresenter.getDriverPublicMessageList(pageNum + "", "6");
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, from 0 the first load-more asks for "20", and the next one for
                // "40".
                pageNum = pageNum + 20;
                mPresenter.getDriverPublicMessageList(pageNum + "", "6");
            }
        });
        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A URL that is not null, not empty and not "/" opens in the web view; any other
                // item is sent to the detail screen as a Serializable extra.
                if (notifications.get(position).getMessageUrl() != null && !notifications.get(position).getMessageUrl().equals("") && !notifications.get(position).getMessageUrl().equals("/")) {
                    Intent in = new Intent(getActivity(), WebViewActivity.class);
                    in.putExtra("webUrl", notifications.get(position).getMessageUrl());
                    startActivity(in);
                } else {
                    Intent in = new Intent(getActivity(), MessageDtlActivity.class);
                    Log.e("msg---->", notifications.get(position) + "");
                    in.putExtra("msg", (Serializable) notifications.get(position));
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

    /**
     * Only a toast is shown; the list and the indicators are left as they are.
     */
    @Override
    public void loadMessageFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void getSystemMessageListOk(List<Notification> notificationList) {
        // A non-empty reply is appended; a null or empty reply means the end of the data.
        if (notificationList != null && notificationList.size() != 0) {
            notifications.addAll(notificationList);
            multipleStatusView.showContent();
            msgAdapter.notifyDataSetChanged();
            if (smartRefreshLayout.isEnableRefresh()) {
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
            }
            if (smartRefreshLayout.isEnableLoadMore()) {
                smartRefreshLayout.finishLoadMore();
            }
        } else {
            // With no rows at all, an empty reply shows the error view rather than an empty list.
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
        }
    }

    @Override
    public void getSystemMessageListNo(String msg) {
        showToast(msg);
        // Takes back the step that load-more added, so the next try asks for the same offset; for
        // example, a failed load from 20 to 40 returns to 20. The check keeps a failed first page
        // at 0 rather than -20.
        if (pageNum > 0) {
            pageNum = pageNum - 20;
        }
        // Rows already loaded stay on screen; the error view is shown only when there are none.
        if (notifications.size() == 0) {
            multipleStatusView.showError();
        } else {
            multipleStatusView.showContent();
        }
        smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void getNoticeMessageListOk(List<Notification> notifications) {

    }

    @Override
    public void getNoticeMessageListNo(String msg) {

    }

    @Override
    public void getFinanceMessageListOk(List<Notification> notifications) {

    }

    @Override
    public void getFinanceMessageListNo(String msg) {

    }
}
