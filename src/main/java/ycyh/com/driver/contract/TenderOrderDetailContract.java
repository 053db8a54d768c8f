/*
 * Declares the view and presenter roles for one tender order. The presenter loads the order by id,
 * and the view shows it or a load error. It also takes the order for a driver, and the view gets
 * an OK or NO callback; the NO callback carries a message.
 */
package ycyh.com.driver.contract;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.TenderOrderDetail;

public class TenderOrderDetailContract {

    public interface TenderOrderDetailView extends BaseView {

        void showTenderOrderDetailData(TenderOrderDetail tenderDetail);

        void showGetDataError(String msg);

        void doTenderOrderOK();

        void doTenderOrderNO(String msg);
    }

    public interface TenderOrderDetailPst extends BasePresenter<TenderOrderDetailView> {

        void getTenderOrderDetail(String orderId);

        void doTenderOrder(String orderId,String driverId);

    }
}
