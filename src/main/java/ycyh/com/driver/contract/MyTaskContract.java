/*
 * Contract for setting or updating a driver's target: both presenter calls take the driver id and
 * two strings, b and d, and each call has its own Ok and No callback.
 */
package ycyh.com.driver.contract;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;

public class MyTaskContract {

    public interface MyTaskPst extends BasePresenter<MyTaskView>{
        void updateTarget(String driverId, String b,String d);

        void SetTarget(String driverId, String b,String d);
    }

    public interface MyTaskView extends BaseView{
        void error(String msg);
        void updateTargetOk();
        void updateTargetNo(String msg);
        void SetTargetOk();
        void SetTargetNo(String msg);
    }
}
