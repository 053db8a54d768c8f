package ycyh.com.driver.presenter;

import android.text.TextUtils;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.contract.NewPasswordContract;

/**
 * Changes the login password of the logged-in driver (driver/driverSetPassword); the server checks
 * the old password.
 */
public class NewPassWordPresenter extends ReplyPresenter<NewPasswordContract.NewPasswordView> implements NewPasswordContract.NewPasswordPst {

    /**
     * Called with the phone, the old password and the new password (the contract's parameter
     * names differ).
     */
    @Override
    public void changePassword(String mobile, String oldPassWord, String newPassWord) {
        Failure error = msg -> mView.error(msg);
        request(RetrofitHelper.getInstance().getServer().driverSetPassword(driver().getDriverId(), driver().getTokenId(), mobile, oldPassWord, newPassWord),
                changeReply(() -> mView.changePasswordOK(), () -> mView.changePasswordNo(), error), error);
    }

    /**
     * The reply of a change (a password, the phone): ok, a refusal without a message (no), or a
     * refusal with the message to show (error).
     */
    static Reply changeReply(Runnable ok, Runnable no, Failure error) {
        return (code, data) -> {
            if (code == 0) {
                ok.run();
            } else if (TextUtils.isEmpty(data)) {
                no.run();
            } else {
                error.on(data);
            }
        };
    }
}
