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
import ycyh.com.driver.bean.AllOrder;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.bean.OrderLocationDriver;
import ycyh.com.driver.contract.OrderContract;
import ycyh.com.driver.utils.GsonUtils;

/**
 * The order hall list and work city, and the fleet leader's assignment of an order (send, follow,
 * cancel). Each reply is {code, data}: code 0 carries the payload in data, any other code the
 * message to show.
 */
public class OrderPresenter extends RxPresenter<OrderContract.OrderView> implements OrderContract.OrderPresenter {

    private static final int LIMIT = 20;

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

    /** Called with the driver id and the row offset (the contract's names differ). */
    @Override
    public void loadMessage(String driverId, String start) {
        DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().loadMsg(driverId, start, LIMIT, info.getTokenId()), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.showMessage(GsonUtils.jsonToArrayList(data, Notification.class));
                } else {
                    mView.loadMessageFailed(data);
                }
            }

            @Override
            public void failed() {
                mView.loadMessageFailed("网络错误");
            }
        });
    }

    /** Called with the row offset (0, 20, 40 ...), then the position; lists the work city's orders. */
    @Override
    public void loadOrderList(int start, double lng, double lat) {
        DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().loadOrderList(start, LIMIT, lng, lat, info.getDriverId(), info.getWorkCity()), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.showOrderlist(GsonUtils.jsonToArrayList(data, AllOrder.class));
                } else {
                    mView.onGetOrderFailed(data);
                }
            }

            @Override
            public void failed() {
                mView.onGetOrderFailed("网络错误");
            }
        });
    }

    @Override
    public void leaderCancelOrder(String orderId) {
        DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().leaderCancelOrder(orderId, info.getDriverId(), info.getTokenId()), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.cancelOrderSuccess();
                } else {
                    mView.cancelOrderFailed();
                }
            }

            @Override
            public void failed() {
                mView.cancelOrderFailed();
            }
        });
    }

    /** Called with the chosen driver's id, then the order id (the contract's names differ). */
    @Override
    public void leaderSendOrder(String sendDriverId, String orderId) {
        DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().leaderSendOrder(sendDriverId, orderId, info.getDriverId(), info.getTokenId()), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.sendSuccess(data);
                } else {
                    mView.sendFailed(data);
                }
            }

            @Override
            public void failed() {
                mView.sendFailed("网络错误");
            }
        });
    }

    @Override
    public void leaderOrderStatus(String orderId) {
        DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().leaderOrderStatus(orderId, info.getDriverId(), info.getTokenId()), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.checkOrderStatusSuccess(new Gson().fromJson(data, OrderLocationDriver.class));
                } else {
                    mView.checkOrderStatusFailed();
                }
            }

            @Override
            public void failed() {
                mView.checkOrderStatusFailed();
            }
        });
    }

    /** Called with driverId, tokenId and the new city's code (the contract's names differ). */
    @Override
    public void changeWorkCity(String driverId, String tokenId, String cityCode) {
        request(RetrofitHelper.getInstance().getServer().changeWorkCity(driverId, tokenId, cityCode), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.changworkCityOk();
                } else {
                    mView.changWorkCityNo(data);
                }
            }

            @Override
            public void failed() {
                mView.changWorkCityNo("网络错误");
            }
        });
    }
}
