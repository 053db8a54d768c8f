package ycyh.com.driver.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;
import ycyh.com.driver.basemvp.MyApplication;

/**
 * Face-to-face invitation for the driver campaign: the app draws a QR code of the driver's
 * invitation link for a friend to scan, and the send button shares the same link to a WeChat
 * friend. SweepCodeActivity2 is the promoter's version.
 */
public class SweepCodeActivity extends BaseActivity {

    ImageView iv_Back;
    ImageView iv_RedEnvelopesCenterBg;
    TextView tv_SendMsgToFreind;

    @Override
    protected int getLayout() {
        return R.layout.activity_sweep_code;
    }

    /** The invitation link the QR code and the shared message carry. */
    protected String inviteLink() {
        return "https://app.example/webpage/#/invitation?driverId=" + MyApplication.getLoginInfo().getDriverId();
    }

    protected String shareTitle() {
        return "好友@你：在吗？ 点一下，咱俩一起领奖励";
    }

    protected String shareText() {
        return "快运通平台上线1周年庆特惠邀请好友赚红包啦！";
    }

    @Override
    protected void initView() {
        super.initView();
        iv_RedEnvelopesCenterBg.setImageBitmap(qrCode(inviteLink(), 480));
    }

    void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.tv_SendMsgToFreind:
                OnekeyShare oks = new OnekeyShare();
                oks.setPlatform(Wechat.NAME);
                oks.setTitle(shareTitle());
                oks.setTitleUrl(inviteLink());
                oks.setText(shareText());
                oks.setUrl(inviteLink());
                oks.setSite(shareTitle());
                oks.setSiteUrl(inviteLink());
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        MyApplication.showToastShrot("分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        MyApplication.showToastShrot("取消分享");
                    }
                });
                oks.show(this);
                break;
        }
    }

    /** A black-on-white QR code of the text, size pixels square with a one-module margin. */
    static Bitmap qrCode(String text, int size) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
