package ycyh.com.driver.presenter;

import java.util.List;

import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.contract.MassegeContract;
import ycyh.com.driver.utils.GsonUtils;

/**
 * The driver's message lists, 20 a page from the offset given. The tab fragments read the public
 * and personal lists in getSystemMessageListOk; a refused personal list of the finance type (3)
 * goes to getFinanceMessageListNo, of any other type to getNoticeMessageListNo.
 */
public class MassegePresenter extends ReplyPresenter<MassegeContract.MessageView> implements MassegeContract.MessagePst {

    static final int LIMIT = 20;
    static final String FINANCE_TYPE = "3";

    /** What a list request hands on: its rows, or the message of a refusal or failure. */
    private interface Listed {
        void on(List<Notification> list);
    }


    private void list(io.reactivex.Observable<?> call, Listed ok, Failure no) {
        request(call, (code, data) -> {
            if (code == 0) {
                ok.on(GsonUtils.jsonToArrayList(data, Notification.class));
            } else {
                no.on(data);
            }
        }, no);
    }

    /** Called as (driverId, start). */
    @Override
    public void loadMessage(String driverId, String start) {
        list(server().loadMsg(driverId, start, LIMIT, driver().getTokenId()), l -> mView.showMessage(l), m -> mView.loadMessageFailed(m));
    }

    /** Called as (driverId, start). */
    @Override
    public void getSystemMessageList(String driverId, String start) {
        list(server().getSystemMessageList(driverId, start, LIMIT, driver().getTokenId()),
                l -> mView.getSystemMessageListOk(l), m -> mView.getSystemMessageListNo(m));
    }

    /** Called as (driverId, start). */
    @Override
    public void getFinanceMessageList(String driverId, String start) {
        list(server().getFinanceMessageList(driverId, start, LIMIT, driver().getTokenId()),
                l -> mView.getFinanceMessageListOk(l), m -> mView.getFinanceMessageListNo(m));
    }

    /** Called as (driverId, start). */
    @Override
    public void getNoticeMessageList(String driverId, String start) {
        list(server().getNoticeMessageList(driverId, start, LIMIT, driver().getTokenId()),
                l -> mView.getNoticeMessageListOk(l), m -> mView.getNoticeMessageListNo(m));
    }

    /** Called as (start, messageType). */
    @Override
    public void getDriverPersonalMessageList(String start, final String messageType) {
        list(server().getDriverPersonalMessageList(driver().getTokenId(), driver().getDriverId(), start, LIMIT, messageType),
                l -> mView.getSystemMessageListOk(l), m -> {
                    if (FINANCE_TYPE.equals(messageType)) {
                        mView.getFinanceMessageListNo(m);
                    } else {
                        mView.getNoticeMessageListNo(m);
                    }
                });
    }

    /** Called as (start, messageType). */
    @Override
    public void getDriverPublicMessageList(String start, String messageType) {
        list(server().getDriverPublicMessageList(driver().getTokenId(), driver().getDriverId(), start, LIMIT, messageType),
                l -> mView.getSystemMessageListOk(l), m -> mView.getSystemMessageListNo(m));
    }
}
