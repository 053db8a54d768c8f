// Stand-in for ShareSDK (not served by any Maven registry): only the members this app calls.
package cn.sharesdk.wechat.moments;

/** The platform's name, as passed to ShareSDK.getPlatform and OnekeyShare.setPlatform. */
public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
