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
import ycyh.com.driver.contract.ModificationPhoneContract;

/**
 * Changes the logged-in driver's phone: the SMS code to the new phone (user/getCodeByMobile with
 * its check code), then driver/updateDriverMobile.
 */
public class ModificationPhonePresenter extends RxPresenter<ModificationPhoneContract.ModificationPhoneView>
        implements ModificationPhoneContract.ModificationPhonePst {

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

    @Override
    public void getCode(String phone, String serviceName) {
        String checkCode;
        try {
            checkCode = new ForgetPasswordPresenter().getCeackCode(phone);
        } catch (RuntimeException e) {
            // the check code's divisor comes from digits 4-7 and is 0 for "0000"
            mView.getCodeError("请输入正确的手机号");
            return;
        }
        request(RetrofitHelper.getInstance().getServer().getCOde(phone, serviceName, checkCode),
                new Reply() {
                    @Override
                    public void on(int code, String data) {
                        if (code == 0) {
                            mView.getCodeOk();
                        } else {
                            mView.getCodeError(data);
                        }
                    }
                });
    }

    /**
     * Called with the SMS code and the new phone (the contract's parameter names differ).
     */
    @Override
    public void updateDriverMobile(String mcode, String mobile) {
        DriverInfo login = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().updateDriverMobile(login.getDriverId(), login.getTokenId(), mcode, mobile),
                new Reply() {
                    @Override
                    public void on(int code, String data) {
                        if (code == 0) {
                            mView.updateDriverMobileOK();
                        } else if (data.isEmpty()) {
                            mView.updateDriverMobileNo();
                        } else {
                            mView.error(data);
                        }
                    }
                });
    }
}
