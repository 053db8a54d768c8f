package ycyh.com.driver.presenter;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.bean.DriverTender;
import ycyh.com.driver.contract.MyTenderContract;
import ycyh.com.driver.utils.GsonUtils;

/**
 * The tenders the driver signed up for (tender/getDriverTenderList), 20 from the given offset.
 * The tab state picks the sign status: tab 0 all ("999"), tabs 1-3 the sign statuses "0" bid,
 * "1" won and "2" not won.
 */
public class MyTenderPresenter extends ReplyPresenter<MyTenderContract.MyTenderView> implements MyTenderContract.MyTenderPst {

    /** Called with the row offset and the tab's state. */
    @Override
    public void loadMyTender(int start, int state) {
        String signStatus = state == 0 ? "999" : String.valueOf(state - 1);
        request(RetrofitHelper.getInstance().getServer().loadMyTender(driver().getDriverId(), start, 20, driver().getTokenId(), signStatus), (code, data) -> {
            if (code == 0) {
                mView.showMyTend(GsonUtils.jsonToArrayList(data, DriverTender.class));
            } else {
                mView.showError(data);
            }
        }, msg -> mView.showError(msg));
    }
}
