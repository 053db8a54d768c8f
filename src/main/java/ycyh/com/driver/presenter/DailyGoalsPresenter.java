package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.basemvp.RxPresenter;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.Task;
import ycyh.com.driver.contract.DailyGoalsContract;

/**
 * Today's target and progress (driver/getDailyTask). No target set yet answers null.
 */
public class DailyGoalsPresenter extends RxPresenter<DailyGoalsContract.DailyGoalsView>
        implements DailyGoalsContract.DailyGoalsPst {

    @Override
    public void queryTarget() {
        DriverInfo info = MyApplication.getLoginInfo();
        RetrofitHelper.getInstance().getServer()
                .getDailyTask(info.getTokenId(), info.getDriverId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplyObserver<ResponseBody>(mCompositeDisposable) {
                    @Override
                    void ok(String data) {
                        mView.queryTargetOk(new Gson().fromJson(data, Task.class));
                    }

                    @Override
                    void no(int code, String msg) {
                        if (code == -1) {
                            mView.error(msg);
                        } else {
                            mView.queryTargetNo(msg);
                        }
                    }
                });
    }
}
