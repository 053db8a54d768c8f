/*
 * Stores and reads the host app package name in the private "push_preference_data" preferences
 * file, through the single enum constant that callers reach via getInstance(). Both methods open
 * the file from the application context, so any Context passed in only serves to reach it.
 */
package ycyh.com.driver.Reciver.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences管理类
 */
public enum PreferencesManager {
    
    INSTANCE; // 单例模式

    /**
     * 获取实例
     * 
     * @return 实例
     */
    public static PreferencesManager getInstance() {
        return INSTANCE;
    }

    /**
     * 获取宿主应用的包名
     *
     * @return 宿主应用的包名
     */
    public String getHostAppPackageName(Context context) {
        SharedPreferences pref =
            context.getApplicationContext().
                    getSharedPreferences("push_preference_data", Context.MODE_PRIVATE);
        // Returns an empty string, not null, when setHostAppPackageName has never stored a value.
        return pref.getString("push_preference_host_package_name", "");
    }
    
    /**
     * 设置宿主应用的包名
     *
     * @param packageName 宿主应用的包名
     */
    public void setHostAppPackageName(Context context, String packageName) {
        SharedPreferences pref =
                context.getApplicationContext().
                        getSharedPreferences("push_preference_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("push_preference_host_package_name", packageName);
        // commit() writes to storage synchronously on the calling thread before returning; its
        // boolean result is not checked.
        editor.commit();
    }
}
