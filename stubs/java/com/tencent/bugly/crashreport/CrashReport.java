// Stand-in for Bugly's CrashReport: the real SDK uploads crash reports to its vendor's server, which
// can't be reached here. Only the member this app calls.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private CrashReport() {
    }

    /** Remembers nothing and reports nothing: crashes stay in the log. */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
