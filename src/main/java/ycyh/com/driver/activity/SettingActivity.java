/*
 * Runs the driver's settings screen. onCreate fills the title, the WeChat binding row, the cache
 * size and the version label from intent extras and local data, then registers on the default
 * EventBus. Click handlers open other screens, clear the cache, start a remote version check or
 * log out. Dailog builds a bottom-anchored dialog whose buttons close the shared dialog field, and
 * its confirm button sends a WeChat auth request. A WechartUserInfo event on the bus leads to
 * bindWx, whose server reply updates the same binding row that onCreate set up.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import ycyh.com.driver.R;
import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.BaseActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.Version;
import ycyh.com.driver.bean.WechartUserInfo;
import ycyh.com.driver.utils.CProgressDialogUtils;
import ycyh.com.driver.utils.CleanMessageUtil;
import ycyh.com.driver.utils.LogUtils;
import ycyh.com.driver.utils.OkGoUpdateHttpUtil;
import ycyh.com.driver.utils.VersionUtils;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.cache_tv)
    public TextView cacheTv;
    @BindView(R.id.set_layout_name)
    public TextView title;
    @BindView(R.id.binding1)
    public TextView binding;
    @BindView(R.id.version_tv)
    public TextView versionTv;
    @BindView(R.id.binding)
    public LinearLayout bindg;
    @BindView(R.id.weixin)
    public ImageView weixin;

    /**
     * Holds the most recently shown dialog. The button listeners built in Dailog dismiss whatever
     * this field refers to at click time, which is not necessarily the dialog they were built for.
     */
    private AlertDialog dialog;
    /**
     * wxResult keeps the data text of the last bind reply. Mobile and nickName come from the
     * launching intent, and Mobile is passed on to the account security screen.
     */
    String wxResult, Mobile, nickName;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view fields are used right after this call, so they must already be bound once
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        title.setText(R.string.personal_setting);
        //获取openId，用来判断是否绑定微信
        String openId = getIntent().getStringExtra("openId");
        Mobile = getIntent().getStringExtra("Mobile");
        nickName = getIntent().getStringExtra("nickName");
        // A non-null, non-empty openId counts as already bound: the row shows the nickname or a
        // fallback label, hides the WeChat icon and is disabled. A null or empty openId shows the
        // unbound label, which Binding later compares against.
        if (openId != null && !openId.equals("")) {
            if (nickName != null) {
                binding.setText(nickName);
            } else {
                binding.setText("已绑定");
            }
            weixin.setVisibility(View.INVISIBLE);
            bindg.setEnabled(false);
        } else {
            binding.setText("未绑定");
            weixin.setVisibility(View.VISIBLE);
            bindg.setEnabled(true);
        }

        //获取缓存
        setCacheSise();
        //当前版本
        versionTv.setText("当前版本：" + VersionUtils.getLocalVersionName(this));

        // Registered here and unregistered in onDestroy, so WechartUserInfo events are handled
        // only while this activity exists.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.get_back)
    public void GetBack() {
        finish();
    }

    //获取缓存并显示
    public void setCacheSise() {
        // Any failure while computing the size only prints a stack trace and leaves the previous
        // text in place.
        try {
            String cacheStr = CleanMessageUtil.getTotalCacheSize(this);
            cacheTv.setText(cacheStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.binding)
    public void Binding() {
        // Compares against the exact label written in onCreate's unbound branch and in bindWx's
        // failure branch. Any other text, such as a nickname, makes the tap do nothing.
        if (binding.getText().toString().equals("未绑定")) {
            Dailog(R.layout.dailog_wechat_unbundling, 1);
        }
    }

    @OnClick(R.id.account_security)
    public void AccountSecurity() {
        Intent intent = new Intent(this, AccountSecurityActivity.class);
        intent.putExtra("Mobile", Mobile);
        startActivity(intent);
    }

    @OnClick(R.id.clean_cache)
    public void CleanCache() {
        // Reads the size again after clearing, so the label shows what remains.
        CleanMessageUtil.clearAllCache(this);
        setCacheSise();
    }

    @OnClick(R.id.ceack_version)
    public void CeackVersion() {
        //检查版本
        updateDiy();
    }

    @OnClick(R.id.complaint_advice)
    public void ComplaintAdvice() {
        Intent intent = new Intent(this, ProblemFeedbackActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.driver_agmt_layout)
    public void DriverAgmtLayout() {
        // Opens the web view screen with a fixed page address passed under the webUrl extra.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webUrl", "https://app.example/webpage/#/sjxy");
        startActivity(intent);
    }

    @OnClick(R.id.about_us)
    public void AboutUs() {
        Intent in = new Intent(this, WebViewActivity.class);
        in.putExtra("webUrl", "https://mp.weixin.qq.com/s/ABOUT_US_ARTICLE_ID");
        startActivity(in);
    }

    @OnClick(R.id.switch_state)
    public void SwitchState() {
        showToast("敬请期待...");
    }

    @OnClick(R.id.log_out)
    public void LogOut() {
        // Finishes this screen and clears the stored login info before starting the login screen.
        // The two flags make the login screen the root of a fresh task, which clears the existing
        // back stack.
        finish();
        MyApplication.cleanLoginInfo();
        MyApplication.getInstance().unregisterActivity(this);
        Intent intent = new Intent(SettingActivity.this, LoginActivity1.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * r is the layout to inflate, and sum picks which buttons to wire: 1 expects affirm2 and
     * cancel2, and 2 expects know. Any other value wires no buttons, so the dialog closes only by
     * a touch outside it.
     */
    public void Dailog(int r, int sum) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(r, null);
        builder.setView(view);
        switch (sum) {
            case 1:
                Button affirm = (Button) view.findViewById(R.id.affirm2);
                Button cancel = (Button) view.findViewById(R.id.cancel2);
                affirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requests the user info scope. The result is expected back through the
                        // WechartUserInfo event that messageEventBus handles.
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "app_wx_login";
                        MyApplication.api.sendReq(req);
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            case 2:
                Button know = (Button) view.findViewById(R.id.know);
                know.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
        }

        // The field is assigned only here, after the listeners above were created. This works
        // because the listeners read it only when clicked.
        dialog = builder.create();
        dialog.show();

        // After show(), the dialog's window is made full width and wrap height, pinned to the
        // bottom, given a custom animation and a transparent background, so the inflated layout
        // supplies the visible shape.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        dialog.setCanceledOnTouchOutside(true);
        attributes.windowAnimations = R.style.mydialogstyle;
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    //版本
    public void updateDiy() {
        UpdateAppManager mUpdateAppManager;
        LogUtils.E("版本--------》https://app.example/driver/getSysVersion");
        // An empty parameter map is sent with a GET request.
        Map<String, String> params = new HashMap<>();
        mUpdateAppManager = new UpdateAppManager.Builder()
                //当前Activity
                .setActivity(this)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl("https://app.example/driver/getSysVersion")
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                    }
                })
                .setPost(false)
                .setParams(params)
                .setTopPic(R.mipmap.top_8)
                .setThemeColor(0xffffac5d)
                .build();

        //检测是否有新版本
        mUpdateAppManager.checkNewApp(new UpdateCallback() {
            /**
             * 解析json,自定义协议
             *
             * @param json 服务器返回的json
             * @return UpdateAppBean
             */
            @Override
            protected UpdateAppBean parseJson(String json) {
                UpdateAppBean updateAppBean = new UpdateAppBean();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only a code of 0 fills the bean. Any other code returns it with no update
                    // flag and no version fields set.
                    if (jsonObject.getInt("code") == 0) {
                        String dataStr = jsonObject.getString("data");
                        Gson gson = new Gson();
                        Version version = gson.fromJson(dataStr, Version.class);
                        // The server's version field is parsed as an integer and compared with the
                        // local version code. For example, server 12 against local 11 gives "Yes",
                        // while 11 against 11 gives "No", because equal codes do not count as
                        // newer.
                        int versionCode = Integer.parseInt(version.getVersion());
                        if (versionCode > VersionUtils.getLocalVersion(SettingActivity.this)) {
                            LogUtils.E("Yes--------------->");
                            updateAppBean.setUpdate("Yes");
                        } else {
                            updateAppBean.setUpdate("No");
                            LogUtils.E("No--------------->");
                        }

                        updateAppBean
                                //（必须）新版本号，
                                .setNewVersion(version.getVersionNumber())
                                //（必须）下载地址
                                .setApkFileUrl(version.getDownloadUrl())
                                //（必须）更新日志
                                .setUpdateLog(version.getVersionRemark() + "\n")
                                //是否强制更新，可以不设置
                                .setConstraint(false)
                                //设置md5，可以不设置
                                .setNewMd5(jsonObject.optString("new_md5"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return updateAppBean;
            }

            /**
             * 有新版本
             *
             * @param updateApp        新版本信息
             * @param updateAppManager app更新管理器
             */
            @Override
            protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                updateAppManager.showDialogFragment();
            }

            @Override
            public void onBefore() {
                // The progress dialog spans the network check: it is shown before the check starts
                // and cancelled after it ends.
                CProgressDialogUtils.showProgressDialog(SettingActivity.this);
            }

            @Override
            public void onAfter() {
                CProgressDialogUtils.cancelProgressDialog(SettingActivity.this);
            }

            /**
             * 没有新版本
             */
            @Override
            public void noNewApp(String error) {
                // Reuses Dailog's second mode, which has a single button that closes it.
                Dailog(R.layout.dailog_versions, 2);
            }
        });
    }

    //绑定微信
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(WechartUserInfo event) {
        // Runs on the main thread, so the bind request starts from the UI thread, and the event's
        // openid, unionid and nickname are passed straight through.
        bindWx(event.getOpenid(), event.getUnionid(), event.getNickname());
    }

    public void bindWx(String openId, String unionId, final String nickName) {
        // The request runs on an IO thread and the reply arrives on the main thread, which onNext
        // relies on for its view updates. The driver id comes from the stored login info.
        RetrofitHelper.getInstance()
                .getServer()
                .doBindWeChat(openId, unionId, MyApplication.getLoginInfo().getDriverId(), nickName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject json = new JSONObject(responseBody.string());
                            // "data" is read before the code check, so a reply without it throws
                            // JSONException and skips every UI change. wxResult keeps this text.
                            wxResult = json.getString("data");
                            if (json.getInt("code") == 0) {
                                showToast("绑定成功");
                                // On success the row shows the nickname passed in, so a later tap
                                // no longer matches the unbound label, and the row is also
                                // disabled.
                                binding.setText(nickName);
                                weixin.setVisibility(View.INVISIBLE);
                                bindg.setEnabled(false);
                            } else {
                                binding.setText("未绑定");
                                weixin.setVisibility(View.VISIBLE);
                                bindg.setEnabled(true);
                                // On a non-zero code, the server's data text is shown as the toast
                                // message.
                                showToast(wxResult);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the failure of this request.
                        showToast("绑定失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
