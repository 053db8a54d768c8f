/*
 * Views are looked up by hand, and the first page is requested as soon as the view exists; a
 * refresh empties the list and asks again from offset 0, and load-more moves the offset on by 20.
 * Replies come back through WalletView: showWithDrawRecord appends a page, showError undoes the
 * offset step, and the contract's pay callbacks are left empty.
 */
package ycyh.com.driver.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.adapter.WithDrawAdapte;
import ycyh.com.driver.basemvp.BaseMvpFragment;
import ycyh.com.driver.bean.WithDrawRecord;
import ycyh.com.driver.bean.WxPayBean;
import ycyh.com.driver.contract.WalletContract;
import ycyh.com.driver.presenter.WalletPresenter;
import ycyh.com.driver.utils.TimeUtils;

/**
 * Tab 1 of BillsActivity: the driver's withdrawal records (driver/getRefundRecordList), 20 a page,
 * with pull-to-refresh and load-more, as BillFragment shows the income records.
 */
public class RefundRecordFragment extends BaseMvpFragment<WalletPresenter> implements WalletContract.WalletView {

    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private MultipleStatusView multipleStatusView;
    private WithDrawAdapte adapter;
    /** Row offset of the next page: 0, 20, 40... */
    private int start = 0;
    /**
     * The adapter is built over this list, so rows are added and cleared in place and the adapter
     * is then notified.
     */
    private final List<WithDrawRecord> records = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.fragment_bills;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WalletPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.List_view);
        smartRefreshLayout = view.findViewById(R.id.refreshLayout);
        multipleStatusView = view.findViewById(R.id.multiple_status_view);
        adapter = new WithDrawAdapte(getActivity(), R.layout.item_withdraw, records);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The loading view stays until the first reply picks content or error.
        multipleStatusView.showLoading();
        mPresenter.getRecord(start);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                start = 0;
                // An empty page may have switched load-more off; a refresh turns it back on.
                smartRefreshLayout.setNoMoreData(false);
                records.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getRecord(start);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // E.g. the third page is requested with start 40.
                start = start + 20;
                mPresenter.getRecord(start);
            }
        });
    }

    @Override
    public void showWithDrawRecord(List<WithDrawRecord> page) {
        if (page == null || page.size() == 0) {
            // The error view appears only when no records exist yet; an empty later page only
            // marks the end.
            if (records.size() == 0) {
                multipleStatusView.showError();
            }
            smartRefreshLayout.setNoMoreData(true);
        } else {
            records.addAll(page);
            multipleStatusView.showContent();
            adapter.notifyDataSetChanged();
        }
        // Called on every reply, since either a refresh or a load-more may be waiting.
        smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String msg) {
        // Steps back a failed load-more, so a retry asks for the same rows; on the first page
        // start stays 0.
        if (start >= 20) {
            start = start - 20;
        }
        if (records.size() == 0) {
            multipleStatusView.showError();
        }
        smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
        smartRefreshLayout.finishLoadMore();
        // Shows the failure message from the reply or the request as a long toast.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSearchPayResult(String result) {
    }

    @Override
    public void returnPayResult(String result) {
    }

    @Override
    public void showPay(WxPayBean payBean) {
    }
}
