package ycyh.com.driver.presenter;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.contract.WithDrawContract;

/**
 * Withdrawal of an amount from the driver's balance, to the bank card (driver/refundApply) or to
 * WeChat (driver/weChatWithdraw). Both take the amount the driver typed.
 */
public class WithDrawPresenter extends ReplyPresenter<WithDrawContract.WithDrawView> implements WithDrawContract.WithDrawPst {

    @Override
    public void withDraw(String amount) {
        request(RetrofitHelper.getInstance().getServer().withDraw(driver().getDriverId(), amount, driver().getTokenId()), (code, data) -> {
            if (code == 0) {
                mView.withDrawOk();
            } else {
                mView.withDrawNo(data);
            }
        }, msg -> mView.withDrawNo(msg));
    }

    @Override
    public void weChatWithdraw(String amount) {
        request(RetrofitHelper.getInstance().getServer().weChatWithdraw(driver().getTokenId(), driver().getDriverId(), amount), (code, data) -> {
            if (code == 0) {
                mView.weChatWithdrawOk();
            } else {
                mView.weChatWithdrawNo(data);
            }
        }, msg -> mView.weChatWithdrawNo(msg));
    }
}
