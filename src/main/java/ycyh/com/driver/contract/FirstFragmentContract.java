/*
 * Contract for the home fragment, which mixes several flows: loading notifications, checking a
 * driver code, requesting a code, logging in to get a PromoterBean, loading banner Rows, and
 * changing the work state or work city. Apart from login and the code check, the requests have
 * success and failure callbacks. error takes general failures.
 */
package ycyh.com.driver.contract;

import java.util.ArrayList;
import java.util.List;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.bean.PromoterBean;
import ycyh.com.driver.bean.Rows;

public class FirstFragmentContract {

    public interface HomeView extends BaseView {
        void showMessage(List<Notification> list);
        void loadMessageFailed(String err);
        /**
         * This callback receives the code string rather than a plain success flag.
         */
        void checkDriverCode(String code);
        void error(String msg);
        void getCOdeError(String msg);
        void loginOK(PromoterBean promoterBean);
        void getOCdeOk();
        void getBannerOK(ArrayList<Rows> rows);
        void getBannerNo(String msg);
        void changeStuteOk();
        void changStuteNo(String msg);
        void changworkCityOk();
        void changWorkCityNo(String msg);
    }

    public interface HomePst extends BasePresenter<HomeView> {
        void loadMessage(String driverId, String type);

        void checkDriverCode(String driverId, String code);

        void getPromoterRegCode1(String phone, String s);

        void login(String promoterPhone, String promoterPwd);

        void getBanner();

        /**
         * ApkType goes with the driver id and type; the view declares changeStuteOk and
         * changStuteNo for this outcome.
         */
        void changeWorkState(String driverId, String type, String ApkType);

        void changeWorkCity(String id,String code,String name);
    }
}
