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
import ycyh.com.driver.bean.Order;
import ycyh.com.driver.bean.OrderDetils;
import ycyh.com.driver.contract.OrderDetailContract;

/**
 * A waiting order's detail, grabbing it (or accepting an assignment) and refusing an assignment.
 * Order types: "0" real time, "1" booked, "2" assigned by a shipper's scan, "3" assigned by the
 * system, "4" sent by the fleet leader.
 */
public class OrderDetailPresenter extends RxPresenter<OrderDetailContract.OrderDetailView> implements OrderDetailContract.OrderDetailPst {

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
    public void loadOrderDetilsData(double lng, double lat, String orderId) {
        DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().loadOrderDetilsData(orderId, lng, lat, info.getTokenId()), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.shouOrderDetilsData(new Gson().fromJson(data, OrderDetils.class));
                } else {
                    mView.loadOrderDetilsFailed(data);
                }
            }

            @Override
            public void failed() {
                mView.loadOrderDetilsFailed("网络错误");
            }
        });
    }

    /**
     * Asks whether the order became this driver's: used when a grab got no answer. An order that
     * is the driver's counts as grabbed.
     */
    @Override
    public void loobOrderState(String orderId) {
        final DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().getOrderState(info.getDriverId(), orderId, info.getTokenId()), new Reply() {
            @Override
            public void on(int code, String data) {
                Order order = code == 0 ? new Gson().fromJson(data, Order.class) : null;
                if (order != null && info.getDriverId().equals(order.getDriverId())) {
                    mView.loobOrderSucceed();
                } else {
                    mView.loobOrderFailed(code == 0 ? "订单已被抢" : data);
                }
            }

            @Override
            public void failed() {
                mView.loobOrderFailed("网络错误");
            }
        });
    }

    /**
     * Called with the order id and the order type (the contract names the second the driver id):
     * an order directed at this driver (types "2" and "4") is taken through grabWaitOrderScan.
     */
    @Override
    public void loobOrder(final String orderId, String orderType) {
        DriverInfo info = MyApplication.getLoginInfo();
        Observable<ResponseBody> grab = "2".equals(orderType) || "4".equals(orderType)
                ? RetrofitHelper.getInstance().getServer().loobOrder1(orderId, info.getDriverId(), info.getTokenId())
                : RetrofitHelper.getInstance().getServer().loobOrder(orderId, info.getDriverId(), info.getTokenId());
        request(grab, new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.loobOrderSucceed();
                } else {
                    mView.loobOrderFailed(data);
                }
            }

            @Override
            public void failed() {
                // No answer: the grab may have gone through, so the view asks for the order's state.
                mView.loobOrderState(orderId);
            }
        });
    }

    /**
     * Called with the order type, then the order id: a system assignment ("3") is refused through
     * refuseOrderWhenSystem, the others through refuseOrderWhenScan.
     */
    @Override
    public void loobRefuseOrder(String orderType, String orderId) {
        DriverInfo info = MyApplication.getLoginInfo();
        Observable<ResponseBody> refuse = "3".equals(orderType)
                ? RetrofitHelper.getInstance().getServer().systemAssignmentrRfuse(info.getDriverId(), orderId, info.getTokenId())
                : RetrofitHelper.getInstance().getServer().userAssignmentrRfuse(info.getDriverId(), orderId, info.getTokenId());
        request(refuse, new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.loobRefuseOrderSucceed();
                } else {
                    mView.loobRefuseOrderNo();
                }
            }

            @Override
            public void failed() {
                mView.loobRefuseOrderNo();
            }
        });
    }
}
