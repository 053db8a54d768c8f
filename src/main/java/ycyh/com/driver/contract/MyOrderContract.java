/*
 * Contract for the driver's order list: the presenter loads a page by pageNo and leibie, and the
 * view shows StateOrder entries or gets a failure message.
 */
package ycyh.com.driver.contract;

import java.util.List;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.StateOrder;

public class MyOrderContract {

    public interface MyOrderPst extends BasePresenter<MyOrderView>{
        void loadMyOrder(int pageNo, int leibie);
    }

    public interface MyOrderView extends BaseView{
        void showMyOrder(List<StateOrder> allOrderList);
        void loadMyOrderNo(String msg);
    }
}
