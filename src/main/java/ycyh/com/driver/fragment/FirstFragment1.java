/*
 * Runs the driver home screen: a picture carousel, a scrolling notice bar, a work/rest switch, a
 * grab-order button, shortcut icons and a red badge with an order count. On first start, while the
 * "isGuide" preference is 0, it shows a ten-page guided tour and fetches the driver record only
 * after the last page. Otherwise it fetches the record at once, and verified drivers who are not
 * resting get the order screen after a delay. HomePresenter results arrive through the view
 * callbacks below and update the views. AMap location fixes drive the city label and the
 * order-count badge. The fields iswordOrRest, state and isTouch are shared by the switch, the
 * server replies and the order-screen launch.
 */
package ycyh.com.driver.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blackdog.guide.Guide;
import com.blackdog.guide.GuideView;
import com.blackdog.guide.HighLight;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import ycyh.com.driver.R;
import ycyh.com.driver.Reciver.MyReceiver;
import ycyh.com.driver.activity.AuditActivity;
import ycyh.com.driver.activity.AuthenticationInformationActivity;
import ycyh.com.driver.activity.CardActivity1;
import ycyh.com.driver.activity.DailyGoalsActivity;
import ycyh.com.driver.activity.DriverSchoolActivity;
import ycyh.com.driver.activity.CarToJoinActivity;
import ycyh.com.driver.activity.LoginActivity1;
import ycyh.com.driver.activity.MainActivity;
import ycyh.com.driver.activity.MessageActivity;
import ycyh.com.driver.activity.OrderActivity;
import ycyh.com.driver.activity.OrderManageActivity;
import ycyh.com.driver.activity.SelectSiteActivity;
import ycyh.com.driver.activity.ShareWebViewActivity;
import ycyh.com.driver.activity.ShareWebViewActivity2;
import ycyh.com.driver.activity.WebViewActivity;
import ycyh.com.driver.basemvp.BaseMvpFragment;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.City;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.DriverInfoCode;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.bean.PromoterBean;
import ycyh.com.driver.bean.Rows;
import ycyh.com.driver.contract.FirstFragmentContract;
import ycyh.com.driver.presenter.DriverAllInfoPresenter;
import ycyh.com.driver.presenter.HomePresenter;
import ycyh.com.driver.presenter.OrderStatePresenter;
import ycyh.com.driver.utils.LogUtils;
import ycyh.com.driver.widget.MarqueeTextView;

/**
 * Implements the home view contract, so HomePresenter can push banner, message, work-state and
 * city results into it. Also implements the AMap location listener, so position fixes arrive in
 * onLocationChanged.
 */
