package ycyh.com.driver.Reciver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import ycyh.com.driver.service.live.KeepLiveManager;

/**
 * A foreground service that keeps the app's process alive while the driver is signed in; Android
 * restarts it (START_STICKY), and it starts itself again when it is destroyed.
 */
public class KeepliveService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        KeepLiveManager.getInstance().setServiceForeground(this);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        startService(new Intent(getApplicationContext(), KeepliveService.class));
    }
}
