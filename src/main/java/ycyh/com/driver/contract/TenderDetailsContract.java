/*
 * Declares the view and presenter roles for a tender's detail screen. The presenter loads a
 * tender's details, signs a driver up for it, starts a deposit payment by pay type and queries a
 * payment by tender and order number. Each request has its own view callback: showPay receives the
 * payment data and showSearchPayResult the query outcome.
 */
package ycyh.com.driver.contract;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.TenderDetail;
import ycyh.com.driver.bean.WxPayBean;

public class TenderDetailsContract {

    public interface TenderDetailsVeiw extends BaseView {

        void showTenderDetailsData(TenderDetail tenderDetail);

        void showError(String msg);

        void doSignTenderOk();
        void doSignTenderNo(String msg);

        void showErorr(String msg);

        void showPay(WxPayBean pay);

        void showSearchPayResult(String resul);
    }

    public interface TenderDetailsPst extends BasePresenter<TenderDetailsVeiw> {

        void getTenderDetailData(String tenderid);

        void doSignTender(String driverId,String tenderId);

        void doPayTenderDepositPayment(String payType,String tenderId);

        void searchTenderDepositPaymentResult(String tenderId,String orderNo);
    }
}
