/*
 * Fetches the logged-in driver's daily task and hands the view either the parsed Task or the
 * server's refusal text.
 */
package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.bean.Task;
import ycyh.com.driver.contract.DailyGoalsContract;

/**
 * Today's target and progress (driver/getDailyTask). No target set yet answers null.
 */
public class DailyGoalsPresenter extends ReplyPresenter<DailyGoalsContract.DailyGoalsView>
        implements DailyGoalsContract.DailyGoalsPst {

    @Override
    public void queryTarget() {
        // Code 0 parses data into a Task. Any other code goes to queryTargetNo, and a failed
        // request goes to error instead.
        request(RetrofitHelper.getInstance().getServer().getDailyTask(driver().getTokenId(), driver().getDriverId()), (code, data) -> {
            if (code == 0) {
                mView.queryTargetOk(new Gson().fromJson(data, Task.class));
            } else {
                mView.queryTargetNo(data);
            }
        }, msg -> mView.error(msg));
    }
}
