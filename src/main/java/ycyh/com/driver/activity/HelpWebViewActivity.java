package ycyh.com.driver.activity;

/**
 * The web page for help and service pages (road rescue, the Me menu's entries): the plain page,
 * without the share button.
 */
public class HelpWebViewActivity extends WebViewActivity {
}
