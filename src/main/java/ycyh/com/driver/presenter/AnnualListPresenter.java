/*
 * Holds one shared instance that fetches three kinds of promotion data: the invitees list for a
 * given type, the invite money details, and the prize list. Each request is made on the io
 * scheduler and parsed on the Android main thread from a JSON envelope with code and data fields.
 * Results go to the DriverInfoResult passed by the caller: lists go to their own callbacks, the
 * money details go to onGetDriverInfoSucceed, and every failure goes to onGetDriverInfoFaield with
 * a message. A response with a null body produces no callback at all.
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

public class AnnualListPresenter {
    /**
     * volatile makes the fully built instance visible to other threads, which the double-checked
     * lock in getInstance depends on.
     */
    private static volatile AnnualListPresenter singleton;

    private AnnualListPresenter() {
    }

    /**
     * The instance is created lazily. The second null check inside the lock stops two racing
     * threads from both building one.
     */
    public static AnnualListPresenter getInstance() {
        if (singleton == null) {
            synchronized (MOkHttp.class) {
                if (singleton == null) {
                    singleton = new AnnualListPresenter();
                }
            }
        }
        return singleton;
    }

    /*推广-根据类型获取推广数据*/
    public void getDriverInviteeRegistList(final String type, final DriverInfoResult driverInfoResult) {
        // type is sent to the server with the logged-in driver's id and is also reused as the
        // failure message when the list is empty.
        RetrofitHelper.getInstance().getServer().getDriverInviteeRegistList(MyApplication.getLoginInfo().getDriverId(), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Response<ResponseBody>>() {
                    @Override
                    public void onSucceed(Response<ResponseBody> responseBodyResponse) {
                        // When the body is null, neither callback runs, so the caller is never
                        // told the outcome.
                        if (responseBodyResponse.body() != null) {
                            Log.e("获取司机推广列表--type-->",type);
                            try {
                                String response = responseBodyResponse.body().string();
                                Log.e("获取司机推广列表---->", response);
                                JSONObject json = new JSONObject(response);
                                String data = json.getString("data");
                                // A data value of exactly "[]" is treated as empty before code is
                                // checked. Here the callback receives the type string, while the
                                // other two methods pass a fixed message.
                                if (data.equals("[]")) {
                                    driverInfoResult.onGetDriverInfoFaield(type);
                                } else {
                                    Log.e("获取司机推广列表--data-->", data);
                                    // With a code other than 0, the data string itself is passed
                                    // on as the failure message.
                                    if (json.getInt("code") == 0) {
                                        // The anonymous TypeToken subclass keeps the generic List
                                        // element type so that Gson can build DataBean items
                                        // instead of maps.
                                        List<DriverInviteeRegListBean.DataBean> contactList = new Gson().fromJson(data,
                                                new TypeToken<List<DriverInviteeRegListBean.DataBean>>() {
                                                }.getType());
                                        Log.e("获取司机推广列表--contactList-->", contactList.size()+"");
                                        driverInfoResult.DriverInviteeRegistList(contactList);
                                    } else {
                                        driverInfoResult.onGetDriverInfoFaield(data);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Parse, read and null errors all reach the caller as the
                                // exception's toString text.
                                driverInfoResult.onGetDriverInfoFaield(e.toString());
                            } catch (IOException e) {
                                e.printStackTrace();
                                driverInfoResult.onGetDriverInfoFaield(e.toString());
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                                driverInfoResult.onGetDriverInfoFaield(e.toString());
                            }
                        }
                    }

                    @Override
                    public void Error(String msg) {
                        driverInfoResult.onGetDriverInfoFaield(msg);
                    }
                });
    }

    /*推广-邀请金额详情*/
    public void getInviteeMoneyInfo(final DriverInfoResult driverInfoResult) {
        // Here data is a single JSON object, parsed into one MoneyBean rather than a list.
        RetrofitHelper.getInstance().getServer().getInviteeMoneyInfo(MyApplication.getLoginInfo().getDriverId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Response<ResponseBody>>() {
                    @Override
                    public void onSucceed(Response<ResponseBody> responseBodyResponse) {
                        if (responseBodyResponse.body() != null) {
                            try {
                                String response = responseBodyResponse.body().string();
                                Log.e("邀请金额详情---->", response);
                                JSONObject json = new JSONObject(response);
                                String data = json.getString("data");
                                // An empty array reports a fixed message rather than a MoneyBean.
                                if (data.equals("[]")) {
                                    driverInfoResult.onGetDriverInfoFaield("暂无数据");
                                } else {
                                    Log.e("邀请金额详情--data--->", data);
                                    if (json.getInt("code") == 0) {
                                        MoneyBean driverInfo = new Gson().fromJson(data, MoneyBean.class);
                                        driverInfoResult.onGetDriverInfoSucceed(driverInfo);
                                    } else {
                                        driverInfoResult.onGetDriverInfoFaield(data);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                driverInfoResult.onGetDriverInfoFaield(e.toString());
                            } catch (IOException e) {
                                e.printStackTrace();
                                driverInfoResult.onGetDriverInfoFaield(e.toString());
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                                driverInfoResult.onGetDriverInfoFaield(e.toString());
                            }
                        }
                    }

                    @Override
                    public void Error(String msg) {
                        driverInfoResult.onGetDriverInfoFaield(msg);
                    }
                });
    }

    /*推广-获奖列表*/
    public void getPageList(final DriverInfoResult driverInfoResult) {
        // This request takes no driver id, so the prize list is the same for every logged-in
        // driver.
        RetrofitHelper.getInstance().getServer().getPromoterPageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Response<ResponseBody>>() {
                    @Override
                    public void onSucceed(Response<ResponseBody> responseBodyResponse) {
                        if (responseBodyResponse.body() != null) {
                            try {
                                String response = responseBodyResponse.body().string();
                                JSONObject json = new JSONObject(response);
                                String data = json.getString("data");
                                // data is logged before the empty check, so an empty list is also
                                // logged.
                                Log.e("response---->",data);
                                if (data.equals("[]")) {
                                    driverInfoResult.onGetDriverInfoFaield("暂无数据");
                                } else {
                                    Log.e("getInvitee----->",data);
                                    if (json.getInt("code") == 0) {
                                        List<PrizeWinningBean.DataBean> contactList = new Gson().fromJson(data,
                                                new TypeToken<List<PrizeWinningBean.DataBean>>() {
                                                }.getType());
                                        // The parsed prizes go to DriverPrizeList, the only
                                        // callback for this request besides the failure one.
                                        driverInfoResult.DriverPrizeList(contactList);
                                    } else {
                                        driverInfoResult.onGetDriverInfoFaield(data);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                driverInfoResult.onGetDriverInfoFaield(e.toString());
                            } catch (IOException e) {
                                e.printStackTrace();
                                driverInfoResult.onGetDriverInfoFaield(e.toString());
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                                driverInfoResult.onGetDriverInfoFaield(e.toString());
                            }
                        }
                    }

                    @Override
                    public void Error(String msg) {
                        driverInfoResult.onGetDriverInfoFaield(msg);
                    }
                });
    }


    /*接口回调函数*/
    public interface DriverInfoResult {
        //司机推广列表
        void DriverInviteeRegistList(List<DriverInviteeRegListBean.DataBean> contacts);
        //司机获奖列表
        void DriverPrizeList(List<PrizeWinningBean.DataBean> prizes);
        //邀请金额详情
        void onGetDriverInfoSucceed(MoneyBean data);
        //失败
        void onGetDriverInfoFaield(String data);
    }
}
