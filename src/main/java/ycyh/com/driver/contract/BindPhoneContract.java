/*
 * Contract for binding a phone. The presenter requests a code for a phone and type, then binds
 * with the phone, that code, a name, a card number and a company. On success the view gets a
 * DriverInfo, and on failure a message.
 */
package ycyh.com.driver.contract;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.DriverInfo;

public class BindPhoneContract {

    public interface BindPhonePst extends BasePresenter<BindPhoneView>{
        void getCOde(String phone,String type);

        void bindPhone(String phone,String code,String name,String cardNumber,String userCompany);
    }

    public interface BindPhoneView extends BaseView{
        void getCodeOk();

        void getCodeNo(String msg);

        void bindOk(DriverInfo info);

        void bindNo(String msg);
    }
}
