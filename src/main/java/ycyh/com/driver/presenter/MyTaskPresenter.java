package ycyh.com.driver.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.basemvp.RxPresenter;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.contract.MyTaskContract;

/**
 * Sets (driver/doAddDailyTask) or changes (driver/doUpdateDailyTask) the daily target. Both are
 * called as (orderCount, orderMoney, taskPoint).
 */
public class MyTaskPresenter extends RxPresenter<MyTaskContract.MyTaskView> implements MyTaskContract.MyTaskPst {

    @Override
    public void updateTarget(String orderCount, String orderMoney, String taskPoint) {
        DriverInfo info = MyApplication.getLoginInfo();
        RetrofitHelper.getInstance().getServer()
                .doUpdateDailyTask(info.getTokenId(), info.getDriverId(), orderCount, orderMoney, taskPoint)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplyObserver<ResponseBody>(mCompositeDisposable) {
                    @Override
                    void ok(String data) {
                        mView.updateTargetOk();
                    }

                    @Override
                    void no(int code, String msg) {
                        if (code == -1) {
                            mView.error(msg);
                        } else {
                            mView.updateTargetNo(msg);
                        }
                    }
                });
    }

    @Override
    public void SetTarget(String orderCount, String orderMoney, String taskPoint) {
        DriverInfo info = MyApplication.getLoginInfo();
        RetrofitHelper.getInstance().getServer()
                .doAddDailyTask(info.getTokenId(), info.getDriverId(), orderCount, orderMoney, taskPoint)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplyObserver<ResponseBody>(mCompositeDisposable) {
                    @Override
                    void ok(String data) {
                        mView.SetTargetOk();
                    }

                    @Override
                    void no(int code, String msg) {
                        if (code == -1) {
                            mView.error(msg);
                        } else {
                            mView.SetTargetNo(msg);
                        }
                    }
                });
    }
}
