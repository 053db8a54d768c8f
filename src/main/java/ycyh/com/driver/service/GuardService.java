/*
 * Keeps a companion foreground service running alongside MessageService. On each start command it
 * posts a foreground notification that opens OrderActivity. It then binds to MessageService with
 * BIND_IMPORTANT and spawns a thread that only logs and sleeps. The connection callback starts and
 * rebinds MessageService whenever that binding drops, and MessageService does the same for this
 * class. onDestroy removes the notification, sends a broadcast with a fixed action and starts this
 * service again.
 */
package ycyh.com.driver.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

import ycyh.com.driver.ProcessConnection;
import ycyh.com.driver.R;
import ycyh.com.driver.activity.OrderActivity;
import ycyh.com.driver.service.live.KeepLiveManager;

public class GuardService extends Service {
    /**
     * Reassigned on every start command, so only the builder from the latest onStartCommand is
     * held.
     */
    Notification.Builder builder ;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns a new ProcessConnection stub with no methods overridden, so a bind from
        // MessageService succeeds and gets a binder to hold.
        return new ProcessConnection.Stub(){

        };
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Enters the foreground at once with an empty notification under id 2; onStartCommand
        // later shows the full notification under id 111.
        startForeground(2, new Notification());
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        KeepLiveManager.getInstance().setServiceForeground(this);

            // Icon id 1 is above zero, so the helper sets it as the small icon; the setSmallIcon
            // call below then replaces it with R.mipmap.lg.
            builder = createNotificationBuilder(getApplicationContext(),1);
            Intent nfIntent = new Intent(this,OrderActivity.class);
            builder.setContentIntent(PendingIntent.getActivity(this,0,nfIntent,0))
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),R.mipmap.lg))
                    .setContentTitle("有车有货正在运行")
                    .setSmallIcon(R.mipmap.lg)
                    .setContentText("点击了解详情或停止应用。")
                    .setWhen(System.currentTimeMillis());
            Notification notification = builder.build();
            // Replaces the built defaults with sound only, so posting this notification may play
            // the default sound.
            notification.defaults = Notification.DEFAULT_SOUND;
            startForeground(111, notification);
            Intent _intent = new Intent(this, MessageService.class);
            // Every start command binds again with the same connection object.
            bindService(_intent, mServiceConnection, Context.BIND_IMPORTANT);

        // Logs and sleeps 10 s in an endless loop with no exit; each onStartCommand call starts
        // another such thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    Log.e("TAG","GuardService----等待接收消息");
                    try
                    {
                        Thread.sleep(10 * 1000);
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
        // START_STICKY asks the system to recreate the service after its process is killed,
        // calling onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceDisconnected(ComponentName name) {
            // On a lost binding, first starts MessageService so it is running again, then rebinds
            // with this same connection so later drops are handled the same way.
            GuardService.this.startService(new Intent(GuardService.this, MessageService.class));
            GuardService.this.bindService(new Intent(GuardService.this, MessageService.class),
                    mServiceConnection, Context.BIND_IMPORTANT);
        }
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d("test", "GuardService:建立链接");
        }
    };
    /**
     * Builds a notification builder; on Android 8 and above it first registers a channel with id
     * and name push at default importance, because builders there need a channel id, and
     * registering an existing id again leaves that channel in place. A positive iconId becomes the
     * small icon; zero or less leaves it unset.
     */
    public static Notification.Builder createNotificationBuilder(Context contextObject, int iconId)        {
        // 创建构造器对象
        Notification.Builder result_builder = null;
        // 判断操作系统版本是否是Android 8及以上
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            result_builder = new Notification.Builder(contextObject.getApplicationContext());
        else
        {
            // 获取系统的消息通知管理器
            NotificationManager notification_manager = (NotificationManager) contextObject.getApplicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // 创建消息渠道对象
            NotificationChannel channel = new NotificationChannel("push", "push", NotificationManager.IMPORTANCE_DEFAULT);
            // 创建消息渠道
            notification_manager.createNotificationChannel(channel);
            // 创建通知构造对象
            result_builder = new Notification.Builder(contextObject.getApplicationContext(), channel.getId());
        }

        // 如果传入的图标id大于0
        if (iconId > 0)
            result_builder.setSmallIcon(iconId);  // 设置通知视图的小图标

        // 返回最终构造的通知构造器对象
        return result_builder;
    }
    //判断当前进程是否为应用主进程
    public boolean isAppProcess() {
        // True only when this process's name equals the package name ignoring case, the name of
        // the app's default process; a null name gives false.
        String processName = getProcessName();
        if (processName != null && processName.equalsIgnoreCase(getPackageName())) {
            return true;
        } else {
            return false;
        }
    }
    public String getProcessName() {
        String processName = null;
        // Matches this process's pid against the running-process list and returns null when no
        // entry matches.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        @SuppressWarnings("deprecation")
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        // Stops at the first entry with a matching pid; an exception from an entry is ignored and
        // the scan goes on.
        for (Iterator<ActivityManager.RunningAppProcessInfo> iterator = processInfoList.iterator(); iterator.hasNext();){
            ActivityManager.RunningAppProcessInfo processInfo = iterator.next();
            try {
                if (processInfo.pid == pid) {
                    processName = processInfo.processName;
                    break;
                }
            }catch (Exception e){

            }

        }
        return processName;
    }
    public void onDestroy() {
        super.onDestroy();
        // Removes the foreground notification before the restart steps below.
        stopForeground(true);
        // Implicit broadcast with this action, received by whatever receiver is registered for it.
        Intent intent = new Intent("ycyh.com.driver.BaseService");
        sendBroadcast(intent);
        Intent ba = new Intent(this.getApplicationContext(),GuardService.class);
        // Starts this service again right after it was destroyed.
        startService(ba);
    }
}
