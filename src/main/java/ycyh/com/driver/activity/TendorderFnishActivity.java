/*
 * Shows the details of one finished tender order. onCreate reads the "toId" intent extra and
 * passes it to the presenter to load that order. The contract callback showTenderOrderDetailData
 * then writes the price, total minutes and confirm time into views that ButterKnife binds. The
 * error and accept/reject callbacks are left empty.
 */
package ycyh.com.driver.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.bean.TenderOrderDetail;
import ycyh.com.driver.contract.TenderOrderDetailContract;
import ycyh.com.driver.presenter.TenderOrderDetailPresenter;
import ycyh.com.driver.utils.TimeUtils;

public class TendorderFnishActivity extends BaseMvpActivity<TenderOrderDetailPresenter> implements TenderOrderDetailContract.TenderOrderDetailView {

    private String toId;
    @BindView(R.id.price_tv)
    public TextView priceTv;
    @BindView(R.id.all_time)
    public TextView allTime;
    @BindView(R.id.jidan_time)
    public TextView jidanTime;
    @BindView(R.id.set_layout_name)
    public TextView title;

    @OnClick(R.id.get_back)
    public void back() {
        TendorderFnishActivity.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing, toId is null and is passed on as is.
        toId = getIntent().getStringExtra("toId");
        mPresenter.getTenderOrderDetail(toId);
        title.setText(R.string.ord_stocks);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TenderOrderDetailPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tend_order_finish;
    }

    @Override
    public void showTenderOrderDetailData(TenderOrderDetail detail) {
        priceTv.setText(detail.getPrice());
        // Total time is shown in minutes with the "分钟" suffix, so a total of 30 shows as "30分钟".
        allTime.setText(detail.getTotalTime() + "分钟");
        // The confirm time is converted by TimeUtils.stampToDate before it is displayed.
        jidanTime.setText(TimeUtils.stampToDate(detail.getConfirmTime()));
    }

    @Override
    public void showGetDataError(String msg) {

    }

    @Override
    public void doTenderOrderOK() {

    }

    @Override
    public void doTenderOrderNO(String msg) {

    }
}
