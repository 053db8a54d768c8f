/*
 * Stores and reads the host app package name as one string in the private "push_preference_data"
 * SharedPreferences file, reached through an enum singleton.
 */
package ycyh.com.driver.service.live.manager;

import android.content.Context;
import android.content.SharedPreferences;

public enum PreferencesManager {
    INSTANCE;// 枚举

    public static PreferencesManager getInstance() {
        return INSTANCE;
    }

    /**
     * 获得hostPackageName.
     */
    public String getHostAppPackageName(Context context) {

        // Going through the application context means every caller's Context resolves to the same
        // preferences file.
        SharedPreferences sharedPreferences = context.getApplicationContext()

                .getSharedPreferences("push_preference_data", Context.MODE_PRIVATE);

        // Returns an empty string if nothing has been saved.
        return sharedPreferences.getString("push_preference_host_package_name", "");

    }

    /**
     * 保存别的应用的packageName
     *
     * @param hostPackageName
     */
    public void setHostAppPackageName(Context context, String hostPackageName) {

        SharedPreferences sharedPreferences = context.getApplicationContext()

                .getSharedPreferences("push_preference_data", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("push_preference_host_package_name", hostPackageName);

        // commit writes synchronously on the calling thread, and its boolean result is not
        // checked.
        editor.commit();

    }

}
