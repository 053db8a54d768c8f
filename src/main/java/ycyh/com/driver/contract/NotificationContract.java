/*
 * Contract for the paged notification list: the presenter loads by ecustomSign and pageNo, and the
 * view shows the Notification list or gets a failure message through LoadNotificationNo.
 */
package ycyh.com.driver.contract;

import java.util.List;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.Notification;

public class NotificationContract {

    public interface NotificationView extends BaseView{
        void showNotification(List<Notification> notificationList);
        void LoadNotificationNo(String msg);
    }

    public interface NotificationPst extends BasePresenter<NotificationView>{
        void loadNotification(String ecustomSign, int pageNo);
    }
}
