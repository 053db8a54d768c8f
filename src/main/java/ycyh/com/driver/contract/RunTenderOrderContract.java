/*
 * Contract for running a tender order. The presenter loads it by order code, then moves it through
 * arriving at the start, finishing start loading, arriving at the destination and finishing
 * destination loading. It also uploads or deletes goods photos and calls configRunTenderOrder.
 * Each call has a success callback and a failure callback with a message in the view.
 */
package ycyh.com.driver.contract;

import java.io.File;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.TenderOrderDetail;

public class RunTenderOrderContract {

    public interface RunTenderOrderView extends BaseView{

        void shouRunTenderOrderData(TenderOrderDetail data);

        void showDataError(String msg);

        void deltPicNo(String msg);

        void deltPidOK();

        void uploadGoodsPhotoOk();

        void uploadGoodsPhotoNo(String msg);

        void arriveStartOk();

        void arriveStartNO(String msg);

        void finishtdStartLoadingOk();

        void finishtdStartLoadingNo(String msg);

        void arriveDestinationOk();

        void arriveDestinationNo(String msg);

        void tdfinishDestinationLoadingOk();

        void tdfinishDestinationLoadingNO(String msg);

        void configRunOk();

        void configRunFailed(String msg);
    }

    public interface RunTenderOrderpst extends BasePresenter<RunTenderOrderView>{
        void loadRunTenderOrder(String orderCode);

        void deleteImg(String primaryKey);

        void uploadGoodsPhoto(File file,String code,String driverId);

        void arriveStart(String orderId);

        void finishtdStartLoading(String orderId);

        /**
         * Besides the order id, arriveDestination takes an invoiceNo and
         * tdfinishDestinationLoading takes a canrgyKey.
         */
        void arriveDestination(String orderId, String invoiceNo);

        void tdfinishDestinationLoading(String orderId, String canrgyKey);

        void configRunTenderOrder(String orderNo, String code);
    }
}
