package ycyh.com.driver.presenter;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.contract.ProblemFeedbackContract;

/**
 * Sends the driver's feedback (driver/suggestMail). A refusal answers suggestMailNo, a request
 * that did not get through answers error.
 */
public class ProblemFeedbackPresenter extends ReplyPresenter<ProblemFeedbackContract.ProblemFeedbackView>
        implements ProblemFeedbackContract.ProblemFeedbackPst {

    /** Called as (title, content). */
    @Override
    public void suggestMail(String title, String content) {
        request(RetrofitHelper.getInstance().getServer().suggestMail(driver().getTokenId(), driver().getDriverId(), title, content), (code, data) -> {
            if (code == 0) {
                mView.suggestMailOk();
            } else {
                mView.suggestMailNo();
            }
        }, msg -> mView.error(msg));
    }
}
