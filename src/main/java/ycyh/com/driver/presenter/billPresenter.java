/*
 * Loads one page of the driver's account records, 20 rows from start. Code 0 hands the view a list
 * of InCome; any other code, or a failure, goes to showError with its text.
 */
package ycyh.com.driver.presenter;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.bean.InCome;
import ycyh.com.driver.contract.BillContract;
import ycyh.com.driver.utils.GsonUtils;

/**
 * The driver's income and expense records (driver/getAcRecordList), 20 from the given offset.
 */
public class billPresenter extends ReplyPresenter<BillContract.BillView> implements BillContract.billPst {

    @Override
    public void loadBill(int start) {
        request(RetrofitHelper.getInstance().getServer().loadBill(driver().getDriverId(), start, 20, driver().getTokenId()), (code, data) -> {
            if (code == 0) {
                // The data string is turned into a list of InCome by GsonUtils.
                mView.showBill(GsonUtils.jsonToArrayList(data, InCome.class));
            } else {
                mView.showError(data);
            }
        }, msg -> mView.showError(msg));
    }
}
