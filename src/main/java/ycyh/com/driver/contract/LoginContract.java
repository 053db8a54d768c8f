/*
 * Contract for driver login by code or by password, wx login and phone checks. The success
 * callbacks return DriverInfo. The view also shows and hides a loading indicator and receives
 * bindPhone with an open id, a phone and a password.
 */
package ycyh.com.driver.contract;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.DriverInfo;

public class LoginContract {

    public interface loginView extends BaseView{
        void loginOK(DriverInfo driverInfo);
        void loginPassWordOK(DriverInfo driverInfo);
        void wxLoginOk(DriverInfo info);
        void wxLoginNo(String msg);
        void mobileJudgeNo(String msg);
        void mobileJudgeOk();
        void bindPhone(String openId,String phone,String password);

        //显示加载
        void showLoding();

        //隐藏加载
        void hindLoding();

        //获取验证码成功
        void getOCdeOk();

        //获取验证码失败
        void getCOdeError(String msg);

        void error(String msg);
    }

    public interface loginPstC extends BasePresenter<loginView>{
        /**
         * login and loginPassWord take the same parameters, but the view has a separate success
         * callback for each, loginOK and loginPassWordOK.
         */
        void login(String phone, String password);

        void wxLogin(String inId, String nckname, String url);

        void mobileJudge(String mobile);

        void loginPassWord(String phone, String password);

        void getCode(String phone, String code);

        void getMcodeByMobile(String phone, String code);
    }

}
