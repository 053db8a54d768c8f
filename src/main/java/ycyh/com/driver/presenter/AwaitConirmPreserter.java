/*
 * Makes two server calls for one order on behalf of AwaitConirmView, both using the stored login's
 * driver id and token. loadPayData fetches the order details and hands the parsed
 * StartOrderDetails to showPayData. touchPay submits the payment and reports submitOk or
 * submitError. Both read a JSON envelope where code 0 means success and data otherwise holds the
 * message, and both run on the io scheduler with results handled on the Android main thread.
 */
package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import ycyh.com.driver.api.BaseObserver;
import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.basemvp.RxPresenter;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.StartOrderDetails;
import ycyh.com.driver.contract.AwaitConirmContract;

public class AwaitConirmPreserter extends RxPresenter<AwaitConirmContract.AwaitConirmView>
        implements AwaitConirmContract.AwaitConirmPst {
    @Override
    public void loadPayData(String order) {
      final   DriverInfo info = MyApplication.getLoginInfo();

        // The arguments go in the order order id, driver id, token, which differs from touchPay's
        // order, so each call must match its own server method.
        RetrofitHelper.getInstance().getServer().loadRunOrderDtlData(order, info.getDriverId(), info.getTokenId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    public void onSucceed(ResponseBody responseBody) {
                        try {
                            JSONObject json = new JSONObject(responseBody.string());
                            // data is read before code so that it serves both as the JSON for
                            // StartOrderDetails on success and as the error text otherwise. A
                            // missing data key lands in the JSONException branch.
                            String dataStr = json.getString("data");
                            if (json.getInt("code") == 0) {
                          StartOrderDetails  startOrderDetails = new Gson().fromJson(dataStr, StartOrderDetails.class);
                            mView.showPayData(startOrderDetails);
                            }else{
                            mView.showErorr(dataStr);
                            }
                        }catch (JSONException e) {
                            e.printStackTrace();
                            mView.showErorr("网络错误");
                        }catch (IOException e) {
                            e.printStackTrace();
                        }catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void Error(String msg) {
                        mView.showErorr("网络错误");
                    }
                });
    }

    @Override
    public void touchPay(String orderId) {
        final DriverInfo info = MyApplication.getLoginInfo();
        // Here the token comes first, then the driver id, then the order id.
        RetrofitHelper.getInstance().getServer().touchPay(info.getTokenId(), info.getDriverId(), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is stored in mCompositeDisposable from RxPresenter, so
                        // the request can be cancelled through it.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject json = new JSONObject(responseBody.string());
                            String dataStr = json.getString("data");
                            if (json.getInt("code") == 0) {
                                mView.submitOk();
                            }else {
                                // A code other than 0 passes the server's data string to the view
                                // as the reason the submit failed.
                                mView.submitError(dataStr);
                            }
                        }catch (JSONException e) {
                            e.printStackTrace();
                            mView.submitError("网络错误");
                        }catch (IOException e) {
                            e.printStackTrace();
                        }catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.submitError("网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
