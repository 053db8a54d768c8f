/*
 * Contract for uploading the profile head image: the presenter takes a File, and the view gets the
 * resulting url string or a failure message.
 */
package ycyh.com.driver.contract;

import java.io.File;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;

/**
 * 我的界面的契约接口
 */
public class MeContract {

    public interface MeHeadView extends BaseView {
        void upHeadImgOk(String url);
        void upHeadImgNo(String msg);
    }

    public interface MePst extends BasePresenter<MeHeadView> {
        void upHeadImg(File file);
    }

}
