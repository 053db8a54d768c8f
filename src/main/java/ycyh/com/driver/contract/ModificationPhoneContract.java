/*
 * Contract for changing the driver's phone: the presenter requests a code, then updates the mobile
 * with the driver id and that code. updateDriverMobileNo has no message, while code errors and
 * general errors do.
 */
package ycyh.com.driver.contract;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;

public class ModificationPhoneContract {
    public interface ModificationPhoneView extends BaseView{
        void getCodeOk();
        void getCodeError(String msg);
        void error(String msg);
        void updateDriverMobileOK();
        void updateDriverMobileNo();
    }

    public interface ModificationPhonePst extends BasePresenter<ModificationPhoneView>{
        void getCode(String phone, String code);
        void updateDriverMobile(String driverId, String code);
    }
}
