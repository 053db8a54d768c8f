package ycyh.com.driver.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONException;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.bean.DriverInfo;

/**
 * The counts behind the home screen's badges: waiting orders near the driver, and tender orders
 * waiting for the driver's answer. The count is handed over as text ("0" hides a badge).
 */
public class OrderStatePresenter {

    private static OrderStatePresenter instance;

    public interface OrderStateResult {
        void onGetOrderStateSucceed(String count);

        void onGetOrderStateFaield(String msg);
    }

    public static synchronized OrderStatePresenter getInstance() {
        if (instance == null) {
            instance = new OrderStatePresenter();
        }
        return instance;
    }

    /**
     * Counts the first page of waiting orders of the work city from the row offset start; the
     * request joins the screen presenter's disposables, so a detached screen gets no reply.
     */
    public void getOrderState(BasePresenter<?> screen, int start, double lng, double lat, OrderStateResult result) {
        DriverInfo info = ReplyPresenter.driver();
        count(RetrofitHelper.getInstance().getServer().loadOrderList(start, 20, lng, lat, info.getDriverId(), info.getWorkCity()), screen, result);
    }

    /** Counts the tender orders waiting for the driver to accept them ("1"), limit rows from start. */
    public void loadTenterOrder(BasePresenter<?> screen, int start, int limit, OrderStateResult result) {
        DriverInfo info = ReplyPresenter.driver();
        count(RetrofitHelper.getInstance().getServer().loadTenterOrder(info.getDriverId(), start, limit, info.getTokenId(), "1"), screen, result);
    }

    private void count(Observable<?> observable, BasePresenter<?> screen, final OrderStateResult result) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplyObserver<Object>(ReplyPresenter.disposables(screen)) {
                    @Override
                    void ok(String data) {
                        try {
                            result.onGetOrderStateSucceed(String.valueOf(data == null ? 0 : new JSONArray(data).length()));
                        } catch (JSONException e) {
                            no(-1, NETWORK_ERROR);
                        }
                    }

                    @Override
                    void no(int code, String msg) {
                        result.onGetOrderStateFaield(msg);
                    }
                });
    }
}
