/*
 * Sends the bank card form map as given and tells the view whether the server saved it.
 */
package ycyh.com.driver.presenter;

import java.util.Map;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.contract.EditBackCardContract;

/**
 * Saves the bank card the screen collected (driverId, tokenId and the card fields) through
 * driver/setDriverBankInfo.
 */
public class EditBackCardPresenter extends ReplyPresenter<EditBackCardContract.EditBackCardView> implements EditBackCardContract.EditBackCardPsdt {

    @Override
    public void submitBackCardInfo(Map<String, String> params) {
        // The map goes out unchanged, so it must already hold the ids. Refusals and failed
        // requests both end in submitBackCardInfoNO.
        request(RetrofitHelper.getInstance().getServer().submitBackCardInfo(params), (code, data) -> {
            if (code == 0) {
                mView.submitBackCardInfoOk();
            } else {
                mView.submitBackCardInfoNO(data);
            }
        }, msg -> mView.submitBackCardInfoNO(msg));
    }
}
