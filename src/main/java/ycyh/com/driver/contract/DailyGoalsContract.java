/*
 * Contract for the daily goals screen: queryTarget takes no arguments, and the view gets a Task on
 * success, a message on failure, or a general error.
 */
package ycyh.com.driver.contract;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.Task;

public class DailyGoalsContract {

    public interface DailyGoalsView extends BaseView {
        void error(String msg);
        void queryTargetOk(Task task);
        void queryTargetNo(String msg);
    }

    public interface DailyGoalsPst extends BasePresenter<DailyGoalsView> {
        void queryTarget();
    }
}
