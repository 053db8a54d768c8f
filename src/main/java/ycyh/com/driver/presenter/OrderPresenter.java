package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.bean.AllOrder;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.bean.OrderLocationDriver;
import ycyh.com.driver.contract.OrderContract;
import ycyh.com.driver.utils.GsonUtils;

/**
 * The order hall list and work city, and the fleet leader's assignment of an order (send, follow,
 * cancel). Each reply is {code, data}: code 0 carries the payload in data, any other code the
 * message to show.
 */
public class OrderPresenter extends ReplyPresenter<OrderContract.OrderView> implements OrderContract.OrderPresenter {

    private static final int LIMIT = 20;

    /** Called with the driver id and the row offset (the contract's names differ). */
    @Override
    public void loadMessage(String driverId, String start) {
        request(RetrofitHelper.getInstance().getServer().loadMsg(driverId, start, LIMIT, driver().getTokenId()), (code, data) -> {
            if (code == 0) {
                mView.showMessage(GsonUtils.jsonToArrayList(data, Notification.class));
            } else {
                mView.loadMessageFailed(data);
            }
        }, msg -> mView.loadMessageFailed(msg));
    }

    /** Called with the row offset (0, 20, 40 ...), then the position; lists the work city's orders. */
    @Override
    public void loadOrderList(int start, double lng, double lat) {
        DriverInfo info = driver();
        request(RetrofitHelper.getInstance().getServer().loadOrderList(start, LIMIT, lng, lat, info.getDriverId(), info.getWorkCity()), (code, data) -> {
            if (code == 0) {
                mView.showOrderlist(GsonUtils.jsonToArrayList(data, AllOrder.class));
            } else {
                mView.onGetOrderFailed(data);
            }
        }, msg -> mView.onGetOrderFailed(msg));
    }

    @Override
    public void leaderCancelOrder(String orderId) {
        request(RetrofitHelper.getInstance().getServer().leaderCancelOrder(orderId, driver().getDriverId(), driver().getTokenId()), (code, data) -> {
            if (code == 0) {
                mView.cancelOrderSuccess();
            } else {
                mView.cancelOrderFailed();
            }
        }, msg -> mView.cancelOrderFailed());
    }

    /** Called with the chosen driver's id, then the order id (the contract's names differ). */
    @Override
    public void leaderSendOrder(String sendDriverId, String orderId) {
        request(RetrofitHelper.getInstance().getServer().leaderSendOrder(sendDriverId, orderId, driver().getDriverId(), driver().getTokenId()), (code, data) -> {
            if (code == 0) {
                mView.sendSuccess(data);
            } else {
                mView.sendFailed(data);
            }
        }, msg -> mView.sendFailed(msg));
    }

    @Override
    public void leaderOrderStatus(String orderId) {
        request(RetrofitHelper.getInstance().getServer().leaderOrderStatus(orderId, driver().getDriverId(), driver().getTokenId()), (code, data) -> {
            if (code == 0) {
                mView.checkOrderStatusSuccess(new Gson().fromJson(data, OrderLocationDriver.class));
            } else {
                mView.checkOrderStatusFailed();
            }
        }, msg -> mView.checkOrderStatusFailed());
    }

    /** Called with driverId, tokenId and the new city's code (the contract's names differ). */
    @Override
    public void changeWorkCity(String driverId, String tokenId, String cityCode) {
        request(RetrofitHelper.getInstance().getServer().changeWorkCity(driverId, tokenId, cityCode), (code, data) -> {
            if (code == 0) {
                mView.changworkCityOk();
            } else {
                mView.changWorkCityNo(data);
            }
        }, msg -> mView.changWorkCityNo(msg));
    }
}
