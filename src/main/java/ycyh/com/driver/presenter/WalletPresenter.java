package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import ycyh.com.driver.bean.WithDrawRecord;
import ycyh.com.driver.bean.WxPayBean;
import ycyh.com.driver.contract.WalletContract;
import ycyh.com.driver.utils.GsonUtils;

/**
 * Wallet: withdrawal records (20 a page from the given start), the deposit paid by WeChat pay,
 * the payment lookup and the deposit refund. The lookup and the refund answer "true" when done.
 */
public class WalletPresenter extends ReplyPresenter<WalletContract.WalletView> implements WalletContract.WalletPst {


    /** Called with the row offset to start at (callers pass 0 for the first page). */
    @Override
    public void getRecord(int start) {
        request(server().getWithDrawRecord(driver().getDriverId(), start, 20, driver().getTokenId()), (code, data) -> {
            if (code == 0) {
                mView.showWithDrawRecord(GsonUtils.jsonToArrayList(data, WithDrawRecord.class));
            } else {
                mView.showError(data);
            }
        }, msg -> mView.showError(msg));
    }

    @Override
    public void toDepositPay() {
        request(server().getDepositPayment(driver().getTokenId(), driver().getDriverId()), (code, data) -> {
            if (code == 0) {
                mView.showPay(new Gson().fromJson(data, WxPayBean.class));
            } else {
                mView.showError(data);
            }
        }, msg -> mView.showError(msg));
    }

    @Override
    public void returnDepositPayment() {
        request(server().returnDepositPayment(driver().getTokenId(), driver().getDriverId()),
                (code, data) -> mView.returnPayResult(code == 0 ? data : "false"), msg -> mView.returnPayResult("false"));
    }

    /** Called with the depositPaymentId of the payment showPay started. */
    @Override
    public void getSearchPayResult(String depositPaymentId) {
        request(server().getSearchPayResult(driver().getTokenId(), driver().getDriverId(), depositPaymentId), (code, data) -> {
            if (code == 0) {
                mView.showSearchPayResult(data);
            } else {
                mView.showError(data);
            }
        }, msg -> mView.showError(msg));
    }
}
