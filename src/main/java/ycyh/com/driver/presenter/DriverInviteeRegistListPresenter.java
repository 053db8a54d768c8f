/*
 * Fetches three referral data sets from the server and passes the parsed results to a
 * caller-supplied DriverInfoResult: invitees of a given type, the invitation money details, and a
 * public prize list. Each request runs on an RxJava IO thread and calls back on the Android main
 * thread. Each reads the whole body as text, treats a "data" value of "[]" as no result, then
 * checks "code" and decodes "data" with Gson. The class is a lazily created singleton with no
 * per-request state, so every call gets only its own callback.
 */
package ycyh.com.driver.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import ycyh.com.driver.api.BaseObserver;
import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.DriverInviteeRegListBean;
import ycyh.com.driver.bean.MoneyBean;
import ycyh.com.driver.bean.PrizeWinningBean;
import ycyh.com.driver.utils.MOkHttp;

public class DriverInviteeRegistListPresenter {


    /**
     * Volatile so that the unlocked read in getInstance never sees a reference to an instance
     * whose construction has not finished.
     */
    private static volatile DriverInviteeRegistListPresenter singleton;
    private DriverInviteeRegistListPresenter() {
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each building one. The monitor is the
     * MOkHttp class object, which GetVariablePresenter also locks on, so the two creations contend
     * for the same lock.
     */
    public static DriverInviteeRegistListPresenter getInstance() {
        if (singleton == null) {
            synchronized (MOkHttp.class) {
                if (singleton == null) {
                    singleton = new DriverInviteeRegistListPresenter();
                }
            }
        }
        return singleton;
    }

    /**
     * Callback shared by all three requests: each success goes to the method matching its bean
     * type, and every empty result, server error, parse error or request failure goes to
     * onGetDriverInfoFaield with a string. An implementer must supply all four methods even if it
     * makes only one request.
     */
    public interface DriverInfoResult {
        void onGetDriverInfoFaield(String info);

        void onGetDriverInfoSucceed(MoneyBean info);

        void DriverInviteeRegistList(List<DriverInviteeRegListBean.DataBean> info);
        void DriverPrizeList(List<PrizeWinningBean.DataBean> info);

    }

    /**
     * The driver ID is read from MyApplication when this method is called, not when the reply
     * arrives. Unlike the other two requests, the empty-array case and all three exception
     * branches pass the requested type itself to onGetDriverInfoFaield, while a non-zero code
     * passes the server's data text.
     */
    public void getDriverInviteeRegistList(final String type, final DriverInfoResult driverInfoResult) {
        RetrofitHelper.getInstance().getServer()
                .getDriverInviteeRegistList(MyApplication.getLoginInfo().getDriverId(),type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Response<ResponseBody>>() {
                    @Override
                    public void onSucceed(Response<ResponseBody> responseBodyResponse) {
                        // With a null body nothing is reported, and neither callback method runs
                        // for this reply.
                        if (responseBodyResponse.body() != null) {
                            Log.e("获取司机推广列表--type-->", type);
                            try {

                                String response = null;
                                // string() reads and consumes the body, so it is read once here
                                // and every later step works on this text.
                                response = responseBodyResponse.body().string();
                                Log.e("获取司机推广列表---->", response);
                                JSONObject jsonObject = new JSONObject(response);
                                String data = jsonObject.getString("data");
                                // getString re-serialises a JSON array value, so a reply of
                                // "data": [] arrives as exactly "[]" and is reported as a failure
                                // before code is even looked at.
                                if(data.equals("[]")){
                                    driverInfoResult.onGetDriverInfoFaield(type);
                                }else {
                                    Log.e("获取司机推广列表--data-->", data);
                                    int code = jsonObject.getInt("code");
                                    if (code == 0) {//成功
                                        Gson gson = new Gson();
                                        // The anonymous TypeToken subclass carries the generic
                                        // List type to Gson, which a class literal cannot express;
                                        // with List.class alone the elements would be maps, not
                                        // DataBean objects.
                                        List<DriverInviteeRegListBean.DataBean> contactList = gson.fromJson(data, new TypeToken<List<DriverInviteeRegListBean.DataBean>>() {
                                        }.getType());
                                        Log.e("获取司机推广列表--contactList-->", contactList.size()+"");
                                        driverInfoResult.DriverInviteeRegistList(contactList);
                                    } else {
                                        driverInfoResult.onGetDriverInfoFaield(data);
                                    }

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                driverInfoResult.onGetDriverInfoFaield(type);
                            } catch (IOException e) {
                                e.printStackTrace();
                                driverInfoResult.onGetDriverInfoFaield(type);
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                                driverInfoResult.onGetDriverInfoFaield(type);
                            }
                        }
                    }

                    @Override
                    public void Error(String msg) {
                        driverInfoResult.onGetDriverInfoFaield(msg);
                    }
                });
    }

    /**
     * 邀请金额详情
     * @param driverInfoResult
     */
    public void getInviteeMoneyInfo(final DriverInfoResult driverInfoResult) {

        // Decodes a single MoneyBean object rather than a list; the empty array becomes the fixed
        // "暂无数据" message, and the exception branches pass the exception's own message instead of a
        // type value.
        RetrofitHelper.getInstance().getServer()
                .getInviteeMoneyInfo(MyApplication.getLoginInfo().getDriverId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Response<ResponseBody>>() {
                    @Override
                    public void onSucceed(Response<ResponseBody> responseBodyResponse) {
                        if (responseBodyResponse.body() != null) {
                            try {
                                String    response = responseBodyResponse.body().string();
                                Log.e("邀请金额详情---->", response);
                                JSONObject jsonObject = new JSONObject(response);
                                String data = jsonObject.getString("data");
                                if(data.equals("[]")){
                                    driverInfoResult.onGetDriverInfoFaield("暂无数据");
                                }else {
                                    Log.e("邀请金额详情--data--->", data);
                                    int code = jsonObject.getInt("code");
                                    if (code == 0) {//成功
                                        Gson gson = new Gson();
                                        // data must hold a JSON object matching MoneyBean; any
                                        // other shape makes Gson throw JsonSyntaxException, which
                                        // is not among the caught types.
                                        MoneyBean  driverInfo = gson.fromJson(data, MoneyBean.class);
                                        driverInfoResult.onGetDriverInfoSucceed(driverInfo);
                                    } else {
                                        driverInfoResult.onGetDriverInfoFaield(data);
                                    }

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                driverInfoResult.onGetDriverInfoFaield(e.getMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                                driverInfoResult.onGetDriverInfoFaield(e.getMessage());
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                                driverInfoResult.onGetDriverInfoFaield(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void Error(String msg) {
                        driverInfoResult.onGetDriverInfoFaield(msg);
                    }
                });
    }



    /**
     * 公示名单
     * @param driverInfoResult
     */
    public void getPageList(  final DriverInfoResult driverInfoResult) {

        // Needs no driver ID and so does not read the login info; otherwise it follows the same
        // empty-array, code and exception handling as getInviteeMoneyInfo, delivering a
        // PrizeWinningBean.DataBean list through DriverPrizeList.
        RetrofitHelper.getInstance().getServer()
                .getPageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Response<ResponseBody>>() {
                    @Override
                    public void onSucceed(Response<ResponseBody> responseBodyResponse) {
                        if (responseBodyResponse.body() != null) {
                            try {
                                String    response = responseBodyResponse.body().string();
                                Log.e("response---->", response);
                                JSONObject jsonObject = new JSONObject(response);
                                String data = jsonObject.getString("data");
                                if(data.equals("[]")){
                                    driverInfoResult.onGetDriverInfoFaield("暂无数据");
                                }else {
                                    Log.e("getInvitee----->", data);
                                    int code = jsonObject.getInt("code");
                                    if (code == 0) {//成功
                                        Gson gson = new Gson();
                                        List<PrizeWinningBean.DataBean> contactList = gson.fromJson(data, new TypeToken<List<PrizeWinningBean.DataBean>>() {
                                        }.getType());
                                        driverInfoResult.DriverPrizeList(contactList);
                                    } else {
                                        driverInfoResult.onGetDriverInfoFaield(data);
                                    }

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                driverInfoResult.onGetDriverInfoFaield(e.getMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                                driverInfoResult.onGetDriverInfoFaield(e.getMessage());
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                                driverInfoResult.onGetDriverInfoFaield(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void Error(String msg) {
                        driverInfoResult.onGetDriverInfoFaield(msg);
                    }
                });
    }


}
