/*
 * Lists a promoter's withdrawal records. initView requests a page with getPromoterRefund when the
 * "promoterId" extra is present. The presenter replies through getRefundList, which appends the
 * rows to AnnualRecordAdapter. page keeps its default of 0, and pageSize is 20. The other
 * PromoterView callbacks are empty, since this screen only uses the refund list.
 */
package ycyh.com.driver.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.adapter.AnnualRecordAdapter;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.bean.CashBean;
import ycyh.com.driver.bean.PromoterBean;
import ycyh.com.driver.bean.PromoterRecordBean;
import ycyh.com.driver.contract.PromoterContract;
import ycyh.com.driver.presenter.PromoterPresenter;

public class AnnualWalletRecordActivity extends BaseMvpActivity<PromoterPresenter> implements PromoterContract.PromoterView {

    @BindView(R.id.iv_Back)
    ImageView iv_Back;
    @BindView(R.id.lv_Reg)
    RecyclerView lv_Reg;
    @BindView(R.id.msv_Reg)
    MultipleStatusView msv_Reg;
    AnnualRecordAdapter annualRecordAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    private String tmpId;
    /**
     * Backing list handed to AnnualRecordAdapter. getRefundList later points the field at the
     * presenter's list.
     */
    List<CashBean> shipperList;
    private int page;
    private int pageSize = 20;

    @Override
    protected int getLayout() {
        return R.layout.activity_annual_wallet_record;
    }

    @Override
    protected void initView() {
        super.initView();
        tmpId = getIntent().getStringExtra("promoterId");
        shipperList = new ArrayList<>();
        // Without an id no request is made, and the list stays empty.
        if (tmpId != null) {
            mPresenter.getPromoterRefund(tmpId, page, pageSize);
        }
        lv_Reg.setLayoutManager(new LinearLayoutManager(mContext));
        annualRecordAdapter = new AnnualRecordAdapter(mContext, shipperList);
        // Wraps the record adapter, and the next lines remove the wrapper's header view and footer
        // view.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(annualRecordAdapter);
        lv_Reg.setAdapter(annualRecordAdapter);
        lRecyclerViewAdapter.removeFooterView();
        lRecyclerViewAdapter.removeHeaderView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.iv_Back})
    void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void checkDriverCode(String msg) {

    }

    @Override
    public void getCOdeError(String msg) {

    }

    @Override
    public void getOCdeOk() {
    }


    @Override
    public void loginOK(PromoterBean info) {

    }

    @Override
    public void error(String msg) {

    }

    @Override
    public void getRecord(PromoterBean promoterBean) {
    }

    @Override
    public void getRecordList(List<PromoterRecordBean> list) {
    }

    @Override
    public void getRefundList(List<CashBean> list) {
        // addAll appends, so each reply adds rows after the ones already shown. Both adapters are
        // then told to redraw.
        shipperList = list;
        annualRecordAdapter.addAll(shipperList);
        annualRecordAdapter.notifyDataSetChanged();
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCashOk(String msg) {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new PromoterPresenter();
    }

}
