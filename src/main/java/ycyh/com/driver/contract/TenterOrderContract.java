/*
 * Declares how tender orders are listed: the presenter loads them for a driver id and a status,
 * and the view gets the list or a failure message.
 */
package ycyh.com.driver.contract;

import java.util.List;

import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.TenderOrder;

public class TenterOrderContract {

    public interface TenterOrderView extends BaseView {

        void showTenterOrder(List<TenderOrder>tenderOrders);

        void loadTenterOrderNo(String msg);
    }

    public interface  TenterOrderPst  {
        void loadTenterOrder(int driverId,int status);
    }
}
