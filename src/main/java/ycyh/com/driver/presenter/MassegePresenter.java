package ycyh.com.driver.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ycyh.com.driver.api.RequestApi;
import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.basemvp.RxPresenter;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.contract.MassegeContract;
import ycyh.com.driver.utils.GsonUtils;

/**
 * The driver's message lists, 20 a page from the offset given. The tab fragments read the public
 * and personal lists in getSystemMessageListOk; a refused personal list of the finance type (3)
 * goes to getFinanceMessageListNo, of any other type to getNoticeMessageListNo.
 */
public class MassegePresenter extends RxPresenter<MassegeContract.MessageView> implements MassegeContract.MessagePst {

    static final int LIMIT = 20;
    static final String FINANCE_TYPE = "3";

    private static RequestApi server() {
        return RetrofitHelper.getInstance().getServer();
    }

    private static DriverInfo driver() {
        return MyApplication.getLoginInfo();
    }

    private void send(Observable<Response<ResponseBody>> call, ReplyObserver<Response<ResponseBody>> reply) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(reply);
    }

    private static List<Notification> list(String data) {
        return GsonUtils.jsonToArrayList(data, Notification.class);
    }

    /** Called as (driverId, start). */
    @Override
    public void loadMessage(String driverId, String start) {
        send(server().loadMsg(driverId, start, LIMIT, driver().getTokenId()), new ReplyObserver<Response<ResponseBody>>(mCompositeDisposable) {
            @Override
            void ok(String data) {
                mView.showMessage(list(data));
            }

            @Override
            void no(int code, String msg) {
                mView.loadMessageFailed(msg);
            }
        });
    }

    /** Called as (driverId, start). */
    @Override
    public void getSystemMessageList(String driverId, String start) {
        send(server().getSystemMessageList(driverId, start, LIMIT, driver().getTokenId()), new ReplyObserver<Response<ResponseBody>>(mCompositeDisposable) {
            @Override
            void ok(String data) {
                mView.getSystemMessageListOk(list(data));
            }

            @Override
            void no(int code, String msg) {
                mView.getSystemMessageListNo(msg);
            }
        });
    }

    /** Called as (driverId, start). */
    @Override
    public void getFinanceMessageList(String driverId, String start) {
        send(server().getFinanceMessageList(driverId, start, LIMIT, driver().getTokenId()), new ReplyObserver<Response<ResponseBody>>(mCompositeDisposable) {
            @Override
            void ok(String data) {
                mView.getFinanceMessageListOk(list(data));
            }

            @Override
            void no(int code, String msg) {
                mView.getFinanceMessageListNo(msg);
            }
        });
    }

    /** Called as (driverId, start). */
    @Override
    public void getNoticeMessageList(String driverId, String start) {
        send(server().getNoticeMessageList(driverId, start, LIMIT, driver().getTokenId()), new ReplyObserver<Response<ResponseBody>>(mCompositeDisposable) {
            @Override
            void ok(String data) {
                mView.getNoticeMessageListOk(list(data));
            }

            @Override
            void no(int code, String msg) {
                mView.getNoticeMessageListNo(msg);
            }
        });
    }

    /** Called as (start, messageType). */
    @Override
    public void getDriverPersonalMessageList(String start, final String messageType) {
        DriverInfo info = driver();
        send(server().getDriverPersonalMessageList(info.getTokenId(), info.getDriverId(), start, LIMIT, messageType),
                new ReplyObserver<Response<ResponseBody>>(mCompositeDisposable) {
                    @Override
                    void ok(String data) {
                        mView.getSystemMessageListOk(list(data));
                    }

                    @Override
                    void no(int code, String msg) {
                        if (FINANCE_TYPE.equals(messageType)) {
                            mView.getFinanceMessageListNo(msg);
                        } else {
                            mView.getNoticeMessageListNo(msg);
                        }
                    }
                });
    }

    /** Called as (start, messageType). */
    @Override
    public void getDriverPublicMessageList(String start, String messageType) {
        DriverInfo info = driver();
        send(server().getDriverPublicMessageList(info.getTokenId(), info.getDriverId(), start, LIMIT, messageType),
                new ReplyObserver<Response<ResponseBody>>(mCompositeDisposable) {
                    @Override
                    void ok(String data) {
                        mView.getSystemMessageListOk(list(data));
                    }

                    @Override
                    void no(int code, String msg) {
                        mView.getSystemMessageListNo(msg);
                    }
                });
    }
}
