package ycyh.com.driver.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.basemvp.RxPresenter;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.contract.ProblemFeedbackContract;

/**
 * Sends the driver's feedback (driver/suggestMail). A refusal answers suggestMailNo, a request
 * that did not get through answers error.
 */
public class ProblemFeedbackPresenter extends RxPresenter<ProblemFeedbackContract.ProblemFeedbackView>
        implements ProblemFeedbackContract.ProblemFeedbackPst {

    /** Called as (title, content). */
    @Override
    public void suggestMail(String title, String content) {
        DriverInfo info = MyApplication.getLoginInfo();
        RetrofitHelper.getInstance().getServer()
                .suggestMail(info.getTokenId(), info.getDriverId(), title, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplyObserver<ResponseBody>(mCompositeDisposable) {
                    @Override
                    void ok(String data) {
                        mView.suggestMailOk();
                    }

                    @Override
                    void no(int code, String msg) {
                        if (code == -1) {
                            mView.error(msg);
                        } else {
                            mView.suggestMailNo();
                        }
                    }
                });
    }
}
