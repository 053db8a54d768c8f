/*
 * Hosts the three-tab home screen after login. onCreate requests permissions, registers with
 * EventBus, starts the background services and the keep-alive manager, creates a wake lock, starts
 * an app update check, and sets up a bottom bar that switches between three fragments by hiding
 * two and showing one. Other screens steer this activity through the static SELECT_TAG and orderId
 * fields, which onResume reads once to pick a tab or open a screen. onResume then resets
 * SELECT_TAG to 0. Each onResume also acquires the wake lock, which onPause releases, and
 * refetches driver info, either saving it or returning to login when one specific failure message
 * arrives.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.google.gson.Gson;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import ycyh.com.driver.R;
import ycyh.com.driver.Reciver.KeepliveService;
import ycyh.com.driver.Reciver.LocationService;
import ycyh.com.driver.basemvp.BaseActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.DriverInfoCode;
import ycyh.com.driver.bean.MessageEvent;
import ycyh.com.driver.bean.Version;
import ycyh.com.driver.fragment.FirstFragment1;
import ycyh.com.driver.fragment.FragmentMe1;
import ycyh.com.driver.fragment.TenderListFragment;
import ycyh.com.driver.presenter.DriverAllInfoPresenter;
import ycyh.com.driver.service.GuardService;
import ycyh.com.driver.service.JobWakeUpService;
import ycyh.com.driver.service.MessageService;
import ycyh.com.driver.service.live.manager.KeepAliveManager;
import ycyh.com.driver.utils.LogUtils;
import ycyh.com.driver.utils.OkGoUpdateHttpUtil;
import ycyh.com.driver.utils.RxPremissionUtils;
import ycyh.com.driver.utils.VersionUtils;

public class MainActivity extends BaseActivity {

    public int msgNum;

    /**
     * Other code sets this before the activity resumes. onResume maps values 1 to 8 and 10 to 14
     * to a tab, a screen or both, then resets it to 0 so each request is handled once. Any other
     * value, including 0 and 9, does nothing.
     */
    public static int SELECT_TAG = 0;

    @BindView( R.id.bottom_bar )
    public BottomNavigationBar bottomBar;

    /**
     * Created eagerly, but onCreate replaces these with the fragment manager's instances when the
     * fragments already exist under their tags.
     */
    private FirstFragment1 firstFragment1=new FirstFragment1();
    private FragmentMe1 fragmentMe1=new FragmentMe1();

    private TenderListFragment fragmentTender = new TenderListFragment();

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        //动态请求权限
        RxPremissionUtils rxPremissionUtils = new RxPremissionUtils();
        rxPremissionUtils.requestPermissions( this );

        // Registered here and unregistered in onDestroy, so messageEventBus receives events for
        // the activity's whole lifetime.
        EventBus.getDefault().register(this);
        //启动位置信息服务
        startService( new Intent(MyApplication.getContext(), KeepliveService.class) );

        startService( new Intent( MyApplication.getContext(), LocationService.class ) );
        startService( new Intent(MyApplication.getContext(), MessageService.class) );
        startService( new Intent(MyApplication.getContext() , GuardService.class) );
        if (android.os.Build.VERSION.SDK_INT >= 21)
            startService(new Intent(this, JobWakeUpService.class));
        //启动双进程保活服务-时刻监视和重启后台应用服务
        KeepAliveManager.INSTANCE.startKeepAliveService(MyApplication.getContext());

        // The lock is only created here. It is acquired in onResume and released in onPause, so it
        // is held while the activity is in the foreground.
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");//设置cpu一直运行

        // The update result arrives later through the callback set up in updateDiy, so the dialog
        // can appear after the tabs are already shown.
        updateDiy();

        // Starts from an empty bar, so the three items added below are its only items.
        bottomBar.clearAll();
        bottomBar.setMode( BottomNavigationBar.MODE_FIXED );
        bottomBar.setBackgroundStyle( BottomNavigationBar.BACKGROUND_STYLE_STATIC );
        bottomBar.setBarBackgroundColor( R.color.blk1 );

        BottomNavigationItem item1 = new BottomNavigationItem( R.drawable.tab_one1, "首页" );
        item1.setInactiveIconResource( R.drawable.tab_one );
        BottomNavigationItem item2 = new BottomNavigationItem( R.drawable.tab_four1 , "项目" );
        item2.setInactiveIconResource( R.drawable.tab_four );
        BottomNavigationItem item31 = new BottomNavigationItem( R.drawable.tab_three1 , "我的" );
        item31.setInactiveIconResource( R.drawable.tab_three );

        // The order of the addItem calls fixes the positions used by onTabSelected and selectTab:
        // 0 is firstFragment1, 1 is fragmentTender and 2 is fragmentMe1.
        bottomBar.addItem( item1.setActiveColorResource( R.color.green1 ) )
                .addItem( item2.setActiveColorResource( R.color.green1) )
                .addItem( item31.setActiveColorResource( R.color.green1 ) )
                .initialise();//非必须放到最后调用,但必须在所有bottomNavigationBar属性设置完后调用;

        bottomBar.setFirstSelectedPosition( 0 );

        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();

        // After the activity is recreated, the fragment manager already holds the fragments under
        // these tags. Adding them again would stack duplicates, so the existing instances are
        // looked up and the eagerly created ones are dropped.
        if (getSupportFragmentManager().findFragmentByTag("firstFragment1") == null) {
            transaction.add( R.id.main_fram,firstFragment1,"firstFragment1" );
            transaction.add( R.id.main_fram,fragmentTender,"fragmentTender" );
            transaction.add( R.id.main_fram,fragmentMe1,"fragmentMe1" );
        } else {
            firstFragment1 = (FirstFragment1) getSupportFragmentManager().findFragmentByTag("firstFragment1");
            fragmentTender = (TenderListFragment) getSupportFragmentManager().findFragmentByTag("fragmentTender");
            fragmentMe1 = (FragmentMe1) getSupportFragmentManager().findFragmentByTag("fragmentMe1");
        }

        // Hiding and showing, instead of replacing, keeps all three fragments and their state
        // alive while the user switches tabs.
        transaction.hide(fragmentMe1);
        transaction.hide(fragmentTender);
        transaction.show(firstFragment1);

        // commitAllowingStateLoss commits even after the state has been saved, at the cost that
        // this change may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();

        bottomBar.setTabSelectedListener( new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected( int position ) {
                FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();

                // Each case shows one fragment and hides the other two. An unknown position leaves
                // the transaction uncommitted, so nothing changes.
                switch (position){
                    case 0:

                        transaction.hide(fragmentMe1);
                        transaction.hide(fragmentTender);
                        transaction.show(firstFragment1);

                        transaction.commitAllowingStateLoss();
                        break;
                    case 1:
                        transaction.hide(fragmentMe1);
                        transaction.hide(firstFragment1);
                        transaction.show(fragmentTender);

                        transaction.commitAllowingStateLoss();
                        break;
                    case 2:
                        transaction.hide(fragmentTender);
                        transaction.hide(firstFragment1);
                        transaction.show(fragmentMe1);

                        transaction.commitAllowingStateLoss();

                        break;
                        default:
                            break;
                }
            }

            @Override
            public void onTabUnselected( int position ) {
            }

            @Override
            public void onTabReselected( int position ) {
            }
        } );
    }

    PowerManager powerManager = null;
    PowerManager.WakeLock wakeLock = null;

    public static String orderId;
    @Override
    protected void onResume() {
        super.onResume();
        // Balanced by the release in onPause, so each resume takes one hold and each pause drops
        // it.
        wakeLock.acquire();  //在onRestart或onResume中使用wakeLock.acquire()方法，设置应用进入活跃状态时CPU唤醒运行

        // Example: another screen sets SELECT_TAG to 3 and orderId to an id before this activity
        // resumes. This selects tab 2, posts a MessageEvent of type 4 carrying that id, and clears
        // orderId so it is sent only once.
        switch ( SELECT_TAG ){
            case 1:
                bottomBar.selectTab(0);
                break;
            case 2:
                // OrderActivity opens on top, and the home tab is selected underneath it for when
                // the user comes back.
                startActivity(new Intent(mContext, OrderActivity.class));
                bottomBar.selectTab(0);
                break;
            case 3:
                bottomBar.selectTab(2);
                if (orderId!=null&&!orderId.equals("")){
                    EventBus.getDefault().post(new MessageEvent(orderId,4));
                    orderId=null;
                    }
                break;
            case 4:
                // Cases 4 and 10 to 14 open MessageActivity on the page whose index is the given
                // string. Cases 4 and 11 both open page 0.
                intentActivity("0");
                break;
            case 5:
                bottomBar.selectTab(1);
                break;
            case 6:
                bottomBar.selectTab(1);
                Intent ins = new Intent(this,MytenderManagerActivity.class);
                //若已在栈中，则清除其上的activity
                ins.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ins);
                break;
            case 7:
                bottomBar.selectTab(1);
                Intent insx = new Intent(this,TenterOrderActivity.class);
                //若已在栈中，则清除其上的activity
                insx.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(insx);
                break;

                case 8://跳转提现
                    // Opens BillsActivity with type 0 and leaves the selected tab as it was.
                    Intent billIntent = new Intent(this, BillsActivity.class);
                    billIntent.putExtra("type", 0);
                    startActivity(billIntent);
                    break;

            case 10:
                 intentActivity("1");
                break;

            case 11:
                intentActivity("0");
                break;
            case 12:
                intentActivity("4");
        break;
            case 13:
//                项目
                intentActivity("2");
                break;
            case 14:
                intentActivity("3");
                break;
            default:
                break;
        }
        // Reset after the switch, so a later resume without a new request only refreshes driver
        // info.
        SELECT_TAG = 0;

        // Runs on every resume, so returning from any screen refreshes the stored driver info.
        getInfo();
    }

    public void getInfo() {
        DriverAllInfoPresenter.getInstance().getDriverInfo(new DriverAllInfoPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoCodeSucceed(DriverInfoCode driverInfo) {

            }

            @Override
            public void onGetDriverInfoSucceed(DriverInfo driverInfo) {
                // Only a non-null result is saved. A null result leaves the stored login info
                // unchanged.
                if (driverInfo != null) {
                    LogUtils.E("getDriverStatus--main-->" + driverInfo.getDriverStatus());
                    MyApplication.saveLoginInfo(driverInfo);
                }
            }

            @Override
            public void onGetDriverInfoFaield(String msg) {
                // Only this exact server message sends the user back to login and closes this
                // screen. Any other failure message is just shown as a toast.
                if (msg.equals("用户登录校验信息失效,请重新登录")) {
                    startActivity(new Intent(mContext, LoginActivity1.class));
                    MainActivity.this.finish();
                } else {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 打开消息页，并定位到指定标签
     * @param msgType 标签序号
     */
    private void intentActivity(String msgType){
        Intent inFinance = new Intent(this,MessageActivity.class);
        //若已在栈中，则清除其上的activity
        inFinance.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // MessageActivity parses this extra as an integer page index, so msgType is a digit string
        // from 0 to 4. An empty string keeps that screen on its first page.
        inFinance.putExtra("msg", msgType);
        startActivity(inFinance);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: if back is pressed at 10000 ms and again at 11500 ms, the gap is 1500 ms,
            // so the second press exits. With a gap of 2500 ms, the hint is shown again and the
            // timer restarts.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();

            } else {
                MyApplication.getInstance().exitApp();
            }
            // Returning true consumes the back key, so the default handling does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackPressed() {
        // Sends the user to the home screen instead of finishing, so this activity stays alive in
        // the background.
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
        launcherIntent.addCategory(Intent.CATEGORY_HOME);
        startActivity(launcherIntent);
    }

    /**
     * 后台检查是否有新版本，有则弹出更新对话框
     */
    public void updateDiy() {
        String url1 = "https://app.example/cargoods/driver/getSysVersion";
        LogUtils.E("更新----》"+url1);
        Map<String, String> params = new HashMap<>();
        new UpdateAppManager
                .Builder()
                //必须设置，当前Activity
                .setActivity(this)
                //必须设置，实现httpManager接口的对象
                .setHttpManager(new OkGoUpdateHttpUtil())
                //必须设置，更新地址
                .setUpdateUrl(url1)
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();

                    }
                })
                .setPost(false)
                .setParams(params)
                //以下设置，均为可选
                //设置提示的title的图片
                .setTopPic(R.mipmap.top_8)
                //设置更新对话框主题色
                .setThemeColor(0xffffac5d)
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // Starts empty and is returned as is when code is not 0 or when a
                        // JSONException is thrown.
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.getInt("code") == 0) {

                                String dataStr = jsonObject.getString("data");

                                LogUtils.E("版本更新------》" + dataStr);

                                Gson gson = new Gson();
                                Version version = gson.fromJson(dataStr, Version.class);

                                // The server's version string is parsed as an integer build number
                                // and compared with the installed one. For example, server 12
                                // against local 11 gives Yes, while 11 against 11 gives No.
                                int versionCode = Integer.parseInt(version.getVersion());
                                if (versionCode > VersionUtils.getLocalVersion(MainActivity.this)) {
                                    updateAppBean.setUpdate("Yes");
                                } else {
                                    updateAppBean.setUpdate("No");
                                }

                                // A forced update gets a title warning that cancelling exits the
                                // app, and setConstraint below passes the same flag to the update
                                // library.
                                if (version.getForce()) {
                                    updateAppBean.setUpdateDefDialogTitle(version.getVersionNumber() + "震撼发布\n此次为强制升级，取消升级将退出应用！");
                                } else {
                                    updateAppBean.setUpdateDefDialogTitle("是否升级到" + version.getVersionNumber() + "版本");
                                }
                                //设置新版本的版本号
                                updateAppBean.setNewVersion(version.getVersionNumber())
                                        //设置新版本的下载地址
                                        .setApkFileUrl(version.getDownloadUrl())
                                        //设置此版本更新日志
                                        .setUpdateLog(version.getVersionRemark() + "\n")
                                        //设置是否强制更新
                                        .setConstraint(version.getForce())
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
                        // The update library calls this only when the parsed bean's update flag is
                        // Yes; it then shows the library's built-in dialog.
                        updateAppManager.showDialogFragment();
                    }

                    /**
                     * 网络请求之前
                     */
                    @Override
                    public void onBefore() {
                    }

                    /**
                     * 网路请求之后
                     */
                    @Override
                    public void onAfter() {
                    }

                    /**
                     * 没有新版本
                     */
                    @Override
                    public void noNewApp(String error) {
                    }
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 188 are passed on to fragmentMe1 directly, in addition to the
        // superclass handling.
        if (requestCode == 188){
            fragmentMe1.onActivityResult(requestCode,resultCode,data);

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the hold taken in onResume.
        wakeLock.release();
    }


    /**
     * Receives MessageEvents on the main thread while the activity is registered. EventBus
     * requires at least one subscriber method for the register call in onCreate to succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
        //首页
        if (event.getType()== 2){
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering stops EventBus from keeping a reference to this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


}
