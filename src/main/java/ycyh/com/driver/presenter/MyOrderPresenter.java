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
import ycyh.com.driver.bean.StateOrder;
import ycyh.com.driver.contract.MyOrderContract;
import ycyh.com.driver.utils.GsonUtils;

/**
 * The driver's own orders of one tab (0 in progress, 1 completed, 2 cancelled), 20 a page.
 */
public class MyOrderPresenter extends RxPresenter<MyOrderContract.MyOrderView> implements MyOrderContract.MyOrderPst {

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

    /** Called with the tab's status, then the row offset (the contract's names differ). */
    @Override
    public void loadMyOrder(int status, int start) {
        DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().loadMyOrder(info.getDriverId(), start, 20, status, info.getTokenId()), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.showMyOrder(GsonUtils.jsonToArrayList(data, StateOrder.class));
                } else {
                    mView.loadMyOrderNo(data);
                }
            }

            @Override
            public void failed() {
                mView.loadMyOrderNo("网络错误");
            }
        });
    }
}
