package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.Order;
import ycyh.com.driver.bean.OrderDetils;
import ycyh.com.driver.contract.OrderDetailContract;

/**
 * A waiting order's detail, grabbing it (or accepting an assignment) and refusing an assignment.
 * Order types: "0" real time, "1" booked, "2" assigned by a shipper's scan, "3" assigned by the
 * system, "4" sent by the fleet leader.
 */
public class OrderDetailPresenter extends ReplyPresenter<OrderDetailContract.OrderDetailView> implements OrderDetailContract.OrderDetailPst {

    @Override
    public void loadOrderDetilsData(double lng, double lat, String orderId) {
        request(RetrofitHelper.getInstance().getServer().loadOrderDetilsData(orderId, lng, lat, driver().getTokenId()), (code, data) -> {
            if (code == 0) {
                mView.shouOrderDetilsData(new Gson().fromJson(data, OrderDetils.class));
            } else {
                mView.loadOrderDetilsFailed(data);
            }
        }, msg -> mView.loadOrderDetilsFailed(msg));
    }

    /**
     * Asks whether the order became this driver's: used when a grab got no answer. An order that
     * is the driver's counts as grabbed.
     */
    @Override
    public void loobOrderState(String orderId) {
        final DriverInfo info = driver();
        request(RetrofitHelper.getInstance().getServer().getOrderState(info.getDriverId(), orderId, info.getTokenId()), (code, data) -> {
            Order order = code == 0 ? new Gson().fromJson(data, Order.class) : null;
            if (order != null && info.getDriverId().equals(order.getDriverId())) {
                mView.loobOrderSucceed();
            } else {
                mView.loobOrderFailed(code == 0 ? "订单已被抢" : data);
            }
        }, msg -> mView.loobOrderFailed(msg));
    }

    /**
     * Called with the order id and the order type (the contract names the second the driver id):
     * an order directed at this driver (types "2" and "4") is taken through grabWaitOrderScan.
     */
    @Override
    public void loobOrder(final String orderId, String orderType) {
        DriverInfo info = driver();
        Observable<ResponseBody> grab = "2".equals(orderType) || "4".equals(orderType)
                ? RetrofitHelper.getInstance().getServer().loobOrder1(orderId, info.getDriverId(), info.getTokenId())
                : RetrofitHelper.getInstance().getServer().loobOrder(orderId, info.getDriverId(), info.getTokenId());
        // With no answer the grab may have gone through, so the view asks for the order's state.
        request(grab, (code, data) -> {
            if (code == 0) {
                mView.loobOrderSucceed();
            } else {
                mView.loobOrderFailed(data);
            }
        }, msg -> mView.loobOrderState(orderId));
    }

    /**
     * Called with the order type, then the order id: a system assignment ("3") is refused through
     * refuseOrderWhenSystem, the others through refuseOrderWhenScan.
     */
    @Override
    public void loobRefuseOrder(String orderType, String orderId) {
        DriverInfo info = driver();
        Observable<ResponseBody> refuse = "3".equals(orderType)
                ? RetrofitHelper.getInstance().getServer().systemAssignmentrRfuse(info.getDriverId(), orderId, info.getTokenId())
                : RetrofitHelper.getInstance().getServer().userAssignmentrRfuse(info.getDriverId(), orderId, info.getTokenId());
        request(refuse, (code, data) -> {
            if (code == 0) {
                mView.loobRefuseOrderSucceed();
            } else {
                mView.loobRefuseOrderNo();
            }
        }, msg -> mView.loobRefuseOrderNo());
    }
}
