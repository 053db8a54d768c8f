// Stand-in for ShareSDK (not served by any Maven registry): only the members this app calls.
package cn.sharesdk.tencent.qzone;

/** The platform's name, as passed to ShareSDK.getPlatform and OnekeyShare.setPlatform. */
public class QZone {
    public static final String NAME = "QZone";
}
