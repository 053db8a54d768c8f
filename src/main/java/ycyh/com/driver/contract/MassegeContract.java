/*
 * Contract for the message screens. The presenter loads messages by driver id and type, or loads
 * one of several lists by page type and driver id. The view gets each list as Notification
 * objects, or a message on failure.
 */
package ycyh.com.driver.contract;

import java.util.List;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.Notification;

public class MassegeContract {

    public interface MessageView extends BaseView{
        void showMessage(List<Notification> list);
        void loadMessageFailed(String err);
        //getSystemMessageList
        void getSystemMessageListOk(List<Notification> notificationList);
        void getSystemMessageListNo(String msg);
        //getFinanceMessageList
        void getFinanceMessageListOk(List<Notification> notificationList);
        void getFinanceMessageListNo(String msg);
        //getNoticeMessageList
        void getNoticeMessageListOk(List<Notification> notificationList);
        void getNoticeMessageListNo(String msg);
    }

    public interface MessagePst extends BasePresenter<MessageView>{
        void loadMessage(String driverId, String type);
        /**
         * In these list calls pageType comes before driverId, the reverse of the order in
         * loadMessage.
         */
        void getSystemMessageList(String pageType, String driverId);
        void getFinanceMessageList(String pageType,String driverId);
        void getNoticeMessageList(String pageType,String driverId);
        void getDriverPersonalMessageList(String pageType, String driverId);
        void getDriverPublicMessageList(String pageType, String driverId);

    }

}
