package ycyh.com.driver.presenter;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.contract.SetNewPasswordContract;

/**
 * Sets a forgotten login password (driver/driverForgetPassword) for a phone whose SMS code was
 * just checked by driver/checkDriver.
 */
public class SetNewPassWordPresenter extends ReplyPresenter<SetNewPasswordContract.SetNewPasswordView>
        implements SetNewPasswordContract.SetNewPasswordPst {

    /**
     * Called with the phone and the new password (the contract's parameter names differ).
     */
    @Override
    public void changePassword(String mobile, String passWord) {
        Failure error = msg -> mView.error(msg);
        request(RetrofitHelper.getInstance().getServer().updatePassWord(mobile, passWord),
                NewPassWordPresenter.changeReply(() -> mView.changePasswordOK(), () -> mView.changePasswordNo(), error), error);
    }
}
