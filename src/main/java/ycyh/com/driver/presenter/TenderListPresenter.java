package ycyh.com.driver.presenter;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.bean.Tender;
import ycyh.com.driver.contract.TenderListContract;
import ycyh.com.driver.utils.GsonUtils;

/**
 * Tenders open in a work city (tender/getTenderList), 20 from the given offset.
 */
public class TenderListPresenter extends ReplyPresenter<TenderListContract.tenderListView> implements TenderListContract.tenderListPresenter {

    /** Called with the work city code and the row offset (the contract names them otherwise). */
    @Override
    public void loadTenderList(String workCityCode, int start) {
        request(RetrofitHelper.getInstance().getServer().loadTenderList(driver().getDriverId(), workCityCode, start, 20, driver().getTokenId()), (code, data) -> {
            if (code == 0) {
                mView.showTenderList(GsonUtils.jsonToArrayList(data, Tender.class));
            } else {
                mView.loadTenderListNo(data);
            }
        }, msg -> mView.loadTenderListNo(msg));
    }
}
