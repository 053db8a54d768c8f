package ycyh.com.driver.presenter;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.bean.StateOrder;
import ycyh.com.driver.contract.MyOrderContract;
import ycyh.com.driver.utils.GsonUtils;

/**
 * The driver's own orders of one tab (0 in progress, 1 completed, 2 cancelled), 20 a page.
 */
public class MyOrderPresenter extends ReplyPresenter<MyOrderContract.MyOrderView> implements MyOrderContract.MyOrderPst {

    /** Called with the tab's status, then the row offset (the contract's names differ). */
    @Override
    public void loadMyOrder(int status, int start) {
        request(RetrofitHelper.getInstance().getServer().loadMyOrder(driver().getDriverId(), start, 20, status, driver().getTokenId()), (code, data) -> {
            if (code == 0) {
                mView.showMyOrder(GsonUtils.jsonToArrayList(data, StateOrder.class));
            } else {
                mView.loadMyOrderNo(data);
            }
        }, msg -> mView.loadMyOrderNo(msg));
    }
}
