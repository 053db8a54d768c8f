/*
 * Sends the daily target with the saved token and driver id, using one endpoint to create it and
 * another to change it.
 */
package ycyh.com.driver.presenter;

import ycyh.com.driver.contract.MyTaskContract;

/**
 * Sets (driver/doAddDailyTask) or changes (driver/doUpdateDailyTask) the daily target. Both are
 * called as (orderCount, orderMoney, taskPoint).
 */
public class MyTaskPresenter extends ReplyPresenter<MyTaskContract.MyTaskView> implements MyTaskContract.MyTaskPst {


    @Override
    public void updateTarget(String orderCount, String orderMoney, String taskPoint) {
        // A refusal goes to this method's own No callback with the server's text, but a failed
        // request goes to the general error callback.
        request(server().doUpdateDailyTask(driver().getTokenId(), driver().getDriverId(), orderCount, orderMoney, taskPoint), (code, data) -> {
            if (code == 0) {
                mView.updateTargetOk();
            } else {
                mView.updateTargetNo(data);
            }
        }, msg -> mView.error(msg));
    }

    @Override
    public void SetTarget(String orderCount, String orderMoney, String taskPoint) {
        // Built the same way as updateTarget; only the endpoint and the view callbacks differ.
        request(server().doAddDailyTask(driver().getTokenId(), driver().getDriverId(), orderCount, orderMoney, taskPoint), (code, data) -> {
            if (code == 0) {
                mView.SetTargetOk();
            } else {
                mView.SetTargetNo(data);
            }
        }, msg -> mView.error(msg));
    }
}
