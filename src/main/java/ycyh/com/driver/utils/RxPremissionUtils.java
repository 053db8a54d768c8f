/*
 * Asks at once for eight location, storage, camera, phone and microphone permissions through
 * RxPermissions. It subscribes one consumer that logs the answer for each permission and one that
 * logs a failure of the request stream. Nothing is returned to the caller.
 */
package ycyh.com.driver.utils;

import android.Manifest;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * Asks at run time for the permissions the app needs: location, storage, camera, phone and
 * microphone. Each answer is only logged; the screens check again where they need one.
 */
public class RxPremissionUtils
{
    public void requestPermissions(Activity activity)
    {
        // A new RxPermissions bound to the given activity is made on every call.
        RxPermissions rxPermissions = new RxPermissions(activity);
        // requestEach emits one Permission per name, so the first consumer runs once for each of
        // the eight.
        rxPermissions.requestEach(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Permission>()
                {
                    @Override
                    public void accept(Permission permission) throws Exception
                    {
                        if (permission.granted)
                        {
                            LogUtils.E(permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale)
                        {
                            LogUtils.E(permission.name + " is denied.");
                        } else
                        {
                            LogUtils.E(permission.name + " is denied. Never ask again.");
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    // Without an error consumer, an error from the stream would reach RxJava's
                    // global handler as an unhandled error.
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        LogUtils.E("requestPermissions failed: " + throwable);
                    }
                });
    }
}
