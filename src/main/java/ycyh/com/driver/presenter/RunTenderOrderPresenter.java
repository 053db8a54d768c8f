package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ycyh.com.driver.bean.TenderOrderDetail;
import ycyh.com.driver.contract.RunTenderOrderContract;

/**
 * Runs a tender order step by step: arrive at the start, finish loading, arrive at each
 * destination (doId), finish unloading there, and finish the service; goods photos are uploaded
 * for the start (no doId) or a destination, and deleted by pictureId.
 */
public class RunTenderOrderPresenter extends ReplyPresenter<RunTenderOrderContract.RunTenderOrderView> implements RunTenderOrderContract.RunTenderOrderpst {


    @Override
    public void loadRunTenderOrder(String toId) {
        request(server().getTenderOrderDetail(toId, driver().getTokenId(), driver().getDriverId()), (code, data) -> {
            if (code == 0) {
                mView.shouRunTenderOrderData(new Gson().fromJson(data, TenderOrderDetail.class));
            } else {
                mView.showDataError(data);
            }
        }, msg -> mView.showDataError(msg));
    }

    @Override
    public void deleteImg(String pictureId) {
        request(server().deleteTdGoodsPhotoByPrimaryKey(pictureId, driver().getTokenId(), driver().getDriverId()), (code, data) -> {
            if (code == 0) {
                mView.deltPidOK();
            } else {
                mView.deltPicNo(data);
            }
        }, msg -> mView.deltPicNo(msg));
    }

    /** Called with the photo, the destination's doId (null for the start) and the order's toId. */
    @Override
    public void uploadGoodsPhoto(File file, String doId, String toId) {
        Map<String, String> map = new HashMap<>();
        map.put("toId", toId);
        if (doId != null) {
            map.put("doId", doId);
        }
        map.put("driverId", driver().getDriverId());
        map.put("tokenId", driver().getTokenId());
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        request(server().uploadGoodsPhoto(map, part), (code, data) -> {
            if (code == 0) {
                mView.uploadGoodsPhotoOk();
            } else {
                mView.uploadGoodsPhotoNo(data);
            }
        }, msg -> mView.uploadGoodsPhotoNo(msg));
    }

    @Override
    public void arriveStart(String toId) {
        request(server().arriveStart(toId, driver().getTokenId(), driver().getDriverId()), (code, data) -> {
            if (code == 0) {
                mView.arriveStartOk();
            } else {
                mView.arriveStartNO(data);
            }
        }, msg -> mView.arriveStartNO(msg));
    }

    @Override
    public void finishtdStartLoading(String toId) {
        request(server().finishtdStartLoading(toId, driver().getDriverId(), driver().getTokenId()), (code, data) -> {
            if (code == 0) {
                mView.finishtdStartLoadingOk();
            } else {
                mView.finishtdStartLoadingNo(data);
            }
        }, msg -> mView.finishtdStartLoadingNo(msg));
    }

    /** Called with the destination's doId and the order's toId. */
    @Override
    public void arriveDestination(String doId, String toId) {
        request(server().tdArriveDestination(doId, toId, driver().getDriverId(), driver().getTokenId()), (code, data) -> {
            if (code == 0) {
                mView.arriveDestinationOk();
            } else {
                mView.arriveDestinationNo(data);
            }
        }, msg -> mView.arriveDestinationNo(msg));
    }

    /** Called with the destination's doId and the order's toId. */
    @Override
    public void tdfinishDestinationLoading(String doId, String toId) {
        request(server().tdfinishDestinationLoading(doId, toId, driver().getDriverId(), driver().getTokenId()), (code, data) -> {
            if (code == 0) {
                mView.tdfinishDestinationLoadingOk();
            } else {
                mView.tdfinishDestinationLoadingNO(data);
            }
        }, msg -> mView.tdfinishDestinationLoadingNO(msg));
    }

    /** Finishes the service of the order toId (tender/finishService); the second value is not sent. */
    @Override
    public void configRunTenderOrder(String toId, String code) {
        request(server().finishService(toId, driver().getTokenId(), driver().getDriverId()), (replyCode, data) -> {
            if (replyCode == 0) {
                mView.configRunOk();
            } else {
                mView.configRunFailed(data);
            }
        }, msg -> mView.configRunFailed(msg));
    }
}
