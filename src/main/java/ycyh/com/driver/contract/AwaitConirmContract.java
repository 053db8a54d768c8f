/*
 * Contract for a screen that loads an order's payment data and then submits it. The view gets the
 * loaded StartOrderDetails, or one error callback for the load and another for the submit, each
 * with a message.
 */
package ycyh.com.driver.contract;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.StartOrderDetails;

public class AwaitConirmContract {

    public interface AwaitConirmPst extends BasePresenter<AwaitConirmView>{
        void loadPayData(String orderId);
        void touchPay(String loadPayData);
    }

    public interface AwaitConirmView extends BaseView{
        void showPayData(StartOrderDetails payData);

        void submitOk();

        void showErorr(String msg);

        void submitError(String msg);
    }
}
