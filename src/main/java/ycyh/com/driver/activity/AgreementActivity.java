/*
 * Shows the bundled ptxy.html asset in a WebView, with a back button that closes the screen.
 */
package ycyh.com.driver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.webview)
    public WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.loadUrl("file:///android_asset/ptxy.html");
        webView.getSettings();

        // A plain WebViewClient makes links tapped in the page load inside this WebView instead of
        // opening an external browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_agreement;
    }

    @OnClick(R.id.go_back)
    public void back() {
        finish();
    }
}
