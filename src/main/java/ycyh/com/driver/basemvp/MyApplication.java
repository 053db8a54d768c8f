/*
 * Application singleton that stores itself in static fields during onCreate, then starts the SDKs,
 * the shared HTTP client, the global font and a reflection tweak for hidden-API warnings. The
 * static helpers use that stored context to save and load driver login data and promoter data in
 * two SharedPreferences files, so they only work after onCreate has run. Activities register
 * through registerActivity so exitApp can finish them before it kills the process. A static block
 * sets the default header and footer factories for every SmartRefreshLayout.
 */
package ycyh.com.driver.basemvp;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.multidex.MultiDex;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.SpeechUtility;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import ycyh.com.driver.R;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.PromoterBean;

public class MyApplication extends Application {

    /**
     * Set in onCreate. The static preference helpers call methods on it, so they throw a
     * NullPointerException before then.
     */
    private static Context context;
    /**
     * setFont loads this from assets and also writes it into Typeface.MONOSPACE by reflection.
     */
    public static Typeface TypeFaceYaHei;
    SharedPreferences sharedPreferences;

    public static IWXAPI api;
    public static String whcartAppId = "YOUR_WECHAT_APP_ID";
    /**
     * Assigned in onCreate; getInstance returns null before that.
     */
    private static MyApplication instance;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.gray, android.R.color.black);//全局设置主题颜色
                //指定为经典Header
                return new ClassicsHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                layout.setPrimaryColorsId(R.color.gray, android.R.color.black);//全局设置主题颜色
                // The footer uses a drawable size of 20, a Scale spinner and a zero finish
                // duration, so it closes with no completion animation delay.
                ClassicsFooter footer = new ClassicsFooter(context).setDrawableSize(20);
                footer.setSpinnerStyle(SpinnerStyle.Scale);//设置 Footer 为 Scale 样式
                footer.setFinishDuration(0);//设置刷新完成动画时长为0（要比较顺滑）
                return footer;
            }
        });
    }



    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // context and instance are assigned before any SDK setup, so helpers called during that
        // setup can already use them.
        context = this;
        instance = this;
        MobSDK.init(this);
        // okhttp配置
        configOkhttpUtils();
        //极光推送 true为调试版本
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        setFont();
        closeAndroidPDialog();
        //语音识别
        SpeechUtility.createUtility(MyApplication.this, "appid=" + "YOUR_IFLYTEK_APP_ID");
        // api is created here with whcartAppId and registered on the next line. Static readers see
        // null until onCreate has run.
        api = WXAPIFactory.createWXAPI(this, whcartAppId, true);
        // 将应用的appId注册到微信
        api.registerApp(whcartAppId);
        // The final false turns off the crash SDK's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

    }

    //解决dex问题
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before onCreate loads classes from secondary dex files
        // on older devices.
        MultiDex.install(this);
    }

    public static void showToastShrot(String str) {
        // Uses the application as context, so no activity is needed, but instance must already be
        // set.
        Toast toast = Toast.makeText(instance, str, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 设置不受系统字体大小影响的全局字体大小
     */
    @Override
    public Resources getResources() {
        // Same font-scale pinning as the activity base, applied to the application's resources.
        Resources res = super.getResources();
        Configuration configuration = res.getConfiguration();
        if (configuration.fontScale != 1) {//非默认值
            configuration.fontScale = 1; //0.85 小, 1 标准大小, 1.15 大，1.3超大 ，可自己尝试
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }


    public static void cleanLoginInfo() {
        // Removes every key in LoginInfo, including keys that saveLoginInfo does not write.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("LoginInfo", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    public static void savePromoterInfo(PromoterBean info) {
        // Unlike saveLoginInfo, this does not clear the file first, and each call overwrites the
        // same fixed keys. A null info throws before anything is committed. A null string value
        // removes that key, following the editor's contract.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("PromoterInfo", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt("promoterStatus", info.getPromoterStatus());
        editor.putInt("totalMoney", info.getTotalMoney());
        editor.putInt("balance", info.getBalance());

        editor.putString("promoterId", info.getPromoterId());
        editor.putString("name", info.getName());
        editor.putString("mobile", info.getMobile());
        editor.putString("tokenId", info.getTokenId());
        editor.putString("inviteCode", info.getInviteCode());
        editor.putString("qrCode", info.getQrCode());
        editor.putString("bankIdNumber", info.getBankIdNumber());
        editor.putString("bankName", info.getBankName());
        editor.putString("userCount", info.getUserCount());
        editor.putString("driverCount", info.getDriverCount());
        editor.putString("road", info.getRoad());
        editor.putString("success", info.getSuccess());
        editor.putString("get", info.getGet());
        editor.putString("openId", info.getOpenId());

        editor.commit();

    }

    public static PromoterBean getPromoterInfo() {
        PromoterBean info = new PromoterBean();
        // Missing keys read back as 0 for ints and as empty strings otherwise, so a file that was
        // never saved still yields a bean, not null.
        SharedPreferences sharedPreferences = context.getSharedPreferences("PromoterInfo", Activity.MODE_PRIVATE);

        info.setPromoterStatus(sharedPreferences.getInt("promoterStatus", 0));
        info.setTotalMoney(sharedPreferences.getInt("totalMoney", 0));
        info.setBalance(sharedPreferences.getInt("balance", 0));

        info.setPromoterId(sharedPreferences.getString("promoterId", ""));
        info.setName(sharedPreferences.getString("name", ""));
        info.setMobile(sharedPreferences.getString("mobile", ""));
        info.setTokenId(sharedPreferences.getString("tokenId", ""));
        info.setInviteCode(sharedPreferences.getString("inviteCode", ""));
        info.setQrCode(sharedPreferences.getString("qrCode", ""));
        info.setBankIdNumber(sharedPreferences.getString("bankIdNumber", ""));
        info.setBankName(sharedPreferences.getString("bankName", ""));
        info.setUserCount(sharedPreferences.getString("userCount", ""));
        info.setDriverCount(sharedPreferences.getString("driverCount", ""));
        info.setRoad(sharedPreferences.getString("road", ""));
        info.setGet(sharedPreferences.getString("get", ""));
        info.setSuccess(sharedPreferences.getString("success", ""));
        info.setOpenId(sharedPreferences.getString("openId", ""));

        return info;
    }


    public static void saveLoginInfo(DriverInfo info) {
        // The alias is set to the token, and the tags are set to cmId and workCity, both with
        // sequence number 1. The tags go into a HashSet, so if cmId equals workCity only one tag
        // is sent.
        JPushInterface.setAlias(context, 1, info.getTokenId());
        Set<String> set = new HashSet<>();
        set.add(info.getCmId());
        set.add(info.getWorkCity());
        JPushInterface.setTags(context, 1, set);
        // Clearing first means anything not written below ends up absent; getLoginInfo then reads
        // it back as empty.
        cleanLoginInfo();
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("LoginInfo", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt("cgLeader", info.getCgLeader());
        editor.putString("driverId", info.getDriverId());
        editor.putString("tokenId", info.getTokenId());
        editor.putString("cmId", info.getCmId());
        editor.putString("workCity", info.getWorkCity());
        editor.putString("inviteCode", info.getInviteCode());
        editor.putString("invitationCode", info.getInvitationCode());

        // Skipped when null, so after the clear this key stays absent instead of keeping a value
        // from an earlier login.
        if (info.getUnionId() != null) {
            editor.putString("unionId", info.getUnionId());
        }
        if (info.getMobile() != null) {
            editor.putString("mobile", info.getMobile());
        }
        if (info.getOpenId() != null) {
            editor.putString("openId", info.getOpenId());
        }

        editor.putString("plateNum", info.getPlateNum());
        editor.putString("company", info.getCompany());

        editor.putString("driverName", info.getDriverName());
        editor.putString("cmId", info.getCmId());

        editor.putString("idCardStatus", info.getIdCardStatus());
        editor.putString("handStatus", info.getHandStatus());
        editor.putString("driverLisenceStatus", info.getDriverLisenceStatus());
        editor.putString("carPhotoStatus", info.getCarPhotoStatus());
        editor.putString("dringLisenceStatus", info.getDringLisenceStatus());
        editor.putString("verifyStatus", info.getVerifyStatus());

        editor.putString("idCardPhoto", info.getIdCardPhoto());
        editor.putString("driverLisencePhoto", info.getDriverLisencePhoto());
        editor.putString("carPhoto", info.getCarPhoto());
        editor.putString("dringLisencePhoto", info.getDringLisencePhoto());


        editor.putString("deposit", info.getDeposit());
        editor.putString("depositStatus", info.getDepositStatus());
        editor.putString("driverStatus", info.getDriverStatus());

        editor.commit();
    }


    public static DriverInfo getLoginInfo() {
        DriverInfo info = new DriverInfo();
        // Reads LoginInfo into a new DriverInfo. The first group of fields defaults to empty
        // strings, and cgLeader defaults to 0.
        SharedPreferences sharedPreferences = context.getSharedPreferences("LoginInfo", Activity.MODE_PRIVATE);

        info.setCgLeader(sharedPreferences.getInt("cgLeader", 0));
        info.setDriverId(sharedPreferences.getString("driverId", ""));
        info.setTokenId(sharedPreferences.getString("tokenId", ""));
        info.setCmId(sharedPreferences.getString("cmId", ""));
        info.setWorkCity(sharedPreferences.getString("workCity", ""));
        info.setInviteCode(sharedPreferences.getString("inviteCode", ""));
        info.setMobile(sharedPreferences.getString("mobile", ""));
        info.setUnionId(sharedPreferences.getString("unionId", ""));
        info.setOpenId(sharedPreferences.getString("openId", ""));
        info.setInvitationCode(sharedPreferences.getString("invitationCode", ""));
        info.setPlateNum(sharedPreferences.getString("plateNum", ""));
        info.setCompany(sharedPreferences.getString("company", ""));
        info.setDriverName(sharedPreferences.getString("driverName", ""));
        info.setMobile(sharedPreferences.getString("mobile", ""));

        info.setVerifyStatus(sharedPreferences.getString("verifyStatus", ""));
        info.setDeposit(sharedPreferences.getString("deposit", ""));
        info.setDepositStatus(sharedPreferences.getString("depositStatus", ""));
        info.setDriverStatus(sharedPreferences.getString("driverStatus", ""));

        // For the status and photo fields, the default is the fresh bean's own getter value, so an
        // absent key keeps the bean's initial value.
        info.setIdCardStatus(sharedPreferences.getString("idCardStatus", info.getIdCardStatus()));
        info.setHandStatus(sharedPreferences.getString("handStatus", info.getHandStatus()));
        info.setDriverLisenceStatus(sharedPreferences.getString("driverLisenceStatus", info.getDriverLisenceStatus()));
        info.setCarPhotoStatus(sharedPreferences.getString("carPhotoStatus", info.getCarPhotoStatus()));
        info.setDringLisenceStatus(sharedPreferences.getString("dringLisenceStatus", info.getDringLisenceStatus()));
        info.setVerifyStatus(sharedPreferences.getString("verifyStatus", info.getVerifyStatus()));

        info.setIdCardPhoto(sharedPreferences.getString("idCardPhoto", info.getIdCardPhoto()));
        info.setDriverLisencePhoto(sharedPreferences.getString("driverLisencePhoto", info.getDriverLisencePhoto()));
        info.setCarPhoto(sharedPreferences.getString("carPhoto", info.getCarPhoto()));
        info.setDringLisencePhoto(sharedPreferences.getString("dringLisencePhoto", info.getDringLisencePhoto()));


        return info;
    }

    /**
     * 设置系统字体
     */
    @SuppressWarnings("unchecked")
    public void setFont() {
        // createFromAsset sits outside the try, so a missing font asset fails here during
        // onCreate.
        TypeFaceYaHei = Typeface.createFromAsset(this.getAssets(), "fonts/PingFangZ.ttf");

        try {
            // Replaces the static Typeface.MONOSPACE by reflection, so views using the monospace
            // family render with this font. Reflection failures are only logged.
            Field field = Typeface.class.getDeclaredField("MONOSPACE");
            field.setAccessible(true);
            field.set(null, TypeFaceYaHei);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }


    /**
     * okhttp配置
     */
    public void configOkhttpUtils() {
        //okhttp超时时间
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .addInterceptor(ycyh.com.driver.api.ServerInterceptor.getInstance())
                .build();
        // Installs the client globally. Every OkHttpUtils request, such as getWorkCity, gets 10 s
        // connect and read timeouts and passes through the server interceptor.
        OkHttpUtils.initClient(okHttpClient);
    }


    public static Context getContext() {
        return context;
    }

    /**
     * 获取时间戳（秒）
     */
    public static String getTimestamp() {
        // Integer division drops the milliseconds: 12345678 ms becomes "12345".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }


    /**
     * Created on the first registerActivity call. Being a set, registering the same activity twice
     * keeps one entry.
     */
    private Set<Activity> allActivities;

    public void registerActivity(Activity act) {
        if (allActivities == null) {
            allActivities = new HashSet<Activity>();
        }
        allActivities.add(act);
    }

    public void unregisterActivity(Activity act) {
        if (allActivities != null) {
            allActivities.remove(act);
        }
    }


    public void exitApp() {
        if (allActivities != null) {
            // Locks the set itself while finishing each registered activity that is not already
            // finishing. Only then are the process killed and the JVM exited.
            synchronized (allActivities) {
                for (Activity act : allActivities) {
                    if (act != null && !act.isFinishing()) {
                        act.finish();
                    }
                }
            }
        }

        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


    /**
     * 通过反射关闭Android P上的隐藏API警告弹窗
     */
    private void closeAndroidPDialog() {
        try {
            // This block only looks up this constructor and makes it accessible; nothing is
            // instantiated.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Sets the current ActivityThread's warning-shown flag, so the framework treats the
            // hidden-API warning as already displayed. Any reflection failure is logged and
            // skipped.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 杀死后台进程，内存回收
     */
    public static void killAppProcess() {
        //注意：不能先杀掉主进程，否则逻辑代码无法继续执行，需先杀掉相关进程最后杀掉主进程
        ActivityManager mActivityManager = (ActivityManager) instance.getSystemService(Context.ACTIVITY_SERVICE);
        // Kills every listed process whose pid differs from this one, then this process last, so
        // the loop can finish before its own process dies.
        List<ActivityManager.RunningAppProcessInfo> mList = mActivityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : mList) {
            if (runningAppProcessInfo.pid != android.os.Process.myPid()) {
                    android.os.Process.killProcess(runningAppProcessInfo.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

}
