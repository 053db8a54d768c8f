/*
 * Loads a running order's details for the fee confirmation view. loadPayData sends the order
 * number with the logged-in driver's ID and token, runs on an IO thread, and on the main thread
 * decodes "data" into StartOrderDetails when code is 0 or shows data as error text otherwise.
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

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.basemvp.RxPresenter;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.StartOrderDetails;
import ycyh.com.driver.contract.ConfirmFeeContract;

public class FeePresenter extends RxPresenter<ConfirmFeeContract.FeeView> implements ConfirmFeeContract.FeePst {


    @Override
    public void loadPayData(String orderNo) {
        DriverInfo driverInfo = MyApplication.getLoginInfo();
        RetrofitHelper.getInstance().getServer()
               .loadRunOrderDtlData(orderNo,driverInfo.getDriverId(),driverInfo.getTokenId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Adding the subscription to the inherited mCompositeDisposable lets it be
                        // disposed together with the presenter's other subscriptions.
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject orderJson = new JSONObject(responseBody.string());
                            String data = orderJson.getString("data");
                            int code = orderJson.getInt("code");
                            // There is no empty-array check here, so any reply with code 0 is
                            // decoded as one StartOrderDetails object.
                            if (code == 0) {
                                Gson gson = new Gson();
                                StartOrderDetails startOrderDetails = gson.fromJson(data, StartOrderDetails.class);

                                mView.showPayData(startOrderDetails);
                            }else{
                                mView.showLoadPayDataError(data);
                            }
                        } catch (JSONException e) {
                            // Parse and read failures are only printed; in these cases the view
                            // receives neither showPayData nor showLoadPayDataError.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                      // Transport failures show a fixed network-error text rather than the
                      // throwable's message.
                      mView.showLoadPayDataError("网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
