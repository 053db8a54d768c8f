package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.RxPresenter;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.contract.LoginContract;

/**
 * Login by SMS code, by password and by WeChat, the code requests and the mobile check. Each reply
 * is {code, data}: code 0 carries the payload in data, any other code the message to show.
 */
public class LoginPresenter extends RxPresenter<LoginContract.loginView> implements LoginContract.loginPstC {

    /** The code driver/loginByWeChat answers when no driver is bound to the WeChat account. */
    public static final int WECHAT_NOT_BOUND = 20304;

    private interface Reply {
        void on(int code, String data) throws Exception;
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
                            mView.error("网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hindLoding();
                            mView.error("网络错误");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void login(String phone, String mcode) {
        request(RetrofitHelper.getInstance().getServer().login(phone, mcode), new Reply() {
            @Override
            public void on(int code, String data) {
                mView.hindLoding();
                if (code == 0) {
                    mView.loginOK(new Gson().fromJson(data, DriverInfo.class));
                } else {
                    mView.error(data);
                }
            }
        });
    }

    @Override
    public void loginPassWord(String phone, String password) {
        request(RetrofitHelper.getInstance().getServer().loginPassWord(phone, password), new Reply() {
            @Override
            public void on(int code, String data) {
                mView.hindLoding();
                if (code == 0) {
                    mView.loginPassWordOK(new Gson().fromJson(data, DriverInfo.class));
                } else {
                    mView.error(data);
                }
            }
        });
    }

    /**
     * Called with openId, unionId and nickName (the contract's parameter names differ).
     */
    @Override
    public void wxLogin(final String openId, final String unionId, final String nickName) {
        request(RetrofitHelper.getInstance().getServer().loginByWeChat(openId, unionId), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.wxLoginOk(new Gson().fromJson(data, DriverInfo.class));
                } else if (code == WECHAT_NOT_BOUND) {
                    mView.bindPhone(openId, unionId, nickName);
                } else {
                    mView.wxLoginNo(data);
                }
            }
        });
    }

    @Override
    public void mobileJudge(String mobile) {
        request(RetrofitHelper.getInstance().getServer().mobileJudge(mobile), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.mobileJudgeOk();
                } else {
                    mView.mobileJudgeNo(data);
                }
            }
        });
    }

    @Override
    public void getCode(String phone, String serviceName) {
        String checkCode = new ForgetPasswordPresenter().getCeackCode(phone);
        request(RetrofitHelper.getInstance().getServer().getCOde(phone, serviceName, checkCode), codeReply());
    }

    @Override
    public void getMcodeByMobile(String phone, String serviceName) {
        request(RetrofitHelper.getInstance().getServer().getMcodeByMobile(phone, serviceName), codeReply());
    }

    private Reply codeReply() {
        return new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.getOCdeOk();
                } else {
                    mView.getCOdeError(data);
                }
            }
        };
    }
}
