// Stand-in for ShareSDK's OnekeyShare (not served by any Maven registry): only the members this app calls.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * The one-key share panel. show() opens no panel: it shares to the platform set with
 * setPlatform (Wechat when none is set, the first entry of the real panel) through
 * Platform.share, so the share lands in Platform.SHARED and the callback gets onComplete.
 */
public class OnekeyShare {
    private String platform;
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private String site;
    private String siteUrl;
    private String comment;
    private boolean silent;
    private boolean disableSSO;
    private PlatformActionListener callback;

    public void setPlatform(String platform) { this.platform = platform; }
    public void setSilent(boolean silent) { this.silent = silent; }
    public void disableSSOWhenAuthorize() { this.disableSSO = true; }
    public void setTitle(String title) { this.title = title; }
    public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
    public void setText(String text) { this.text = text; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setUrl(String url) { this.url = url; }
    public void setSite(String site) { this.site = site; }
    public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }
    public void setComment(String comment) { this.comment = comment; }
    public void setCallback(PlatformActionListener callback) { this.callback = callback; }

    public void show(Context context) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setTitleUrl(titleUrl);
        params.setText(text);
        params.setImageUrl(imageUrl);
        params.setUrl(url);
        params.setSite(site);
        params.setSiteUrl(siteUrl);
        params.setComment(comment);
        params.setShareType(Platform.SHARE_WEBPAGE);
        Platform target = ShareSDK.getPlatform(platform != null ? platform : cn.sharesdk.wechat.friends.Wechat.NAME);
        target.setPlatformActionListener(callback);
        target.share(params);
    }
}
