package ycyh.com.driver.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.basemvp.RxPresenter;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.contract.NotificationContract;
import ycyh.com.driver.utils.GsonUtils;

/**
 * The driver's notifications (driver/getDriverMessageList), 20 a page from the offset given.
 */
public class NotificationPresenter extends RxPresenter<NotificationContract.NotificationView>
        implements NotificationContract.NotificationPst {

    /** Called as (driverId, start). */
    @Override
    public void loadNotification(String driverId, int start) {
        RetrofitHelper.getInstance().getServer()
                .loadMsg(driverId, String.valueOf(start), 20, MyApplication.getLoginInfo().getTokenId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplyObserver<Response<ResponseBody>>(mCompositeDisposable) {
                    @Override
                    void ok(String data) {
                        mView.showNotification(GsonUtils.jsonToArrayList(data, Notification.class));
                    }

                    @Override
                    void no(int code, String msg) {
                        mView.LoadNotificationNo(msg);
                    }
                });
    }
}
