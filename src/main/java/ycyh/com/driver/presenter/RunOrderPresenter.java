package ycyh.com.driver.presenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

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
import ycyh.com.driver.bean.StartOrderDetails;
import ycyh.com.driver.contract.RunOrderContract;

/**
 * Running a grabbed order: arrive at the start, finish loading, arrive at each destination and
 * finish unloading there; goods photos; reporting an abnormal order; cancelling.
 */
public class RunOrderPresenter extends RxPresenter<RunOrderContract.RunOrderView> implements RunOrderContract.RunOrderPst {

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

    /** A reply that carries only success, or the message to show. */
    private abstract class Step implements Reply {
        @Override
        public void on(int code, String data) {
            if (code == 0) {
                ok();
            } else {
                no(data);
            }
        }

        @Override
        public void failed() {
            no("网络错误");
        }

        abstract void ok();

        abstract void no(String msg);
    }

    @Override
    public void loadRunOderData(String orderId) {
        DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().loadRunOderData(orderId, info.getTokenId(), info.getDriverId()), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.showOrder(new Gson().fromJson(data, StartOrderDetails.class));
                } else {
                    mView.loadOrderNo(data);
                }
            }

            @Override
            public void failed() {
                mView.loadOrderNo("网络错误");
            }
        });
    }

    @Override
    public void arriveStartSite(String orderId) {
        DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().arriveStartSite(orderId, info.getDriverId(), info.getTokenId()), new Step() {
            void ok() {
                mView.arriveStartSiteSucceed();
            }

            void no(String msg) {
                mView.arriveStartSiteFailed(msg);
            }
        });
    }

    @Override
    public void finishStartLoading(String orderId) {
        DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().finishStartLoading(orderId, info.getDriverId(), info.getTokenId()), new Step() {
            void ok() {
                mView.finishStartLoadingSucceed();
            }

            void no(String msg) {
                mView.finishStartLoadingFailed(msg);
            }
        });
    }

    /** Called with the destination's doId, then the order id (the contract's names differ). */
    @Override
    public void arriveDestination(String doId, String orderId) {
        DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().arriveDestination(doId, orderId, info.getDriverId(), info.getTokenId()), new Step() {
            void ok() {
                mView.arriveDestinationSucceed();
            }

            void no(String msg) {
                mView.arriveDestinationFailed(msg);
            }
        });
    }

    /** Called with the destination's doId, then the order id (the contract's names differ). */
    @Override
    public void finishDestinationLoading(String doId, String orderId) {
        DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().finishDestinationLoading(doId, info.getDriverId(), orderId, info.getTokenId()), new Step() {
            void ok() {
                mView.finishDestinationLoadingOk();
            }

            void no(String msg) {
                mView.finishDestinationLoadingFailed(msg);
            }
        });
    }

    @Override
    public void cancelOrder(String orderId) {
        DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().cancelOrder(orderId, info.getDriverId(), info.getTokenId()), new Step() {
            void ok() {
                mView.cancelOrderSucceed();
            }

            void no(String msg) {
                mView.cancelOrderFailed(msg);
            }
        });
    }

    /**
     * Uploads a goods photo of the order orderId: at the destination doId, or at the start when
     * doId is null. The fourth argument is not sent.
     */
    @Override
    public void upImg(File imgFile, String orderId, String doId, String ecustomSign) {
        DriverInfo info = MyApplication.getLoginInfo();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("driverId", info.getDriverId());
        map.put("tokenId", info.getTokenId());
        if (doId != null) {
            map.put("doId", doId);
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", imgFile.getName(),
                RequestBody.create(MediaType.parse("image/*"), imgFile));
        request(RetrofitHelper.getInstance().getServer().upImg(map, part), new Step() {
            void ok() {
                mView.upImgOk();
            }

            void no(String msg) {
                mView.upImgError(msg);
            }
        });
    }

    @Override
    public void deleteGoodsPhotoByPrimaryKey(String pictureId) {
        DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().deleteGoodsPhotoByPrimaryKey(pictureId, info.getTokenId(), info.getDriverId()), new Step() {
            void ok() {
                mView.deletePicOk();
            }

            void no(String msg) {
                mView.deletePicError(msg);
            }
        });
    }

    /**
     * Reports that the driver is away from an address of the order: called with the order id, the
     * driver's longitude and latitude, the address's longitude and latitude, and which address it
     * is (0 the start, 1 a destination). The view is told once the report is answered.
     */
    @Override
    public void abnormalOrder(String orderId, String driverLng, String driverLat, String endLng, String endLat, int orderAddrType) {
        DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().abnormalOrder(orderId, info.getTokenId(), info.getDriverId(),
                driverLng, driverLat, endLng, endLat, orderAddrType), new Reply() {
            @Override
            public void on(int code, String data) {
                mView.abnormalOrderStatus();
            }

            @Override
            public void failed() {
            }
        });
    }
}
