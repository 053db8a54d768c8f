/*
 * Opens the OnekeyShare panel with a title, link, text and image, and reports the result from
 * whichever platform the user picks as a short toast through MyApplication. A static Handler shows
 * the same success toast when it receives a Message whose obj is a String.
 */
package ycyh.com.driver.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import onekeyshare.OnekeyShare;
import onekeyshare.OnekeyShareTheme;

import ycyh.com.driver.basemvp.MyApplication;

public class ShareUtils {
    /**
     * 打开分享界面
     */


    public static void showShare(Context context, String title, String productUrl, String content, String imgUrl, final String productId) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.setSilent(false);
        //设置使用默认的主题。
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // title标题
        oks.setTitle(title);
        //title 标题的链接地址
        oks.setTitleUrl(productUrl);
        // text是分享文本
        oks.setText(content);
        oks.setImageUrl(imgUrl);
        // productUrl serves as the title link, the content URL and the site URL, and the title
        // doubles as the site name.
        oks.setUrl(productUrl);
        // site是分享此内容的网站名称
        oks.setSite(title);
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(productUrl);
        // 分享结果回调
        oks.setCallback(new PlatformActionListener() {
            // Each callback reports its outcome as a toast through the application instance.
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                MyApplication.getInstance().showToastShrot("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                MyApplication.getInstance().showToastShrot("分享失败");

            }

            @Override
            public void onCancel(Platform platform, int i) {
                MyApplication.getInstance().showToastShrot("取消分享");

            }

        });
        // show opens the platform picker; the share and its callback happen only after the user
        // chooses.
        oks.show(context);
    }

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * first initializes this class.
     */
    private static Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is cast to String, so a Message carrying any other type throws
            // ClassCastException here.
            String productId= (String) msg.obj;
            Log.d("tag", "handleMessage: "+productId);
            MyApplication.getInstance().showToastShrot("分享成功");
        };
    };

}
