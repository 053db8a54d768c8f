/*
 * Contract for assigned orders. The presenter loads messages and loads the order list for a
 * location. It also lets a leader send an order to a driver, cancel it, check its status or change
 * the work city. Each request has a success and a failure callback, and a successful status check
 * returns an OrderLocationDriver.
 */
package ycyh.com.driver.contract;

import java.util.List;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.AllOrder;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.bean.OrderLocationDriver;

/**
 * 指派订单的契约
 */
public class OrderContract {

    public interface OrderView extends BaseView {
        void showMessage(List<Notification> list);
        void loadMessageFailed(String err);
        void onGetOrderFailed(String err);
        void showOrderlist(List<AllOrder> list);
        void sendSuccess(String msg);
        void sendFailed(String msg);
        void changworkCityOk();
        void changWorkCityNo(String msg);
        void checkOrderStatusSuccess(OrderLocationDriver data);
        void checkOrderStatusFailed();
        void cancelOrderSuccess();
        void cancelOrderFailed();
    }

    public interface OrderPresenter extends BasePresenter<OrderView> {
        void loadMessage(String driverId, String type);

        /**
         * lng comes before lat here, the same order as in loadOrderDetilsData.
         */
        void loadOrderList(int orderType, double lng, double lat);

        void leaderCancelOrder(String orderId);

        void leaderSendOrder(String orderId, String driverId);

        void leaderOrderStatus(String orderId);

        void changeWorkCity(String leaderId, String cityCode, String cityName);
    }

}
