/*
 * Sends extra fees for an order to the server and reports the result to AddOrderFreeView. The
 * driver id and token come from the stored login. Each fee is sent only when it is non-empty, and
 * the reply is a JSON envelope in which code 0 means success and data carries the message
 * otherwise. The request runs on the io scheduler and the view is called back on the Android main
 * thread.
 */
package ycyh.com.driver.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import ycyh.com.driver.api.BaseObserver;
import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.basemvp.RxPresenter;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.contract.AddOrderFreeConract;

public class AddOrderFreePresenter extends RxPresenter<AddOrderFreeConract.AddOrderFreeView> implements AddOrderFreeConract.AddOrderFreepst {
    @Override
    public void addFee(String orderId, String carryMoney, String bridgeMoney, String fuelMoney, String otherMoney) {
        // The login info supplies driverId and tokenId, which the server needs along with orderId.
        DriverInfo info = MyApplication.getLoginInfo();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("driverId", info.getDriverId());
        map.put("tokenId",info.getTokenId());
        // Null or empty fee fields are left out of the request entirely instead of being sent as
        // empty values. For example, only carryMoney "100" gives a map with four keys.
        if (carryMoney != null && !carryMoney.equals("")) {
            map.put("carryMoney",carryMoney);
        }
        if (bridgeMoney != null && !bridgeMoney.equals("")) {
            map.put("bridgeMoney",bridgeMoney);
        }
        if (fuelMoney != null && !fuelMoney.equals("")) {
            map.put("fuelMoney",fuelMoney);
        }
        if (otherMoney != null && !otherMoney.equals("")) {
            map.put("otherMoney",otherMoney);
        }
        // subscribeOn(io) keeps the network call off the UI thread, and observeOn(mainThread) lets
        // onSucceed touch mView directly.
        RetrofitHelper.getInstance().getServer().addFee(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    public void onSucceed(ResponseBody responseBody) {
                        try {
                            JSONObject json = new JSONObject(responseBody.string());
                            // data is read before code so it can serve as the failure message. If
                            // data is missing, a JSONException is thrown and the view is told the
                            // request failed.
                            String dataStr = json.getString("data");
                            if (json.getInt("code") == 0) {
                                mView.addFreeOk();
                            }else {
                                // The server's data string becomes the failure message shown by
                                // the view.
                                mView.addFreeNo(dataStr);
                            }
                        } catch (JSONException e) {
                            // Parse and read failures are printed and reported to the view as a
                            // failure.
                            e.printStackTrace();
                            mView.addFreeNo("网络错误");
                        } catch (IOException e) {
                            e.printStackTrace();
                            mView.addFreeNo("网络错误");
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    // A transport-level failure reaches the view with the same fixed message used
                    // for parse errors.
                    @Override
                    public void Error(String msg) {
                        mView.addFreeNo("网络错误");
                    }
                });
    }
}
