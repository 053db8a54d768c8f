/*
 * Lists the driver's notifications in four categories chosen with a spinner, with pull-to-refresh
 * and load-more paging. Each spinner index from 0 to 3 calls its own presenter loader
 * (loadMessage, getSystemMessageList, getNoticeMessageList, getFinanceMessageList). Three pieces
 * of state are shared by the spinner, refresh and load-more handlers and the presenter callbacks:
 * the notifications list behind the adapter, the pageNum offset and the chosen index in positions.
 * A category change or refresh resets the offset to 0 and empties the list. Load-more adds 20 to
 * the offset. The success callbacks append rows or mark that there is no more data, and a failure
 * undoes the last offset step.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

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
import ycyh.com.driver.adapter.NotificationAdapter;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.contract.MassegeContract;
import ycyh.com.driver.presenter.MassegePresenter;
import ycyh.com.driver.spinner.MaterialSpinner;
import ycyh.com.driver.utils.LogUtils;
import ycyh.com.driver.utils.TimeUtils;

/**
 * Every ...Ok callback handles its list the same way and every ...No callback hands off to
 * loadMessageFailed, so the list logic does not depend on which loader answered.
 */
public class MessageNotificationActivity extends BaseMvpActivity<MassegePresenter> implements MassegeContract.MessageView {

