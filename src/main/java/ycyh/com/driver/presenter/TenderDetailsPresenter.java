package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import ycyh.com.driver.bean.TenderDetail;
import ycyh.com.driver.bean.WxPayBean;
import ycyh.com.driver.contract.TenderDetailsContract;

/**
 * A tender's detail, signing up for it with the driver's car model, and its intention money paid
 * by WeChat pay with the lookup of that payment ("true" once paid).
 */
public class TenderDetailsPresenter extends ReplyPresenter<TenderDetailsContract.TenderDetailsVeiw> implements TenderDetailsContract.TenderDetailsPst {


    @Override
    public void getTenderDetailData(String tenderId) {
        request(server().getTenderDetail(driver().getDriverId(), tenderId, driver().getTokenId()), (code, data) -> {
            if (code == 0) {
                mView.showTenderDetailsData(new Gson().fromJson(data, TenderDetail.class));
            } else {
                mView.showErorr(data);
            }
        }, msg -> mView.showErorr(msg));
    }

    /** Called with the tender id and the sign-up type. */
    @Override
    public void doSignTender(String tenderId, String type) {
        request(server().doSignTender(driver().getTokenId(), tenderId, driver().getDriverId(), driver().getCmId(), type), (code, data) -> {
            if (code == 0) {
                mView.doSignTenderOk();
            } else {
                mView.doSignTenderNo(data);
            }
        }, msg -> mView.doSignTenderNo(msg));
    }

    /** Called with the amount to pay and the tender id. */
    @Override
    public void doPayTenderDepositPayment(String payMoney, String tenderId) {
        request(server().doPayTenderDepositPayment(driver().getTokenId(), driver().getDriverId(), payMoney, tenderId), (code, data) -> {
            if (code == 0) {
                mView.showPay(new Gson().fromJson(data, WxPayBean.class));
            } else {
                mView.showError(data);
            }
        }, msg -> mView.showError(msg));
    }

    /** Called with the tenderDepositPaymentId of the payment and the tender id. */
    @Override
    public void searchTenderDepositPaymentResult(String paymentId, String tenderId) {
        request(server().searchTenderDepositPaymentResult(driver().getTokenId(), driver().getDriverId(), paymentId, tenderId), (code, data) -> {
            if (code == 0) {
                mView.showSearchPayResult(data);
            } else {
                mView.showError(data);
            }
        }, msg -> mView.showError(msg));
    }
}
