/*
 * Shows a paged list of TenderOrder items for one toStatus, requested through
 * TenterOrderPresenter. The presenter answers with showTenterOrder when there is data and
 * loadTenterOrderNo when a request fails. Paging uses an offset that starts at 0 on resume or
 * refresh and grows by 20 per pull-up, and the step is undone when a request fails. Rows are
 * appended to tenderOrderList, an empty answer stops further loading, and noBg is shown only while
 * the list is empty. A tap opens one of three screens, chosen by the order's status string, and
 * passes its toId.
 */
package ycyh.com.driver.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.activity.RunTenderOrderActivity;
import ycyh.com.driver.activity.TenderOrderDetailsActivity;
import ycyh.com.driver.activity.TendorderFnishActivity;
import ycyh.com.driver.adapter.TenderOrderAdapter;
import ycyh.com.driver.basemvp.BaseMvpFragment;
import ycyh.com.driver.bean.TenderOrder;
import ycyh.com.driver.contract.TenterOrderContract;
import ycyh.com.driver.presenter.TenterOrderPresenter;
import ycyh.com.driver.utils.TimeUtils;

public class MyTenderOrderFragment extends BaseMvpFragment<TenterOrderPresenter> implements TenterOrderContract.TenterOrderView {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.List_view)
    public RecyclerView recyclerView;
    @BindView(R.id.no_bg)
    public LinearLayout noBg;
    private List<TenderOrder> tenderOrderList;
    /**
     * Built in initView; the item-click listener in initEvent and every notify call need it to
     * exist.
     */
    private TenderOrderAdapter tenderOrderAdapter;

    /**
     * Offset of the next request in steps of 20, not a page number.
     */
    private int pageNum;
    /**
     * Status filter sent with each load. It stays 0 unless setToStatus is called before the
     * fragment resumes.
     */
    private int toStatus;

    public MyTenderOrderFragment() {
        tenderOrderList = new ArrayList<>();
    }

    public void setToStatus(int toStatus) {
        this.toStatus = toStatus;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        noBg.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        tenderOrderAdapter = new TenderOrderAdapter(R.layout.item_tender_order1, tenderOrderList);
        // Makes rows animate as they enter the screen.
        tenderOrderAdapter.openLoadAnimation();
        recyclerView.setAdapter(tenderOrderAdapter);
    }

    /**
     * Every resume clears the list and reloads from offset 0, discarding rows loaded by earlier
     * pull-ups.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNum = 0;
        smartRefreshLayout.setNoMoreData(false);
        tenderOrderList.clear();
        tenderOrderAdapter.notifyDataSetChanged();
        mPresenter.loadTenterOrder(pageNum, toStatus);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the no-more-data flag left by an earlier empty answer. It empties the
                // list before the request so fresh rows are not added after stale ones.
                pageNum = 0;
                smartRefreshLayout.setNoMoreData(false);
                tenderOrderList.clear();
                tenderOrderAdapter.notifyDataSetChanged();
                mPresenter.loadTenterOrder(pageNum, toStatus);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: the first pull-up after a fresh load requests offset 20, the second one
                // 40.
                pageNum = pageNum + 20;
                mPresenter.loadTenterOrder(pageNum, toStatus);
            }
        });

        tenderOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TenderOrder order = tenderOrderList.get(position);
                String toId = order.getToId();
                // The status is compared as text and must be non-null. "1" or "2" opens the
                // details screen, "4" or "5" the running screen, and "6" the finished screen; any
                // other value, such as "3", makes the tap do nothing.
                String state = order.getToStatus();

                // Open the screen that matches the order's status
                if (state.equals("1") || state.equals("2")) {
                    Intent intent = new Intent(mContext, TenderOrderDetailsActivity.class);
                    intent.putExtra("toId", toId);
                    startActivity(intent);
                } else
                    if (state.equals("4") || state.equals("5")) {
                        Intent intent = new Intent(mContext, RunTenderOrderActivity.class);
                        intent.putExtra("toId", toId);
                        startActivity(intent);

                    } else if (state.equals("6")) {
                        Intent intent = new Intent(mContext, TendorderFnishActivity.class);
                        intent.putExtra("toId", toId);
                        startActivity(intent);
                    }
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TenterOrderPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tenter_order;
    }

    @Override
    public void showTenterOrder(List<TenderOrder> data) {
        // Null or empty ends paging until the next refresh or resume, and noBg appears only if
        // nothing was loaded earlier. A short but non-empty page does not end paging, so one more
        // request is made.
        if (data == null || data.size() == 0) {
            if (tenderOrderList.size() == 0) {
                noBg.setVisibility(View.VISIBLE);
            }
            smartRefreshLayout.setNoMoreData(true);
            if (smartRefreshLayout.isEnableRefresh()) {
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
            }
            if (smartRefreshLayout.isEnableLoadMore()) {
                smartRefreshLayout.finishLoadMore();
            }
        } else {
            // Hidden before appending, so a list that was empty and then receives rows shows them
            // instead of the empty view.
            noBg.setVisibility(View.GONE);
            tenderOrderList.addAll(data);
            tenderOrderAdapter.notifyDataSetChanged();

            if (smartRefreshLayout.isEnableRefresh()) {
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
            }
            if (smartRefreshLayout.isEnableLoadMore()) {
                smartRefreshLayout.finishLoadMore();
            }
        }

    }

    @Override
    public void loadTenterOrderNo(String msg) {
        // Pulls back the offset of the failed load-more. At 40, a failed pull-up had moved it to
        // 60, and this returns it to 40 so the next pull-up retries 60. Since offsets are always
        // multiples of 20, this test matches any non-zero offset.
        if (pageNum >= 20) {
            pageNum = pageNum - 20;
        }
        if (tenderOrderList.size() == 0) {
            noBg.setVisibility(View.VISIBLE);
        }
        // Unlike showTenterOrder, both finishers run without checking whether refresh or load-more
        // is enabled.
        smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
        smartRefreshLayout.finishLoadMore();
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

}
