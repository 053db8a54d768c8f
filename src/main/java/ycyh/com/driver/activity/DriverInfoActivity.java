/*
 * Shows a driver's profile and the review state of their documents. On creation it asks the
 * DriverAllInfoPresenter singleton for the driver's info. A successful reply is stored in driveInf
 * and rendered by shouInfo, which fills the text fields, loads six photos with Glide, and maps
 * each status code to a label and a badge. onRestart asks again only when the static isRefrashInfo
 * flag is set. Tapping the avatar or a photo frame opens PicActivity with that photo's URL and a
 * title, but only after a reply has been stored. The edit button opens EdtDriverInfoActivity, and
 * shouInfo shows it only when some status is "3".
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.DriverInfoCode;
import ycyh.com.driver.presenter.DriverAllInfoPresenter;

public class DriverInfoActivity extends BaseActivity {
    /**
     * These ButterKnife fields are filled from the layout that getLayout names, so each id must
     * exist in activity_driver_info.
     */
    @BindView(R.id.edit_btn)
    public TextView editBtn;
    @BindView(R.id.city_tv)
    public TextView city_tv;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.phone_tv)
    public TextView phoneTv;
    @BindView(R.id.id_card_tv)
    public TextView id_card_tv;
    @BindView(R.id.car_card_num)
    public TextView carCardNum;
    @BindView(R.id.car_type)
    public TextView carType;
    @BindView(R.id.car_color)
    public TextView carColor;
    @BindView(R.id.driver_ic_pic)
    public ImageView driverIDPic;
    @BindView(R.id.dringPic)
    public ImageView dringPic;
    @BindView(R.id.car_45_pic)
    public ImageView car45Pic;
    @BindView(R.id.hand_img)
    public CircleImageView handImg;
    @BindView(R.id.id_card_pic)
    public ImageView id_card_pic;
    @BindView(R.id.hd_id_card_pic)
    public ImageView hd_id_card_pic;
    /**
     * Built once in onCreate and shared by five of the six photo loads, but not the avatar load.
     */
    private RequestOptions optionsOne;
    /**
     * Stays null until the first successful reply, and the photo click handlers return early while
     * it is null.
     */
    private DriverInfo driveInf;
    /**
     * Public and static, so one flag is shared by every instance of this screen. onRestart reads
     * it and resets it to false.
     */
    public static boolean isRefrashInfo=false;
    //各项状态
    @BindView(R.id.all_state_tv)
    public TextView allStateTv;
    @BindView(R.id.id_card_state_tv)
    public TextView idCardStateTv;
    @BindView(R.id.id_card_pic_state)
    public ImageView id_card_pic_state;
    @BindView(R.id.hand_card_state_tv)
    public TextView handCardStateTv;
    @BindView(R.id.hd_id_card_pic_state)
    public ImageView hd_id_card_pic_state;
    @BindView(R.id.driver_state_tv)
    public TextView driverStateTv;
    @BindView(R.id.driver_ic_pic_state)
    public ImageView driverIcPicState;
    @BindView(R.id.dring_state_tv)
    public TextView dringStateTv;
    @BindView(R.id.dringPic_state)
    public ImageView dringPicState;
    @BindView(R.id.car_45_pic_state_tv)
    public TextView car45PicStateTv;
    @BindView(R.id.car_45_pic_state)
    public ImageView car45PicState;

    /**
     * These frames wrap the document photos and are the click targets that open the full-size
     * viewer.
     */
    @BindView(R.id.id_card_pic_layout)
    public FrameLayout idCardPicLayout;
    @BindView(R.id.hd_id_card_pic_layout)
    public FrameLayout hdIdCardPicLayout;
    @BindView(R.id.driver_ic_pic_layout)
    public FrameLayout driverIcPicLayout;
    @BindView(R.id.dringPic_layout)
    public FrameLayout dringPicLayout;
    @BindView(R.id.car_45_pic_layout)
    public FrameLayout car45PicLayout;


    @Override
    protected int getLayout() {
        return R.layout.activity_driver_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Failed loads show cm_bg. Memory and disk caching are both off, so each load goes back to
        // the source and a reload shows the current image instead of a cached one.
        optionsOne = new RequestOptions().error(R.drawable.cm_bg)
                .skipMemoryCache(true)//不使用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // optionsOne is built first because shouInfo applies it when a reply arrives.
        getInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A restart reloads only when the flag is true, so one set of the flag causes one reload.
        if (isRefrashInfo){
            getInfo();
            // The flag is cleared once the request starts, not when it succeeds, so a failed
            // reload is not tried again on the next restart.
            isRefrashInfo=false;
        }
    }

    public void getInfo() {
        // Only the full-info and failure callbacks act here; the code-result callback is left
        // empty.
        DriverAllInfoPresenter.getInstance().getDriverInfo(new DriverAllInfoPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(DriverInfo driveInfo) {
                // A reply after the user left is dropped: Glide refuses a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                // The reply is stored before rendering so the click handlers can read the same
                // object the screen shows.
                driveInf = driveInfo;
                shouInfo(driveInfo);
            }

            @Override
            public void onGetDriverInfoCodeSucceed(DriverInfoCode driverInfo) {

            }

            @Override
            public void onGetDriverInfoFaield(String msg) {
                // A failure only shows the message, so the views and driveInf keep their earlier
                // values.
                Toast.makeText(DriverInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void shouInfo(DriverInfo driveInfo) {
        // A null reply changes nothing on screen.
        if (driveInfo != null) {
            // The edit button appears if any one of the six statuses is "3". For example, verify
            // status "2" with hand status "3" still shows it. equals is called on each getter's
            // result, so none of the six may be null here.
            if (driveInfo.getVerifyStatus().equals("3")
                    || driveInfo.getHandStatus().equals("3")
                    || driveInfo.getDringLisenceStatus().equals("3")
                    || driveInfo.getDriverLisenceStatus().equals("3")
                    || driveInfo.getCarPhotoStatus().equals("3")
                    || driveInfo.getIdCardStatus().equals("3")){
                editBtn.setVisibility(View.VISIBLE);
            }else {
                editBtn.setVisibility(View.GONE);
            }
            // City and name are written only when non-null, so a null keeps the earlier text.
            // Phone, ID number, plate and model below are set directly.
            if (driveInfo.getWorkCityName() != null) {
                city_tv.setText(driveInfo.getWorkCityName());
            }
            if (driveInfo.getDriverName() != null) {
                nameTv.setText(driveInfo.getDriverName());
            }
            phoneTv.setText(driveInfo.getMobile());
            id_card_tv.setText(driveInfo.getIdCardNumber());
            carCardNum.setText(driveInfo.getPlateNum());//车牌号
            carType.setText(driveInfo.getModelName());//车型
            // Plate colour codes "1" to "4" each map to a label. Any other code leaves carColor as
            // it was. getPlateNumColor must be non-null.
            if (driveInfo.getPlateNumColor().equals("1")) {
                carColor.setText("蓝色");
            } else if (driveInfo.getPlateNumColor().equals("2")) {
                carColor.setText("绿色");
            } else if (driveInfo.getPlateNumColor().equals("3")) {
                carColor.setText("黄色");
            } else if (driveInfo.getPlateNumColor().equals("4")) {
                carColor.setText("黄绿");
            }//车牌颜色
            //驾驶证照片
            Glide.with(this)
                    .load(driveInfo.getDriverLisencePhoto())
                    .apply(optionsOne)
                    .into(driverIDPic);
            //行驶证照片
            Glide.with(this)
                    .load(driveInfo.getDringLisencePhoto())
                    .apply(optionsOne)
                    .into(dringPic);
            //车辆45度角照片
            Glide.with(this)
                    .load(driveInfo.getCarPhoto())
                    .apply(optionsOne)
                    .into(car45Pic);
            //头像
            Glide.with(this)
                    .load(driveInfo.getDriverAvatar())
                    .apply(new RequestOptions().error(R.drawable.error_hang)
                            .skipMemoryCache(true)//不使用内存缓存
                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(handImg);
            //身份证照片
            Glide.with(this)
                    .load(driveInfo.getIdCardPhoto())
                    .apply(optionsOne)
                    .into(id_card_pic);
            //手持身份证照片
            Glide.with(this)
                    .load(driveInfo.getHandPhoto())
                    .apply(optionsOne)
                    .into(hd_id_card_pic);
            //各项状态
            switch (driveInfo.getVerifyStatus()) {
                case "0"://未认证
                    allStateTv.setBackgroundResource(R.drawable.btn_oak_bg);
                    allStateTv.setText("未认证");
                    break;
                case "1"://审核中
                    allStateTv.setBackgroundResource(R.drawable.btn_oak_bg);
                    allStateTv.setText("审核中");
                    break;
                case "2"://认证司机
                    allStateTv.setBackgroundResource(R.drawable.state_green);
                    allStateTv.setText("认证司机");
                    break;
                case "3"://未认证(失败)
                    allStateTv.setBackgroundResource(R.drawable.state_red);
                    allStateTv.setText("未认证");
                    break;
            }
            // Each of the five document switches maps the same codes the same way: "0" to
            // no_sbmit, "1" to wait_review, "2" to ok and "3" to error. Each sets the text and the
            // icon background, and an unknown code changes neither.
            switch (driveInfo.getHandStatus()) {
                case "0"://未提交
                    handCardStateTv.setText("未提交");
                    hd_id_card_pic_state.setBackgroundResource(R.drawable.no_sbmit);
                    break;
                case "1"://待审核
                    handCardStateTv.setText("待审核");
                    hd_id_card_pic_state.setBackgroundResource(R.drawable.wait_review);
                    break;
                case "2"://已通过
                    handCardStateTv.setText("已通过");
                    hd_id_card_pic_state.setBackgroundResource(R.drawable.ok);
                    break;
                case "3"://未通过
                    handCardStateTv.setText("未通过");
                    hd_id_card_pic_state.setBackgroundResource(R.drawable.error);
                    break;
            }
            // The ID card status drives idCardStateTv and the badge over the ID card photo.
            switch (driveInfo.getIdCardStatus()) {
                case "0"://未提交
                    idCardStateTv.setText("未提交");
                    id_card_pic_state.setBackgroundResource(R.drawable.no_sbmit);
                    break;
                case "1"://待审核
                    idCardStateTv.setText("待审核");
                    id_card_pic_state.setBackgroundResource(R.drawable.wait_review);
                    break;
                case "2"://已通过
                    idCardStateTv.setText("已通过");
                    id_card_pic_state.setBackgroundResource(R.drawable.ok);
                    break;
                case "3"://未通过
                    idCardStateTv.setText("未通过");
                    id_card_pic_state.setBackgroundResource(R.drawable.error);
                    break;
            }

            // The car photo status drives the label and badge over the 45-degree car photo.
            switch (driveInfo.getCarPhotoStatus()) {
                case "0"://未提交
                    car45PicStateTv.setText("未提交");
                    car45PicState.setBackgroundResource(R.drawable.no_sbmit);
                    break;
                case "1"://待审核
                    car45PicStateTv.setText("待审核");
                    car45PicState.setBackgroundResource(R.drawable.wait_review);
                    break;
                case "2"://已通过
                    car45PicStateTv.setText("已通过");
                    car45PicState.setBackgroundResource(R.drawable.ok);
                    break;
                case "3"://未通过
                    car45PicStateTv.setText("未通过");
                    car45PicState.setBackgroundResource(R.drawable.error);
                    break;
            }

            // This status pairs with dringPic, the photo loaded from getDringLisencePhoto.
            switch (driveInfo.getDringLisenceStatus()) {
                case "0"://未提交
                    dringStateTv.setText("未提交");
                    dringPicState.setBackgroundResource(R.drawable.no_sbmit);
                    break;
                case "1"://待审核
                    dringStateTv.setText("待审核");
                    dringPicState.setBackgroundResource(R.drawable.wait_review);
                    break;
                case "2"://已通过
                    dringStateTv.setText("已通过");
                    dringPicState.setBackgroundResource(R.drawable.ok);
                    break;
                case "3"://未通过
                    dringStateTv.setText("未通过");
                    dringPicState.setBackgroundResource(R.drawable.error);
                    break;
            }

            // This status pairs with driverIDPic, the photo loaded from getDriverLisencePhoto.
            switch (driveInfo.getDriverLisenceStatus()) {
                case "0"://未提交
                    driverStateTv.setText("未提交");
                    driverIcPicState.setBackgroundResource(R.drawable.no_sbmit);
                    break;
                case "1"://待审核
                    driverStateTv.setText("待审核");
                    driverIcPicState.setBackgroundResource(R.drawable.wait_review);
                    break;
                case "2"://已通过
                    driverStateTv.setText("已通过");
                    driverIcPicState.setBackgroundResource(R.drawable.ok);
                    break;
                case "3"://未通过
                    driverStateTv.setText("未通过");
                    driverIcPicState.setBackgroundResource(R.drawable.error);
                    break;
            }
        }
    }
    /**
     * Returns early until a reply is stored. It then passes the avatar URL as "picUrl" and a fixed
     * title as "title" to PicActivity and fades between the screens.
     */
    @OnClick(R.id.hand_img)
    public void lookHandImg(){
        if (driveInf == null) {
            return;
        }
        Intent in=new Intent(this,PicActivity.class);
        in.putExtra("picUrl",driveInf.getDriverAvatar());
        in.putExtra("title","头像");
        startActivity(in);
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
    /**
     * There is no guard on driveInf here. The button is hidden until shouInfo finds a "3" status,
     * unless the layout shows it by default.
     */
    @OnClick(R.id.edit_btn)
    public void editDriverInfo(){
        Intent in=new Intent(this, EdtDriverInfoActivity.class);
        startActivity(in);
    }
    /**
     * Closes this screen; the back_layout id must be in the layout for the binding to work.
     */
    @OnClick(R.id.back_layout)
    public void back(){
        finish();
    }
    /**
     * Has the same guard and extras as the avatar viewer, with the ID card photo URL instead.
     */
    @OnClick(R.id.id_card_pic_layout)
    public void lookIdCardPic(){
        if (driveInf == null) {
            return;
        }
        Intent in=new Intent(this,PicActivity.class);
        in.putExtra("picUrl",driveInf.getIdCardPhoto());
        in.putExtra("title","身份证照片");
        startActivity(in);
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
    /**
     * Opens the hand-held ID card photo; nothing happens before the first successful reply.
     */
    @OnClick(R.id.hd_id_card_pic_layout)
    public void lookHdIdCardPic(){
        if (driveInf == null) {
            return;
        }
        Intent in=new Intent(this,PicActivity.class);
        in.putExtra("picUrl",driveInf.getHandPhoto());
        in.putExtra("title","手持身份证照片");
        startActivity(in);
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
    /**
     * The URL comes from getDriverLisencePhoto, the same source that fills driverIDPic.
     */
    @OnClick(R.id.driver_ic_pic_layout)
    public void lookDriverIcPic(){
        if (driveInf == null) {
            return;
        }
        Intent in=new Intent(this,PicActivity.class);
        in.putExtra("picUrl",driveInf.getDriverLisencePhoto());
        in.putExtra("title","驾驶证照片");
        startActivity(in);
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
    /**
     * The URL comes from getDringLisencePhoto, the same source that fills dringPic.
     */
    @OnClick(R.id.dringPic_layout)
    public void lookdringPic(){
        if (driveInf == null) {
            return;
        }
        Intent in=new Intent(this,PicActivity.class);
        in.putExtra("picUrl",driveInf.getDringLisencePhoto());
        in.putExtra("title","行驶证照片");
        startActivity(in);
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
    /**
     * Opens the car photo from getCarPhoto, with the same fade transition as the other viewers.
     */
    @OnClick(R.id.car_45_pic_layout)
    public void lookCar45Pic(){
        if (driveInf == null) {
            return;
        }
        Intent in=new Intent(this,PicActivity.class);
        in.putExtra("picUrl",driveInf.getCarPhoto());
        in.putExtra("title","车身45度角照片");
        startActivity(in);
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
}
