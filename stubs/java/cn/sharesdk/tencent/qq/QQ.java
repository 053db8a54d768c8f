// Stand-in for ShareSDK (not served by any Maven registry): only the members this app calls.
package cn.sharesdk.tencent.qq;

/** The platform's name, as passed to ShareSDK.getPlatform and OnekeyShare.setPlatform. */
public class QQ {
    public static final String NAME = "QQ";
}
