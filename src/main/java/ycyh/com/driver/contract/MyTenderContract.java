/*
 * Contract for the driver's tender list: the presenter loads a page by pageNo and type, and the
 * view shows DriverTender entries or gets an error message.
 */
package ycyh.com.driver.contract;

import java.util.List;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.DriverTender;

public class MyTenderContract {
    public interface MyTenderPst extends BasePresenter<MyTenderView>{
        void loadMyTender(int pageNo,int type);
    }

    public interface MyTenderView extends BaseView{
        void showMyTend(List<DriverTender> myTend);
        void showError(String msg);
    }
}
