/*
 * Wraps the chosen image file as a multipart part and uploads it with the saved driver id and
 * token, then returns the server's data or refusal text to the view.
 */
package ycyh.com.driver.presenter;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.contract.MeContract;

/**
 * Uploads the driver's head image (driver/driverAvatarVerify, multipart); the reply's data is the
 * image's address.
 */
public class MePresenter extends ReplyPresenter<MeContract.MeHeadView> implements MeContract.MePst {

    @Override
    public void upHeadImg(File file) {
        // The field is named file and the type is always image/jpeg, whatever the file holds. The
        // file name comes from the File.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        request(RetrofitHelper.getInstance().getServer().upHeadImg(driver().getDriverId(), driver().getTokenId(), part), (code, data) -> {
            if (code == 0) {
                mView.upHeadImgOk(data);
            } else {
                mView.upHeadImgNo(data);
            }
        }, msg -> mView.upHeadImgNo(msg));
    }
}
