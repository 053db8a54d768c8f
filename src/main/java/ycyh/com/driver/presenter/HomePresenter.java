package ycyh.com.driver.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ycyh.com.driver.api.RequestApi;
import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.basemvp.RxPresenter;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.bean.PromoterBean;
import ycyh.com.driver.bean.Rows;
import ycyh.com.driver.contract.FirstFragmentContract;
import ycyh.com.driver.utils.GsonUtils;

/**
 * Home dashboard requests: the driver's messages, banners, work state and work city (plus the
 * promoter code and login calls of the contract). Arguments come in the callers' order.
 */
public class HomePresenter extends RxPresenter<FirstFragmentContract.HomeView> implements FirstFragmentContract.HomePst {

    private static RequestApi server() {
        return RetrofitHelper.getInstance().getServer();
    }

    private <T> void send(Observable<T> call, ReplyObserver<T> reply) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(reply);
    }

    /**
     * The first 20 messages from start. A refusal passes its code as text, so "20303" (login
     * expired) can be told apart.
     */
    @Override
    public void loadMessage(String driverId, String start) {
        send(server().loadMsg(driverId, start, 20, MyApplication.getLoginInfo().getTokenId()),
                new ReplyObserver<Response<ResponseBody>>(mCompositeDisposable) {
                    @Override
                    void ok(String data) {
                        mView.showMessage(GsonUtils.jsonToArrayList(data, Notification.class));
                    }

                    @Override
                    void no(int code, String msg) {
                        mView.loadMessageFailed(code == -1 ? msg : String.valueOf(code));
                    }
                });
    }

    @Override
    public void checkDriverCode(String driverId, String mobile) {
        send(server().checkDriverCode(driverId, mobile),
                new ReplyObserver<Response<ResponseBody>>(mCompositeDisposable) {
                    @Override
                    void ok(String data) {
                        mView.checkDriverCode(data);
                    }

                    @Override
                    void no(int code, String msg) {
                        mView.error(msg);
                    }
                });
    }

    @Override
    public void getPromoterRegCode1(String phone, String serviceName) {
        send(server().getPromoterRegCode1(phone, serviceName),
                new ReplyObserver<Response<ResponseBody>>(mCompositeDisposable) {
                    @Override
                    void ok(String data) {
                        mView.getOCdeOk();
                    }

                    @Override
                    void no(int code, String msg) {
                        mView.getCOdeError(msg);
                    }
                });
    }

    @Override
    public void login(String promoterPhone, String mcode) {
        send(server().getPromoterRegCodeLogin(promoterPhone, mcode),
                new ReplyObserver<Response<ResponseBody>>(mCompositeDisposable) {
                    @Override
                    void ok(String data) {
                        mView.loginOK(new Gson().fromJson(data, PromoterBean.class));
                    }

                    @Override
                    void no(int code, String msg) {
                        mView.error(msg);
                    }
                });
    }

    /** The banner list arrives as data.rows. */
    @Override
    public void getBanner() {
        send(server().getHomePageBannerList(),
                new ReplyObserver<Response<ResponseBody>>(mCompositeDisposable) {
                    @Override
                    void ok(String data) {
                        JsonObject page = new JsonParser().parse(data).getAsJsonObject();
                        ArrayList<Rows> rows = page.has("rows")
                                ? GsonUtils.jsonToArrayList(page.get("rows").toString(), Rows.class) : null;
                        mView.getBannerOK(rows);
                    }

                    @Override
                    void no(int code, String msg) {
                        mView.getBannerNo(msg);
                    }
                });
    }

    /** Called as (driverId, state "1" work / "0" rest, tokenId). */
    @Override
    public void changeWorkState(String driverId, String state, String tokenId) {
        send(server().changeState(driverId, state, tokenId),
                new ReplyObserver<Response<ResponseBody>>(mCompositeDisposable) {
                    @Override
                    void ok(String data) {
                        mView.changeStuteOk();
                    }

                    @Override
                    void no(int code, String msg) {
                        mView.changStuteNo(msg);
                    }
                });
    }

    /** Called as (driverId, tokenId, cityCode). */
    @Override
    public void changeWorkCity(String driverId, String tokenId, String cityCode) {
        send(server().changeWorkCity(driverId, tokenId, cityCode),
                new ReplyObserver<Response<ResponseBody>>(mCompositeDisposable) {
                    @Override
                    void ok(String data) {
                        mView.changworkCityOk();
                    }

                    @Override
                    void no(int code, String msg) {
                        mView.changWorkCityNo(msg);
                    }
                });
    }
}
