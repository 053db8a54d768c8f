package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import ycyh.com.driver.api.RequestApi;
import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.bean.ImgUPData;
import ycyh.com.driver.contract.DriverInfoContract;

/**
 * The driver's verification: each document photo is uploaded on its own (driverInfoUpload/*,
 * multipart, answering ImgUPData), then the form goes to driverInfoUpload/registerSubmit (first
 * submission) or driver/doUpdateVerifyStatus (resubmission).
 */
public class UpDriverInfoPresenter extends ReplyPresenter<DriverInfoContract.UpDriverInfoView> implements DriverInfoContract.DriverInfoPst {

    /** One of the upload endpoints, called with driverId, tokenId and the photo. */
    private interface Upload {
        Observable<Response<ResponseBody>> call(RequestApi api, String driverId, String tokenId, MultipartBody.Part part);
    }

    /** Where an uploaded photo's ImgUPData goes. */
    private interface Uploaded {
        void ok(ImgUPData data);
    }

    /** Uploads one document photo; a refusal or a failure reaches no with its message. */
    private void upload(File file, Upload upload, Uploaded uploaded, Failure no) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        request(upload.call(RetrofitHelper.getInstance().getServer(), driver().getDriverId(), driver().getTokenId(), part), (code, data) -> {
            if (code == 0) {
                uploaded.ok(new Gson().fromJson(data, ImgUPData.class));
            } else {
                no.on(data);
            }
        }, no);
    }

    private void submit(Observable<?> call) {
        request(call, (code, data) -> {
            if (code == 0) {
                mView.upDriverInfoOk();
            } else {
                mView.upDriverInfoNo(data);
            }
        }, msg -> mView.upDriverInfoNo(msg));
    }

    @Override
    public void registerSubmit(Map<String, String> params) {
        submit(RetrofitHelper.getInstance().getServer().registerSubmit(params));
    }

    @Override
    public void UpDriverInfo(Map<String, String> params) {
        submit(RetrofitHelper.getInstance().getServer().UpDriverInfo(params));
    }

    /** 身份证 (ID card). */
    @Override
    public void upIdCardImg(File file) {
        upload(file, RequestApi::upIdCardImg, data -> mView.upIdCardImgOk(data), msg -> mView.upIdcardImgNo(msg));
    }

    /** 手持身份证 (holding the ID card). */
    @Override
    public void upHdIdCad(File file) {
        upload(file, RequestApi::upHdIdCad, data -> mView.upHdIdCadImgOk(data), msg -> mView.upHdIdCadImgNo(msg));
    }

    /** 驾驶证 (driving licence, main page). */
    @Override
    public void upDriverCard(File file) {
        upload(file, RequestApi::upDriverCard, data -> mView.upDriverCardImgOk(data), msg -> mView.upDriverCardImgNo(msg));
    }

    /** Photo 4: 驾驶证副页 (driving licence, second page). */
    @Override
    public void upPhoto4(File file) {
        upload(file, RequestApi::upDriverCardSheet, data -> mView.upPhoto4Ok(data), msg -> mView.upPhoto4No(msg));
    }

    /** 行驶证 (vehicle licence); the reply also carries the plate number read from it. */
    @Override
    public void updringLisencePhoto(File file) {
        upload(file, RequestApi::updringLisencePhoto, data -> mView.updringLisenceImgOk(data), msg -> mView.updringLisenceImgNo(msg));
    }

    /** Photo 6: 行驶证副页 (vehicle licence, second page). */
    @Override
    public void upPhoto6(File file) {
        upload(file, RequestApi::updringLisencePhotoSheet, data -> mView.upPhoto6Ok(data), msg -> mView.upPhoto6No(msg));
    }

    /** Photo 7: the photo the screen shows from DriverInfo.viPhoto (driverInfoUpload/viPhotoVerify). */
    @Override
    public void upPhoto7(File file) {
        upload(file, RequestApi::updringviPhoto, data -> mView.upPhoto7Ok(data), msg -> mView.upPhoto7No(msg));
    }

    /** 车身照片 (the car at 45 degrees). */
    @Override
    public void upCarPhoto(File file) {
        upload(file, RequestApi::upCarPhoto, data -> mView.upCarPhotoImgOk(data), msg -> mView.upCarPhotoImgNo(msg));
    }
}
