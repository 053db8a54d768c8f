package ycyh.com.driver.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.PromoterBean;
import ycyh.com.driver.utils.LogUtils;

public class ShareWebViewActivity2 extends BaseActivity {
    @BindView(R.id.webview)
    public WebView webView;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.progress_Bar)
    public ProgressBar mBar;
    @BindView(R.id.tv_ShareFriend)
    TextView tv_ShareFriend;
    private String urlTmp;
    /**
     * 这个是IWXAPI的对象
     */
    private IWXAPI api;
    private AlertDialog dialog;
    /**
     * Only used as the URL passed to setCookie. The timestamp is read once, when the activity
     * instance is built, so it does not change during the activity's life.
     */
    final String url1 = "https://x.freight.example/website/#/test" +
            "?timestamp=" + System.currentTimeMillis();
    /**
     * Set only when a share command link is parsed, and null before that. A share started from the
     * dialog before any command therefore passes null as its title URL, link and site URL.
     */
    String tmpShareUrl;

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_ShareFriend.setVisibility(View.GONE);
        urlTmp = getIntent().getStringExtra("webUrl");

        LogUtils.E("webUrl-------->" + urlTmp);

        try {
            // The cookie value becomes "user=" followed by a JSON object with type 1, user_id and
            // token. A JSONException skips the cookie entirely, but the page still loads.
            JSONObject jo = new JSONObject();
            jo.put("type", 1);
            LogUtils.E("webUrl---2----->");
            jo.put("user_id", MyApplication.getLoginInfo().getDriverId());
            jo.put("token", MyApplication.getLoginInfo().getTokenId());
            String cookieValue = "user=" + jo.toString();
            // Runs before any loadUrl call, so the first page request already carries the cookie.
            synCookies(ShareWebViewActivity2.this, url1, cookieValue);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebSettings webSettings = webView.getSettings();
        // 设置 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // File access and file-URL cross-access are turned off, while JavaScript, DOM storage and
        // the database are turned on below.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // 设置数据库
        webView.getSettings().setDatabaseEnabled(true);

        // getDir creates an app-private "database" directory if it is absent, and its path becomes
        // the WebView's geolocation database path.
        String dir = this.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        // 设置定位的数据库路径
        webView.getSettings().setGeolocationDatabasePath(dir);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setBlockNetworkImage(false);
        // The check is strictly greater than 21, so API 21 itself keeps the WebView's default
        // mixed-content mode.
        if (Build.VERSION.SDK_INT > 21) {
            webView.getSettings().setMixedContentMode((WebSettings.MIXED_CONTENT_NEVER_ALLOW));
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    LogUtils.E("url------->" + url);
                    // 含 $ 的链接：$ 前一段中 ':' 后的部分表示操作（share / pay），参数取自 '=' 分隔的各段
                    String[] tmp = url.split("\\$");
                    LogUtils.E("url-----tmp1-->" + tmp[0]);

                    if (tmp.length > 1) {
                        LogUtils.E("url-----tmp1-->" + tmp[1]);
                        // The command word is whatever follows the first ':' in the part before
                        // '$'. If there is no ':', tmp2[1] throws, and the outer catch makes the
                        // method return false.
                        String[] tmp2 = tmp[0].split(":");
                        LogUtils.E("url-----2-->" + tmp2[0]);
                        LogUtils.E("url-----2-->" + tmp2[1]);

                        if (tmp2[1].equals("share")) {

                            // Example: "a:share$t=1&u=p?id=7" splits on '=' into ["a:share$t",
                            // "1&u", "p?id", "7"]. The first character of split[1] is '1', so the
                            // share goes to Wechat, and tmpShareUrl becomes "p?id=7". Any text
                            // after a fourth '=' is dropped, and fewer than four parts throw into
                            // the outer catch.
                            String[] split = url.split("=");
                            tmpShareUrl = split[2] + "=" + split[3];
                            LogUtils.E("url-----share-->" + split[1].substring(0, 1));
                            if (split[1].substring(0, 1).equals("1")) {
                                showShare(Wechat.NAME);
                            } else {
                                showShare(WechatMoments.NAME);
                            }
                        } else if (tmp2[1].equals("pay")) {
                            // Example: "a:pay$id=42" gives split[1] = "42". That value is saved as
                            // the promoter id and passed as the "promoterId" extra.
                            String[] split = url.split("=");
                            LogUtils.E("url-----pay-->" + split[1].substring(0, 1));
                            LogUtils.E("url-----pay-->" + split[1]);

                            PromoterBean promoterBean = new PromoterBean();
                            promoterBean.setPromoterId(split[1] + "");
                            MyApplication.savePromoterInfo(promoterBean);
                            Intent intent = new Intent(mContext, AnnualWalletActivity.class);
                            intent.putExtra("promoterId", split[1] + "");
                            startActivity(intent);
                        }
                        // Every '$' link is consumed here, including ones whose command is neither
                        // share nor pay, so the WebView never loads them.
                        return true;
                    }

                    if (url.startsWith("intent://")) {
                        try {
                            // The component and selector are cleared so the parsed intent can only
                            // resolve through its action, data and the BROWSABLE category. It is
                            // started only if at least one activity matches, but true is returned
                            // either way. A URISyntaxException falls through to the non-http
                            // branch below.
                            Intent intent = Intent.parseUri(url,
                                    Intent.URI_INTENT_SCHEME);
                            intent.addCategory("android.intent.category.BROWSABLE");
                            intent.setComponent(null);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                                intent.setSelector(null);
                            }
                            PackageManager packageManager = mContext.getPackageManager();
                            List<ResolveInfo> info = packageManager.queryIntentActivities(intent, 0);
                            if (info.size() > 0) {
                                startActivityIfNeeded(intent, -1);
                            }
                            return true;
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                    if (!url.startsWith("http")) {  //在 shouldOverrideUrlLoading 方法中拦截非 http / https 请求，然后手动处理这些请求
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failure to start an app, such as no app handling the scheme, is
                            // swallowed, and true is still returned so the WebView never tries to
                            // load the scheme.
                            return true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached for URLs starting with "http", and after any exception in the command
                // parsing above.
                return false;
            }
        });
        webView.setWebChromeClient(webChromeClient);

        // On API 23 and up, loading is deferred to onRequestPermissionsResult only when coarse
        // location is not yet granted. Request code 1 must match the check there.
        if (Build.VERSION.SDK_INT >= 23) {
            int check = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (check != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                webView.loadUrl(urlTmp);
            }
        } else {
            webView.loadUrl(urlTmp);
        }
    }

    /**
     * Assigned to the WebView in initView. Each location prompt shows a dialog that cannot be
     * cancelled, so one of the two buttons must answer it. The third invoke argument is false, so
     * the answer is not remembered for later requests from that origin.
     */
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // 询问用户是否允许获取定位
            new AlertDialog.Builder(ShareWebViewActivity2.this)
                    .setMessage(origin + " 请求获取您的位置")
                    .setCancelable(false)
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        //监听进度
        @Override

        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is hidden once progress reaches 100 and shown again on the next load below
            // 100.
            if (newProgress >= 100) {
                mBar.setVisibility(View.GONE);
            } else {
                mBar.setVisibility(View.VISIBLE);
                mBar.setProgress(newProgress);
            }
        }

    };

    @OnClick(R.id.tv_ShareFriend)
    void ShareActivity() {
        ShowShareDialog();
    }

    /**
     * Steps back through the WebView's own history first, and closes the screen only when there is
     * nothing to go back to.
     */
    @OnClick(R.id.back)
    public void back() {//回退
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The page loads whatever the grant results are, so a denied permission only affects
        // geolocation inside the page.
        if (requestCode == 1) {
            webView.loadUrl(urlTmp);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 点击按键的监听
        // The back key is consumed while history remains. Otherwise it finishes the activity, and
        // false is returned for every key so default handling still runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            }
            return false;
        }
    }

    /**
     * Each of the four rows shares to one platform through showShare. The created dialog is stored
     * in the dialog field, replacing any earlier one, so the share callbacks can dismiss it.
     */
    private void ShowShareDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.share_pop, null);
        builder.setView(view);
        LinearLayout ll_Wechat = view.findViewById(R.id.ll_WeChat);
        LinearLayout ll_WeChatFriend = view.findViewById(R.id.ll_WeChatFriend);
        LinearLayout ll_QQFriend = view.findViewById(R.id.ll_QQFriend);
        LinearLayout ll_QQZone = view.findViewById(R.id.ll_QQZone);
        ll_Wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare(Wechat.NAME);
            }
        });
        ll_WeChatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare(WechatMoments.NAME);

            }
        });
        ll_QQFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare(QQ.NAME);

            }
        });
        ll_QQZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare(QZone.NAME);
            }
        });
        dialog = builder.create();//builder.create()：创建一个AlertDialog对象
        dialog.show();
        // The window attributes are changed after show(), turning the dialog into a full-width
        // sheet anchored at the bottom.
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();//dialog.getWindow().getAttributes()：
        // 获取到AlertDialog对应的窗体属性
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置宽度为充满全屏
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;//设置高度为包裹内容
        attr.gravity = Gravity.BOTTOM;//设置显示在底部
        attr.windowAnimations = R.style.mydialogstyle;//设置窗口动画（展示和消失）
        dialog.getWindow().setAttributes(attr);//再将属性设置进去
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//设置透明

    }

    /**
     * setPlatform targets the single platform passed in, and only the link fields depend on
     * tmpShareUrl. All three callbacks dismiss the dialog field, which stays null until
     * ShowShareDialog has run at least once.
     */
    private void showShare(String Platform) {
        OnekeyShare oks = new OnekeyShare();
        // 分享平台
        oks.setPlatform(Platform);
        // 标题
        oks.setTitle("加入快运宝，发单接单都能赚！");
        // 标题跳转链接
        oks.setTitleUrl(tmpShareUrl);

        // 分享文本
        oks.setText("我在快运宝赚零钱！ 送你58元现金红包");
        // 分享网络图片
        oks.setImageUrl("https://img.freight.example/images/share/share.jpeg");

        // 分享链接
        oks.setUrl(tmpShareUrl);
        // 网站名称
        oks.setSite("加入快运宝，发单接单都能赚！");
        // 网站地址
        oks.setSiteUrl(tmpShareUrl);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // 成功回调
                Log.e("share---->", "" + hashMap.toString());
                if (dialog != null) {
                    dialog.dismiss();
                }

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // 错误回调
                MyApplication.getInstance();
                MyApplication.showToastShrot("分享失败");
                if (dialog != null) {
                    dialog.dismiss();
                }

            }

            @Override
            public void onCancel(Platform platform, int i) {
                // 取消回调
                MyApplication.getInstance();
                MyApplication.showToastShrot("取消分享");
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
        // 启动分享GUI
        oks.show(this);
    }

    public void synCookies(Context context, String url, String value) {
        // createInstance must come before CookieSyncManager.getInstance(), which throws
        // IllegalStateException otherwise. The Domain and Path attributes appended to the value
        // make the cookie apply across that domain's subdomains and every path. sync() flushes the
        // stored cookies.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, value + ";Domain=.freight.example;Path=/");
        CookieSyncManager.getInstance().sync();
    }

}
