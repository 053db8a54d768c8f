/*
 * Loads one order's detail via ReplyPresenter.request and hands the view either the parsed
 * StartOrderDetails or a message to show.
 */
package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.bean.StartOrderDetails;
import ycyh.com.driver.contract.RunOrderDtlContract;

/**
 * A finished, cancelled or refused order's detail: fees, steps and rating.
 */
public class RunOrderDtlPresenter extends ReplyPresenter<RunOrderDtlContract.RunOrderDtlView> implements RunOrderDtlContract.RunOrderDtlPst {

    @Override
    public void loadRunOrderDtlData(String orderId) {
        // The driver id and token come from the saved login; the reply is handled on the main
        // thread, and only while a view is attached.
        request(RetrofitHelper.getInstance().getServer().loadRunOrderDtlData(orderId, driver().getDriverId(), driver().getTokenId()), (code, data) -> {
            if (code == 0) {
                // Code 0 means data is the JSON payload.
                mView.loadRunOrderDataOk(new Gson().fromJson(data, StartOrderDetails.class));
            } else {
                // Any other code carries the server's message, and a failed request reaches the
                // same callback with "网络错误".
                mView.loadRunOrderNo(data);
            }
        }, msg -> mView.loadRunOrderNo(msg));
    }
}
