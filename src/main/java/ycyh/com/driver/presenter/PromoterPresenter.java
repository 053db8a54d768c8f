package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import io.reactivex.Observable;

import ycyh.com.driver.bean.CashBean;
import ycyh.com.driver.bean.PromoterBean;
import ycyh.com.driver.bean.PromoterRecordBean;
import ycyh.com.driver.contract.PromoterContract;
import ycyh.com.driver.utils.GsonUtils;

/**
 * The promoter programme: quick login by SMS code, the promoter's figures and invitees, and the
 * promoter's withdrawals. A refused request reaches the view through error, except the code
 * request (getCOdeError) and the invite-code check (checkDriverCode).
 */
public class PromoterPresenter extends ReplyPresenter<PromoterContract.PromoterView> implements PromoterContract.PromoterPst {


    @Override
    public void getPromoterById(String promoterId) {
        request(server().getPromoterById(promoterId), (code, data) -> {
            if (code == 0) {
                mView.getRecord(new Gson().fromJson(data, PromoterBean.class));
            } else {
                mView.error(data);
            }
        }, msg -> mView.error(msg));
    }

    /** Withdrawal records, pageSize of them from page pageNo (0 first). */
    @Override
    public void getPromoterRefund(String promoterId, int pageNo, int pageSize) {
        refunds(server().getPromoterRefund(promoterId, pageNo * pageSize, pageSize));
    }

    /** Withdrawal records filtered by period, mobile and refund status. */
    @Override
    public void getPromoterRefundList(String promoterId, String startTime, String endTime, String mobile, int pageNo, int pageSize, String refundStatus) {
        refunds(server().getPromoterRefundList(promoterId, refundStatus, startTime, endTime, pageNo * pageSize, pageSize, mobile));
    }

    private void refunds(Observable<?> call) {
        request(call, (code, data) -> {
            if (code == 0) {
                mView.getRefundList(GsonUtils.jsonToArrayList(data, CashBean.class));
            } else {
                mView.error(data);
            }
        }, msg -> mView.error(msg));
    }

    /** Invitees of one type ("1" shippers, "0" drivers, "999" all invited). */
    @Override
    public void getInviteeListById(String promoterId, String type) {
        request(server().getInviteeListById(promoterId, type), (code, data) -> {
            if (code == 0) {
                mView.getRecordList(GsonUtils.jsonToArrayList(data, PromoterRecordBean.class));
            } else {
                mView.error(data);
            }
        }, msg -> mView.error(msg));
    }

    /** Withdraws a whole amount to the promoter's bound WeChat; getCashOk gets "true". */
    @Override
    public void doPromoterRefund(String promoterId, int amount) {
        request(server().doPromoterRefund(promoterId, amount), (code, data) -> {
            if (code == 0) {
                mView.getCashOk(data);
            } else {
                mView.error(data);
            }
        }, msg -> mView.error(msg));
    }

    /** Called with the mobile and the service name ("promoter"). */
    @Override
    public void getPromoterRegCode1(String mobile, String serviceName) {
        request(server().getPromoterRegCode1(mobile, serviceName), (code, data) -> {
            if (code == 0) {
                mView.getOCdeOk();
            } else {
                mView.getCOdeError(data);
            }
        }, msg -> mView.getCOdeError(msg));
    }

    /** Called with the driver id and the mobile (celebrate/createQRCode). */
    @Override
    public void checkDriverCode(String driverId, String mobile) {
        request(server().checkDriverCode(driverId, mobile), (code, data) -> mView.checkDriverCode(data), msg -> mView.checkDriverCode(msg));
    }

    /** Called with the mobile and the SMS code. */
    @Override
    public void login(String mobile, String mcode) {
        request(server().getPromoterRegCodeLogin(mobile, mcode), (code, data) -> {
            if (code == 0) {
                mView.loginOK(new Gson().fromJson(data, PromoterBean.class));
            } else {
                mView.error(data);
            }
        }, msg -> mView.error(msg));
    }
}