    @BindView(R.id.List_view)
    public RecyclerView recyclerView;
    /**
     * Built in initView over the notifications list itself, so changing that list and then calling
     * notifyDataSetChanged is how rows appear or vanish.
     */
    private NotificationAdapter notificationAdapter;
    @BindView(R.id.spinner)
    public MaterialSpinner spinner;
    @BindView(R.id.multiple_status_view)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * The single list of rows on screen. It is emptied on refresh or a category change and grows
     * in the success callbacks.
     */
    private List<Notification> notifications = new ArrayList<>();
    /**
     * Offset sent to the presenter as a string. It starts at 0 and goes up by 20 per load-more,
     * for example 0, then 20, then 40.
     */
    private int pageNum = 0;
    public static int TAG;
    /**
     * Category index used by refresh and load-more: the preselected one (onCreate), then the one
     * picked (onItemSelected).
     */
    int positions = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of these items must match the index mapping 0 to 3 that the listeners use to
        // choose a loader.
        String[] item = getResources().getStringArray(R.array.identify_types);
        spinner.setItems(item);
        LogUtils.E("getStringExtra---->" + getIntent().getStringExtra("msg"));
        // An extra of "0" to "3" preselects that category; any other value leaves the spinner's
        // default index in place.
        if (getIntent().getStringExtra("msg").equals("0")) {
            spinner.setSelectedIndex(0);
        } else if (getIntent().getStringExtra("msg").equals("1")) {
            spinner.setSelectedIndex(1);
        } else if (getIntent().getStringExtra("msg").equals("2")) {
            spinner.setSelectedIndex(2);
        } else if (getIntent().getStringExtra("msg").equals("3")) {
            spinner.setSelectedIndex(3);
        }
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Choosing a category starts over. The offset goes back to 0 and the no-more-data
                // flag is cleared so load-more works again. The list is emptied and the adapter
                // told right away, so the previous category's rows vanish before the request is
                // sent.
                pageNum = 0;
                positions = position;
                smartRefreshLayout.setNoMoreData(false);
                notifications.clear();
                notificationAdapter.notifyDataSetChanged();
                // An index outside 0 to 3 sends no request, which leaves the list empty.
                if (position == 0) {
                    mPresenter.loadMessage(MyApplication.getLoginInfo().getDriverId(),
                            "" + pageNum);
                } else if (position == 1) {
                    mPresenter.getSystemMessageList(MyApplication.getLoginInfo().getDriverId(),
                            "" + pageNum);
                } else if (position == 2) {
                    mPresenter.getNoticeMessageList(MyApplication.getLoginInfo().getDriverId(),
                            "" + pageNum);
                } else if (position == 3) {
                    mPresenter.getFinanceMessageList(MyApplication.getLoginInfo().getDriverId(),
                            "" + pageNum);
                }
            }
        });
        spinner.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
                spinner.getSelectedIndex();
            }
        });
        // The first page is of the preselected category, asked for as a refresh does (setSelectedIndex
        // calls no listener).
        positions = spinner.getSelectedIndex();
        smartRefreshLayout.autoRefresh();

        init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message_notification;
    }

    @Override
    protected void initView() {
        super.initView();
        // The status view shows loading until the first callback switches it to content or error.
        multipleStatusView.showLoading();
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setBackgroundColor(getResources().getColor(R.color.gray));
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        notificationAdapter = new NotificationAdapter(this, R.layout.item_nitification, notifications);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(notificationAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same reset as a category change, but the category comes from positions.
                pageNum = 0;
                smartRefreshLayout.setNoMoreData(false);
                notifications.clear();
                notificationAdapter.notifyDataSetChanged();
                // The same index-to-loader mapping as the spinner listener; keep the two in step
                // when adding a category.
                if (positions == 0) {
                    mPresenter.loadMessage(MyApplication.getLoginInfo().getDriverId(),
                            "" + pageNum);
                } else if (positions == 1) {
                    mPresenter.getSystemMessageList(MyApplication.getLoginInfo().getDriverId(),
                            "" + pageNum);
                } else if (positions == 2) {
                    mPresenter.getNoticeMessageList(MyApplication.getLoginInfo().getDriverId(),
                            "" + pageNum);
                } else if (positions == 3) {
                    mPresenter.getFinanceMessageList(MyApplication.getLoginInfo().getDriverId(),
                            "" + pageNum);
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves on by one page without clearing, so the next result is appended. If the
                // request fails, loadMessageFailed undoes this step.
                pageNum = pageNum + 20;

                if (positions == 0) {
                    mPresenter.loadMessage(MyApplication.getLoginInfo().getDriverId(),
                            "" + pageNum);
                } else if (positions == 1) {
                    mPresenter.getSystemMessageList(MyApplication.getLoginInfo().getDriverId(),
                            "" + pageNum);
                } else if (positions == 2) {
                    mPresenter.getNoticeMessageList(MyApplication.getLoginInfo().getDriverId(),
                            "" + pageNum);
                } else if (positions == 3) {
                    mPresenter.getFinanceMessageList(MyApplication.getLoginInfo().getDriverId(),
                            "" + pageNum);
                }
            }
        });
        notificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null, empty or "/" URL counts as no web target. The detail screen then gets
                // the whole Notification under "msg", which MessageDtlActivity reads back with
                // getSerializableExtra. Otherwise the URL alone goes to WebViewActivity as
                // "webUrl".
                if ((notifications.get(position).getMessageUrl() == null || notifications.get(position).getMessageUrl().equals(""))
                        || notifications.get(position).getMessageUrl().equals("/")) {
                    Intent in = new Intent(MessageNotificationActivity.this, MessageDtlActivity.class);
                    Log.e("msg---->", "" + notifications.get(position));
                    in.putExtra("msg", notifications.get(position));
                    startActivity(in);
                } else {
                    Intent in = new Intent(MessageNotificationActivity.this, WebViewActivity.class);
                    in.putExtra("webUrl", notifications.get(position).getMessageUrl());
                    startActivity(in);
                }
            }
        });
    }

    @OnClick(R.id.get_back)
    public void GetBack() {
        finish();
    }

    @Override
    protected void initPresenter() {
        // mPresenter is the object every refresh, load-more and category change calls through.
        mPresenter = new MassegePresenter();
    }

    /**
     * A non-empty result is appended (a refresh or a new category empties the list first). A null
     * or empty result sets no-more-data and shows the error view only when nothing is listed yet.
     * Refresh finishes after TimeUtils.REFRASH_TIME.
     */
    @Override
    public void showMessage(List<Notification> notificationList) {
        if (notificationList != null && notificationList.size() != 0) {
            notifications.addAll(notificationList);
            multipleStatusView.showContent();
            notificationAdapter.notifyDataSetChanged();
            // This one callback answers both refresh and load-more, and nothing records which one
            // started the request, so each is finished when it is enabled.
            if (smartRefreshLayout.isEnableRefresh()) {
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
            }
            if (smartRefreshLayout.isEnableLoadMore()) {
                smartRefreshLayout.finishLoadMore();
            }
        } else {
            if (notifications.size() == 0) {
                multipleStatusView.showError();
            }
            // Stops further load-more until a refresh or category change clears the flag. For
            // example, offsets 0 and 20 give 40 rows, and an empty answer at 40 ends paging there.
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
    public void loadMessageFailed(String msg) {
        showToast(msg);
        // The guard keeps the offset from going negative when the first page fails. A failure at
        // 40 puts it back to 20, so the next load-more asks for 40 again.
        if (pageNum > 0) {
            pageNum = pageNum - 20;
        }
        // The error view appears only when nothing is listed, so a failed load-more keeps the rows
        // already shown.
        if (notifications.size() == 0) {
            multipleStatusView.showError();
        }
        // Both indicators are finished without the enabled checks the success path uses.
        smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void getSystemMessageListOk(List<Notification> notificationList) {
        // Same handling as showMessage, applied to the system list.
        if (notificationList != null && notificationList.size() != 0) {
            notifications.addAll(notificationList);
            multipleStatusView.showContent();
            notificationAdapter.notifyDataSetChanged();
            if (smartRefreshLayout.isEnableRefresh()) {
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
            }
            if (smartRefreshLayout.isEnableLoadMore()) {
                smartRefreshLayout.finishLoadMore();
            }
        } else {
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
        // Hands off so that offset rollback and the error view behave the same in every category.
        loadMessageFailed(msg);
    }

    @Override
    public void getNoticeMessageListOk(List<Notification> notificationList) {
        // Same append-or-stop handling as showMessage, here for the notice list.
        if (notificationList != null && notificationList.size() != 0) {
            notifications.addAll(notificationList);
            multipleStatusView.showContent();
            notificationAdapter.notifyDataSetChanged();
            if (smartRefreshLayout.isEnableRefresh()) {
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
            }
            if (smartRefreshLayout.isEnableLoadMore()) {
                smartRefreshLayout.finishLoadMore();
            }
        } else {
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
    public void getNoticeMessageListNo(String msg) {
        loadMessageFailed(msg);
    }

    @Override
    public void getFinanceMessageListOk(List<Notification> notificationList) {
        // Same append-or-stop handling as showMessage, here for the finance list.
        if (notificationList != null && notificationList.size() != 0) {
            notifications.addAll(notificationList);
            multipleStatusView.showContent();
            notificationAdapter.notifyDataSetChanged();
            if (smartRefreshLayout.isEnableRefresh()) {
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
            }
            if (smartRefreshLayout.isEnableLoadMore()) {
                smartRefreshLayout.finishLoadMore();
            }
        } else {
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
    public void getFinanceMessageListNo(String msg) {
        loadMessageFailed(msg);
    }
}
