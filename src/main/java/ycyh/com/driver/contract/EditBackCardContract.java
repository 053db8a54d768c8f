/*
 * Contract for submitting back card details: the presenter sends the fields as a string map, and
 * the view gets an Ok callback or a failure message.
 */
package ycyh.com.driver.contract;

import java.util.Map;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;

public class EditBackCardContract {

    public interface EditBackCardView extends BaseView{
        void submitBackCardInfoOk();
        void submitBackCardInfoNO(String msg);
    }

    public interface EditBackCardPsdt extends BasePresenter<EditBackCardView>{
        void submitBackCardInfo(Map<String,String> params);
    }
}
