// Stand-in for ShareSDK (not served by any Maven registry): only the members this app calls.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * A share target. share() sends nothing anywhere: it records the parameters in SHARED (a test
 * hook) and reports onComplete to the listener on the main thread.
 */
public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    /** Test hook: every ShareParams shared through any platform, oldest first. */
    public static final List<ShareParams> SHARED = Collections.synchronizedList(new ArrayList<ShareParams>());

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String name;
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        params.platform = name;
        SHARED.add(params);
        final PlatformActionListener l = listener;
        if (l != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    l.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            });
        }
    }

    /** What to share. */
    public static class ShareParams {
        String platform;
        private String title;
        private String titleUrl;
        private String text;
        private String imagePath;
        private String imageUrl;
        private String url;
        private String site;
        private String siteUrl;
        private String comment;
        private int shareType;

        public void setTitle(String title) { this.title = title; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public void setText(String text) { this.text = text; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public void setUrl(String url) { this.url = url; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public void setSite(String site) { this.site = site; }
        public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }
        public void setComment(String comment) { this.comment = comment; }

        /** The name of the platform it was shared to (set by Platform.share). */
        public String getPlatform() { return platform; }
        public String getTitle() { return title; }
        public String getTitleUrl() { return titleUrl; }
        public String getText() { return text; }
        public String getImagePath() { return imagePath; }
        public String getImageUrl() { return imageUrl; }
        public String getUrl() { return url; }
        public String getSite() { return site; }
        public String getSiteUrl() { return siteUrl; }
        public String getComment() { return comment; }
        public int getShareType() { return shareType; }

        @Override
        public String toString() {
            return "ShareParams{platform=" + platform + ", title=" + title + ", text=" + text + ", url=" + url + "}";
        }
    }
}
