/*
 * Contract for the extra registration data. The presenter uploads each photo as a File and sends
 * the text fields as a map of strings. For every upload the view has an Ok callback with the
 * ImgUPData result and a No callback with a message.
 */
package ycyh.com.driver.contract;

import java.io.File;
import java.util.Map;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.ImgUPData;

/**
 * 注册的补充资料的契约
 */
public class DriverInfoContract {

    public interface UpDriverInfoView extends BaseView {
        void upDriverInfoOk();
        void upDriverInfoNo(String msg);

        /**
         * Each image upload has its own Ok and No pair, so the view can tell which picture has
         * finished or failed.
         */
        void updringLisenceImgOk(ImgUPData data);
        void updringLisenceImgNo(String msg);

        void upIdCardImgOk(ImgUPData data);
        void upIdcardImgNo(String msg);

        void upCarPhotoImgOk(ImgUPData data);
        void upCarPhotoImgNo(String msg);

        void upDriverCardImgOk(ImgUPData data);
        void upDriverCardImgNo(String msg);

        void upHdIdCadImgOk(ImgUPData data);
        void upHdIdCadImgNo(String msg);

        void upPhoto4Ok(ImgUPData data);
        void upPhoto4No(String msg);

        void upPhoto6Ok(ImgUPData data);
        void upPhoto6No(String msg);

        void upPhoto7Ok(ImgUPData data);
        void upPhoto7No(String msg);
    }

    public interface DriverInfoPst extends BasePresenter<UpDriverInfoView> {
        void updringLisencePhoto(File drivingLicensePhoto);

        /**
         * registerSubmit and UpDriverInfo both take a string map, and the view declares only the
         * upDriverInfoOk and upDriverInfoNo pair for text data.
         */
        void registerSubmit(Map<String, String> params);

        void upIdCardImg(File img);


        void UpDriverInfo(Map<String, String> params);

        void upCarPhoto(File file);

        void upDriverCard(File file);

        void upHdIdCad(File img);

        void upPhoto4(File file);

        void upPhoto6(File file);

        void upPhoto7(File file);
    }

}
