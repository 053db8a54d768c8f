/*
 * Fetches the logged-in driver's profile and passes it, parsed as a DriverInfo, or the failure
 * message to a callback the caller supplies. The single shared instance holds no state of its own.
 * Every call reads the saved login at that moment for the driver id and token. The request runs on
 * the io scheduler and the callback runs on the Android main thread.
 */
package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.DriverInfoCode;

/**
 * Refreshes the saved driver from driver/refreshDriverInfo. A failure passes the server's text on;
 * "用户登录校验信息失效,请重新登录" means the login has expired.
 */
public class DriverAllInfoPresenter {

    /**
     * Volatile so that the double-checked locking in getInstance never gives another thread a
     * reference to an instance whose construction it cannot yet see.
     */
    private static volatile DriverAllInfoPresenter singleton;

    private DriverAllInfoPresenter() {
    }

    public static DriverAllInfoPresenter getInstance() {
        if (singleton == null) {
            synchronized (DriverAllInfoPresenter.class) {
                if (singleton == null) {
                    singleton = new DriverAllInfoPresenter();
                }
            }
        }
        return singleton;
    }

    public interface DriverInfoResult {
        void onGetDriverInfoSucceed(DriverInfo driverInfo);

        void onGetDriverInfoCodeSucceed(DriverInfoCode driverInfo);

        void onGetDriverInfoFaield(String msg);
    }

    public void getDriverInfo(final DriverInfoResult driverInfoResult) {
        getDriverInfo(null, driverInfoResult);
    }

    /** As getDriverInfo, joined to the screen presenter's disposables: a detached screen gets no reply. */
    public void getDriverInfo(BasePresenter<?> screen, final DriverInfoResult driverInfoResult) {
        // The saved login is read on each call, so a login saved after an earlier refresh is the
        // one used. The server call takes the driver id before the token.
        DriverInfo info = MyApplication.getLoginInfo();
        RetrofitHelper.getInstance().getServer()
                .getDriverInfo(info.getDriverId(), info.getTokenId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplyObserver<Object>(ReplyPresenter.disposables(screen)) {
                    @Override
                    void ok(String data) {
                        driverInfoResult.onGetDriverInfoSucceed(new Gson().fromJson(data, DriverInfo.class));
                    }

                    @Override
                    void no(int code, String msg) {
                        driverInfoResult.onGetDriverInfoFaield(msg);
                    }
                });
    }
}
