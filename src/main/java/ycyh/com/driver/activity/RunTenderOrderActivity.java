/*
 * Shows one tender order while it is being run and lets the driver advance it by sliding a
 * control, taking loading photos, calling contacts and opening a map app for navigation. The order
 * id comes from the intent, and the presenter loads the detail. shouRunTenderOrderData stores that
 * detail and redraws the screen from its status and arrival fields. The success callbacks for
 * arriving, finishing loading, uploading and deleting photos each ask the presenter to reload the
 * same order, so the screen is redrawn from the server's answer. tenderOrderDetail,
 * destinationOrder and picList are shared by that redraw, the slide handler, the photo upload and
 * the click handlers, while a Handler-posted runnable ticks a waiting-time counter once per
 * second.
 */
package ycyh.com.driver.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.adapter.PicAdapter;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.bean.RunPic;
import ycyh.com.driver.bean.TenderOrderDetail;
import ycyh.com.driver.contract.RunTenderOrderContract;
import ycyh.com.driver.presenter.RunTenderOrderPresenter;
import ycyh.com.driver.utils.ShowProgreesUtis;
import ycyh.com.driver.utils.TimeUtils;
import ycyh.com.driver.widget.MoveLayout;

public class RunTenderOrderActivity extends BaseMvpActivity<RunTenderOrderPresenter> implements RunTenderOrderContract.RunTenderOrderView {

    @BindView(R.id.set_layout_name)
    public TextView title;
    @BindView(R.id.git_img)
    public ImageView gitImg;
    @BindView(R.id.map_img)
    public ImageView mapImg;
    @BindView(R.id.loaction_tv)
    public TextView loactionTv;
    @BindView(R.id.loaction_dtl)
    public TextView loactionDtl;
    @BindView(R.id.receive_tiem)
    public TextView receiveTiem;
    @BindView(R.id.wait_time_layout)
    public LinearLayout waitLimeLayout;
    @BindView(R.id.wait_time)
    public TextView waitTime;
    @BindView(R.id.pic_list)
    public RecyclerView picListView;
    @BindView(R.id.arrive_start_lite)
    public MoveLayout moveLayout;
    @BindView(R.id.run_statu)
    public TextView runStatu;
    @BindView(R.id.state_tv)
    public TextView stateTv;
    @BindView(R.id.remark_layout)
    public RelativeLayout remarkLayout;
    @BindView(R.id.remark)
    public TextView remark;

    private PicAdapter picAdapter;
    private View footView;
    /**
     * Order id read from the "toId" extra; every reload uses it, and it is passed along with
     * destination actions and photo uploads.
     */
    private String tdId;
    /**
     * Last loaded detail, null until the first load returns, which is why call, navigation and the
     * slide handler check it before use.
     */
    private TenderOrderDetail tenderOrderDetail;
    /**
     * Set only in the status "5" branch, to the first destination whose status is not "2". A
     * reload in which every destination has status "2" leaves it as it was.
     */
    private TenderOrderDetail.DestinationOrder destinationOrder;
    /**
     * Backing list handed to picAdapter; redraws clear and refill this same object and then call
     * notifyDataSetChanged, so the adapter keeps pointing at it.
     */
    List<RunPic> picList = new ArrayList<>();
    private AlertView alertView;
    /**
     * Assigned in selectPicDailog before the dialog is shown, so its button listeners can dismiss
     * it through this field.
     */
    private android.support.v7.app.AlertDialog dialog;
    /**
     * Waiting time in seconds shown by myTimerRun, seeded from the time elapsed since arrival plus
     * the order's totalTime.
     */
    private int shouwTime;
    /**
     * Created with the no-argument constructor while the activity is built, so it is bound to that
     * thread's looper and myTimerRun runs there.
     */
    Handler TimerHandler = new Handler();

    @Override
    protected void initPresenter() {
        mPresenter = new RunTenderOrderPresenter();
        tdId = getIntent().getStringExtra("toId");
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_run_tender_order;
    }

