/*
 * Shows the driver's income records in a paged list. onCreate shows a loading state and asks
 * billPresenter for the first page, and the presenter answers through showBill or showError.
 * Pull-to-refresh resets the offset and clears the list before reloading, while load-more advances
 * pageNum by 20 and appends. mInComes is the list shared with IncomeAdapter, so each change to it
 * is followed by notifyDataSetChanged. showError undoes the last offset step, so a retry asks for
 * the same page again.
 */
package ycyh.com.driver.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.adapter.IncomeAdapter;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.bean.InCome;
import ycyh.com.driver.contract.BillContract;
import ycyh.com.driver.presenter.billPresenter;
import ycyh.com.driver.utils.TimeUtils;

public class BillActivity extends BaseMvpActivity<billPresenter> implements BillContract.BillView {

    @BindView(R.id.List_view)
    public RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.set_layout_name)
    public TextView title;

    @BindView(R.id.multiple_status_view)
    public MultipleStatusView multipleStatusView;


    /**
     * Offset passed to loadBill, moved in steps of 20 rather than a page index: 0, 20, 40, and so
     * on.
     */
    private int pageNum = 0; // 分页
    private IncomeAdapter incomeAdapter;

    /**
     * Backing list held by IncomeAdapter; it is changed in place and never replaced, so the
     * adapter keeps seeing it.
     */
    List<InCome> mInComes = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        title.setText(R.string.bill_details);
        // While load-more is off, showBill skips finishLoadMore because isEnableLoadMore is false.
        smartRefreshLayout.setEnableLoadMore(false); //初始去掉加载更多

        incomeAdapter = new IncomeAdapter(this, R.layout.item_income_order, mInComes);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(incomeAdapter);

        // The loading state stays until showBill or showError switches it to content or error.
        multipleStatusView.showLoading();
        mPresenter.loadBill(pageNum);

        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from offset 0 and clears the no-more-data flag set by an
                // earlier empty page, so load-more can fire again.
                pageNum = 0;
                smartRefreshLayout.setNoMoreData(false);
                // Because the list is cleared before the reload, a failed refresh leaves it empty,
                // and showError then shows the error view.
                mInComes.clear();
                incomeAdapter.notifyDataSetChanged();
                mPresenter.loadBill(pageNum);
            }
        });

        //上拉加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: from 20 the next request asks for offset 40; showError moves it back to
                // 20 if that call fails.
                pageNum = pageNum + 20;
                mPresenter.loadBill(pageNum);
            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_blil;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new billPresenter();
    }

    @OnClick(R.id.get_back)
    public void back(){
        this.finish();
    }

    @Override
    public void showBill(List<InCome> inComeList) {

        // A null or empty page ends paging; the error view appears only when nothing has been
        // loaded, otherwise the rows already shown stay.
        if (inComeList == null || inComeList.size() == 0) {
            if (mInComes.size() == 0) {
                multipleStatusView.showError();
            }
            smartRefreshLayout.setNoMoreData(true);  //完全没有更多数据
            // Both finish calls are guarded by the enable flags, so only gestures that can be
            // active are closed.
            if (smartRefreshLayout.isEnableRefresh()) {
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
            }
            if (smartRefreshLayout.isEnableLoadMore()) {
                smartRefreshLayout.finishLoadMore();
            }
        } else {
            // Pages are appended, so the first page after a refresh lands in the list emptied by
            // onRefresh.
            mInComes.addAll(inComeList);
            multipleStatusView.showContent();
            incomeAdapter.notifyDataSetChanged();
            if (smartRefreshLayout.isEnableRefresh()) {
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
            }
            if (smartRefreshLayout.isEnableLoadMore()) {
                smartRefreshLayout.finishLoadMore();
            }
        }

    }

    @Override
    public void showError(String msg) {
        // The guard keeps the offset from going below 0 when the first page fails.
        if (pageNum > 0) {
            pageNum = pageNum - 20;
        }
        if (mInComes.size() == 0) {
            multipleStatusView.showError();
        }
        // Unlike showBill, both indicators are finished without checking whether they are enabled.
        smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
        smartRefreshLayout.finishLoadMore();
        Toast.makeText(BillActivity.this,msg,Toast.LENGTH_LONG).show();
    }
}
