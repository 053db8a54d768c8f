/*
 * Contract for an order awaiting payment. The presenter loads payment data, fetches a payment code
 * and finishes the order, each by order id. The view has a success and a failure callback for each
 * request.
 */
package ycyh.com.driver.contract;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.StartOrderDetails;

public class AwaitPayContract {

    public interface AwaitPayPst extends BasePresenter<AwaitPayView>{

        void loadPayData(String orderId);
        void fnishOrder(String orderId);
        void getPayCode(String orderId);
    }

    public interface AwaitPayView extends BaseView{

        void showPayData(StartOrderDetails payData);

        void showErorr(String msg);
        /**
         * On success the code comes back as a url string.
         */
        void getPayCodeOk(String url);
        void getPayCodeNo(String msg);

        void fnishOrderOk();

        void fnishOrderNo(String msg);
    }
}
