package ycyh.com.driver.presenter;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.bean.TenderOrder;
import ycyh.com.driver.contract.TenterOrderContract;
import ycyh.com.driver.utils.GsonUtils;

/**
 * The driver's tender orders (tender/getTenderOrderList), 20 from the given offset, filtered by
 * the tab's toStatus (999 all, 1 waiting, 2 accepted).
 */
public class TenterOrderPresenter extends ReplyPresenter<TenterOrderContract.TenterOrderView> implements TenterOrderContract.TenterOrderPst {

    /** Called with the row offset and the toStatus filter (the contract names them otherwise). */
    @Override
    public void loadTenterOrder(int start, int toStatus) {
        request(RetrofitHelper.getInstance().getServer().loadTenterOrder(driver().getDriverId(), start, 20, driver().getTokenId(), String.valueOf(toStatus)), (code, data) -> {
            if (code == 0) {
                mView.showTenterOrder(GsonUtils.jsonToArrayList(data, TenderOrder.class));
            } else {
                mView.loadTenterOrderNo(data);
            }
        }, msg -> mView.loadTenterOrderNo(msg));
    }
}
