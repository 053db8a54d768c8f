package ycyh.com.driver.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ycyh.com.driver.api.RequestApi;
import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.basemvp.RxPresenter;
import ycyh.com.driver.bean.DriverInfo;

/**
 * A presenter whose requests all answer {code, data}, as in ForgetPasswordPresenter: the request
 * runs on the io thread, the reply is read on the main thread and handed on as code and data (the
 * payload for code 0, else the message to show); a transport failure or an unreadable reply is
 * reported as "网络错误". Nothing reaches a view that has been detached.
 */
abstract class ReplyPresenter<V extends BaseView> extends RxPresenter<V> {

    interface Reply {
        void on(int code, String data) throws Exception;
    }

    interface Failure {
        void on(String msg);
    }

    /** The app's backend (RequestApi on RequestApi.URL). */
    static RequestApi server() {
        return RetrofitHelper.getInstance().getServer();
    }

    /** The saved driver, whose driverId and tokenId go with each request. */
    static DriverInfo driver() {
        return MyApplication.getLoginInfo();
    }

    /** The disposables of a screen's presenter, which its detach disposes; null for none. */
    static CompositeDisposable disposables(Object presenter) {
        return presenter instanceof ReplyPresenter ? ((ReplyPresenter<?>) presenter).mCompositeDisposable : null;
    }

    void request(Observable<?> call, final Reply reply, final Failure failure) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplyObserver<Object>(mCompositeDisposable) {
                    @Override
                    void ok(String data) {
                        answer(0, data == null ? "" : data);
                    }

                    @Override
                    void no(int code, String msg) {
                        if (code == -1) {
                            if (mView != null) {
                                failure.on(msg);
                            }
                        } else {
                            answer(code, msg);
                        }
                    }

                    private void answer(int code, String data) {
                        if (mView == null) {
                            return;
                        }
                        try {
                            reply.on(code, data);
                        } catch (Exception e) {
                            e.printStackTrace();
                            failure.on(ReplyObserver.NETWORK_ERROR);
                        }
                    }
                });
    }
}
