package ycyh.com.driver.presenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.basemvp.RxPresenter;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.StartOrderDetails;
import ycyh.com.driver.contract.AwaitPayContract;

/**
 * The order awaiting the shipper's payment: its fees and state, the payment QR code, and closing
 * the order once paid.
 */
public class AwaitPayPresenter extends RxPresenter<AwaitPayContract.AwaitPayView> implements AwaitPayContract.AwaitPayPst {

    private interface Reply {
        void on(int code, String data) throws Exception;

        void failed();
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
                        try {
                            ResponseBody body = o instanceof Response ? (ResponseBody) ((Response<?>) o).body() : (ResponseBody) o;
                            JSONObject json = new JSONObject(body.string());
                            reply.on(json.getInt("code"), json.optString("data"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            reply.failed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            reply.failed();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void loadPayData(String orderId) {
        DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().loadRunOrderDtlData(orderId, info.getDriverId(), info.getTokenId()), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.showPayData(new Gson().fromJson(data, StartOrderDetails.class));
                } else {
                    mView.showErorr(data);
                }
            }

            @Override
            public void failed() {
                mView.showErorr("网络错误");
            }
        });
    }

    @Override
    public void fnishOrder(String orderId) {
        DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().fnishOrder(orderId, info.getDriverId(), info.getTokenId()), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.fnishOrderOk();
                } else {
                    mView.fnishOrderNo(data);
                }
            }

            @Override
            public void failed() {
                mView.fnishOrderNo("网络错误");
            }
        });
    }

    /** The reply's data is the address of the payment QR code image. */
    @Override
    public void getPayCode(String orderId) {
        DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().getPayCode(orderId, info.getDriverId(), info.getTokenId()), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.getPayCodeOk(data);
                } else {
                    mView.getPayCodeNo(data);
                }
            }

            @Override
            public void failed() {
                mView.getPayCodeNo("网络错误");
            }
        });
    }
}
