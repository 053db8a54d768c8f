/*
 * Declares two withdrawal routes, one by bank card number and one to a payee phone number over
 * WeChat. Each route has its own success callback and its own failure callback with a message, so
 * the view can tell which route failed.
 */
package ycyh.com.driver.contract;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;

public class WithDrawContract {


    public interface WithDrawView extends BaseView {

        void withDrawOk();
        void withDrawNo(String msg);

        void weChatWithdrawOk();
        void weChatWithdrawNo(String msg);
    }

    public interface WithDrawPst  extends BasePresenter<WithDrawView> {

        void withDraw(String bankCardNumber);
        void weChatWithdraw(String payeePhone);
    }

}
