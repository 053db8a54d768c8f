// Stand-in for MobSDK (ShareSDK's core, not served by any Maven registry): only the members this app calls.
package com.mob;

import android.content.Context;

/** Remembers the application context; it contacts no Mob server. */
public class MobSDK {
    private static volatile Context context;

    public static void init(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
