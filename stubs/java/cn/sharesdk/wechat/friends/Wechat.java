// Stand-in for ShareSDK (not served by any Maven registry): only the members this app calls.
package cn.sharesdk.wechat.friends;

/** The platform's name, as passed to ShareSDK.getPlatform and OnekeyShare.setPlatform. */
public class Wechat {
    public static final String NAME = "Wechat";
}
