package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.RxPresenter;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.contract.BindPhoneContract;

/**
 * Binds a phone to a WeChat account that has no driver yet: the SMS code (user/getCodeByMobile with
 * its check code) and driver/doUpdateMobile, which answers the driver to log in with.
 */
public class BindPhonePresenter extends RxPresenter<BindPhoneContract.BindPhoneView> implements BindPhoneContract.BindPhonePst {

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
    public void getCOde(String phone, String type) {
        String checkCode;
        try {
            checkCode = new ForgetPasswordPresenter().getCeackCode(phone);
        } catch (RuntimeException e) {
            // the check code is computed from the digits of an 11-digit number
            mView.getCodeNo("请输入正确的手机号");
            return;
        }
        request(RetrofitHelper.getInstance().getServer().getCOde(phone, type, checkCode), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.getCodeOk();
                } else {
                    mView.getCodeNo(data);
                }
            }
        });
    }

    /**
     * Called with the phone, the SMS code and the WeChat openId, unionId and nickname (the
     * contract's parameter names differ).
     */
    @Override
    public void bindPhone(String phone, String mcode, String openId, String unionId, String nickName) {
        request(RetrofitHelper.getInstance().getServer().doUpdateMobile(phone, mcode, openId, unionId, nickName), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.bindOk(new Gson().fromJson(data, DriverInfo.class));
                } else {
                    mView.bindNo(data);
                }
            }
        });
    }
}
