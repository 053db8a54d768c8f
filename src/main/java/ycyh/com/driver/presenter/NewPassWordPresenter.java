package ycyh.com.driver.presenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.basemvp.RxPresenter;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.contract.NewPasswordContract;

/**
 * Changes the login password of the logged-in driver (driver/driverSetPassword); the server checks
 * the old password.
 */
public class NewPassWordPresenter extends RxPresenter<NewPasswordContract.NewPasswordView> implements NewPasswordContract.NewPasswordPst {

    /** What to do with a reply; a request that fails on the way arrives as code -1, "网络错误". */
    private interface Reply {
        void on(int code, String data);
    }

    private void request(Observable<?> observable, final Reply reply) {
        observable.subscribeOn(Schedulers.io())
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
                        int code = -1;
                        String data = "网络错误";
                        try {
                            ResponseBody body = o instanceof Response ? (ResponseBody) ((Response<?>) o).body() : (ResponseBody) o;
                            JSONObject json = new JSONObject(body.string());
                            code = json.getInt("code");
                            data = json.optString("data");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        reply.on(code, data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            reply.on(-1, "网络错误");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Called with the phone, the old password and the new password (the contract's parameter
     * names differ).
     */
    @Override
    public void changePassword(String mobile, String oldPassWord, String newPassWord) {
        DriverInfo login = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer()
                .driverSetPassword(login.getDriverId(), login.getTokenId(), mobile, oldPassWord, newPassWord), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.changePasswordOK();
                } else if (data.isEmpty()) {
                    mView.changePasswordNo();
                } else {
                    mView.error(data);
                }
            }
        });
    }
}
