/*
 * Contract for the promoter screens. The presenter loads a promoter, its refund records and its
 * invitees, requests a refund of an int amount, checks a driver code, and handles promoter login
 * and code requests. Results come back as a PromoterBean, as lists of CashBean or
 * PromoterRecordBean, or as message strings.
 */
package ycyh.com.driver.contract;

import java.util.List;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.CashBean;
import ycyh.com.driver.bean.PromoterBean;
import ycyh.com.driver.bean.PromoterRecordBean;

public class PromoterContract {

    public interface PromoterView extends BaseView{
        void getCashOk(String msg);
        void getOCdeOk();
        void getCOdeError(String msg);
        void getRecord(PromoterBean promoterBean);
        void getRefundList(List<CashBean> cashBeanList);
        void getRecordList(List<PromoterRecordBean> list);
        void error(String msg);
        void checkDriverCode(String msg);

        void loginOK(PromoterBean promoterBean);
    }

    public interface PromoterPst extends BasePresenter<PromoterView>{

        void getPromoterById(String ecustomSign);
        void getPromoterRefund(String ecustomSign, int pageNo, int pageSize);
        /**
         * This call filters by start time, end time, driver name and state, all as strings, and
         * pages with the int values pageNo and pageSize.
         */
        void getPromoterRefundList(String ecustomSign, String startTime, String endTime, String driverName, int pageNo, int pageSize, String state );
        void getInviteeListById(String ecustomSign, String type);
        void doPromoterRefund(String ecustomSign, int amount);

        void getPromoterRegCode1(String s, String s1);

        void checkDriverCode(String ecustomSign, String code);

        void login(String promoterPhone, String promoterPwd);
    }
}