    @Override
    protected void initView() {
        super.initView();
        // Four photo tiles per row; the footer tile takes one of those cells.
        picListView.setLayoutManager(new GridLayoutManager(this, 4));
        picListView.setNestedScrollingEnabled(true);
        picAdapter = new PicAdapter(this, R.layout.item_pic, picList);
        picListView.setAdapter(picAdapter);


        // Footer acts as the "add photo" tile and opens the camera dialog.
        footView = LayoutInflater.from(this).inflate(R.layout.item_foot_view, null, false);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicDailog();
            }
        });
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent in = new Intent(RunTenderOrderActivity.this, PicActivity.class);
                in.putExtra("picUrl", picList.get(position).getPictureUrl());
                in.putExtra("title", "图片");
                startActivity(in);
            }
        });
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.delete_pic) {
                    // Only sends the delete request; picList changes after deltPidOK reloads the
                    // order.
                    mPresenter.deleteImg(picList.get(position).getPictureId());
                }
            }
        });
        picAdapter.addFooterView(footView);
        // Places the footer as a normal grid cell after the photos instead of a full-width row.
        picAdapter.setFooterViewAsFlow(true);
    }


    public void selectPicDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dailog_loading, null);
        builder.setView(view);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView cam = (TextView) view.findViewById(R.id.op_cm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
        cam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
                opCm();

            }
        });
        dialog = builder.create();
        dialog.show();
        // Applied after show(): the window is stretched to full width, anchored to the bottom and
        // given the slide animation style, and the transparent background lets the inflated
        // layout's own shape show.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.mydialogstyle;  //添加动画
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void opCm() {
        // The photo comes back through onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @OnClick({R.id.call})
    public void call() {
        if (tenderOrderDetail == null) {
            return;
        }
        // With status "5" the driver chooses between the sender's number and the current
        // destination's receiver number. Any other status dials the sender directly.
        if (tenderOrderDetail.getToStatus().equals("5")) {
            alertView = new AlertView(null, null, "取消", null,
                    new String[]{"联系发货人", "联系收货人"},
                    this,
                    AlertView.Style.ActionSheet,
                    new OnItemClickListener() {
                        public void onItemClick(Object o, int position) {
                            if (position == 0) {
                                callUser(tenderOrderDetail.getStartMobile());
                            } else if (position == 1) {
                                callUser(destinationOrder.getReceiptMobile());
                            }
                        }
                    }).setCancelable(true);
            alertView.show();
        } else {
            callUser(tenderOrderDetail.getStartMobile());
        }
    }

    public void callUser(String phoneNum) {
        // Delegates to the one-argument call overload, not the no-argument click handler above.
        call(phoneNum);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Glide.with(this).load(R.drawable.nextgif1).into(gitImg);
        // First load; its result arrives in shouRunTenderOrderData.
        mPresenter.loadRunTenderOrder(tdId);
        moveLayout.setSlideListener(new MoveLayout.SlideListener() {
            @Override
            public void onSlide() {
                // Each slide performs one step picked from the status fields. For status "4",
                // arriveStatus "0" reports arrival at the start and "1" finishes start loading.
                // For "5", the current destination's status "0" reports arrival and "1" finishes
                // loading there. Any other combination does nothing.
                if (tenderOrderDetail != null) {
                    if (tenderOrderDetail.getToStatus().equals("4")) {
                        if (tenderOrderDetail.getArriveStatus().equals("0")) {
                            mPresenter.arriveStart(tenderOrderDetail.getToId());
                        } else if (tenderOrderDetail.getArriveStatus().equals("1")) {
                            // picList holds the photos from the last load for the current stop, so
                            // a new upload counts only after uploadGoodsPhotoOk has reloaded.
                            if (picList.size() == 0) {
                                showToast("请至少上传一张装货现场图片");
                            } else {
                                mPresenter.finishtdStartLoading(tenderOrderDetail.getToId());
                            }
                        }
                    } else if (tenderOrderDetail.getToStatus().equals("5")) {
                        if (destinationOrder != null) {
                            if (destinationOrder.getDestinationStatus().equals("0")) {
                                mPresenter.arriveDestination(destinationOrder.getDoId(), tdId);
                            } else if (destinationOrder.getDestinationStatus().equals("1")) {
                                if (picList.size() == 0) {
                                    showToast("请至少上传一张装货现场图片");
                                } else {
                                    mPresenter.tdfinishDestinationLoading(destinationOrder.getDoId(), tdId);
                                }
                            }
                        }
                    }
                }

            }
        });
        title.setText(R.string.order_details);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful camera result that carries data.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first returned item is used.
            String pic = selectList.get(0).getPath();
            try {
                // The compressed copy is uploaded. If compression throws, the error is printed and
                // no progress or upload happens.
                File imgFile = new Compressor(this).compressToFile(new File(pic));
                // When a current destination is known, the photo is sent with its doId. Otherwise
                // doId is null and only the order id is sent.
                if (destinationOrder != null) {
                    // The progress dialog is hidden again in uploadGoodsPhotoOk or
                    // uploadGoodsPhotoNo.
                    ShowProgreesUtis.showProgress("正在上传图片，请稍后", this);
                    mPresenter.uploadGoodsPhoto(imgFile, destinationOrder.getDoId(), tdId);
                } else {
                    mPresenter.uploadGoodsPhoto(imgFile, null, tdId);
                    ShowProgreesUtis.showProgress("正在上传图片，请稍后", this);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    public void shouRunTenderOrderData(TenderOrderDetail tenderOrderDetail) {
        this.tenderOrderDetail = tenderOrderDetail;
        picListView.setVisibility(View.VISIBLE);
        // An empty or null remark hides the remark row.
        if (tenderOrderDetail.getRemark() != null && !tenderOrderDetail.getRemark().equals("")) {
            remarkLayout.setVisibility(View.VISIBLE);
            remark.setText(tenderOrderDetail.getRemark());
        } else {
            remarkLayout.setVisibility(View.GONE);
        }
        // Shows the confirm time; the status "4" branch overwrites it with the create time.
        receiveTiem.setText(TimeUtils.stampToDate(tenderOrderDetail.getConfirmTime()));
        if (tenderOrderDetail.getToStatus().equals("4")) {
            mapImg.setBackgroundResource(R.drawable.ord_rise);
            receiveTiem.setText(TimeUtils.stampToDate(tenderOrderDetail.getCreateTime()));
            loactionTv.setText(tenderOrderDetail.getStartAddr());
            loactionDtl.setText(tenderOrderDetail.getStartAddrDetail());
            stateTv.setText("已确认");
            // With arriveStatus "2", the status text, photos and timer keep whatever the previous
            // draw left.
            if (tenderOrderDetail.getArriveStatus().equals("2")) {
                return;
            }
            if (tenderOrderDetail.getArriveStatus().equals("0")) {
                runStatu.setText("到达起始点");
                picListView.setVisibility(View.GONE);
                waitLimeLayout.setVisibility(View.GONE);
            } else if (tenderOrderDetail.getArriveStatus().equals("1")) {
                runStatu.setText("完成装卸");
                picListView.setVisibility(View.VISIBLE);
                picList.clear();
                picList.addAll(tenderOrderDetail.getStartPhotoList());
                picAdapter.notifyDataSetChanged();
                if (tenderOrderDetail.getArriveStatus().equals("1")) { //已到达起点，才需要显示等待时长
                    // Elapsed seconds since arrival. For example, now 1,000,090,000 ms and arrival
                    // 1,000,000,000 ms give 90 s. An arrival time in the future is clamped to 0.
                    int time = (int) (System.currentTimeMillis() - Long.parseLong(tenderOrderDetail.getArriveTime())) / 1000;
                    if (time < 0) {
                        time = 0;
                    }
                    waitLimeLayout.setVisibility(View.VISIBLE);
                    // totalTime is multiplied by 60, so it counts minutes: 90 s elapsed with
                    // totalTime "3" starts the counter at 90 + 180 = 270 s.
                    shouwTime = time + Integer.parseInt(tenderOrderDetail.getTotalTime()) * 60;
                    // Removing the pending tick first keeps a reload from stacking a second
                    // runnable, which would make the counter advance twice per second.
                    removeTimer();
                    TimerHandler.postDelayed(myTimerRun, 1000);
                }
                // At five or more photos the add tile is hidden, so the screen offers no sixth
                // upload.
                if (tenderOrderDetail.getStartPhotoList().size() > 5 || tenderOrderDetail.getStartPhotoList().size() == 5) {
                    footView.setVisibility(View.GONE);
                } else {
                    footView.setVisibility(View.VISIBLE);
                }
            }
        } else if (tenderOrderDetail.getToStatus().equals("5")) {
            stateTv.setText("配送中");
            // d is the 1-based position of the destination being examined, used to tell whether it
            // is the last one. With statuses "2","2","1", the loop stops at d = 3, which equals
            // the size, so the end icon is shown. With "2","1","0" it stops at d = 2 and shows the
            // blue icon.
            int d = 0;
            for (TenderOrderDetail.DestinationOrder od : tenderOrderDetail.getDestinationOrderList()) {
                d++;
                if (od.getDestinationStatus().equals("2")) {
                    continue;
                }
                destinationOrder = od;
                if (d == tenderOrderDetail.getDestinationOrderList().size()) {
                    mapImg.setBackgroundResource(R.drawable.ord_end);
                } else {
                    mapImg.setBackgroundResource(R.drawable.map_blue);
                }
                loactionTv.setText(destinationOrder.getDestinationAddr());
                loactionDtl.setText(destinationOrder.getDestinationAddrDetail());
                // Status "0" hides photos and waiting time, then returns, so only the first
                // unfinished destination is drawn.
                if (od.getDestinationStatus().equals("0")) { //未到达目的地，不显示等待时长

                    runStatu.setText("到达目的地");
                    waitLimeLayout.setVisibility(View.GONE);
                    picListView.setVisibility(View.GONE);
                    return;
                } else if (od.getDestinationStatus().equals("1")) {
                    runStatu.setText("完成装卸");
                    picListView.setVisibility(View.VISIBLE);
                    picList.clear();
                    picList.addAll(od.getPhotoUrlList());
                    picAdapter.notifyDataSetChanged();
                    waitLimeLayout.setVisibility(View.VISIBLE);
                    if (destinationOrder.getPhotoUrlList().size() > 5 || destinationOrder.getPhotoUrlList().size() == 5) {
                        footView.setVisibility(View.GONE);
                    } else {
                        footView.setVisibility(View.VISIBLE);
                    }
                    if (od.getDestinationStatus().equals("1")) { //已到达目的地时，显示时长
                        int time = (int) (System.currentTimeMillis() - Long.parseLong(od.getArriveTime())) / 1000;
                        if (time < 0) {
                            time = 0;
                        }
                        // Same seeding as in the start branch, using this destination's arrival
                        // time and the order's totalTime.
                        shouwTime = time + Integer.parseInt(tenderOrderDetail.getTotalTime()) * 60;
                        removeTimer();
                        TimerHandler.postDelayed(myTimerRun, 1000);
                    }
                    return;
                }
                // Any other status also ends the loop at this destination without touching photos
                // or timer.
                return;
            }

        } else if (tenderOrderDetail.getToStatus().equals("6")) {
            // Status "6" hands the same order id to the finished-order screen and closes this one.
            Intent in = new Intent(this, TendorderFnishActivity.class);
            in.putExtra("toId", tdId);
            startActivity(in);
            finish();
        }

    }

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public void configRunOk() {

    }

    @Override
    public void configRunFailed(String msg) {

    }

    @Override
    public void arriveStartOk() {
        // Reload so the slide step and labels follow the new status.
        mPresenter.loadRunTenderOrder(tdId);
    }

    @Override
    public void arriveStartNO(String msg) {
        showToast(msg);
    }

    @Override
    public void arriveDestinationOk() {
        mPresenter.loadRunTenderOrder(tdId);
    }

    @Override
    public void arriveDestinationNo(String msg) {
        showToast(msg);
    }

    @Override
    public void tdfinishDestinationLoadingOk() {
        mPresenter.loadRunTenderOrder(tdId);
    }

    @Override
    public void tdfinishDestinationLoadingNO(String msg) {
        showToast(msg);
    }

    @Override
    public void uploadGoodsPhotoOk() {
        // Hides the progress shown in onActivityResult before reloading, so the new photo appears
        // in picList.
        ShowProgreesUtis.hideProgress();
        mPresenter.loadRunTenderOrder(tdId);
    }

    @Override
    public void uploadGoodsPhotoNo(String msg) {
        ShowProgreesUtis.hideProgress();
        showToast(msg);
    }

    @Override
    public void deltPidOK() {
        mPresenter.loadRunTenderOrder(tdId);
    }

    @Override
    public void deltPicNo(String msg) {
        showToast(msg);
    }

    @Override
    public void finishtdStartLoadingOk() {
        mPresenter.loadRunTenderOrder(tdId);
    }

    @Override
    public void finishtdStartLoadingNo(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.set_layout_back})
    public void back() {
        finish();
    }

    @OnClick({R.id.navigation})
    public void navigation() {
        if (tenderOrderDetail == null) {
            return;
        }
        // Status "4" navigates to the start point, and status "5" to the current destination. Any
        // other status does nothing.
        if (tenderOrderDetail.getToStatus().equals("4")) {
            selectMap(tenderOrderDetail.getStartLat(), tenderOrderDetail.getStartLng());
        } else if (tenderOrderDetail.getToStatus().equals("5")) {
            selectMap(destinationOrder.getDestinationLat(), destinationOrder.getDestinationLng());
        }

    }

    public void selectMap(String lat, String lng) {
        // Both options receive the same coordinate strings, captured by the listener.
        alertView = new AlertView(null, null, "取消", null,
                new String[]{"高德地图导航", "百度地图导航"},
                this,
                AlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            startGaoDeMap(lat, lng);
                        } else if (position == 1) {
                            startBaiduMap(lat, lng);
                        }

                    }
                }).setCancelable(true);
        alertView.show();
    }

    private void startGaoDeMap(String latitude, String longitude) {

        // The coordinate strings go into the navigation URI unchanged. The intent is started only
        // if the target package is installed, otherwise a toast is shown.
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("androidamap://navi?sourceApplication=" + "amap" + "&lat=" + latitude + "&lon=" + longitude + "&dev=0&style=0"));
        intent.setPackage("com.autonavi.minimap");
        // NEW_TASK opens the map app in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isAvilible(this, "com.autonavi.minimap")) {
            startActivity(intent);
        } else {
            Toast.makeText(this, "没有安装高德地图客户端", Toast.LENGTH_SHORT).show();
        }
    }

    private void startBaiduMap(String latitude, String longitude) {
        Intent intent = null;
        try {
            // Parses the intent-URI string into an intent addressed to the package named at its
            // end. A parse failure is only printed.
            intent = Intent.getIntent("intent://map/direction?" +
                    "destination=latlng:" + latitude + "," + longitude + "|name:" +
                    "&origin=" +
                    "我的位置" + "&coord_type=gcj02" +
                    "&mode=driving" +
                    "&region=" +
                    "我的位置" + "&referer=Autohome|GasStation#Intent;" +
                    "scheme=bdapp;package=com.baidu.BaiduMap;end");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isAvilible(this, "com.baidu.BaiduMap")) {
            startActivity(intent);
        } else {
            Toast.makeText(this, "没有安装百度地图客户端", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds the names of every installed package and checks membership. A null package list
     * counts as empty and gives false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();

        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);
    }

    //等待
    Runnable myTimerRun = new Runnable() {
        // Adds one second, shows the formatted time and reposts itself, so it keeps ticking until
        // removeTimer removes it.
        public void run() {
            shouwTime++;
            final String time = TimeUtils.getOrderWaitTime(shouwTime);
            // The handler already runs on the UI thread, so runOnUiThread executes this text
            // update at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    waitTime.setText(time);
                }
            });
            TimerHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Drops any pending tick. It is called before each restart and in onDestroy, so no tick
     * touches views after the activity is gone.
     */
    public void removeTimer() {
        if (TimerHandler != null) {
            TimerHandler.removeCallbacks(myTimerRun);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeTimer();
        if (dialog != null) {
            dialog = null;
        }
        System.gc();
    }
}
