/*
 * Each method sends one request with the order id, driver id and token, and routes a reply code of
 * 0 to the view's success callback and any other code, or a failed request, to its failure
 * callback. loadPayData parses the reply data into StartOrderDetails, while the others pass it on
 * as text.
 */
package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.bean.StartOrderDetails;
import ycyh.com.driver.contract.AwaitPayContract;

/**
 * The order awaiting the shipper's payment: its fees and state, the payment QR code, and closing
 * the order once paid.
 */
public class AwaitPayPresenter extends ReplyPresenter<AwaitPayContract.AwaitPayView> implements AwaitPayContract.AwaitPayPst {

    @Override
    public void loadPayData(String orderId) {
        // driver() is read on each call, so every request carries the current driver id and token.
        request(RetrofitHelper.getInstance().getServer().loadRunOrderDtlData(orderId, driver().getDriverId(), driver().getTokenId()), (code, data) -> {
            if (code == 0) {
                mView.showPayData(new Gson().fromJson(data, StartOrderDetails.class));
            } else {
                mView.showErorr(data);
            }
        }, msg -> mView.showErorr(msg));
    }

    @Override
    public void fnishOrder(String orderId) {
        request(RetrofitHelper.getInstance().getServer().fnishOrder(orderId, driver().getDriverId(), driver().getTokenId()), (code, data) -> {
            if (code == 0) {
                // Success carries no data; the reply's body is not used here.
                mView.fnishOrderOk();
            } else {
                mView.fnishOrderNo(data);
            }
        }, msg -> mView.fnishOrderNo(msg));
    }

    /** The reply's data is the address of the payment QR code image. */
    @Override
    public void getPayCode(String orderId) {
        request(RetrofitHelper.getInstance().getServer().getPayCode(orderId, driver().getDriverId(), driver().getTokenId()), (code, data) -> {
            if (code == 0) {
                mView.getPayCodeOk(data);
            } else {
                mView.getPayCodeNo(data);
            }
        }, msg -> mView.getPayCodeNo(msg));
    }
}
