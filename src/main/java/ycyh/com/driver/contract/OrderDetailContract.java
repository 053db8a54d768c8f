/*
 * Contract for a single order's detail. The presenter loads it by location and order id, checks
 * its state, and calls loobOrder or loobRefuseOrder on it. The view gets the OrderDetils data or a
 * state message, and a success or failure callback for each action.
 */
package ycyh.com.driver.contract;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.OrderDetils;

/**
 * 定单的相关的接口
 */
public class OrderDetailContract {
    public interface OrderDetailView extends BaseView {
        void shouOrderDetilsData(OrderDetils data);
        void loadOrderDetilsFailed(String err);
        void loobOrderState(String msg);
        void loobOrderSucceed();
        void loobOrderFailed(String msg);
        void loobRefuseOrderSucceed();
        void loobRefuseOrderNo();
    }
    public interface OrderDetailPst extends BasePresenter<OrderDetailView> {
        void loadOrderDetilsData(double lng, double lat, String orderId);

        void loobOrderState(String orderId);

        void loobOrder(String orderId,String driverId);


        void loobRefuseOrder(String orderId, String ecustomSign);
    }
}
