// Stand-in for ShareSDK's OnekeyShare under its top-level package (not served by any Maven registry):
// the same share panel as cn.sharesdk.onekeyshare.OnekeyShare, plus the theme this package's callers set.
package onekeyshare;

public class OnekeyShare extends cn.sharesdk.onekeyshare.OnekeyShare {
    private OnekeyShareTheme theme = OnekeyShareTheme.CLASSIC;

    public void setTheme(OnekeyShareTheme theme) {
        this.theme = theme;
    }
}
