/*
 * Fetches one tender order's detail and sends the driver's answer to it, each through the
 * inherited request with the driver's tokenId and driverId. The success callback receives a code
 * and a data string: code 0 goes to the view's success method, and any other code goes to its
 * error method with that data. A failed call goes to the same error method with its message.
 */
package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.bean.TenderOrderDetail;
import ycyh.com.driver.contract.TenderOrderDetailContract;

/**
 * One tender order's detail, and the driver's answer to it (tender/driverConfirm: type "0"
 * accept, "1" reject).
 */
public class TenderOrderDetailPresenter extends ReplyPresenter<TenderOrderDetailContract.TenderOrderDetailView> implements TenderOrderDetailContract.TenderOrderDetailPst {

    @Override
    public void getTenderOrderDetail(String toId) {
        request(RetrofitHelper.getInstance().getServer().getTenderOrderDetail(toId, driver().getTokenId(), driver().getDriverId()), (code, data) -> {
            if (code == 0) {
                // The data string is parsed with a new Gson on each call and handed to the view as
                // one TenderOrderDetail.
                mView.showTenderOrderDetailData(new Gson().fromJson(data, TenderOrderDetail.class));
            } else {
                mView.showGetDataError(data);
            }
        }, msg -> mView.showGetDataError(msg));
    }

    /** Called with the order's toId and the answer type. */
    @Override
    public void doTenderOrder(String toId, String type) {
        request(RetrofitHelper.getInstance().getServer().doTenderOrder(toId, driver().getTokenId(), driver().getDriverId(), type), (code, data) -> {
            if (code == 0) {
                mView.doTenderOrderOK();
            } else {
                // A refusal's data text and a failed call's message both end in doTenderOrderNO.
                mView.doTenderOrderNO(data);
            }
        }, msg -> mView.doTenderOrderNO(msg));
    }
}
