/*
 * Contract for running an order through its stages: loading it, arriving at the start site,
 * finishing loading there, arriving at the destination and finishing loading there. It also covers
 * cancelling, uploading and deleting photos, and reporting the order as abnormal. Each step has a
 * success callback and a failure callback with a message, except abnormalOrderStatus, which is a
 * single callback.
 */
package ycyh.com.driver.contract;

import java.io.File;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.StartOrderDetails;

/**
 * 运行订单契约
 */
public class RunOrderContract {

    public interface RunOrderView extends BaseView {
        void loadOrderNo(String msg);
        void showOrder(StartOrderDetails data);
        void arriveStartSiteSucceed();
        void arriveStartSiteFailed(String err);
        void finishStartLoadingSucceed();
        void finishStartLoadingFailed(String err);
        void arriveDestinationSucceed();
        void arriveDestinationFailed(String err);
        void finishDestinationLoadingOk();
        void finishDestinationLoadingFailed(String msg);
        void upImgOk();
        void upImgError(String msg);
        void deletePicOk();
        void deletePicError(String msg);
        void cancelOrderSucceed();
        void cancelOrderFailed(String msg);
        void abnormalOrderStatus();
    }

    public interface RunOrderPst extends BasePresenter<RunOrderView>{
        void loadRunOderData(String orderId);
        void arriveStartSite(String orderId);
        void finishStartLoading(String orderId);
        void arriveDestination(String orderId, String driverId);
        void finishDestinationLoading(String orderId, String driverId);
        void cancelOrder(String orderId);
        /**
         * upImg sends the File with masterId, name and ecustomSign, while
         * deleteGoodsPhotoByPrimaryKey removes a photo by its key string alone.
         */
        void upImg(File imgFile,String masterId,String name,String ecustomSign);
        void deleteGoodsPhotoByPrimaryKey(String goodsPrimaryKey);
        void abnormalOrder(String orderId, String ecustomSign,String orderCode,String exDesc,String exRemark,int s);
    }

}
