/*
 * Lists income entries in a refreshable list. Requests go through the presenter with an item
 * offset. showBill appends each non-empty reply to a list that the adapter shares and settles the
 * refresh layout and status view. showError steps the offset back and reports the message. A
 * refresh clears the list and starts again at offset 0.
 */
package ycyh.com.driver.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.adapter.IncomeAdapter;
import ycyh.com.driver.basemvp.BaseMvpFragment;
import ycyh.com.driver.bean.InCome;
import ycyh.com.driver.contract.BillContract;
import ycyh.com.driver.presenter.billPresenter;
import ycyh.com.driver.utils.TimeUtils;

public class BillFragment extends BaseMvpFragment<billPresenter> implements
        BillContract.BillView {

    private IncomeAdapter incomeAdapter;

    @BindView(R.id.List_view)
    public RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.multiple_status_view)
    public MultipleStatusView multipleStatusView;

    private int pageNum = 0;

    /**
     * Shared with the adapter: the adapter reads this list, so every change to it must be followed
     * by notifyDataSetChanged.
     */
    List<InCome> mInComes = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Load-more is turned off before its listener is attached, so the listener and the
        // isEnableLoadMore branches take effect only if it is enabled again.
        smartRefreshLayout.setEnableLoadMore(false);
        incomeAdapter = new IncomeAdapter(getActivity(), R.layout.item_budget_details, mInComes);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(incomeAdapter);
        multipleStatusView.showLoading();
        // Requests the first batch at offset 0 while the loading view is up.
        mPresenter.loadBill(pageNum);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to offset 0 and re-allows load-more, then empties the list before the
                // request so the reply is not appended to old rows.
                pageNum = 0;
                smartRefreshLayout.setNoMoreData(false);
                mInComes.clear();
                incomeAdapter.notifyDataSetChanged();
                mPresenter.loadBill(pageNum);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances by 20 items; showError undoes this step if the request fails.
                pageNum = pageNum + 20;
                mPresenter.loadBill(pageNum);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_bills;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new billPresenter();
    }

    @Override
    public void showBill(List<InCome> inCome) {
        // An empty or null reply shows the error view only if nothing is listed, and marks
        // load-more as exhausted until the next refresh resets it.
        if (inCome == null || inCome.size() == 0) {
            if (mInComes.size() == 0) {
                multipleStatusView.showError();
            }
            smartRefreshLayout.setNoMoreData(true);
            if (smartRefreshLayout.isEnableRefresh())
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
            if (smartRefreshLayout.isEnableLoadMore())
                smartRefreshLayout.finishLoadMore();
        } else {
            // Replies are appended, so an earlier batch stays above a later one.
            mInComes.addAll(inCome);
            multipleStatusView.showContent();
            incomeAdapter.notifyDataSetChanged();
            if (smartRefreshLayout.isEnableRefresh())
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
            if (smartRefreshLayout.isEnableLoadMore())
                smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showError(String msg) {
        // Rolls back the last load-more step, for example 20 to 0; the guard stops a failed first
        // load from going negative.
        if (pageNum > 0) {
            pageNum = pageNum - 20;
        }
        if (mInComes.size() == 0) {
            multipleStatusView.showError();
        }
        // Both spinners are finished without checks, so this works whichever action triggered the
        // request.
        smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
        smartRefreshLayout.finishLoadMore();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }
}
