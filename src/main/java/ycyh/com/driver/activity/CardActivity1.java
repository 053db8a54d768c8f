/*
 * Shows the driver's business card: name, car model, plate number, avatar, card image and a car
 * picture, with a share action. onCreate builds the avatar load options, registers with EventBus,
 * sets the title and share label, and then asks DriverAllInfoPresenter for the driver info. The
 * success callback fills only the views whose data is non-null and stores the card URL in url,
 * which showShare later hands to OnekeyShare. An EventBus event of type 9 replaces this screen
 * with RunOrderActivity1 for that event's order id. The register in onCreate is matched by
 * unregister in onDestroy.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ycyh.com.driver.bean.MessageEvent;
import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.DriverInfoCode;
import ycyh.com.driver.presenter.DriverAllInfoPresenter;

public class CardActivity1 extends BaseActivity {
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.type)
    public TextView type;
    @BindView(R.id.head_img)
    public CircleImageView headImg;
    @BindView(R.id.zx_img)
    public ImageView zxImg;

    @BindView(R.id.set_layout_name)
    public TextView title;
    @BindView(R.id.car_number)
    public TextView carNumber;
    @BindView(R.id.iv_CarImg)
    ImageView carStyle;
    @BindView(R.id.tivity)
    public TextView tivity;
    /**
     * Last car model id received; set only when the info carries one.
     */
    String cmId1;
    /**
     * Built in onCreate before getInfo, since the avatar load applies it.
     */
    private RequestOptions options;
    /**
     * Card image URL; it stays null until driver info with a card arrives, and showShare uses
     * whatever it holds at that moment.
     */
    String url;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With both caches skipped, each avatar load fetches the image again; if the load fails,
        // error_hang is shown.
        options = new RequestOptions()
                .error(R.drawable.error_hang)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Must be matched by the unregister in onDestroy, or the bus keeps a reference to the
        // destroyed activity.
        EventBus.getDefault().register(this);
        title.setText(R.string.answers_code);
        tivity.setText("分享");
        getInfo();
    }

    @OnClick(R.id.get_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tivity)
    public void Tivity() {
        showShare();
    }

    public void getInfo() {
        DriverAllInfoPresenter.getInstance().getDriverInfo(new DriverAllInfoPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(DriverInfo driveInfo) {
                // Each field is checked on its own, so a partial response fills what it can and
                // leaves the other views as inflated.
                if (driveInfo != null) {
                    if (driveInfo.getBusinessCard() != null) {
                        // The card image is loaded without options, so it uses Glide's default
                        // caching and has no error drawable.
                        Glide.with(CardActivity1.this).load(driveInfo.getBusinessCard()).into(zxImg);
                        url = driveInfo.getBusinessCard();
                    }
                    if (driveInfo.getDriverAvatar() != null) {
                        Glide.with(CardActivity1.this).load(driveInfo.getDriverAvatar()).apply(options).into(headImg);
                    }
                    if (driveInfo.getDriverName() != null) {
                        name.setText(driveInfo.getDriverName());
                    }
                    if (driveInfo.getModelName() != null) {
                        type.setText(driveInfo.getModelName());
                    }
                    if (driveInfo.getPlateNum() != null) {
                        carNumber.setText(driveInfo.getPlateNum());
                    }
                    // Matching is by exact string against a fixed list of model ids, each mapped
                    // to one mipmap; an id outside the list leaves carStyle's image unchanged.
                    if (driveInfo.getCmId() != null) {
                        cmId1 = driveInfo.getCmId();
                        if (cmId1.equals("755278219264")) {
                            carStyle.setImageResource(R.mipmap.car_d2);
                        } else if (cmId1.equals("755278219270")) {
                            carStyle.setImageResource(R.mipmap.car_d3);
                        } else if (cmId1.equals("755278219265")) {
                            carStyle.setImageResource(R.mipmap.car_xm);
                        } else if (cmId1.equals("755278219266")) {
                            carStyle.setImageResource(R.mipmap.car_xmz);
                        } else if (cmId1.equals("755278219271")) {
                            carStyle.setImageResource(R.mipmap.car_xmd);
                        } else if (cmId1.equals("755278219272")) {
                            carStyle.setImageResource(R.mipmap.car_xml);
                        } else if (cmId1.equals("755278219269")) {
                            carStyle.setImageResource(R.mipmap.car_xh);
                        } else if (cmId1.equals("755278219273")) {
                            carStyle.setImageResource(R.mipmap.car_xhp);
                        } else if (cmId1.equals("755278219274")) {
                            carStyle.setImageResource(R.mipmap.car_xhc);
                        } else if (cmId1.equals("755278219275")) {
                            carStyle.setImageResource(R.mipmap.car_xhl);
                        } else if (cmId1.equals("755278219267")) {
                            carStyle.setImageResource(R.mipmap.car_zdh);
                        } else if (cmId1.equals("755278219276")) {
                            carStyle.setImageResource(R.mipmap.car_zdhp);
                        } else if (cmId1.equals("755278219277")) {
                            carStyle.setImageResource(R.mipmap.car_zdhc);
                        } else if (cmId1.equals("755278219278")) {
                            carStyle.setImageResource(R.mipmap.car_zdhl);
                        } else if (cmId1.equals("755278219268")) {
                            carStyle.setImageResource(R.mipmap.car_dh);
                        } else if (cmId1.equals("755278219279")) {
                            carStyle.setImageResource(R.mipmap.car_dhp);
                        } else if (cmId1.equals("755278219280")) {
                            carStyle.setImageResource(R.mipmap.car_dhc);
                        } else if (cmId1.equals("755278219281")) {
                            carStyle.setImageResource(R.mipmap.car_dhl);
                        }
                    }
                }


            }

            // This screen ignores the code variant of the result.
            @Override
            public void onGetDriverInfoCodeSucceed(DriverInfoCode driverInfo) {

            }

            @Override
            public void onGetDriverInfoFaield(String msg) {
                // On failure the presenter's message is shown as a toast and the views keep their
                // current content.
                Toast.makeText(CardActivity1.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The card url is used as the share text, as the target link and as the title link.
     */
    private void showShare() {
        // A new OnekeyShare is built on every tap, so each share reads the current url.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("我的接单码!");
        oks.setTitleUrl(url);
        oks.setText(url);
        oks.setImageUrl("https://images.example/share/logo.jpeg");
        oks.setUrl(url);
        oks.setComment("");
        // Opens the share UI over this activity.
        oks.show(this);
    }

    /**
     * Delivered on the main thread, so starting an activity and finishing from here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
        // Only type 9 is acted on; other MessageEvent types are ignored by this screen.
        if (event.getType() == 9) {
            Intent in = new Intent(this, RunOrderActivity1.class);
            in.putExtra("orderId", event.getOrderId());
            startActivity(in);
            // Finishing removes the card screen, so going back from the order screen does not
            // return here.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_card1;
    }
}
