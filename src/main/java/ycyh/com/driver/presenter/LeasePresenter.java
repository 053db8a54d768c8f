/*
 * Fetches the logged-in driver's lease contract reminder and passes the parsed ContractBean, or
 * the failure message, to a callback the caller supplies. The shared instance holds no state, and
 * the saved login is read on every call. The request runs on the io scheduler and the callback
 * runs on the Android main thread.
 */
package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.ContractBean;
import ycyh.com.driver.bean.DriverInfo;

/**
 * The driver's lease contract reminder (driver/contractRemindList), answered to a callback.
 */
public class LeasePresenter {

    /**
     * Volatile so that the double-checked locking in getInstance publishes the instance fully
     * built to every thread.
     */
    private static volatile LeasePresenter singleton;

    private LeasePresenter() {
    }

    public static LeasePresenter getInstance() {
        if (singleton == null) {
            synchronized (LeasePresenter.class) {
                if (singleton == null) {
                    singleton = new LeasePresenter();
                }
            }
        }
        return singleton;
    }

    public interface DriverInfoResult {
        void onGetVariableSucceed(ContractBean contractBean);

        void onGetVariableFaield(String msg);
    }

    public void getContractRemindList(final DriverInfoResult result) {
        DriverInfo info = MyApplication.getLoginInfo();
        // This call takes the token before the driver id, the reverse of the driver info request.
        // Its observer is given no disposables.
        RetrofitHelper.getInstance().getServer()
                .getContractRemindList(info.getTokenId(), info.getDriverId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplyObserver<Response<ResponseBody>>(null) {
                    @Override
                    void ok(String data) {
                        result.onGetVariableSucceed(new Gson().fromJson(data, ContractBean.class));
                    }

                    @Override
                    void no(int code, String msg) {
                        result.onGetVariableFaield(msg);
                    }
                });
    }
}
