/*
 * Settings screen that shows the app's cache size and installed version name. It handles clearing
 * the cache, checking for an update, logging out, and opening the service agreement and about
 * pages. The update check builds an UpdateAppManager that fetches the version endpoint with a GET.
 * parseJson turns the reply into an UpdateAppBean, and the library then calls hasNewApp or
 * noNewApp, with a progress dialog shown around the request. The "no new version" dialog is kept
 * in alertView so key presses can be routed with it to the base class.
 */
package ycyh.com.driver.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.Version;
import ycyh.com.driver.utils.CProgressDialogUtils;
import ycyh.com.driver.utils.CleanMessageUtil;
import ycyh.com.driver.utils.OkGoUpdateHttpUtil;
import ycyh.com.driver.utils.VersionUtils;

public class SetiingActivity extends BaseActivity {

    @BindView(R.id.cache_tv)
    public TextView cacheTv;

    @BindView(R.id.version_tv)
    public TextView versionTv;

    /**
     * Null until noVisetion has run; onKeyDown passes it along as is.
     */
    private AlertView alertView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCacheSise();
        // The label shows the version name, while the update check compares numeric version codes.
        String localVersionName = VersionUtils.getLocalVersionName(this);
        versionTv.setText("当前版本：" + localVersionName);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }


    @OnClick(R.id.cleanCacheLayout)
    public void cleanCache(){
        //清楚缓存
        CleanMessageUtil.clearAllCache(SetiingActivity.this);
        // Re-reads the size after clearing so the label reflects what is left.
        setCacheSise();
    }

    @OnClick(R.id.ceack_versionLayout)
    public void ceackVersionClik(){
        //检查更新
        updateDiy();
    }

    @OnClick(R.id.quit_login_layout)
    public void quitLogin(){
        // 清除登录信息
        MyApplication.cleanLoginInfo();
        MyApplication.cleanLoginInfo();
        // After clearing the stored login, opens the login screen and finishes settings.
        Intent intent = new Intent(this, LoginActivity1.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 彻底退出应用程序
     */
    public void  killAppProcess() {
        //注意：不能先杀掉主进程，否则逻辑代码无法继续执行，需先杀掉相关进程最后杀掉主进程
        ActivityManager mActivityManager = (ActivityManager)    getSystemService(Context.ACTIVITY_SERVICE);
        // Kills every listed process whose pid differs from this one, then this process;
        // System.exit only runs if the process survives that call.
        List<ActivityManager.RunningAppProcessInfo> mList = mActivityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : mList) {
            if (runningAppProcessInfo.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(runningAppProcessInfo.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @OnClick(R.id.driverAgmtLayout)
    public void driverAgmtLayout(){
        //司机服务协议
        Intent intent = new Intent(this, DriverAgreement.class);
        startActivity(intent);
    }

    /**
     * Bound through a literal resource id instead of an R constant, so it only fires while that
     * number matches the back view's id in the layout.
     */
    @OnClick(2131755176)
    public void back(){
        finish();
    }

    @OnClick(R.id.aboutUsLayout)
    public void aboutUs(){
        //关于我们
        Intent in = new Intent(this,WebViewActivity.class);
        // WebViewActivity reads the page address from the webUrl extra.
        in.putExtra("webUrl","http://www.company.example");
        startActivity(in);
    }

    public void setCacheSise(){
        try {
            // Any failure while measuring is logged and the label keeps its previous text.
            String totalCacheSize = CleanMessageUtil.getTotalCacheSize(this);
            cacheTv.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有新版本
     */
    public void noVisetion(){
        // A single confirm button whose handler does nothing; setCancelable(true) lets the dialog
        // be dismissed without it.
        alertView = new AlertView("提示", "还没有新版本哦", null, null, new String[]{"确定"},
                this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

            }
        }).setCancelable(true);
        alertView.show();
    }


    public void updateDiy() {
        // Empty map: the GET request carries no query parameters.
        Map<String, String> params = new HashMap<>();
        new UpdateAppManager.Builder()
                //当前Activity
                .setActivity(this)
                //网络请求与更新地址
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl("https://api.company.example/cargoods/driver/getSysVersion")
                //捕获异常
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
                .build()
                //检测是否有新版本
                .checkNewApp(new UpdateCallback() {

                    /**
                     * 解析json,自定义协议
                     * @param json 服务器返回的json
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // Returned as is when code is not 0 or the JSON cannot be read, so none of
                        // the fields below are set in those cases.
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        Version version;
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // A code of 0 marks a successful reply; data then holds the version
                            // record that Gson maps onto Version.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // 获取的版本号.

                                String dataStr = jsonObject.getString("data");

                                Gson gson = new Gson();
                                version = gson.fromJson(dataStr, Version.class);

                                // 版本号转Int
                                int version_code = Integer.parseInt(version.getVersion());

                                //是否更新
                                if (version_code > VersionUtils.getLocalVersion(SetiingActivity.this)){
                                    // The server version string is parsed as an integer and
                                    // compared to the installed version code: "12" against 11
                                    // gives "Yes", 11 against 11 gives "No". The MD5 comes from a
                                    // top-level new_md5 key and is empty when absent.
                                    updateAppBean.setUpdate("Yes");
                                }else {
                                    updateAppBean.setUpdate("No");
                                }
                                //APK版本号
                                updateAppBean.setNewVersion(version.getVersionNumber())
                                        //apk下载地址
                                        .setApkFileUrl(version.getDownloadUrl())
                                        //更新内容
                                        .setUpdateLog(version.getVersionRemark() + "\n")
                                        //是否强制更新
                                        .setConstraint(false)
                                        //MD5校验
                                        .setNewMd5(jsonObject.optString("new_md5"));


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        return updateAppBean;
                    }

                    /**
                     * 有新版本
                     * @param updateApp        新版本信息
                     * @param updateAppManager app更新管理器
                     */
                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // Shows the library's update dialog built from the bean parseJson
                        // returned.
                        updateAppManager.showDialogFragment();
                    }

                    /**
                     * 网络请求之前
                     */
                    @Override
                    public void onBefore() {
                        // The progress dialog opened here is closed in onAfter.
                        CProgressDialogUtils.showProgressDialog(SetiingActivity.this);
                    }

                    /**
                     * 网路请求之后
                     */
                    @Override
                    public void onAfter() {
                        CProgressDialogUtils.cancelProgressDialog(SetiingActivity.this);
                    }


                    /**
                     * 没有新版本
                     */
                    @Override
                    public void noNewApp(String error) {
                        // 没有新版本提示一下.
                        noVisetion();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delegates to the base class's three-argument onKeyDown together with the current alert
        // dialog.
        return onKeyDown(keyCode,event,alertView);
    }
}
