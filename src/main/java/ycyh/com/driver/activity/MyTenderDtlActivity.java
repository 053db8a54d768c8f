/*
 * Read-only detail screen for one of the user's tenders. onCreate reads the tender id and a state
 * code from the Intent and asks TenderDetailsPresenter for the tender. The presenter replies
 * through showTenderDetailsData, which fills each label whose value is non-null and picks a status
 * image from the state code. Presenter errors appear as toasts. A successful sign callback opens
 * the tender manager screen and closes this one, and the pay-related callbacks are empty.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.bean.TenderDetail;
import ycyh.com.driver.bean.WxPayBean;
import ycyh.com.driver.contract.TenderDetailsContract;
import ycyh.com.driver.presenter.TenderDetailsPresenter;
import ycyh.com.driver.utils.TimeUtils;

/**
 *我的招标详情界面
 */

public class MyTenderDtlActivity extends BaseMvpActivity<TenderDetailsPresenter> implements TenderDetailsContract.TenderDetailsVeiw {
    @BindView(R.id.startArea)
    public TextView startAreaTv;   //起始地
    @BindView(R.id.cmNames)
    public TextView cmNamesTv;
    @BindView(R.id.sevice_tm)
    public TextView sevice_tmTv;   //服务时间
    @BindView(R.id.endArea)
    public TextView endAreaTv;     //目的地
    @BindView(R.id.sendPlan)
    public TextView sendPlanTv;    //配送计划
    @BindView(R.id.goodsType)
    public TextView goodsTypeTv;   //货物类型
    @BindView(R.id.carryType)
    public TextView carryTypeTv;   //搬运类型
    @BindView(R.id.extraMark)
    public TextView extraMarkTv;   //附加信息
    @BindView(R.id.company)
    public TextView companyTv;       //公司
    @BindView(R.id.contactName)
    public TextView contactNameTv;   //联系人
    @BindView(R.id.contactMobile)
    public TextView contactMobileTv; //联系电话
    @BindView(R.id.price)
    public TextView priceTv;       //价格
    @BindView(R.id.unit)
    public TextView unitTv;        //单位
    @BindView(R.id.state_img)
    public ImageView stateImg;     //招标状态

    @BindView(R.id.td_name)
    public TextView tdName;        //招标名
    @BindView(R.id.td_type)
    public TextView tdType;        //招标类型
    @BindView(R.id.crt_tm)
    public TextView crtTm;         //招标时间
    @BindView(R.id.set_layout_name)
    public TextView title;

    /**
     * Both values come from the launching Intent. The status image is chosen from this passed-in
     * state, not from any field of the loaded detail.
     */
    private String tenderId;
    private String state;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_tender_dtl;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tenderId = getIntent().getStringExtra("tenderId");
        state = getIntent().getStringExtra("state");
        // The request is made only after both extras are read, because showTenderDetailsData reads
        // state when it picks the status image.
        mPresenter.getTenderDetailData(tenderId);
        title.setText(R.string.my_program);
    }

    @OnClick(R.id.get_back)
    public void back(){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initPresenter() {
        mPresenter=new TenderDetailsPresenter();
    }

    @Override
    public void showErorr(String msg) {
        showToast(msg);
    }

    @Override
    public void doSignTenderOk() {
        // Opens the tender manager list and finishes this screen, so pressing back from the list
        // does not return here.
        startActivity(new Intent(this , MytenderManagerActivity.class));
        finish();
    }

    @Override
    public void doSignTenderNo(String msg) {
        showToast(msg);
    }

    @Override
    public void showTenderDetailsData(TenderDetail tenderDetail) {
        // A null detail leaves every label with its layout text. Each value is also skipped when
        // null. This keeps the placeholders and avoids concatenated labels such as a price reading
        // "¥null".
        if (tenderDetail != null){
            if (tenderDetail.getCmNames() != null){
                cmNamesTv.setText(tenderDetail.getCmNames());
            }
            if (tenderDetail.getStartArea() != null){
                startAreaTv.setText(tenderDetail.getStartArea());
            }
            if (tenderDetail.getEndArea() != null){
                endAreaTv.setText(tenderDetail.getEndArea());
            }
            if (tenderDetail.getTenderName() != null){
                tdName.setText(tenderDetail.getTenderName());
            }
            if (tenderDetail.getServiceStart() != null && tenderDetail.getServiceEnd() != null){
                // The label shows the range as two day strings joined by a dash. Both ends must be
                // present, otherwise the label is left as laid out.
                sevice_tmTv.setText(TimeUtils.dateToDay(tenderDetail.getServiceStart())+"-"+TimeUtils.dateToDay(tenderDetail.getServiceEnd()));
            }
            if (tenderDetail.getSendPlan() != null){
                sendPlanTv.setText(tenderDetail.getSendPlan());
            }
            if (tenderDetail.getGoodsType() != null){
                goodsTypeTv.setText(tenderDetail.getGoodsType());
            }
            if (tenderDetail.getCarryType() != null){
                carryTypeTv.setText(tenderDetail.getCarryType());
            }
            if (tenderDetail.getExtraMark() != null){
                extraMarkTv.setText(tenderDetail.getExtraMark());
            }
            if (tenderDetail.getPrice() != null){
                // Price and unit go to separate labels: a price of 50 with unit "t" displays as
                // "¥50" and "/t".
                priceTv.setText("¥"+tenderDetail.getPrice());
            }
            if (tenderDetail.getUnit() != null){
                unitTv.setText("/"+tenderDetail.getUnit());
            }
            if (tenderDetail.getContactName() != null){
                contactNameTv.setText(tenderDetail.getContactName());
            }
            if (tenderDetail.getContactMobile() != null){
                contactMobileTv.setText(tenderDetail.getContactMobile());
            }
            if (tenderDetail.getCompany() != null){
                companyTv.setText(tenderDetail.getCompany());
            }
            // Codes "0", "1" and "2" each select a different status image. Any other code leaves
            // the image as laid out.
            if (state.equals("0")){
                stateImg.setBackgroundResource(R.drawable.yi_toubiao);
            }else if (state.equals("1")){
                stateImg.setBackgroundResource(R.drawable.zhongbiao);
            }else if (state.equals("2")){
                stateImg.setBackgroundResource(R.drawable.no_zhongbiao);
            }
            if (tenderDetail.getCreateTime() != null){
                crtTm.setText(TimeUtils.stampToDate(tenderDetail.getCreateTime()));
            }
            // Type 1 and type 0 get fixed project labels. Other values leave the type label
            // unchanged.
            if (tenderDetail.getType() == 1){
                tdType.setText("企业项目");
            }else if (tenderDetail.getType() == 0){
                tdType.setText("公开项目");
            }
        }
    }

    /**
     * These pay callbacks come from the shared view contract and do nothing on this screen.
     */
    @Override
    public void showPay(WxPayBean wxPayBean) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showSearchPayResult(String state) {

    }
}
