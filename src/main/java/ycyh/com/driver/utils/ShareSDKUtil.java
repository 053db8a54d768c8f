/*
 * Shares a title, text, link and image to QQ Zone, QQ, WeChat Moments or WeChat friends through
 * ShareSDK. Each share method builds a fresh ShareParams, sets the static type to "share", looks
 * up the platform by name, and attaches the single shared mPlatformActionListener before calling
 * share. The listener's callbacks test type for "login". Because type is static, the most recent
 * call decides what every later callback sees.
 */
package ycyh.com.driver.utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class ShareSDKUtil
{

    /**
     * Shared by all calls and read by the listener; it starts empty and is never reset.
     */
    private static String type="";
    /**
     * One listener instance is attached to every platform, so callbacks from all shares land here.
     */
    public static PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (type.equals("login")) {

                }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            if(type.equals("login")){


            }

        }

        @Override
        public void onCancel(Platform platform, int i) {
            if(type.equals("login")){

            }

        }

    };

    /**
     * qq空间分享
     * @param title
     * @param titleUrl
     * @param text
     * @param imagePath
     */
    public static void shareQzone(String title,String titleUrl,String text,String imagePath){
        // Unlike the QQ and WeChat methods, this one sets every field even when its value is null.
        type = "share";
        Platform.ShareParams sp = new Platform.ShareParams ();
        sp.setTitle (title);
        sp.setTitleUrl (titleUrl);
        sp.setText (text);
        sp.setImagePath (imagePath);
        Platform qz = ShareSDK.getPlatform (QZone.NAME);
        qz.setPlatformActionListener (mPlatformActionListener);
        qz.share (sp);
    }

    /**
     * qq好友分享
     * @param title
     * @param titleUrl
     * @param text
     * @param imagePath
     */
    public static void shareQQ(String title,String titleUrl,String text,String imagePath){
        type = "share";
        Platform.ShareParams sp = new Platform.ShareParams ();
        sp.setTitle (title);
        sp.setText (text);
        // The title link and the image are set only when they are non-null.
        if(titleUrl!=null)
            sp.setTitleUrl (titleUrl);  // 标题的超链接
        if(imagePath!=null)
            sp.setImageUrl (imagePath);
        Platform qq = ShareSDK.getPlatform (QQ.NAME);
        qq.setPlatformActionListener (mPlatformActionListener);
        qq.share (sp);
    }

    /**
     * 微信朋友圈
     * @param title
     * @param titleUrl
     * @param text
     * @param imagePath
     */
    public static void shareWXM(String title,String titleUrl,String text,String imagePath){
        type = "share";
        Platform.ShareParams sp = new Platform.ShareParams ();
        sp.setTitle (title);
        sp.setText (text);
        if(titleUrl!=null) {
            sp.setTitleUrl (titleUrl);  // 标题的超链接
        }
        if(imagePath!=null)
            sp.setImagePath (imagePath);
        //微信朋友圈的分享类型
        sp.setShareType (Platform.SHARE_WEBPAGE);
        //必填用于微信分享web类型
        sp.setUrl (titleUrl);
        // Apart from the platform name, this method sets the same parameters as shareWX.
        Platform wm = ShareSDK.getPlatform (WechatMoments.NAME);
        wm.setPlatformActionListener (mPlatformActionListener);
        wm.share(sp);
    }

    /**
     * 微信好友分享
     */
    public static void shareWX(String title,String titleUrl,String text,String imagePath){
        type = "share";
        Platform.ShareParams sp = new Platform.ShareParams ();
        sp.setTitle (title);
        sp.setText (text);
        if(titleUrl!=null)
            sp.setTitleUrl (titleUrl);  // 标题的超链接
        if(imagePath!=null)
            sp.setImagePath (imagePath);
        //微信好友的分享类型
        sp.setShareType (Platform.SHARE_WEBPAGE);
        //必填用于微信分享web类型
        sp.setUrl (titleUrl);
        Platform wx = ShareSDK.getPlatform (Wechat.NAME);
        wx.setPlatformActionListener (mPlatformActionListener);
        wx.share (sp);

    }



}
