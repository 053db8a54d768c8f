/*
 * Contract for changing a password: the presenter takes the old, confirm and new passwords in that
 * order, and the view gets OK, a bare No, or an error message.
 */
package ycyh.com.driver.contract;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;

public class NewPasswordContract {

    public interface NewPasswordPst extends BasePresenter<NewPasswordView>{
        void changePassword(String oldPassword, String confirmPassword,String newPassword);
    }

    public interface NewPasswordView extends BaseView{
        void error(String msg);
        void changePasswordOK();
        void changePasswordNo();
    }
}
