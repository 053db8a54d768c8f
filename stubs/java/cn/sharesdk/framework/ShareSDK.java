// Stand-in for ShareSDK (not served by any Maven registry): only the members this app calls.
package cn.sharesdk.framework;

/** Hands out one Platform object per platform name. */
public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
