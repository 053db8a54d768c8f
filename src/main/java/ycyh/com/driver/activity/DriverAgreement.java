/*
 * Shows an agreement page bundled in the app's assets inside a web view, with a back button that
 * closes the screen.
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

public class DriverAgreement extends BaseActivity {

    @BindView(R.id.webview)
    public WebView webView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.loadUrl("file:///android_asset/sjxy.html");
        webView.getSettings();
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_driver_agrment;
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }
}
