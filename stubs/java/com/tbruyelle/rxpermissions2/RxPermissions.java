// Stand-in for RxPermissions 0.9.x (not served by any Maven registry): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

/**
 * Answers each permission from the activity's current grant state: granted when
 * checkSelfPermission says so, otherwise denied with the activity's own
 * shouldShowRequestPermissionRationale. No system dialog is shown.
 */
public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits one Permission per requested name, in the order given, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        List<Permission> answers = new ArrayList<>();
        for (String name : permissions) {
            boolean granted = Build.VERSION.SDK_INT < 23
                    || activity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
            boolean rationale = !granted && Build.VERSION.SDK_INT >= 23
                    && activity.shouldShowRequestPermissionRationale(name);
            answers.add(new Permission(name, granted, rationale));
        }
        return Observable.fromIterable(answers);
    }

    /** Emits once: whether every requested permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).all(new Predicate<Permission>() {
            @Override
            public boolean test(Permission permission) {
                return permission.granted;
            }
        }).toObservable();
    }
}
