/*
 * Loads one page of the driver's notifications and hands the parsed list or the failure text to
 * the view.
 */
package ycyh.com.driver.presenter;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.contract.NotificationContract;
import ycyh.com.driver.utils.GsonUtils;

/**
 * The driver's notifications (driver/getDriverMessageList), 20 a page from the offset given.
 */
public class NotificationPresenter extends ReplyPresenter<NotificationContract.NotificationView>
        implements NotificationContract.NotificationPst {

    /** Called as (driverId, start). */
    @Override
    public void loadNotification(String driverId, int start) {
        // The int offset is sent as a string, so start 40 becomes "40" with a page of 20. The
        // driver id is the caller's and the token is the saved one.
        request(RetrofitHelper.getInstance().getServer().loadMsg(driverId, String.valueOf(start), 20, driver().getTokenId()), (code, data) -> {
            if (code == 0) {
                mView.showNotification(GsonUtils.jsonToArrayList(data, Notification.class));
            } else {
                mView.LoadNotificationNo(data);
            }
        }, msg -> mView.LoadNotificationNo(msg));
    }
}
