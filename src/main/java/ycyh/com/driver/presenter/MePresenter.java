package ycyh.com.driver.presenter;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.basemvp.RxPresenter;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.contract.MeContract;

/**
 * Uploads the driver's head image (driver/driverAvatarVerify, multipart); the reply's data is the
 * image's address.
 */
public class MePresenter extends RxPresenter<MeContract.MeHeadView> implements MeContract.MePst {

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
    public void upHeadImg(File file) {
        DriverInfo login = MyApplication.getLoginInfo();
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        request(RetrofitHelper.getInstance().getServer().upHeadImg(login.getDriverId(), login.getTokenId(), part), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.upHeadImgOk(data);
                } else {
                    mView.upHeadImgNo(data);
                }
            }
        });
    }
}
