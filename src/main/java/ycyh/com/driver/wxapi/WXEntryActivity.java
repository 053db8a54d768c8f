/*
 * Receives WeChat's replies for this app and, for a granted sign-in, turns the one-time code into
 * a user profile. Both entry points hand the intent to MyApplication.api.handleIntent, which calls
 * back onReq or onResp on this activity. A successful SendAuth answer goes to signIn, and every
 * other answer closes the screen. signIn runs the token request and then the userinfo request on
 * an io thread, in that order because the second needs the access_token and openid from the first,
 * and handles the result or the failure on the main thread. Each callback path ends in finish.
 */
package ycyh.com.driver.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.WechartUserInfo;

/**
 * WeChat's callback screen (WeChat starts it with the answer to a request of this app). For a
 * sign-in (SendAuth) it exchanges the code for an access token and the openid
 * (sns/oauth2/access_token), reads the user (sns/userinfo) and posts the WechartUserInfo on
 * EventBus, where the login and settings screens wait for it; then it closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** The app's secret on the WeChat open platform, a placeholder like MyApplication.whcartAppId. */
    static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When handleIntent returns false the screen finishes at once instead of waiting for a
        // callback.
        if (!MyApplication.api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so a later getIntent sees this newest answer, not the one the
        // activity was created with.
        setIntent(intent);
        if (!MyApplication.api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled here; the screen only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a granted sign-in goes on; pay answers and cancelled or failed sign-ins take the
        // else branch. The cast below is sound because the type was checked as COMMAND_SENDAUTH
        // first.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            signIn(((SendAuth.Resp) resp).code);
        } else {
            // Only an explicit denial gets a toast; a cancel or any other error closes without a
            // message.
            if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                Toast.makeText(this, "您拒绝了微信授权", Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    }

    private void signIn(final String code) {
        // Any exception thrown inside call, whether from the network, the JSON or a WeChat
        // errcode, reaches onError on the main thread.
        Observable.fromCallable(new Callable<WechartUserInfo>() {
            @Override
            public WechartUserInfo call() throws Exception {
                JSONObject token = get("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + MyApplication.whcartAppId
                        + "&secret=" + APP_SECRET + "&code=" + code + "&grant_type=authorization_code");
                // getString throws a JSONException when access_token or openid is missing, so such
                // an answer fails the sign-in just as a refusal does.
                JSONObject user = get("https://api.weixin.qq.com/sns/userinfo?access_token=" + token.getString("access_token")
                        + "&openid=" + token.getString("openid"));
                // Gson fills WechartUserInfo from the userinfo fields by name; fields the answer
                // lacks keep their defaults.
                return new Gson().fromJson(user.toString(), WechartUserInfo.class);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechartUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WechartUserInfo info) {
                        EventBus.getDefault().post(info);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // WXEntryActivity.this is needed because inside the anonymous Observer a
                        // plain this is the observer, not a Context.
                        Toast.makeText(WXEntryActivity.this, "微信登录失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * One GET to WeChat's API; an answer with errcode (WeChat's refusal) or without the fields
     * read fails the sign-in.
     */
    private static JSONObject get(String url) throws Exception {
        // execute blocks the calling thread, which here is the io scheduler thread that signIn
        // subscribes on.
        okhttp3.Response response = OkHttpUtils.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(url).build()).execute();
        JSONObject json = new JSONObject(response.body().string());
        // An answer with errcode 0, or with no errcode, is returned. Any other errcode throws with
        // WeChat's errmsg; for example {"errcode":1,"errmsg":"bad code"} becomes
        // IllegalStateException("bad code").
        if (json.has("errcode") && json.getInt("errcode") != 0) {
            throw new IllegalStateException(json.optString("errmsg"));
        }
        return json;
    }
}
