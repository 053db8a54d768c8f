/*
 * Runs as a foreground service for background location and, every 10 seconds, reposts a
 * notification showing how long it has run since a start time. onCreate takes the start time from
 * the time preferences, or the current time if none is stored, then shows an initial foreground
 * notification and starts the reposting loop. onStartCommand binds to GuardService, and its
 * connection starts and rebinds that service whenever the binding drops. onDestroy interrupts the
 * loop, broadcasts a fixed action, starts this service again and clears the stored start time.
 * Static helpers start, stop or look up services from any Context.
 */
package ycyh.com.driver.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import ycyh.com.driver.ProcessConnection;
import ycyh.com.driver.R;
import ycyh.com.driver.Reciver.LocationService;
import ycyh.com.driver.activity.OrderActivity;
import ycyh.com.driver.service.live.KeepLiveManager;

public class MessageService extends LocationService {

    private int MessageId = 1;
    /**
     * Reassigned by the loop on every pass, from the loop thread.
     */
    NotificationManager manager;
    Notification.Builder builder ;
    /**
     * Shared by onCreate and the loop; its pattern is the one getTimeMillis parses, so formatted
     * times convert back to milliseconds at whole-second precision.
     */
    SimpleDateFormat df;
    /** The notification loop of this instance, ended at destroy. */
    private Thread loop;
    /**
     * A null context is ignored.
     */
    public static void stopservice(Context context){
        if (context!=null){
            Intent intent = new Intent(context,MessageService.class);
            context.stopService(intent);
        }

    }
    public static void startService(Context context) {

        // A null context is ignored; otherwise the start intent carries the action jackPush.START.
        if (context!=null){
            Intent intent = new Intent(context, MessageService.class);
            intent.setAction("jackPush.START");
            context.startService(intent);

        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new ProcessConnection.Stub(){
        };
    }
    /**
     * Time text in the df pattern that the loop measures the elapsed time from.
     */
    String startTime;
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onCreate() {
        super.onCreate();
        // Enters the foreground at once with an empty notification under id 1; a few lines later
        // the built notification takes its place under id 1001.
        startForeground(1, new Notification());
       df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");//设置日期格式
        SharedPreferences sp = getSharedPreferences("time", Context.MODE_PRIVATE);
        // A missing or empty stored value falls back to the current time, formatted with df so
        // getTimeMillis can parse it back.
        if (sp.getString("startTime","").equals("")){
            Date time = new Date(System.currentTimeMillis());
            startTime = df.format(time);
        }else {
            startTime = sp.getString("startTime","");
        }
        final long readTime = System.currentTimeMillis();
        builder = new Notification.Builder(getApplicationContext());
        manager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        final Intent nfIntent =  new Intent(getApplicationContext(),OrderActivity.class);
        // setOnlyAlertOnce keeps later updates to this notification from alerting again.
        builder.setContentIntent(PendingIntent.getActivity(this,0,nfIntent,0))
                .setContentTitle("正在进行后台定位")
                .setSmallIcon(R.mipmap.login_logo)
                .setContentText("后台定位通知")
                .setOnlyAlertOnce(true)
                .setWhen(System.currentTimeMillis());
        Notification notification = builder.build();
        startForeground(1001, notification);
        // Runs until onDestroy interrupts it. Each pass sleeps 10 s and then reposts id 110; any
        // other exception is printed and the next pass tries again.
        loop = new Thread(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void run() {

                while (true) {
                    Log.e("TAG","等待接收消息");
                    try
                    {
                        Thread.sleep(10 * 1000);
                        // Example: with startTime 10:00:00 and endTime 11:02:05 on the same day,
                        // getTimeExpend gives 1时2分5秒.
                        Date timeEnd = new Date(System.currentTimeMillis());
                        String endTime = df.format(timeEnd);
                        Log.e("TAG","等待接收消息");
                        manager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
                        // Icon id 0 makes the helper skip the small icon; setSmallIcon below sets
                        // it.
                        builder = createNotificationBuilder(getApplicationContext(), 0);
                        builder.setContentIntent(PendingIntent.getActivity(getApplicationContext(),0,nfIntent,0))
                                .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),R.mipmap.lg))
                                .setContentTitle("有车有货")
                                .setSmallIcon(R.mipmap.lg)
                                .setContentText("已服务"+getTimeExpend(startTime,endTime))
                                .setOnlyAlertOnce(true)
                                .setAutoCancel(true)
                                .setDefaults(0)
                                .setSound(null,null)
                                .setWhen(System.currentTimeMillis());
                        Notification notification = builder.build();
                        // Posting under the same id 110 each pass updates one notification instead
                        // of adding new ones; setAutoCancel removes it when tapped, and the next
                        // pass posts it again. The cleared defaults and sound keep updates silent.
                        manager.notify(110,notification);
                    }
                    catch(InterruptedException e)
                    {
                        // An interrupt from onDestroy ends the thread: sleep throws at once, or on
                        // the next pass if the interrupt came while the loop was between sleeps.
                        return;
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
        loop.start();
    }
    //判断服务是否开启
    public static boolean isServiceRunning(Context mContext,String className) {
        boolean isRunning = false;
        // Scans up to 1000 running services and returns true at the first whose class name equals
        // className exactly; an empty className or an empty list gives false.
        if (!TextUtils.isEmpty(className)){
            ActivityManager activityManager = (ActivityManager)
                    mContext.getSystemService(Context.ACTIVITY_SERVICE);
            ArrayList<ActivityManager.RunningServiceInfo> serviceList
                    = (ArrayList<ActivityManager.RunningServiceInfo>) activityManager.getRunningServices(1000);
            if (!(serviceList.size()>0)) {
                return false;
            }
            for (int i=0; i<serviceList.size(); i++) {
                // Logs every class name scanned up to the match.
                Log.i("服务运行1：",serviceList.get(i).service.getClassName().toString() + "");
                if (serviceList.get(i).service.getClassName().toString().equals(className) == true) {
                    isRunning = true;
                    break;
                }
            }

            return isRunning;
        }else {
            return  false;
        }
    }
    /**
     * Same helper as in GuardService: on Android 8 and above it registers the push channel first,
     * and only a positive iconId is set as the small icon.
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
    /**
     * Splits end minus start into hours, minutes and seconds. Example: 3725000 ms gives 1 h, 2
     * min, 5 s and 1时2分5秒; 125000 ms gives 2分5秒; 5000 ms gives 5秒. Leading zero units are dropped
     * but inner ones kept, so 3600000 ms gives 1时0分0秒. A difference under one second, or negative,
     * returns null.
     */
    private String getTimeExpend(String startTime,String endTime){
        long longStart = getTimeMillis(startTime);//获取开始时间毫秒数
        long longEnd = getTimeMillis(endTime) ;//获取结束时间毫秒数
        long longExpend = longEnd - longStart;

        long longHours = longExpend / (60 * 60 * 1000);//根据时间差来计算小时数
        long longMinutes = (longExpend - longHours * (60 * 60 * 1000) )/(60 * 1000);//根据时间差来计算分钟数
        long longSecond = (longExpend - longHours * (60 * 60 * 1000)-longMinutes*(60 * 1000))/1000;
        if(longHours > 0){
            return longHours+"时"+ longMinutes+"分"+longSecond+"秒";
        }else if (longHours == 0){
            if (longMinutes > 0){
                return longMinutes+"分"+longSecond+"秒";
            }else if (longMinutes == 0){
                if (longSecond > 0){
                    return longSecond+"秒";
                }
            }
        }
        return null;
    }
    /**
     * Parses with the same pattern as df; a ParseException leaves the result at 0.
     */
    private long getTimeMillis(String strTime){
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy/MM/dd HH:mm:ss" );
        Date date;
        long longTime = 0;
        try {
            date = sdf.parse(strTime);//需要抛出异常，所以需要try…catch…
            longTime = date.getTime();
        } catch (ParseException e) {
        }
        return longTime;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        KeepLiveManager.getInstance().setServiceForeground(this);
        Intent _intent = new Intent(this, GuardService.class);
        // Binds to GuardService on every start command with the same connection object.
        bindService(_intent, mServiceConnection, Context.BIND_IMPORTANT);

        return START_STICKY;
    }
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceDisconnected(ComponentName name) {
            // On a lost binding, starts GuardService first, then rebinds with this same connection
            // so later drops are handled the same way.
            MessageService.this.startService(new Intent(MessageService.this, GuardService.class));
            MessageService.this.bindService(new Intent(MessageService.this, GuardService.class),
                    mServiceConnection, Context.BIND_IMPORTANT);
        }
        public void onServiceConnected(ComponentName name, IBinder service) {
        }
    };
    //判断当前进程是否为应用主进程
    public boolean isAppProcess() {
        String processName = getProcessName();
        // True only when this process's name equals the package name ignoring case; a null name
        // gives false.
        if (processName != null && processName.equalsIgnoreCase(getPackageName())) {
            return true;
        } else {
            return false;
        }
    }
    public String getProcessName() {
        String processName = null;
        // Matches this process's pid against the running-process list and returns null when
        // nothing matches.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        @SuppressWarnings("deprecation")
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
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
        // Interrupts the notification loop so it returns at its sleep.
        loop.interrupt();
        stopForeground(true);
        Intent intent = new Intent("ycyh.com.driver.BaseService");
        sendBroadcast(intent);
        // Calls the static helper above, so a new MessageService start is requested with action
        // jackPush.START right after destruction.
        startService(this);
        // Clears the stored start time, so the next onCreate measures from its own current time.
        SharedPreferences sp = getSharedPreferences("time", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("startTime","");
        editor.commit();
    }
}
