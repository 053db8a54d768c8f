/*
 * Contract for sending feedback: the presenter takes ecustomSign and a second string s, and the
 * view gets suggestMailOk, a bare suggestMailNo, or an error message.
 */
package ycyh.com.driver.contract;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;

public class ProblemFeedbackContract {

    public interface ProblemFeedbackView extends BaseView{

        void suggestMailOk();
        void suggestMailNo();
        void error(String msg);
    }

    public interface ProblemFeedbackPst extends BasePresenter<ProblemFeedbackView>{
        void suggestMail(String ecustomSign, String s);
    }
}
