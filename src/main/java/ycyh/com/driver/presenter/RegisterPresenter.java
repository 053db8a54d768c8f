package ycyh.com.driver.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.contract.RegisterContract;

/**
 * Registration: the registration SMS code (user/getCodeByMobileWhenRegister) and driver/register.
 * Each reply is {code, data}: code 0 carries the payload in data, any other code the message.
 */
public class RegisterPresenter extends ReplyPresenter<RegisterContract.RegisterView> implements RegisterContract.registerPst {

    /**
     * Called with the SMS code, the phone and the password, in this order (the contract's
     * parameter names differ).
     */
    @Override
    public void registerId(String mcode, String mobile, String passWord) {
        request(RetrofitHelper.getInstance().getServer().registerId(mcode, mobile, passWord), (code, data) -> {
            if (code == 0) {
                mView.registerOK(new Gson().fromJson(data, DriverInfo.class));
            } else if (TextUtils.isEmpty(data)) {
                mView.registerNo();
            } else {
                mView.error(data);
            }
        }, msg -> mView.error(msg));
    }

    @Override
    public void getCode(String phone, String serviceName) {
        request(RetrofitHelper.getInstance().getServer().getCode1(phone, serviceName), (code, data) -> {
            if (code == 0) {
                mView.getCodeOk();
            } else {
                mView.getCodeError(data);
            }
        }, msg -> mView.getCodeError(msg));
    }
}
