/*
 * Sends each login-screen request through a private request overload that attaches one shared
 * failure handler, so every failed request hides the loading indicator and shows its message.
 * Replies are handled per method. Both direct logins hide the indicator before parsing a
 * DriverInfo. WeChat login branches on the not-bound code. Both code requests share one reply that
 * reports success or the refusal text.
 */
package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import io.reactivex.Observable;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.contract.LoginContract;

/**
 * Login by SMS code, by password and by WeChat, the code requests and the mobile check. Each reply
 * is {code, data}: code 0 carries the payload in data, any other code the message to show.
 */
public class LoginPresenter extends ReplyPresenter<LoginContract.loginView> implements LoginContract.loginPstC {

    /** The code driver/loginByWeChat answers when no driver is bound to the WeChat account. */
    public static final int WECHAT_NOT_BOUND = 20304;

    /**
     * Shared by every request here. It hides loading first, so a failed request never leaves the
     * indicator showing.
     */
    private final Failure failure = new Failure() {
        @Override
        public void on(String msg) {
            mView.hindLoding();
            mView.error(msg);
        }
    };

    /**
     * Overloads request with the failure fixed to the shared handler, so no method here passes its
     * own.
     */
    private void request(Observable<?> observable, Reply reply) {
        request(observable, reply, failure);
    }

    @Override
    public void login(String phone, String mcode) {
        request(RetrofitHelper.getInstance().getServer().login(phone, mcode), new Reply() {
            @Override
            public void on(int code, String data) {
                // Hidden before the branch, so both success and refusal close the indicator.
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
        // nickName is not sent to the server; it is only kept for bindPhone.
        request(RetrofitHelper.getInstance().getServer().loginByWeChat(openId, unionId), new Reply() {
            @Override
            public void on(int code, String data) {
                // Unlike the password and SMS logins, this reply does not hide the loading
                // indicator; only a failed request does.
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
        // The check code is computed from the phone by a new ForgetPasswordPresenter instance and
        // sent with the code request.
        String checkCode = new ForgetPasswordPresenter().getCeackCode(phone);
        request(RetrofitHelper.getInstance().getServer().getCOde(phone, serviceName, checkCode), codeReply());
    }

    @Override
    public void getMcodeByMobile(String phone, String serviceName) {
        // This route sends no check code.
        request(RetrofitHelper.getInstance().getServer().getMcodeByMobile(phone, serviceName), codeReply());
    }

    /**
     * A new Reply is built on each call and shared by both code requests; neither of them touches
     * the loading indicator.
     */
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
