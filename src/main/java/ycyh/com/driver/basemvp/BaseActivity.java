/*
 * Abstract base for the app's screens. onCreate sets the layout from getLayout, binds views and
 * tints the status bar, then calls the hooks getIntentData, initView and initEvent, and finally
 * init. init registers the activity with the application, and onDestroy unregisters it. Text size
 * stays at font scale 1 whatever the system setting. Subclasses also get shared helpers: a toast,
 * one reusable progress dialog, a phone call that checks permission first, back-key handling
 * around an AlertView, and a city lookup that saves the matching code to preferences.
 */
package ycyh.com.driver.basemvp;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.jaeger.library.StatusBarUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.City;
import ycyh.com.driver.utils.GsonUtils;
import ycyh.com.driver.utils.LogUtils;

public abstract class BaseActivity extends AppCompatActivity {
    // 上下文
    protected Activity mContext;
    /**
     * Only getWorkCity fills this list, and it appends each successful response without clearing
     * earlier entries.
     */
    private List<City> citys = new ArrayList<City>(); //城市列表

    /**
     * 设置不受系统字体大小影响的全局字体大小
     */
    @Override
    public Resources getResources() {
        // The framework calls this often, so the update only runs when the scale differs. For
        // example, a user setting of 1.15 is reset to 1 and written back with the current display
        // metrics, so sp text renders at the default size.
        Resources res = super.getResources();
        Configuration configuration = res.getConfiguration();
        if (configuration.fontScale != 1) {//非默认值
            configuration.fontScale = 1; //0.85 小, 1 标准大小, 1.15 大，1.3超大 ，可自己尝试
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 在每个类初始化时调用
     */
    protected void init() {
        // This runs last in onCreate, after the view hooks. An override that skips super never
        // adds the activity to the application's set, so exitApp will not finish it.
        MyApplication.getInstance().registerActivity(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance();
        // Removes this screen from the application's set so exitApp no longer finishes it.
        MyApplication.getInstance().unregisterActivity(this);
    }

    /**
     * 加载布局文件
     */
    protected abstract int getLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayout must return a valid layout resource id. The content view is set before binding
        // because ButterKnife looks views up in the inflated hierarchy.
        setContentView(getLayout());
        ButterKnife.bind(this);
        // Tints the status bar with the transparent color resource; the last argument is the
        // library's status-bar alpha.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.transparent), 255);
        // getIntentData runs before mContext is assigned, so overrides must use this rather than
        // mContext.
        getIntentData();
        mContext = this;
        ButterKnife.bind(this);
        // initView runs before initEvent, so listeners attached in initEvent can rely on views
        // prepared in initView.
        initView();
        initEvent();
        init();

    }


    /**
     * 显示toast提示信息
     */
    public void showToast(String mag) {
        Toast.makeText(this, mag, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获得当前activity的根视图
     */
    protected static View getRootView(Activity context) {
        // Returns the first child of the content frame, which is the root view that setContentView
        // inflated from getLayout.
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * 初始化view
     */
    protected void initView() {

    }

    /**
     * 设置事件监听
     */
    protected void initEvent() {

    }

    /**
     * 获取传递过来的数据
     */
    protected void getIntentData() {

    }


    /**
     * One dialog is reused across showProgress calls. stopProgress sets it to null, so the next
     * showProgress builds a new one with the new message.
     */
    public ProgressDialog mProgress;

    public void showProgress(String msg) {
        // The message is only set when the dialog is created. Calling showProgress("A") and then
        // showProgress("B") without stopProgress in between keeps showing "A...".
        if (mProgress == null) {
            mProgress = new ProgressDialog(this);
            mProgress.setMessage(msg + "...");
            mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgress.setIndeterminate(true);//不设置进度
            // The back key cancels the dialog, but the cancel listener is empty. mProgress stays
            // non-null after a back press, and the next showProgress re-shows that same dialog.
            mProgress.setCancelable(true);//返回键可返回
            mProgress.setCanceledOnTouchOutside(false);
            mProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
        }
        mProgress.show();
    }

    public void stopProgress() {
        // After the first call, repeated calls do nothing because the field is null.
        if (mProgress != null) {
            mProgress.dismiss();
            mProgress = null;
        }
    }

    /**
     * Holds the last dial intent, built inside the permission callback of call.
     */
    private Intent intent;

    /**
     * 快速的拨打电话
     */
    public void call(final String phoneNum) {

        // requestEach emits one Permission result for each requested permission. With only
        // CALL_PHONE requested, the callback runs once per call.
        final RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // ACTION_CALL dials directly without the dialer, which needs CALL_PHONE.
                        // The number goes into the tel: URI unchanged.
                        if (permission.granted) {
                            //用户已经同意该权限
                            intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            //用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        } else {
                            // Reached when the permission is denied with "never ask again". The
                            // system dialog will not appear again, so the user is sent to app
                            // settings.
                            Toast.makeText(BaseActivity.this, "您已拒绝位置访问权限，不再弹出询问框，请前往APP应用设置中打开此权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 重写点击返回
     */
    public boolean onKeyDown(int keyCode, KeyEvent event, AlertView alertView) {
        // An overload with an extra AlertView argument, so a subclass must call it from its own
        // key handling. A first back press (repeat count 0) while the alert is showing only closes
        // the alert and returns false. Any other key, a repeat, a null alert or a hidden alert
        // falls through to the normal activity handling.
        boolean b;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && alertView != null) {
            if (alertView.isShowing()) {
                alertView.dismiss();
                b = false;
            } else {
                b = super.onKeyDown(keyCode, event);
            }
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    /**
     * 获取城市信息
     */
    public void getWorkCity(final String cityName) {
        // Network errors are logged and shown as a toast, and a JSON error is only logged, so on
        // failure the stored cityCode stays as it was.
        OkHttpUtils
                .post()
                .url("https://app.example/api/driver/getCityCodeList")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.E("获取城市---error---》" + e);
                        showToast("获取城市信息失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        JSONObject json = null;
                        try {
                            json = new JSONObject(response);
                            LogUtils.E("获取城市---response---》" + response.toString());
                            LogUtils.E("获取城市---code---》" + json.getInt("code"));
                            LogUtils.E("获取城市---data---》" + json.getString("data"));
                            // Only code 0 is treated as success; any other code leaves preferences
                            // unchanged.
                            if (json.getInt("code") == 0) {

                                String dataStr = json.getString("data");
                                // The data field holds a JSON array string, which is parsed into
                                // City objects.
                                List<City> cityLis = GsonUtils.jsonToArrayList(dataStr, City.class);
                                citys.addAll(cityLis);
                                for (City city : citys) {
                                    // Matching is by substring over the whole accumulated list.
                                    // When several cities contain cityName, each match overwrites
                                    // cityCode, so the last match in list order wins.
                                    if (city.getCity().contains(cityName)) {
                                        SharedPreferences sp = mContext.getSharedPreferences("code", Activity.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sp.edit();
                                        // Adding "" stores the code as a string whatever getCode
                                        // returns; commit writes synchronously.
                                        editor.putString("cityCode", city.getCode() + "");
                                        editor.commit();
                                    }
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


}
