/*
 * Declares the two sides of a password change: the presenter takes the old and new password, and
 * the view hears back through a success, refusal or error callback.
 */
package ycyh.com.driver.contract;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;

public class SetNewPasswordContract {

    public interface SetNewPasswordView extends BaseView {

        void changePasswordOK();

        void changePasswordNo();

       void error(String msg);
    }

    public interface SetNewPasswordPst extends BasePresenter<SetNewPasswordView> {
        void changePassword(String oldPassword, String newPassword);
    }
}
