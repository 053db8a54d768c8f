/*
 * Contract for a running order's detail: the presenter loads it by a tender order id, and the view
 * gets StartOrderDetails or a failure message.
 */
package ycyh.com.driver.contract;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.StartOrderDetails;

public class RunOrderDtlContract {

    public interface RunOrderDtlView extends BaseView{
        void loadRunOrderDataOk(StartOrderDetails data);
        void loadRunOrderNo(String msg);
    }
    public interface RunOrderDtlPst extends BasePresenter<RunOrderDtlView>{
        void loadRunOrderDtlData(String tenderOdId);
    }
}
