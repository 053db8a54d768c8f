package ycyh.com.driver.activity;

import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import java.util.HashMap;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.MyApplication;

/**
 * The web page with a share button (the promoter pages of the home banners): the button opens the
 * share panel, and the chosen platform gets the page's address.
 */
public class ShareWebViewActivity extends WebViewActivity {
    @BindView(R.id.tv_ShareFriend)
    TextView tv_ShareFriend;
    private AlertDialog dialog;

    @Override
    protected boolean canShare() {
        return true;
    }

    @OnClick(R.id.tv_ShareFriend)
    void ShareActivity() {
        View view = LayoutInflater.from(this).inflate(R.layout.share_pop, null);
        int[] ids = {R.id.ll_WeChat, R.id.ll_WeChatFriend, R.id.ll_QQFriend, R.id.ll_QQZone};
        String[] platforms = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME};
        for (int i = 0; i < ids.length; i++) {
            final String platform = platforms[i];
            view.findViewById(ids[i]).setOnClickListener(v -> showShare(platform));
        }
        dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.show();
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attr.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(attr);
    }

    private void showShare(String platform) {
        String title = titleTv.getText().toString();
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platform);
        oks.setTitle(title);
        oks.setTitleUrl(webUrl);
        oks.setText(title);
        oks.setUrl(webUrl);
        oks.setSite(title);
        oks.setSiteUrl(webUrl);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                dialog.dismiss();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                MyApplication.showToastShrot("分享失败");
                dialog.dismiss();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                MyApplication.showToastShrot("取消分享");
                dialog.dismiss();
            }
        });
        oks.show(this);
    }
}
