/*
 * Pairs a presenter that adds a fee to an order, passing every fee field as a string, with a view
 * that gets addFreeOk or addFreeNo with a failure message.
 */
package ycyh.com.driver.contract;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;

public class AddOrderFreeConract {

    public interface AddOrderFreepst extends BasePresenter<AddOrderFreeView>{
        void addFee(String orderId,String feeName,String feeAmount,String feeRemark,String feeUnit);
    }

    public interface AddOrderFreeView extends BaseView{
        void addFreeOk();
        void addFreeNo(String msg);
    }
}
