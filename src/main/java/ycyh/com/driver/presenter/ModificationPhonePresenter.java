package ycyh.com.driver.presenter;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.contract.ModificationPhoneContract;

/**
 * Changes the logged-in driver's phone: the SMS code to the new phone (user/getCodeByMobile with
 * its check code), then driver/updateDriverMobile.
 */
public class ModificationPhonePresenter extends ReplyPresenter<ModificationPhoneContract.ModificationPhoneView>
        implements ModificationPhoneContract.ModificationPhonePst {

    @Override
    public void getCode(String phone, String serviceName) {
        BindPhonePresenter.requestCode(this, phone, serviceName, () -> mView.getCodeOk(), msg -> mView.getCodeError(msg));
    }

    /**
     * Called with the SMS code and the new phone (the contract's parameter names differ).
     */
    @Override
    public void updateDriverMobile(String mcode, String mobile) {
        Failure error = msg -> mView.error(msg);
        request(RetrofitHelper.getInstance().getServer().updateDriverMobile(driver().getDriverId(), driver().getTokenId(), mcode, mobile),
                NewPassWordPresenter.changeReply(() -> mView.updateDriverMobileOK(), () -> mView.updateDriverMobileNo(), error), error);
    }
}
