/*
 * Lists project notices page by page: the first request goes out when the view is created,
 * pull-to-refresh empties the list and starts again at offset 0, and load-more asks for the next
 * offset. Replies come back through the MessageView callbacks, where only the system-list success
 * and the notice-list failure callbacks act and the others are empty. The list and the offset
 * pageNum are shared by the listeners and these callbacks.
 */
package ycyh.com.driver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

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
import ycyh.com.driver.activity.MytenderManagerActivity;
import ycyh.com.driver.activity.WebViewActivity;
import ycyh.com.driver.adapter.OrderMsgAdapter;
import ycyh.com.driver.basemvp.BaseMvpFragment;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.contract.MassegeContract;
import ycyh.com.driver.presenter.MassegePresenter;
import ycyh.com.driver.utils.TimeUtils;

/**
 * Project (tender) notices: the driver's personal messages of type "4", paged by offsets of 20. A
 * notice with a link opens it; one without opens the driver's projects.
 */
public class ProjectMsgNotifyFragment extends BaseMvpFragment<MassegePresenter> implements MassegeContract.MessageView {

    /**
     * Message type sent with every request, selecting the project notices.
     */
    static final String PROJECT_TYPE = "4";

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multiple_status_view)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.List_view)
    public RecyclerView recyclerView;
    private OrderMsgAdapter msgAdapter;
    /**
     * Passed to the adapter when it is built and only ever changed in place, never replaced, with
     * the adapter notified after changes.
     */
    private List<Notification> notifications = new ArrayList<>();
    /**
     * Offset of the last requested page, not a page number: 0, 20, 40 and so on.
     */
    private int pageNum = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading view stays up until a reply arrives and a callback picks content or error.
        mPresenter.getDriverPersonalMessageList(pageNum + "", PROJECT_TYPE);
        multipleStatusView.showLoading();
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setBackgroundColor(getResources().getColor(R.color.gray));
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        msgAdapter = new OrderMsgAdapter(getActivity(), R.layout.item_order_msg, notifications);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(msgAdapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_message_notification;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 0;
                // Turns load-more back on, since an empty page switches it off.
                smartRefreshLayout.setNoMoreData(false);
                // Clearing before the request makes the first page replace the old rows rather
                // than follow them.
                notifications.clear();
                msgAdapter.notifyDataSetChanged();
                mPresenter.getDriverPersonalMessageList(pageNum + "", PROJECT_TYPE);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next offset; e.g. after two loads pageNum is 40. A failed request
                // steps it back.
                pageNum = pageNum + 20;
                mPresenter.getDriverPersonalMessageList(pageNum + "", PROJECT_TYPE);
            }
        });
        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = notifications.get(position).getMessageUrl();
                // A null, empty or "/" link counts as no link, and the tap opens the driver's
                // tender management instead.
                if (url != null && !url.equals("") && !url.equals("/")) {
                    Intent in = new Intent(getActivity(), WebViewActivity.class);
                    in.putExtra("webUrl", url);
                    startActivity(in);
                } else {
                    startActivity(new Intent(getActivity(), MytenderManagerActivity.class));
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MassegePresenter();
    }

    @Override
    public void showMessage(List<Notification> list) {
    }

    @Override
    public void loadMessageFailed(String err) {
    }

    /** Each page is appended (a refresh has emptied the list first); an empty page ends paging. */
    @Override
    public void getSystemMessageListOk(List<Notification> notificationList) {
        if (notificationList == null || notificationList.size() == 0) {
            // The error view appears only when nothing has loaded at all; an empty later page
            // keeps the rows on screen and just ends paging.
            if (notifications.size() == 0) {
                multipleStatusView.showError();
            }
            smartRefreshLayout.setNoMoreData(true);
        } else {
            notifications.addAll(notificationList);
            multipleStatusView.showContent();
            msgAdapter.notifyDataSetChanged();
        }
        // Both are finished on every reply, since either a refresh or a load-more may be waiting.
        smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void getSystemMessageListNo(String msg) {
    }

    @Override
    public void getFinanceMessageListOk(List<Notification> notificationList) {
    }

    @Override
    public void getFinanceMessageListNo(String msg) {
    }

    @Override
    public void getNoticeMessageListOk(List<Notification> notificationList) {
    }

    @Override
    public void getNoticeMessageListNo(String msg) {
        showToast(msg);
        // Undoes the offset step of a failed load-more, so the next attempt asks for the same
        // page; e.g. a failed load at 40 puts pageNum back to 20.
        if (pageNum > 0) {
            pageNum = pageNum - 20;
        }
        if (notifications.size() == 0) {
            multipleStatusView.showError();
        }
        smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
        smartRefreshLayout.finishLoadMore();
    }
}
