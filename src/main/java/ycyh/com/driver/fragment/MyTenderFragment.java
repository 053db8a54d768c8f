/*
 * Shows a paged list of DriverTender items for one state, fetched through MyTenderPresenter, which
 * answers through showMyTend or showError. pageNum is an offset that moves in steps of 20. Refresh
 * and onResume reset it to 0 and empty the list, load-more adds 20, and a failed request takes the
 * step back. Results are appended to tenderList and the adapter is notified; an empty result marks
 * the end of the data, and bgLayout is shown only while the list holds nothing. Tapping a row
 * opens MyTenderDtlActivity for that tender.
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
import ycyh.com.driver.activity.MyTenderDtlActivity;
import ycyh.com.driver.adapter.DriverTenderAdapter;
import ycyh.com.driver.basemvp.BaseMvpFragment;
import ycyh.com.driver.bean.DriverTender;
import ycyh.com.driver.contract.MyTenderContract;
import ycyh.com.driver.presenter.MyTenderPresenter;
import ycyh.com.driver.utils.TimeUtils;

public class MyTenderFragment extends BaseMvpFragment<MyTenderPresenter> implements MyTenderContract.MyTenderView {
    public static int TAG = 0;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.List_view)
    public RecyclerView recyclerView;
    @BindView(R.id.bg_layout)
    public LinearLayout bgLayout;
    private List<DriverTender> tenderList;
    private DriverTenderAdapter adapter;
    /**
     * Offset of the next request, not a page index; it is always 0 or a multiple of 20 here.
     */
    private int pageNum;
    /**
     * Filter passed with every load. It is set through setState before the fragment loads;
     * otherwise it stays 0.
     */
    private int state;

    public MyTenderFragment() {
        tenderList = new ArrayList<>();
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyTenderPresenter();
    }

    /**
     * Hides the empty-state view until a load reports nothing. Also creates the adapter that
     * initEvent and the callbacks depend on.
     */
    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        bgLayout.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DriverTenderAdapter(R.layout.item_my_tender1, tenderList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Pull to refresh starts over. It clears no-more-data so paging works again, and it
        // empties the list before the request so results are not appended to old rows.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 0;
                smartRefreshLayout.setNoMoreData(false);
                tenderList.clear();
                adapter.notifyDataSetChanged();
                mPresenter.loadMyTender(pageNum, state);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after the first load at 0, the first pull-up asks for offset 20 and the
                // next one for 40.
                pageNum = pageNum + 20;
                mPresenter.loadMyTender(pageNum, state);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes tenderList directly, so the list must not change without the
                // adapter being notified.
                Intent in = new Intent(mContext, MyTenderDtlActivity.class);
                in.putExtra("tenderId", tenderList.get(position).getTenderId());
                in.putExtra("state", tenderList.get(position).getSignStatus());
                startActivity(in);
            }
        });
    }

    /**
     * Reloads from offset 0 every time the fragment resumes, which drops any rows loaded further
     * down by earlier pull-ups.
     */
    @Override
    public void onResume() {
        super.onResume();
        tenderList.clear();
        pageNum = 0;
        smartRefreshLayout.setNoMoreData(false);
        adapter.notifyDataSetChanged();
        mPresenter.loadMyTender(pageNum, state);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_tender;
    }

    @Override
    public void showMyTend(List<DriverTender> tenderLis) {
        // Null or empty means there are no further rows, and load-more stays off until a refresh
        // or resume resets it. A non-empty page never sets this, even if it has fewer than 20
        // rows, so one extra request is needed to reach the end.
        if (tenderLis == null || tenderLis.size() == 0) {
            if (tenderList.size() == 0) {
                bgLayout.setVisibility(View.VISIBLE);
            }
            smartRefreshLayout.setNoMoreData(true);
            // Each finisher runs only if its gesture is enabled; the same pair runs in both
            // branches.
            if (smartRefreshLayout.isEnableRefresh()) {
                smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
            }
            if (smartRefreshLayout.isEnableLoadMore()) {
                smartRefreshLayout.finishLoadMore();
            }
        } else {
            tenderList.addAll(tenderLis);
            bgLayout.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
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
        // Undoes the offset step of the failed load-more. At 40, a failed pull-up moved it to 60,
        // and this puts it back to 40, so the next pull-up asks for 60 again. A failed refresh
        // leaves 0 as it is.
        if (pageNum > 0) {
            pageNum = pageNum - 20;
        }
        if (tenderList.size() == 0) {
            bgLayout.setVisibility(View.VISIBLE);
        }
        smartRefreshLayout.finishRefresh(TimeUtils.REFRASH_TIME);
        smartRefreshLayout.finishLoadMore();
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Empties the list when the view is destroyed; onResume fills it again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tenderList.clear();
    }
}
