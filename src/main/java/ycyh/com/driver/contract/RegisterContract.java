/*
 * Contract for registering as a driver: the presenter requests a code for a phone, then registers
 * with the phone and two codes. On success the view gets DriverInfo, while registerNo carries no
 * message.
 */
package ycyh.com.driver.contract;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.DriverInfo;

/**
 * 注册成为司机的契约
 */
public class RegisterContract {

    public interface RegisterView extends BaseView {
        void registerOK(DriverInfo info);
        void registerNo();
        void getCodeOk();
        void getCodeError(String msg);
        //请求失败
        void error(String msg);
    }

    public interface registerPst extends BasePresenter<RegisterView> {
        void registerId(String phone, String code,String code2);

        void getCode(String phone, String code);
    }

}
