package ycyh.com.driver.service.live.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import ycyh.com.driver.service.GuardService;
import ycyh.com.driver.service.MessageService;

/**
 * Starts the two-process keep-alive pair: MessageService (location, in the app's process) and
 * GuardService (in its own process), each unless it already runs; they bind each other and restart
 * the other when it dies. The host package is recorded for the push side.
 */
public enum KeepAliveManager {
    INSTANCE;

    public void startKeepAliveService(Context context) {
        PreferencesManager.INSTANCE.setHostAppPackageName(context, context.getPackageName());
        for (Class<?> service : new Class<?>[]{MessageService.class, GuardService.class}) {
            if (!isRunning(context, service)) {
                context.startService(new Intent(context, service));
            }
        }
    }

    private static boolean isRunning(Context context, Class<?> service) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(service.getName())) {
                return true;
            }
        }
        return false;
    }
}
