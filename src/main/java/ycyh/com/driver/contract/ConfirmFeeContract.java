/*
 * Contract for confirming fees: the presenter loads payment data for an order id, and the view
 * shows the StartOrderDetails or a load error message.
 */
package ycyh.com.driver.contract;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.StartOrderDetails;

public class ConfirmFeeContract {

    public interface FeePst extends BasePresenter<FeeView>{
        void loadPayData(String orderId);
    }

    public interface FeeView extends BaseView{
        void showPayData(StartOrderDetails payData);
        void showLoadPayDataError(String msg);
    }
}
