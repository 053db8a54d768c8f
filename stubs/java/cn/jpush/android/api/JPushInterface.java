// Stand-in for the JPush Android SDK (not served by any Maven registry): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Registers nothing with any push server; it only remembers the alias and tags it was given. */
public class JPushInterface {
    private static volatile boolean debugMode;
    private static volatile boolean initialized;
    private static volatile String alias;
    private static volatile Set<String> tags = Collections.emptySet();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        tags = newTags == null ? Collections.<String>emptySet()
                : Collections.unmodifiableSet(new LinkedHashSet<>(newTags));
    }

    /** Test hook: the last alias passed to setAlias (null if none). */
    public static String recordedAlias() {
        return alias;
    }

    /** Test hook: a copy of the last tags passed to setTags. */
    public static Set<String> recordedTags() {
        return tags;
    }
}
