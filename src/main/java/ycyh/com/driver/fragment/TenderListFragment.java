/*
 * Shows a paged list of tenders for the logged-in driver's work city and a red-dot badge next to
 * the order entry. Refresh and onResume reset the row offset to 0, clear the list and ask
 * TenderListPresenter for the first batch. Load-more moves the offset forward by 20 before asking
 * again. The presenter answers through showTenderList or loadTenderListNo, which append or replace
 * rows and close the refresh and load-more spinners. The badge text comes from
 * OrderStatePresenter, and tapping a row opens TenderDetailsActivity with that tender's id.
 */
package ycyh.com.driver.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.activity.MytenderManagerActivity;
import ycyh.com.driver.activity.TenderDetailsActivity;
import ycyh.com.driver.activity.TenterOrderActivity;
import ycyh.com.driver.adapter.TenderListAdapter;
import ycyh.com.driver.basemvp.BaseMvpFragment;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.Tender;
import ycyh.com.driver.contract.TenderListContract;
import ycyh.com.driver.presenter.OrderStatePresenter;
import ycyh.com.driver.presenter.TenderListPresenter;
import ycyh.com.driver.utils.TimeUtils;

public class TenderListFragment extends BaseMvpFragment<TenderListPresenter> implements TenderListContract.tenderListView {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multiple_status_view)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.List_view)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_RedDot)
    TextView tv_RedDot;
    private TenderListAdapter tenderListAdapter;
    /**
     * The adapter is built around this exact list instance, so rows change by clearing or adding
     * to this list and then calling notifyDataSetChanged.
     */
    private List<Tender> tenderList = new ArrayList<>();
    /**
     * A row offset rather than a page index: it takes the values 0, 20, 40 and so on, and it is
     * the second argument of loadTenderList.
     */
    private int pageNum ;

    /**
     * The adapter needs recyclerView, so this runs after the views are bound, and it must run
     * before initEvent, which registers the item click on the adapter.
     */
    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        tenderListAdapter = new TenderListAdapter(R.layout.item_tenderlist1, tenderList);
        tenderListAdapter.openLoadAnimation();
        recyclerView.setAdapter(tenderListAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum=0;
                // Load-more is switched back on, because an earlier empty batch may have turned it
                // off through setNoMoreData(true).
                smartRefreshLayout.setNoMoreData(false);
                // The old rows are removed at once so the list does not show stale data while the
                // first batch loads.
                tenderList.clear();
                tenderListAdapter.notifyDataSetChanged();
                mPresenter.loadTenderList(MyApplication.getLoginInfo().getWorkCity(), pageNum);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The offset goes up before the request: the first load-more after a refresh asks
                // for offset 20 and the second for 40.
                pageNum += 20;
                mPresenter.loadTenderList(MyApplication.getLoginInfo().getWorkCity(), pageNum);
            }
        });
        tenderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent in = new Intent(mContext, TenderDetailsActivity.class);
                // The position indexes tenderList directly because the adapter shows that same
                // list.
                in.putExtra("tenderId", tenderList.get(position).getTenderId());
                startActivity(in);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded from offset 0 every time the fragment comes back to the foreground,
        // with the same reset steps as a pull-to-refresh.
        pageNum = 0;
        smartRefreshLayout.setNoMoreData(false);
        tenderList.clear();
        tenderListAdapter.notifyDataSetChanged();
        mPresenter.loadTenderList(MyApplication.getLoginInfo().getWorkCity(), pageNum);
        // Only start 0 and limit 1 are asked for. The callback's string goes into the badge.
        loadTenterOrder(0,1);
    }

    private void loadTenterOrder(int start, int limit) {
        // mPresenter is passed along so that OrderStatePresenter can make the call for this
        // screen, and the result comes back through the callback below.
        OrderStatePresenter.getInstance().loadTenterOrder(mPresenter, start, limit, new OrderStatePresenter.OrderStateResult() {
            @Override
            public void onGetOrderStateSucceed(String driverInfo) {
                // The string "0" hides the badge. Any other string is shown as it is, for example
                // "3".
                if (driverInfo.equals("0")){
                    tv_RedDot.setVisibility(View.GONE);
                }else {
                    tv_RedDot.setVisibility(View.VISIBLE);
                    tv_RedDot.setText(driverInfo);
                }
            }

            @Override
            public void onGetOrderStateFaield(String msg) {
                // On failure the badge is hidden rather than left showing an old count.
                tv_RedDot.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
         // tenderList is replaced with an empty list here, so a recreated view starts with fresh rows.
         if (tenderList != null) {
            tenderList.clear();
            tenderList = new ArrayList<>();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragmnet_tender_list;
    }

    @Override
    public void showTenderList(List<Tender> data) {
        // A null or empty batch means there are no more rows at the current offset.
        if (data == null || data.size() == 0) {
            // The error view appears only when nothing is shown at all. An empty load-more batch
            // keeps the rows already on screen.
            if (tenderList.size() == 0) multipleStatusView.showError();
            // Further load-more is turned off until a refresh or onResume switches it back on.
            smartRefreshLayout.setNoMoreData(true);
            // The spinners are closed only when that gesture is enabled, and the refresh spinner
            // closes after the TimeUtils.REFRASH_TIME delay.
            if (smartRefreshLayout.isEnableRefresh())
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
            if (smartRefreshLayout.isEnableLoadMore())
                smartRefreshLayout.finishLoadMore();
        } else {
            // A batch at offset 0 replaces the list contents; later batches are appended to it.
            if (pageNum == 0) tenderList.clear();
            tenderList.addAll(data);
            multipleStatusView.showContent();
            tenderListAdapter.notifyDataSetChanged();
            if (smartRefreshLayout.isEnableRefresh())
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
            if (smartRefreshLayout.isEnableLoadMore())
                smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadTenderListNo(String msg) {
        if (tenderList.size() == 0) multipleStatusView.showError();
        // The offset is rolled back so the next load-more asks for the same batch again, for
        // example 40 back to 20. The guard keeps a failed first load at 0.
        if (pageNum >= 20) pageNum -= 20;
        // Unlike showTenderList, this closes both spinners without checking whether they are
        // enabled.
        smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
        smartRefreshLayout.finishLoadMore();
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TenderListPresenter();
    }

    /**
     * The click wiring for both handlers is set up in TenderListFragment_ViewBinding.
     */
    @OnClick(R.id.my_program)
    public void myProgram() {
        Intent intent = new Intent(getContext(), MytenderManagerActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_program)
    public void OrdProgram() {
        Intent intent = new Intent(getContext(), TenterOrderActivity.class);
        startActivity(intent);
    }
}