public class FirstFragment1 extends BaseMvpFragment<HomePresenter> implements FirstFragmentContract.HomeView,
        AMapLocationListener {

    @BindView(R.id.banner1)
    public Banner banner;
    @BindView(R.id.no_lin)
    public LinearLayout layout;

    private MarqueeTextView marqueeTextView;
    /**
     * Work state sent to the server: "1" means work and "0" means rest. WordOrRest sets it before
     * calling changeWorkState, and changeStuteOk and changStuteNo read it back to decide which
     * look to apply, so it must change together with that call.
     */
    private String state = "0";

    /**
     * On-duty flag as shown on screen, true while working. GrabSingle opens the order screen only
     * while it is true.
     */
    public boolean iswordOrRest = false;
    @BindView(R.id.city_text)
    public TextView cityTv;
    @BindView(R.id.guide1)
    public ImageView guide1;
    @BindView(R.id.guide10)
    public ImageView guide10;
    @BindView(R.id.guide1_1)
    public TextView guide1_1;
    @BindView(R.id.guide2)
    public LinearLayout guide2;
    @BindView(R.id.guide3)
    public ImageView guide3;
    @BindView(R.id.guide4)
    public ImageView guide4;
    @BindView(R.id.guide5)
    public ImageView guide5;
    @BindView(R.id.guide6)
    public ImageView guide6;
    @BindView(R.id.guide7)
    public ImageView guide7;
    @BindView(R.id.guide8)
    public ImageView guide8;
    @BindView(R.id.guide9)
    public ImageView guide9;
    /**
     * image holds banner picture addresses from the server and imageurl holds the link at the same
     * index. images holds the bundled fallback drawable ids used when the server gives no banners.
     */
    ArrayList<String> image;
    ArrayList<String> imageurl;
    ArrayList<Integer> images;
    /**
     * Sentences spoken by Broadcast after the chime when the driver switches to rest or to work.
     */
    String restText = "您已切换为休息状态，辛苦啦";
    String workText = "您已切换为工作状态，开始接单！";
    /**
     * "0" means the carousel shows server rows and "1" means the bundled fallback pictures.
     * getBannerOK and getBannerNo set it before calling initBanner, which reads it, as does the
     * click handler.
     */
    String bannerMode;

    SharedPreferences sharedPreferences;
    public DriverInfo driverInf;
    public MyReceiver myReceiver;
    private MediaPlayer mediaPlayer;
    Intent intent;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    private double mLat;
    private double mLong;
    /**
     * True when the user triggered the action by tapping. In that case intentOrderActivity opens
     * the order screen immediately; otherwise it waits 3 seconds. onResume resets it to false.
     */
    private boolean isTouch = false;
    private String loactionCityName;
    /**
     * Holds at most one pending delayed launch of the order screen. A Timer cannot take new tasks
     * once cancelled, so intentOrderActivity replaces it each time. onDestroy and the switch to
     * rest cancel it.
     */
    Timer timer = new Timer();
    TimerTask timerTask;

    @Override
    protected int getLayout() {
        return R.layout.fragment_first_fragment1;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The lists are created before the presenter can deliver banners, because the callbacks
        // add to them without a null check.
        super.onActivityCreated(savedInstanceState);
        image = new ArrayList<>();
        imageurl = new ArrayList<>();
        images = new ArrayList<>();
        rowsList = new ArrayList<>();
        // Releases a player left from an earlier call, so that creating a new one below does not
        // leak the old one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        myReceiver = new MyReceiver();
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.music);

        sharedPreferences = MyApplication.getContext().getSharedPreferences("guide", Context.MODE_PRIVATE); //私有数据

        // A stored value of 0, the default when the key is absent, means the tour has not been
        // finished. getInfo is then deferred to the last tour page's click handler.
        if (sharedPreferences.getInt("isGuide", 0) == 0) {
            setGuideView();
        } else {
            getInfo();
            LogUtils.E("getVerifyStatus--frist-->" + MyApplication.getLoginInfo().getVerifyStatus());
            LogUtils.E("getDriverStatus--frist-->" + MyApplication.getLoginInfo().getDriverStatus());
            // Verified drivers whose cached status is not rest get the order screen. isTouch is
            // false here, so it opens after the 3-second delay. Drivers at any other verify status
            // are sent into the verification flow, and the switch is forced to its rest look.
            if (MyApplication.getLoginInfo().getVerifyStatus().equals("2")) {
                if (!MyApplication.getLoginInfo().getDriverStatus().equals("0")) {
                    intentOrderActivity();
                }
            } else {
                IntentActivity();
                LogUtils.E("getDriverStatus--111111111-->" + MyApplication.getLoginInfo().getDriverStatus());
                iswordOrRest = false;
                guide3.setImageResource(R.drawable.h_rest);
                guide4.setImageResource(R.drawable.h_grab_single1);
                guide1_1.setText(R.string.hint6_1);
            }
        }

        // Location starts in both branches, so the city label and the order badge update even
        // while the tour is showing.
        startMLocation();
    }

    /**
     * Builds the client and its options only once and reuses them on later calls; the listener and
     * options are re-applied each time. The option asks for continuous high-accuracy updates, but
     * onLocationChanged stops the client after its first successful fix.
     */
    private void startMLocation() {
        //初始化定位
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(MyApplication.getContext());
        }
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        if (mLocationOption == null) {
            mLocationOption = new AMapLocationClientOption();
        }
        mLocationOption.setOnceLocation(false);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    private ArrayList<Rows> rowsList;
    /**
     * Rows from the last getBannerOK call. In mode "0" the click handler reads the link for a
     * clicked position from here.
     */
    ArrayList<Rows> rowsTmp = new ArrayList<>();

    @Override
    public void getBannerOK(ArrayList<Rows> rows) {
        LogUtils.E("getBannerOK---->" + rows);
        rowsTmp = rows;
        if (images != null) {
            images.clear();
        }
        if (image != null) {
            image.clear();
        }
        if (imageurl != null) {
            imageurl.clear();
        }
        rowsList = rows;

        if (rows != null && rows.size() != 0) {
            for (int i = 0; i < rows.size(); i++) {
                image.add(rows.get(i).getBannerPicture());
                imageurl.add(rows.get(i).getBannerUrl());
            }
        }
        bannerMode = "0";
        initBanner();
    }

    @Override
    public void getBannerNo(String info) {
        LogUtils.E("getBannerNo---->" + info);
        if (images != null) {
            images.clear();
        }
        if (image != null) {
            image.clear();
        }
        bannerMode = "1";
        images.add(R.mipmap.banner1);
        images.add(R.mipmap.banner2);
        images.add(R.mipmap.banner3);

        initBanner();
    }

    @Override
    public void checkDriverCode(String msg) {

    }

    @Override
    public void getCOdeError(String msg) {

    }

    @Override
    public void getOCdeOk() {

    }

    @Override
    public void loginOK(PromoterBean info) {

    }

    @Override
    public void error(String msg) {

    }

    /**
     * Re-applies style, delay, loader and pictures on every call, then start() rebuilds the
     * carousel from them. The delay is 2000 ms, so each slide shows for 2 seconds. The style and
     * gravity values are passed unchanged to the banner library.
     */
    public void initBanner() {
        LogUtils.E("initBanner---banners--->" + bannerMode);
        //设置banner样式
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setDelayTime(2000);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Glide is bound to the application context, so a load is tied to the app's
                // lifetime rather than to this fragment's.
                Glide.with(context.getApplicationContext()).load(path).into(imageView);
            }
        });
        if (bannerMode.equals("0")) {
            banner.setImages(image);
        } else if (bannerMode.equals("1")) {
            banner.setImages(images);
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // In mode "0", the two fixed promoter addresses open in the share-enabled web
                // view, and any other row opens its link in the plain web view. In mode "1", the
                // first fallback picture opens the promoter page in the second share web view, and
                // the other two open the mall page.
                if (bannerMode.equals("0")) {
                    if (rowsTmp.get(position).getBannerUrl().equals("https://m.carrier-app.example/promoter/#/") ||
                            rowsTmp.get(position).getBannerUrl().equals("https://x.carrier-app.example/test-promoter/#/")) {
                        intent = new Intent(getContext(), ShareWebViewActivity.class);
                        intent.putExtra("webUrl", rowsTmp.get(position).getBannerUrl());
                        startActivity(intent);
                    } else {
                        intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("webUrl", imageurl.get(position));
                        startActivity(intent);
                    }
                } else {
                    if (position == 0) {
                        intent = new Intent(getContext(), ShareWebViewActivity2.class);
                        intent.putExtra("webUrl", "https://api.carrier-app.example/api/promoter/#/");
                        startActivity(intent);
                    } else {
                        intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("webUrl", "https://mall.carrier-app.example");
                        startActivity(intent);
                    }
                }

            }
        });
        banner.start();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The marquee is looked up by hand here, not bound by annotation, because initEvent needs
        // it to attach its click listener.
        marqueeTextView = (MarqueeTextView) view.findViewById(R.id.simpleMarqueeView);
        View viewById = view.findViewById(R.id.horn);
        // Makes the horn icon pulse every 700 ms for as long as the view exists.
        YoYo.with(Techniques.Pulse).duration(700).repeat(YoYo.INFINITE).playOn(viewById);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Tapping the scrolling notices opens the message list with the same "msg" extra as the
        // guide10 icon.
        marqueeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MessageActivity.class);
                intent.putExtra("msg", "0");
                startActivity(intent);
            }
        });

    }

    /**
     * Plays the chime, then hands the text to the receiver to be spoken once the chime finishes.
     * The completion listener is replaced on every call, so if two calls come before the chime
     * ends, only the later text is spoken.
     */
    public void Broadcast(final String text) {
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                myReceiver.speekText(text);
            }
        });
    }

    @Override
    public void onResume() {
        // Reloads messages and banners every time the screen becomes visible.
        super.onResume();

        isTouch = false;
        if (images != null) {
            images.clear();
        }
        if (image != null) {
            image.clear();
        }
        mPresenter.loadMessage(MyApplication.getLoginInfo().getDriverId(), "0");
        mPresenter.getBanner();
        // mLong stays 0.0 until the first location fix, so before any fix no order-count query is
        // sent.
        if (mLong > 0.0) {
            orderState(0, mLong, mLat);
        }

        LogUtils.E("timestamp---->" + MyApplication.getTimestamp());

    }

    @Override
    public void onStart() {
        super.onStart();
        // The carousel auto-plays only while the fragment is started; onStop pauses it.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending delayed launch of the order screen, so it cannot fire after the
        // fragment is gone. It then releases the player and shuts down location; the null fields
        // let startMLocation build fresh ones later.
        timer.cancel();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * Fetches the driver record through the shared DriverAllInfoPresenter. A successful result is
     * saved with MyApplication.saveLoginInfo, so later verify-status checks in this class read the
     * new values. The result also sets the city label. For verified drivers it sets the switch
     * look and announces it; any driver status other than "0" counts as work.
     */
    public void getInfo() {
        DriverAllInfoPresenter.getInstance().getDriverInfo(mPresenter, new DriverAllInfoPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(DriverInfo driverInfo) {
                if (driverInfo != null) {
                    driverInf = driverInfo;
                    MyApplication.saveLoginInfo(driverInfo);
                    if (driverInfo.getWorkCityName() != null && !driverInfo.getWorkCityName().equals("")) {
                        cityTv.setText(driverInfo.getWorkCityName());
                    } else {
                        cityTv.setText("接单城市");
                    }
                    if (driverInfo.getVerifyStatus().equals("2")) {
                        if (driverInfo.getDriverStatus().equals("0")) {
                            iswordOrRest = false;
                            guide3.setImageResource(R.drawable.h_rest);
                            guide4.setImageResource(R.drawable.h_grab_single1);
                            guide1_1.setText(R.string.hint6_1);
                            Broadcast(restText);
                        } else {
                            iswordOrRest = true;
                            guide3.setImageResource(R.drawable.h_work);
                            guide4.setImageResource(R.drawable.h_grab_single);
                            guide1_1.setText(R.string.hint6);
                            Broadcast(workText);
                        }
                    }
                }
            }

            @Override
            public void onGetDriverInfoCodeSucceed(DriverInfoCode driverInfo) {
            }

            @Override
            public void onGetDriverInfoFaield(String msg) {

                // Only a failure whose message exactly matches the fixed login-expired text sends
                // the user to login, finishes the host and ends the process. Any other message is
                // shown as a toast.
                if (msg.equals("用户登录校验信息失效,请重新登录")) {
                    startActivity(new Intent(mContext, LoginActivity1.class));
                    getActivity().finish();
                    MyApplication.killAppProcess();
                } else {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    SharedPreferences.Editor editor;

    /**
     * Builds one tour page per shortcut. Each page draws a rounded highlight around a control and
     * places an inflated hint layout next to it, shifted by the X and Y intervals and the relative
     * code passed to the guide library. Clicking a hint moves to the next page.
     */
    public void setGuideView() {
        editor = sharedPreferences.edit();
        HighLight highLight2 = new HighLight(guide2, HighLight.Type.ROUND_RECTANGLE);
        highLight2.setRound(10);
        highLight2.setPadding(0);

        //自定义提示view
        View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_guide2, null, false);
        GuideView guideView2 = new GuideView(view2);
        guideView2.setRelativeView(guide2);//高亮控件
        guideView2.setYInterval(-100);//偏移量
        guideView2.setXInterval(-50);
        guideView2.setRelative(9);
        guideView2.setOnGuideViewClickListener(new GuideView.OnGuideViewClickListener() {
            @Override
            public void onClick(Guide guide, View view) {
                guide.nextOrRemove();//可以判断是下一步还是结束页面
            }
        });

        HighLight highLight3 = new HighLight(guide3, HighLight.Type.ROUND_RECTANGLE);
        highLight3.setRound(10);
        highLight3.setPadding(0);

        //自定义提示view
        View view31 = LayoutInflater.from(getActivity()).inflate(R.layout.item_guide3, null, false);
        GuideView guideView3 = new GuideView(view31);
        guideView3.setRelativeView(guide3);//高亮控件
        guideView3.setYInterval(-60);//偏移量
        guideView3.setXInterval(-110);
        guideView3.setRelative(10);
        guideView3.setOnGuideViewClickListener(new GuideView.OnGuideViewClickListener() {
            @Override
            public void onClick(Guide guide, View view) {
                guide.nextOrRemove();//可以判断是下一步还是结束页面
            }
        });

        HighLight highLight4 = new HighLight(guide4, HighLight.Type.ROUND_RECTANGLE);
        highLight4.setRound(10);
        highLight4.setPadding(0);

        //自定义提示view
        View view41 = LayoutInflater.from(getActivity()).inflate(R.layout.item_guide4, null, false);
        GuideView guideView4 = new GuideView(view41);
        guideView4.setRelativeView(guide4);//高亮控件
        guideView4.setYInterval(-50);//偏移量
        guideView4.setXInterval(-300);
        guideView4.setRelative(9);
        guideView4.setOnGuideViewClickListener(new GuideView.OnGuideViewClickListener() {
            @Override
            public void onClick(Guide guide, View view) {
                guide.nextOrRemove();//可以判断是下一步还是结束页面
            }
        });

        HighLight highLight5 = new HighLight(guide5, HighLight.Type.ROUND_RECTANGLE);
        highLight5.setRound(10);
        highLight5.setPadding(0);

        //自定义提示view
        View view51 = LayoutInflater.from(getActivity()).inflate(R.layout.item_guide5, null, false);
        GuideView guideView5 = new GuideView(view51);
        guideView5.setRelativeView(guide5);//高亮控件
        guideView5.setYInterval(-80);//偏移量
        guideView5.setXInterval(-100);
        guideView5.setRelative(9);
        guideView5.setOnGuideViewClickListener(new GuideView.OnGuideViewClickListener() {
            @Override
            public void onClick(Guide guide, View view) {
                guide.nextOrRemove();//可以判断是下一步还是结束页面
            }
        });

        HighLight highLight6 = new HighLight(guide6, HighLight.Type.ROUND_RECTANGLE);
        highLight6.setRound(10);
        highLight6.setPadding(0);

        //自定义提示view
        View view61 = LayoutInflater.from(getActivity()).inflate(R.layout.item_guide6, null, false);
        GuideView guideView6 = new GuideView(view61);
        guideView6.setRelativeView(guide6);//高亮控件
        guideView6.setYInterval(-80);//偏移量
        guideView6.setXInterval(-120);
        guideView6.setRelative(6);
        guideView6.setOnGuideViewClickListener(new GuideView.OnGuideViewClickListener() {
            @Override
            public void onClick(Guide guide, View view) {
                guide.nextOrRemove();//可以判断是下一步还是结束页面
            }
        });

        HighLight highLight7 = new HighLight(guide7, HighLight.Type.ROUND_RECTANGLE);
        highLight7.setRound(10);
        highLight7.setPadding(0);

        //自定义提示view
        View view71 = LayoutInflater.from(getActivity()).inflate(R.layout.item_guide7, null, false);
        GuideView guideView7 = new GuideView(view71);
        guideView7.setRelativeView(guide7);//高亮控件
        guideView7.setYInterval(-50);//偏移量
        guideView7.setXInterval(-290);
        guideView7.setRelative(6);
        guideView7.setOnGuideViewClickListener(new GuideView.OnGuideViewClickListener() {
            @Override
            public void onClick(Guide guide, View view) {
                guide.nextOrRemove();//可以判断是下一步还是结束页面
            }
        });

        HighLight highLight8 = new HighLight(guide8, HighLight.Type.ROUND_RECTANGLE);
        highLight8.setRound(10);
        highLight8.setPadding(0);

        //自定义提示view
        View view81 = LayoutInflater.from(getActivity()).inflate(R.layout.item_guide8, null, false);
        GuideView guideView8 = new GuideView(view81);
        guideView8.setRelativeView(guide8);//高亮控件
        guideView8.setYInterval(-100);//偏移量
        guideView8.setXInterval(-120);
        guideView8.setRelative(5);
        guideView8.setOnGuideViewClickListener(new GuideView.OnGuideViewClickListener() {
            @Override
            public void onClick(Guide guide, View view) {
                guide.nextOrRemove();//可以判断是下一步还是结束页面
            }
        });

        // This page highlights two controls at once, guide1 and its label guide1_1, with a single
        // hint placed beside guide1.
        HighLight highLight1 = new HighLight(guide1, HighLight.Type.ROUND_RECTANGLE);
        highLight1.setRound(12);
        highLight1.setPadding(12);

        HighLight highLight1_1 = new HighLight(guide1_1, HighLight.Type.ROUND_RECTANGLE);
        highLight1_1.setRound(12);
        highLight1_1.setPadding(12);

        //自定义提示view
        View view110 = LayoutInflater.from(getActivity()).inflate(R.layout.item_guide1, null, false);
        GuideView guideView1 = new GuideView(view110);
        guideView1.setRelativeView(guide1);//高亮控件
        guideView1.setYInterval(0);//偏移量
        guideView1.setXInterval(-100);
        guideView1.setRelative(6);
        guideView1.setOnGuideViewClickListener(new GuideView.OnGuideViewClickListener() {
            @Override
            public void onClick(Guide guide, View view) {
                guide.nextOrRemove();//可以判断是下一步还是结束页面
            }
        });

        HighLight highLight9 = new HighLight(guide9, HighLight.Type.ROUND_RECTANGLE);
        highLight9.setRound(10);
        highLight9.setPadding(10);

        //自定义提示view
        View view91 = LayoutInflater.from(getActivity()).inflate(R.layout.item_guide9, null, false);
        GuideView guideView9 = new GuideView(view91);
        guideView9.setRelativeView(guide9);//高亮控件
        guideView9.setYInterval(-120);//偏移量
        guideView9.setXInterval(-320);
        guideView9.setRelative(5);
        guideView9.setOnGuideViewClickListener(new GuideView.OnGuideViewClickListener() {
            @Override
            public void onClick(Guide guide, View view) {
                guide.nextOrRemove();//可以判断是下一步还是结束页面
            }
        });

        HighLight highLight10 = new HighLight(guide10, HighLight.Type.ROUND_RECTANGLE);
        highLight10.setRound(10);
        highLight10.setPadding(10);

        //自定义提示view
        View view101 = LayoutInflater.from(getActivity()).inflate(R.layout.item_guide10, null, false);
        GuideView guideView10 = new GuideView(view101);
        guideView10.setRelativeView(guide10);//高亮控件
        guideView10.setYInterval(-100);//偏移量
        guideView10.setXInterval(-140);
        guideView10.setRelative(5);
        guideView10.setOnGuideViewClickListener(new GuideView.OnGuideViewClickListener() {
            @Override
            public void onClick(Guide guide, View view) {
                // Last page. It closes the tour and stores isGuide=1 with commit, which writes
                // synchronously, so the next start skips the tour. It then runs the getInfo that
                // onActivityCreated skipped. This handler is the only place in this class that
                // sets the flag.
                guide.onRemove();
                editor.putInt("isGuide", 1);
                editor.commit();
                getInfo();
            }
        });

        // Pages are shown in this order: guide2, guide3, guide4, guide5, guide6, guide7, guide8,
        // guide1 with guide1_1, guide9, guide10.
        new Guide.Builder(getActivity()).addHightLight(highLight2).addGuideView(guideView2).asPage()//下一页,新的页面
                .addHightLight(highLight3).addGuideView(guideView3).asPage().
                addHightLight(highLight4).addGuideView(guideView4).asPage().
                addHightLight(highLight5).addGuideView(guideView5).asPage().
                addHightLight(highLight6).addGuideView(guideView6).asPage().
                addHightLight(highLight7).addGuideView(guideView7).asPage().
                addHightLight(highLight8).addGuideView(guideView8).asPage().
                addHightLight(highLight1).addHightLight(highLight1_1).addGuideView(guideView1).asPage().
                addHightLight(highLight9).addGuideView(guideView9).asPage().
                addHightLight(highLight10).addGuideView(guideView10)
                .setOutsideCancelable(true)   //点击引导页外部区域，是否取消引导
                .build().show();
    }

    @OnClick(R.id.guide4)
    public void GrabSingle() {
        if (MyApplication.getLoginInfo().getVerifyStatus().equals("2")) {
            if (iswordOrRest) {
                isTouch = true;
                intentOrderActivity();
            } else {
                isTouch = false;
                Toast.makeText(mContext, "休息中,暂无法接单!", Toast.LENGTH_LONG).show();
            }
        } else {
            isTouch = false;
            IntentActivity();
        }
    }

    /**
     * When isTouch is false, the launch is delayed by 3000 ms. The old timer is cancelled and
     * replaced so that only the newest pending launch remains. When isTouch is true, the screen
     * starts immediately. Both paths use request code 1 and bring an existing order screen to the
     * front instead of stacking another.
     */
    private void intentOrderActivity() {
        if (!isTouch) {
            final Intent localIntent = new Intent(getContext(), OrderActivity.class);
            localIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    startActivityForResult(localIntent, 1);
                }
            };
            timer.cancel();
            timer = new Timer();
            timer.schedule(timerTask, 3000);
        } else {
            Intent intent1 = new Intent(mContext, OrderActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityForResult(intent1, 1);
        }
    }

    @OnClick(R.id.guide3)
    public void WordOrRest() {
        isTouch = true;
        if (MyApplication.getLoginInfo().getVerifyStatus().equals("2")) {
            if (iswordOrRest) {
                timer.cancel();
                state = "0";
                iswordOrRest = false;
                guide3.setImageResource(R.drawable.h_rest);
                guide4.setImageResource(R.drawable.h_grab_single1);
                guide1_1.setText(R.string.hint6_1);
                Broadcast(restText);
            } else {
                state = "1";
                iswordOrRest = true;
                guide3.setImageResource(R.drawable.h_work);
                guide4.setImageResource(R.drawable.h_grab_single);
                guide1_1.setText(R.string.hint6);
                Broadcast(workText);
                intentOrderActivity();
            }
            LogUtils.E("工作状态--state-->" + state);
            mPresenter.changeWorkState(MyApplication.getLoginInfo().getDriverId(), state, MyApplication
                    .getLoginInfo().getTokenId());
        } else {
            IntentActivity();
        }

    }

    @OnClick(R.id.city_text)
    public void selectWorkCity() {
        // Request code 5 ties the city picker's answer to the check in onActivityResult.
        startActivityForResult(new Intent(getContext(), SelectSiteActivity.class), 5);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 5 with result 2 carries a chosen city. Its code is sent to the server, and
        // a success calls changworkCityOk, which reloads the driver record and the label.
        if (requestCode == 5 && resultCode == 2) {
            City city = (City) data.getSerializableExtra("city");
            if (city != null) {
                DriverInfo info = MyApplication.getLoginInfo();
                //接单城市
                mPresenter.changeWorkCity(info.getDriverId(), info.getTokenId(), city.getCode());
            }
        }
    }

    @Override
    protected void initPresenter() {
        // The base fragment uses this presenter for every mPresenter call in this class.
        mPresenter = new HomePresenter();
    }

    @Override
    public void showMessage(List<Notification> notifications) {
        String contentMeesage = "";
        if (notifications != null) {
            MainActivity activity = (MainActivity) getActivity();
            int msgNum = notifications.size();
            activity.msgNum = msgNum;
        }

        if (notifications == null) {
            return;
        }

        if (notifications.size() == 0) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);

        int length;
        if (notifications.size() > 5) {
            length = 5;
        } else {
            length = notifications.size();
        }
        for (int i = 0; i < length; i++) {

            Notification notification = notifications.get(i);
            if (notification == null) {
                return;
            }
            if (notification.getTitle() != null && notification.getContent() != null) {
                contentMeesage = "【" + notification.getTitle() + "】:" + notification.getContent() +
                        "                                                " + contentMeesage;
            }
        }
        marqueeTextView.setText(contentMeesage);
    }

    @Override
    public void loadMessageFailed(String msg) {
        // Only code "20303" is handled; it opens the login-expired dialog. Other failures leave
        // the bar unchanged.
        if (msg.equals("20303")) {
            loginFailed();
        }
    }

    @Override
    public void changeStuteOk() {
        if (state.equals("1")) {
            iswordOrRest = true;
            guide3.setImageResource(R.drawable.h_work);
            guide4.setImageResource(R.drawable.h_grab_single);
            guide1_1.setText(R.string.hint6);
            Broadcast(workText);
        } else if (state.equals("0")) {
            iswordOrRest = false;
            guide3.setImageResource(R.drawable.h_rest);
            guide4.setImageResource(R.drawable.h_grab_single1);
            guide1_1.setText(R.string.hint6_1);
            Broadcast(restText);
        }
        getInfo();
    }

    @Override
    public void changStuteNo(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        if (state.equals("0")) {
            state = "1";
            iswordOrRest = true;
            guide3.setImageResource(R.drawable.h_work);
            guide4.setImageResource(R.drawable.h_grab_single);
            guide1_1.setText(R.string.hint6);
            Broadcast(workText);
        } else if (state.equals("1")) {
            iswordOrRest = false;
            state = "0";
            guide3.setImageResource(R.drawable.h_rest);
            guide4.setImageResource(R.drawable.h_grab_single1);
            guide1_1.setText(R.string.hint6_1);
            Broadcast(restText);
        }
    }

    @Override
    public void changworkCityOk() {
        // Reloads the driver record so the label shows the work city the server now holds.
        getInfo();
    }

    @Override
    public void changWorkCityNo(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void loginFailed() {
        // The dialog cannot be dismissed without its single button. The button clears the saved
        // login, starts login in a new cleared task and finishes the host.
        new AlertView("提示", "您的账号登录已失效，请重新登录", null, null, new String[]{"确定"}, getContext(), AlertView.Style.Alert, new
                OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    MyApplication.cleanLoginInfo();
                    Intent intent = new Intent(MyApplication.getContext(), LoginActivity1.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        }).setCancelable(false).show();
    }

    @OnClick(R.id.guide6)
    public void OrderCode() {
        // Verify status "2" counts as verified here, as in every other check in this class.
        // Drivers at any other status are routed through IntentActivity.
        if (MyApplication.getLoginInfo().getVerifyStatus().equals("2")) {
            Intent intent = new Intent(MyApplication.getContext(), CardActivity1.class);
            startActivity(intent);
        } else {
            IntentActivity();
        }
    }

    @OnClick(R.id.guide7)
    public void DailyTask() {
        if (MyApplication.getLoginInfo().getVerifyStatus().equals("2")) {
            Intent intent = new Intent(getContext(), DailyGoalsActivity.class);
            startActivity(intent);
        } else {
            IntentActivity();
        }
    }

    @OnClick(R.id.guide8)
    public void OrderShare() {
        if (MyApplication.getLoginInfo().getVerifyStatus().equals("2")) {
            startActivity(new Intent(mContext, OrderManageActivity.class));
        } else {
            IntentActivity();
        }
    }

    @OnClick(R.id.guide9)
    public void BelongTeam() {
        showToast("敬请期待...");
    }

    public void IntentActivity() {
        // Routes by verify status: "0" goes to joining, "1" to the audit screen, and "3" to the
        // authentication form with the status attached. Status "2" or any other value starts
        // nothing.
        String sta = MyApplication.getLoginInfo().getVerifyStatus();
        if (sta.equals("0")) {
            Intent intent = new Intent(getContext(), CarToJoinActivity.class);
            startActivity(intent);
        } else if (sta.equals("1")) {
            Intent intent = new Intent(getContext(), AuditActivity.class);
            startActivity(intent);
        } else if (sta.equals("3")) {
            Intent intent = new Intent(getContext(), AuthenticationInformationActivity.class);
            intent.putExtra("verifystatus", sta);
            startActivity(intent);
        }
    }

    @OnClick(R.id.guide10)
    public void MessageNotification() {

        // Opens the same message list with the same extra as tapping the marquee.
        Intent intent = new Intent(mContext, MessageActivity.class);
        intent.putExtra("msg", "0");
        startActivity(intent);
    }

    @OnClick(R.id.guide5)
    public void DriverSchool() {
        Intent intent = new Intent(getContext(), DriverSchoolActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.guide1)
    public void IntegralStore() {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("webUrl", "https://mall.carrier-app.example");
        startActivity(intent);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                mLong = aMapLocation.getLongitude();
                mLat = aMapLocation.getLatitude();
                orderState(0, mLong, mLat);

                // 取得一次定位后停止定位
                mLocationClient.stopLocation();

                loactionCityName = aMapLocation.getCity();
                Log.e("当前定位城市--->", loactionCityName);
                cityTv.setText(loactionCityName);
                getWorkCity(loactionCityName);

            }
        }
    }

    @BindView(R.id.tv_RedDot)
    TextView tv_RedDot;

    /**
     * Queries the order count for the given position. A count of "0" hides the badge and any other
     * value is shown as its text. A failure also hides the badge. Both callers pass 0 as the order
     * type.
     */
    private void orderState(int orderType, double mLong, double mLat) {
        OrderStatePresenter.getInstance().getOrderState(mPresenter, orderType, mLong, mLat, new OrderStatePresenter
                .OrderStateResult() {
            @Override
            public void onGetOrderStateSucceed(String Num) {
                if (Num.equals("0")) {
                    tv_RedDot.setVisibility(View.GONE);
                } else {
                    tv_RedDot.setText(Num);
                    tv_RedDot.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onGetOrderStateFaield(String msg) {
                tv_RedDot.setVisibility(View.GONE);
            }
        });
    }
}
