/*
 * Fetches a VariableBean from the server and sends the logged-in driver's ID to the doInviteeH5
 * endpoint, reporting through a caller-supplied DriverInfoResult. Both calls run on an IO thread
 * and call back on the main thread. The class is a lazily created singleton with no per-request
 * state. Its creation is guarded by the same double-checked lock on MOkHttp.class that
 * DriverInviteeRegistListPresenter uses.
 */
package ycyh.com.driver.presenter;

import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import ycyh.com.driver.api.BaseObserver;
import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.VariableBean;
import ycyh.com.driver.utils.MOkHttp;

public class GetVariablePresenter {

    /**
     * Volatile for the double-checked publication in getInstance; without it another thread could
     * see a reference before construction finishes.
     */
    private static volatile GetVariablePresenter singleton;
    private GetVariablePresenter() {
    }

    public static GetVariablePresenter getInstance() {
        if (singleton == null) {
            synchronized (MOkHttp.class) {
                if (singleton == null) {
                    singleton = new GetVariablePresenter();
                }
            }
        }
        return singleton;
    }

    /**
     * Shares its simple name with the callback in DriverInviteeRegistListPresenter but is a
     * separate nested type, so an implementer of one does not satisfy the other.
     */
    public interface DriverInfoResult {
        void onGetVariableFaield(String info);

        void onGetVariableSucceed(VariableBean info);

    }

    public void getVariable(final DriverInfoResult driverInfoResult) {
        RetrofitHelper.getInstance().getServer()
                .getVariable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Response<ResponseBody>>() {
                    @Override
                    public void onSucceed(Response<ResponseBody> responseBodyResponse) {
                        if (responseBodyResponse.body() != null) {
                            try {
                                String response = responseBodyResponse.body().string();
                                Log.e("getVariable---->", response);
                                JSONObject jsonObject = new JSONObject(response);
                                // Both fields are read before code is checked, so a reply missing
                                // either one throws JSONException even on success.
                                String data = jsonObject.getString("data");
                                int code = jsonObject.getInt("code");
                                if (code == 0) {//成功
                                    Gson gson = new Gson();
                                    VariableBean driverInfo = gson.fromJson(data, VariableBean.class);
                                    driverInfoResult.onGetVariableSucceed(driverInfo);
                                } else {
                                    driverInfoResult.onGetVariableFaield(data);
                                }

                            } catch (JSONException e) {
                                // JSON and IO failures are only printed and the caller hears
                                // nothing; only a NullPointerException produces the fixed
                                // network-error message.
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (NullPointerException e) {
                                driverInfoResult.onGetVariableFaield("网络错误");
                            }
                        }
                    }

                    @Override
                    public void Error(String msg) {
                        driverInfoResult.onGetVariableFaield(msg);
                    }
                });

    }

    /**
     * 邀请 有礼H5报名接口
     * @param driverInfoResult
     */
    public void doInviteeH5(  final DriverInfoResult driverInfoResult) {

        // Sends only the driver ID. A successful reply is not read and no success method is
        // called, so the caller hears back only through onGetVariableFaield when the request
        // fails.
        RetrofitHelper.getInstance().getServer()
                .doInviteeH5(MyApplication.getLoginInfo().getDriverId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Response<ResponseBody>>() {
                    @Override
                    public void onSucceed(Response<ResponseBody> responseBodyResponse) {
                        if (responseBodyResponse.body() == null) { }
                    }

                    @Override
                    public void Error(String msg) {
                        driverInfoResult.onGetVariableFaield(msg);
                    }
                });
    }




}
