package ycyh.com.driver.presenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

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

    /** The saved driver, whose driverId and tokenId go with each request. */
    static DriverInfo driver() {
        return MyApplication.getLoginInfo();
    }

    void request(Observable<?> call, final Reply reply, final Failure failure) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (mView == null) {
                            return;
                        }
                        try {
                            ResponseBody body = o instanceof Response ? (ResponseBody) ((Response<?>) o).body() : (ResponseBody) o;
                            JSONObject json = new JSONObject(body.string());
                            reply.on(json.getInt("code"), json.optString("data"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            failure.on("网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            failure.on("网络错误");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
