/*
 * Declares the wallet screen's roles. The presenter fetches a driver's withdrawal records, starts
 * a deposit payment, returns the deposit and queries a payment by order number. The view shows the
 * records, the payment data, the query or return result, or an error message, so each presenter
 * call has a matching view callback.
 */
package ycyh.com.driver.contract;

import java.util.List;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.WithDrawRecord;
import ycyh.com.driver.bean.WxPayBean;

public class WalletContract {

    public interface WalletView extends BaseView {

        void showWithDrawRecord(List<WithDrawRecord> withDrawRecords);
        void showError(String msg);
        void showSearchPayResult(String result);
        void returnPayResult(String result);
        void showPay(WxPayBean payBean);


    }

    public interface WalletPst  extends BasePresenter<WalletView> {
        void getRecord(int driverId);
        void toDepositPay();//充值保证金
        void returnDepositPayment();//退还保证金
        void getSearchPayResult(String orderNo);
    }

}
