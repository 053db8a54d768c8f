package ycyh.com.driver.service.live;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;

import ycyh.com.driver.R;
import ycyh.com.driver.activity.MainActivity;

/**
 * Keeps the app's background services in the foreground, so Android does not reclaim them: each
 * service calls setServiceForeground when it is started.
 */
public class KeepLiveManager {

    /** The notification id of a service kept in the foreground by this manager. */
    public static final int SERVICE_ID = 1010;

    private static final KeepLiveManager instance = new KeepLiveManager();

    private KeepLiveManager() {
    }

    public static KeepLiveManager getInstance() {
        return instance;
    }

    /** Puts the service in the foreground with a notification that opens the app. */
    public void setServiceForeground(Service service) {
        Intent open = new Intent(service, MainActivity.class);
        Notification notification = new Notification.Builder(service.getApplicationContext())
                .setSmallIcon(R.mipmap.lg)
                .setContentTitle("有车有货")
                .setContentText("正在后台运行")
                .setContentIntent(PendingIntent.getActivity(service, 0, open, 0))
                .setWhen(System.currentTimeMillis())
                .build();
        service.startForeground(SERVICE_ID, notification);
    }
}
