package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.StartOrderDetails;
import ycyh.com.driver.contract.RunOrderContract;

/**
 * Running a grabbed order: arrive at the start, finish loading, arrive at each destination and
 * finish unloading there; goods photos; reporting an abnormal order; cancelling.
 */
public class RunOrderPresenter extends ReplyPresenter<RunOrderContract.RunOrderView> implements RunOrderContract.RunOrderPst {

    /** A step whose reply carries only success, or the message to show (also for a failed request). */
    private void step(Observable<?> call, Runnable ok, Failure no) {
        request(call, (code, data) -> {
            if (code == 0) {
                ok.run();
            } else {
                no.on(data);
            }
        }, no);
    }

    @Override
    public void loadRunOderData(String orderId) {
        request(RetrofitHelper.getInstance().getServer().loadRunOderData(orderId, driver().getTokenId(), driver().getDriverId()), (code, data) -> {
            if (code == 0) {
                mView.showOrder(new Gson().fromJson(data, StartOrderDetails.class));
            } else {
                mView.loadOrderNo(data);
            }
        }, msg -> mView.loadOrderNo(msg));
    }

    @Override
    public void arriveStartSite(String orderId) {
        step(RetrofitHelper.getInstance().getServer().arriveStartSite(orderId, driver().getDriverId(), driver().getTokenId()),
                () -> mView.arriveStartSiteSucceed(), msg -> mView.arriveStartSiteFailed(msg));
    }

    @Override
    public void finishStartLoading(String orderId) {
        step(RetrofitHelper.getInstance().getServer().finishStartLoading(orderId, driver().getDriverId(), driver().getTokenId()),
                () -> mView.finishStartLoadingSucceed(), msg -> mView.finishStartLoadingFailed(msg));
    }

    /** Called with the destination's doId, then the order id (the contract's names differ). */
    @Override
    public void arriveDestination(String doId, String orderId) {
        step(RetrofitHelper.getInstance().getServer().arriveDestination(doId, orderId, driver().getDriverId(), driver().getTokenId()),
                () -> mView.arriveDestinationSucceed(), msg -> mView.arriveDestinationFailed(msg));
    }

    /** Called with the destination's doId, then the order id (the contract's names differ). */
    @Override
    public void finishDestinationLoading(String doId, String orderId) {
        step(RetrofitHelper.getInstance().getServer().finishDestinationLoading(doId, driver().getDriverId(), orderId, driver().getTokenId()),
                () -> mView.finishDestinationLoadingOk(), msg -> mView.finishDestinationLoadingFailed(msg));
    }

    @Override
    public void cancelOrder(String orderId) {
        step(RetrofitHelper.getInstance().getServer().cancelOrder(orderId, driver().getDriverId(), driver().getTokenId()),
                () -> mView.cancelOrderSucceed(), msg -> mView.cancelOrderFailed(msg));
    }

    /**
     * Uploads a goods photo of the order orderId: at the destination doId, or at the start when
     * doId is null. The fourth argument is not sent.
     */
    @Override
    public void upImg(File imgFile, String orderId, String doId, String ecustomSign) {
        DriverInfo info = driver();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("driverId", info.getDriverId());
        map.put("tokenId", info.getTokenId());
        if (doId != null) {
            map.put("doId", doId);
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", imgFile.getName(),
                RequestBody.create(MediaType.parse("image/*"), imgFile));
        step(RetrofitHelper.getInstance().getServer().upImg(map, part), () -> mView.upImgOk(), msg -> mView.upImgError(msg));
    }

    @Override
    public void deleteGoodsPhotoByPrimaryKey(String pictureId) {
        step(RetrofitHelper.getInstance().getServer().deleteGoodsPhotoByPrimaryKey(pictureId, driver().getTokenId(), driver().getDriverId()),
                () -> mView.deletePicOk(), msg -> mView.deletePicError(msg));
    }

    /**
     * Reports that the driver is away from an address of the order: called with the order id, the
     * driver's longitude and latitude, the address's longitude and latitude, and which address it
     * is (0 the start, 1 a destination). The view is told once the report is answered.
     */
    @Override
    public void abnormalOrder(String orderId, String driverLng, String driverLat, String endLng, String endLat, int orderAddrType) {
        request(RetrofitHelper.getInstance().getServer().abnormalOrder(orderId, driver().getTokenId(), driver().getDriverId(),
                driverLng, driverLat, endLng, endLat, orderAddrType), (code, data) -> mView.abnormalOrderStatus(), msg -> {
        });
    }
}
