package ycyh.com.driver.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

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
import ycyh.com.driver.bean.CarTypeBean;
import ycyh.com.driver.contract.CarListContract;

/**
 * The car models, grouped by car type (driver/getCarModelList).
 */
public class CarPresenter extends RxPresenter<CarListContract.carView> implements CarListContract.CarPst {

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
    public void loadCarList() {
        request(RetrofitHelper.getInstance().getServer().loadCarList(), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    List<CarTypeBean> list = new Gson().fromJson(data, new TypeToken<List<CarTypeBean>>() {
                    }.getType());
                    mView.showCarList(list);
                } else {
                    mView.showError(data);
                }
            }
        });
    }
}
