package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.contract.BindPhoneContract;

/**
 * Binds a phone to a WeChat account that has no driver yet: the SMS code (user/getCodeByMobile with
 * its check code) and driver/doUpdateMobile, which answers the driver to log in with.
 */
public class BindPhonePresenter extends ReplyPresenter<BindPhoneContract.BindPhoneView> implements BindPhoneContract.BindPhonePst {

    @Override
    public void getCOde(String phone, String type) {
        requestCode(this, phone, type, () -> mView.getCodeOk(), msg -> mView.getCodeNo(msg));
    }

    /**
     * Asks user/getCodeByMobile, through the presenter, for an SMS code to the phone with the check
     * code computed from it; a refusal, a failure, or a number that gives no check code reaches no.
     */
    static void requestCode(ReplyPresenter<?> presenter, String phone, String serviceName, Runnable ok, Failure no) {
        String checkCode;
        try {
            checkCode = new ForgetPasswordPresenter().getCeackCode(phone);
        } catch (RuntimeException e) {
            // computed from the digits of an 11-digit number whose digits 4-7 are not all 0
            no.on("请输入正确的手机号");
            return;
        }
        presenter.request(RetrofitHelper.getInstance().getServer().getCOde(phone, serviceName, checkCode), (code, data) -> {
            if (code == 0) {
                ok.run();
            } else {
                no.on(data);
            }
        }, no);
    }

    /**
     * Called with the phone, the SMS code and the WeChat openId, unionId and nickname (the
     * contract's parameter names differ).
     */
    @Override
    public void bindPhone(String phone, String mcode, String openId, String unionId, String nickName) {
        request(RetrofitHelper.getInstance().getServer().doUpdateMobile(phone, mcode, openId, unionId, nickName), (code, data) -> {
            if (code == 0) {
                mView.bindOk(new Gson().fromJson(data, DriverInfo.class));
            } else {
                mView.bindNo(data);
            }
        }, msg -> mView.bindNo(msg));
    }
}
