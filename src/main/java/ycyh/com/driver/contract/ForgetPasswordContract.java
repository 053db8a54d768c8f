/*
 * Contract for the forgotten password flow: the presenter requests a code for a phone, then
 * verifies the phone with that code. verificationNo has no message, unlike getCodeError and error.
 */
package ycyh.com.driver.contract;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;

public class ForgetPasswordContract {
    public interface ForgetPasswordView extends BaseView{
        void getCodeOk();
        void getCodeError(String msg);
        void verificationOK();
        void verificationNo();
        void error(String error);
    }

    public interface ForgetPasswordPst extends BasePresenter<ForgetPasswordView>{
        void getCode(String phone, String code);
        void verificationId(String phone, String code);
    }
}
