// Stand-in for the iFlytek MSC speech SDK (not served by any Maven registry): only the members this app calls.
package com.iflytek.cloud;

import android.content.Context;

/** Keeps the parameters it was created with; it contacts no speech service. */
public class SpeechUtility {
    private static volatile SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }
}
