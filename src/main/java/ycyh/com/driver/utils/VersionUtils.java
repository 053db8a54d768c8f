/*
 * Reads the running app's own version from the package manager, looking up its own package name
 * with no extra flags. Both methods return a default and print the stack trace instead of throwing
 * when the lookup fails.
 */
package ycyh.com.driver.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtils
{
    /**
     * The installed app's versionCode, or 0 if the package cannot be read.
     */
    public static int getLocalVersion(Context ctx)
    {
        // Stays 0 unless the lookup succeeds.
        int localVersion = 0;
        try
        {
            PackageInfo packageInfo = ctx.getApplicationContext().getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionCode;
            LogUtils.E("本软件的版本号：" + localVersion);
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * The installed app's versionName (e.g. "1.0.3"), or "" if the package cannot be read.
     */
    public static String getLocalVersionName(Context ctx)
    {
        String localVersion = "";
        try
        {
            PackageInfo packageInfo = ctx.getApplicationContext().getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            // A package may declare no versionName, so null is kept out and the "" default is
            // returned instead.
            if (packageInfo.versionName != null)
            {
                localVersion = packageInfo.versionName;
            }
            LogUtils.E("本软件的版本名：" + localVersion);
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return localVersion;
    }
}
