package ycyh.com.driver.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;

/**
 * An in-app web page: loads the "webUrl" extra, shows the page's title and the loading progress;
 * back goes back in the page history, then closes. Links that are not http(s) go to the app that
 * handles them.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webview)
    public WebView webView;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.progress_Bar)
    public ProgressBar mBar;
    protected String webUrl;

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    /** Whether the page offers the share button; only ShareWebViewActivity does. */
    protected boolean canShare() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        if (!canShare()) {
            findViewById(R.id.tv_ShareFriend).setVisibility(View.GONE);
        }
        webUrl = getIntent().getStringExtra("webUrl");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 100) {
                    mBar.setVisibility(View.GONE);
                } else {
                    mBar.setVisibility(View.VISIBLE);
                    mBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleTv.setText(title);
            }
        });
        if (webUrl != null) {
            webView.loadUrl(webUrl);
        }
    }

    @OnClick(R.id.back)
    public void back() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
