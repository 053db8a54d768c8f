package ycyh.com.driver.presenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.basemvp.RxPresenter;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.JoinTeam;
import ycyh.com.driver.contract.JoinTeamContract;

/**
 * Finding a fleet by its name, joining it and leaving the driver's fleet.
 */
public class JoinTeamPresenter extends RxPresenter<JoinTeamContract.JoinTeamView> implements JoinTeamContract.JoinTeamPst {

    private interface Reply {
        void on(int code, String data) throws Exception;

        void failed();
    }

    private void request(Observable<?> observable, final Reply reply) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (mView == null) {
                            return;
                        }
                        try {
                            ResponseBody body = o instanceof Response ? (ResponseBody) ((Response<?>) o).body() : (ResponseBody) o;
                            JSONObject json = new JSONObject(body.string());
                            reply.on(json.getInt("code"), json.optString("data"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            reply.failed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            reply.failed();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** Called with the fleet's name (the contract names it the driver id); no match gives null. */
    @Override
    public void queryTeam(String groupName) {
        DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().getCompanyGroup2(info.getTokenId(), info.getDriverId(), groupName), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.queryTeamOk(new Gson().fromJson(data, JoinTeam.class));
                } else {
                    mView.queryTeamNo(data);
                }
            }

            @Override
            public void failed() {
                mView.queryTeamNo("网络错误");
            }
        });
    }

    /** Called with the fleet's userId, cgId and name (the contract's names differ). */
    @Override
    public void joinTeam(String userId, String cgId, String groupName) {
        DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().driverBindGroup(info.getTokenId(), info.getDriverId(), userId, cgId, groupName), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.joinTeamOk();
                } else {
                    mView.joinTeamNo();
                }
            }

            @Override
            public void failed() {
                mView.error("网络错误");
            }
        });
    }

    /** Leaves the fleet teamId (named teamname) of the driver driverId; the fleet's userId is not known here. */
    @Override
    public void unbindTeam(String driverId, String teamId, String teamname) {
        DriverInfo info = MyApplication.getLoginInfo();
        request(RetrofitHelper.getInstance().getServer().driverUnbindGroup(info.getTokenId(), driverId, null, teamId, teamname), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.unbindTeamOk();
                } else {
                    mView.unbindTeamNo();
                }
            }

            @Override
            public void failed() {
                mView.unbindTeamNo();
            }
        });
    }
}
