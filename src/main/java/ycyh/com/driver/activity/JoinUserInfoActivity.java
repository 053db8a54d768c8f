/*
 * Runs the driver sign-up screen, which collects a vehicle type, a work city and five document
 * photos (ID card, hand-held ID, driver card, car photo and dring licence), then submits them. On
 * create it fetches the driver's saved info, shows each photo's review status, and marks photos
 * that are already approved as done. Tapping a photo stores that slot in `id` and opens a picker
 * sheet. The camera or gallery result is compressed and uploaded by the presenter method for that
 * slot, and the presenter's Ok/No callbacks update the slot's status row and its done flag.
 * `next()` checks the car type, city, all five flags and the stored plate number before sending
 * the final request.
 */
package ycyh.com.driver.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wang.avi.AVLoadingIndicatorView;

import id.zelory.compressor.Compressor;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ycyh.com.driver.R;
import ycyh.com.driver.api.Event;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.City;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.DriverInfoCode;
import ycyh.com.driver.bean.ImgUPData;
import ycyh.com.driver.contract.DriverInfoContract;
import ycyh.com.driver.fragment.OrderFragment;
import ycyh.com.driver.presenter.DriverAllInfoPresenter;
import ycyh.com.driver.presenter.UpDriverInfoPresenter;
import ycyh.com.driver.utils.LogUtils;

public class JoinUserInfoActivity extends BaseMvpActivity<UpDriverInfoPresenter> implements DriverInfoContract.UpDriverInfoView, View.OnClickListener {

    @BindView(R.id.car_type)
    public TextView carTypeEdt;
    /**
     * Request code for the car type screen. `onActivityResult` matches it only together with
     * result code 1.
     */
    private int SELECT_CAR_TYPE = 1;
    /**
     * Car model id as a string, written only by `messageEventBus`. `next()` checks it first, so a
     * null or empty value blocks every other check.
     */
    private String cmId;

    private int OP_CM = 2;
    private int OP_PIC = 3;

    /**
     * Request code for the city screen. The result is read only when the result code is 2.
     */
    private int SELECT_CITY = 4;
    /**
     * City returned by `SelectSiteActivity`. Its code is sent as `workCity`, and `next()` rejects
     * a null city or a null or empty code.
     */
    private City city;

    @BindView(R.id.work_city)
    public TextView workCity;

    /**
     * The picker sheet. It is rebuilt on every `selectPicDailog` call, and `onClick` dismisses it
     * after any of its three buttons.
     */
    private AlertDialog dialog;
    /**
     * Layout id of the last tapped photo slot. `selectPicDailog` reads it to pick the hint, and
     * `manageImg` reads it to pick the upload, so it must stay unchanged from the tap until the
     * picture comes back. The error dialog's retry relies on it still holding the failed slot.
     */
    private int id;
    /**
     * Compressed copy of the chosen image. It is set to null when compression throws, which stops
     * the upload.
     */
    private File imgFile;
    /**
     * Glide options that skip both the memory and disk cache, so each uploaded image is fetched
     * from its URL again.
     */
    RequestOptions options;

    /**
     * Each photo slot has a state row, an icon and a text. `shouInfo` fills them from the server
     * status, and the upload callbacks overwrite them.
     */
    @BindView(R.id.id_card_pic_state)
    public LinearLayout idCardPicState;
    @BindView(R.id.id_card_state_img)
    public ImageView idCardStateImg;
    @BindView(R.id.id_card_state_Tv)
    public TextView idCardStateTv;

    @BindView(R.id.hd_pic_state)
    public LinearLayout hdPicState;
    @BindView(R.id.hd_pic_state_img)
    public ImageView hdPicStateImg;
    @BindView(R.id.hd_pic_state_tv)
    public TextView hdPicStateTv;

    @BindView(R.id.driver_card_pic_state)
    public LinearLayout driverCardPicState;
    @BindView(R.id.driver_card_state_img)
    public ImageView driverCardStateImg;
    @BindView(R.id.driver_card_state_tv)
    public TextView driverCardStateTv;

    @BindView(R.id.car_photo_state)
    public LinearLayout carPhotoState;
    @BindView(R.id.car_photo_state_img)
    public ImageView carPhotoStateImg;
    @BindView(R.id.car_photo_state_Tv)
    public TextView carPhotoStateTv;

    @BindView(R.id.dring_lisence_photo_state)
    public LinearLayout dringLisencePhotoState;
    @BindView(R.id.dring_lisence_photo_state_img)
    public ImageView dringLisencePhotoStateImg;
    @BindView(R.id.dring_lisence_photo_state_tv)
    public TextView dringLisencePhotoStateTv;

    /**
     * The five image buttons show the photo and start a pick. `shouInfo` disables them for the
     * statuses "1" and "2", so only slots at "0" or "3" can be tapped again.
     */
    @BindView(R.id.id_card_pic)
    public ImageButton idCardPic;

    @BindView(R.id.id_card_hd_pic)
    public ImageButton idCardHdPic;

    @BindView(R.id.driver_card_pic)
    public ImageButton driverCardPic;

    @BindView(R.id.car_photo)
    public  ImageButton carPhoto;

    @BindView(R.id.dring_lisence_photo)
    public ImageButton dringLisencePhoto;


    private AlertView alertView;
    /**
     * Done flags, one per slot. `next()` needs all five to be true. Status "2" in `shouInfo` or an
     * Ok upload callback sets a flag to true, and a No callback or a short plate clears it.
     */
    private boolean isUpdriverCardPicOK = false;
    private boolean isUpidCardPicOK = false;
    private boolean isUphdPicOK = false;
    private boolean isUpcarPhotoPicOK = false;
    private boolean isUdringLisencePhotoOK = false;

    /**
     * Layout resource id for this screen.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_join_userinfo;
    }

    /**
     * Registers for EventBus before anything else, because the car type arrives only as an event.
     * `onDestroy` unregisters it. `options` is built here and is read only by the upload
     * callbacks.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        getInfo();
        options = new RequestOptions().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * Asks for confirmation before dialing the service number.
     */
    @OnClick(R.id.call_service)
    public void callService() {
        callDailog();
    }

    /**
     * Every photo handler sets `id` before calling `selectPicDailog`, because the sheet's hint and
     * the later upload both switch on it.
     */
    @OnClick(R.id.id_card_pic)
    public void IdCardPic() {
        id = R.id.id_card_pic;
        selectPicDailog();
    }

    /**
     * The chosen city comes back in `onActivityResult` under `SELECT_CITY`.
     */
    @OnClick(R.id.select_city)
    public void selectCity() {
        Intent in = new Intent(JoinUserInfoActivity.this, SelectSiteActivity.class);
        startActivityForResult(in, SELECT_CITY);
    }


    /**
     * Hand-held ID slot. It follows the same pattern of setting `id`, then opening the picker.
     */
    @OnClick(R.id.id_card_hd_pic)
    public void id_cardHdPic() {
        id = R.id.id_card_hd_pic;
        selectPicDailog();
    }


    /**
     * Driver card slot.
     */
    @OnClick(R.id.driver_card_pic)
    public void driverCardPic() {
        id = R.id.driver_card_pic;
        selectPicDailog();
    }

    /**
     * Car photo slot.
     */
    @OnClick(R.id.car_photo)
    public void opImg() {
        id = R.id.car_photo;
        selectPicDailog();
    }

    /**
     * Dring licence slot.
     */
    @OnClick(R.id.dring_lisence_photo)
    public void dringPhoto() {
        id = R.id.dring_lisence_photo;
        selectPicDailog();
    }



    /**
     * Builds a bottom sheet holding an example image and a hint for the current slot. Its cancel,
     * gallery and camera buttons are routed to this activity's `onClick`.
     */
    public void selectPicDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dailog_select_pic, null);
        builder.setView(view);
        ImageView picIng = (ImageView) view.findViewById(R.id.pic_img);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView photo_tv = (TextView) view.findViewById(R.id.photo_tv);
        TextView cam = (TextView) view.findViewById(R.id.cam);
        TextView photoHit = (TextView) view.findViewById(R.id.photo_hit);

        cancel.setOnClickListener(this);
        photo_tv.setOnClickListener(this);
        cam.setOnClickListener(this);
        // If `id` matches no slot, no case runs and the sheet keeps the layout's default image and
        // text. The car photo hint differs from the other four because it asks for a readable
        // plate.
        switch (id) {
            case R.id.id_card_pic:
                photoHit.setText("请务必按照上面示例上传，四角对正，如有模糊，反光，太暗，有遮挡，则不予认证");
                picIng.setBackgroundResource(R.drawable.id_card_style);
                break;
            case R.id.id_card_hd_pic:
                photoHit.setText("请务必按照上面示例上传，四角对正，如有模糊，反光，太暗，有遮挡，则不予认证");
                picIng.setBackgroundResource(R.drawable.id_card_hd_style);
                break;
            case R.id.driver_card_pic:
                photoHit.setText("请务必按照上面示例上传，四角对正，如有模糊，反光，太暗，有遮挡，则不予认证");
                picIng.setBackgroundResource(R.drawable.driver_card_style);
                break;
            case R.id.dring_lisence_photo:
                photoHit.setText("请务必按照上面示例上传，四角对正，如有模糊，反光，太暗，有遮挡，则不予认证");
                picIng.setBackgroundResource(R.drawable.driving_id_type);
                break;
            case R.id.car_photo:
                photoHit.setText("请务必按照上面示例上传,保证车牌号清晰可见，如有模糊，反光，太暗，有遮挡，则不予认证");
                picIng.setBackgroundResource(R.drawable.car_photo_style);
                break;
        }
        dialog = builder.create();
        dialog.show();
        // Window attributes are applied to the window of the dialog already shown: full width,
        // content height, pinned to the bottom, with a custom animation. The transparent
        // background lets the layout's own shape show.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.windowAnimations = R.style.mydialogstyle;
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Handles the buttons of both code-built dialogs. Camera and gallery only start a permission
     * request, and the picture arrives later in `onActivityResult` while `id` still names the
     * slot.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // The dismiss is guarded by `isShowing`, so it only runs while the sheet is still
                // up.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.cam:
                opCm();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.photo_tv:
                openPic();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;

            // These two ids belong to the upload-error dialog from `errorDailog`. Both buttons
            // dismiss it, and retry reopens the picker for the same `id`.
            case R.id.cancel_img:
                upErrorDialog.dismiss();
                upErrorDialog.cancel();
                break;
            case R.id.up_agin_btn:
                upErrorDialog.dismiss();
                upErrorDialog.cancel();
                selectPicDailog();
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and stops. The order is car
     * type, city, then the ID card, hand-held ID, car photo, dring licence and driver card flags,
     * and last the stored plate number.
     */
    @OnClick(R.id.next)
    public void next() {
        // Plate number from the login info, which `updringLisenceImgOk` writes after a dring
        // licence upload.
        String plateNum = MyApplication.getLoginInfo().getPlateNum();
        if (cmId != null && !cmId.equals("")) {
            if (city != null && city.getCode() != null && !city.getCode().equals("")) {
                if(!isUpidCardPicOK) {
                    Toast.makeText(this, "您还没有正确上传身份证照片！", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(!isUphdPicOK) {
                    Toast.makeText(this, "您还没有正确上传手持身份证照片！", Toast.LENGTH_SHORT).show();
                    return;
                }


                if(!isUpcarPhotoPicOK) {
                    Toast.makeText(this, "您好没有正确上传车身45度角照片！", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(!isUdringLisencePhotoOK) {
                    Toast.makeText(this, "您好没有正确上传行驶证照片！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!isUpdriverCardPicOK) {
                    Toast.makeText(this, "您好没有正确上传驾驶证照片！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The plate must have at least seven characters even when all five flags are true.
                // For example, "AB1234" (length 6) stops here, while "ABC1234" (length 7) passes.
                if(plateNum.length()<7||plateNum.equals("")){
                    showToast("行驶证上传失败,重新上传!");
                    return;
                }

                // The request body carries the driver id, token, city code, car model id and plate
                // number. All five photos must already be uploaded, since the body holds no
                // images.
                Map<String, String> map = new HashMap<>();
                map.put("driverId", MyApplication.getLoginInfo().getDriverId());
                map.put("tokenId", MyApplication.getLoginInfo().getTokenId());
                map.put("workCity", city.getCode());
                map.put("cmId", cmId);
                map.put("plateNum", MyApplication.getLoginInfo().getPlateNum());
                // The outcome comes back through `upDriverInfoOk` or `upDriverInfoNo`.
                mPresenter.UpDriverInfo(map);
            } else {
                Toast.makeText(this, "您还没有选择接单城市", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "您还没有选择车辆类型", Toast.LENGTH_SHORT).show();
        }


    }

    @OnClick(R.id.back)
    public void back() {
        this.finish();
    }

    /**
     * Passes the label's current text to the car type screen as "carType". While the label still
     * shows the placeholder prompt, it sends "1" instead.
     */
    @OnClick(R.id.car_type)
    public void SelectCarTyPe() {
        String tmp = "1";
        if (carTypeEdt.getText().toString().equals("请选择车辆类型")) {
            tmp = "1";
        } else {
            tmp = carTypeEdt.getText().toString();
        }
        Intent intent = new Intent(JoinUserInfoActivity.this, SelectCarTypeActivity.class);
        intent.putExtra("carType", tmp);
        startActivityForResult(intent, SELECT_CAR_TYPE);
    }

    /**
     * Fetches saved driver info through the shared presenter instance. Success renders it with
     * `shouInfo`, the code variant is ignored, and failure only shows the message.
     */
    public void getInfo() {
        DriverAllInfoPresenter.getInstance().getDriverInfo(new DriverAllInfoPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(DriverInfo driveInfo) {
                    shouInfo(driveInfo);
            }

            @Override
            public void onGetDriverInfoCodeSucceed(DriverInfoCode driverInfo) {

            }

            @Override
            public void onGetDriverInfoFaield(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Loads the five stored photos without caching, falling back to `cm_bg` if a load fails. It
     * then maps each slot's status "0"–"3" to a text, an icon and an enabled state. Only "2" sets
     * a done flag, and any other value leaves that slot unchanged.
     */
    private void shouInfo(DriverInfo driveInfo) {
        RequestOptions optionsOne = new RequestOptions()
                .error(R.drawable.cm_bg)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(JoinUserInfoActivity.this).load(driveInfo.getDriverLisencePhoto()).apply(optionsOne).into(driverCardPic);
        Glide.with(JoinUserInfoActivity.this).load(driveInfo.getDringLisencePhoto()).apply(optionsOne).into(dringLisencePhoto);
        Glide.with(JoinUserInfoActivity.this).load(driveInfo.getCarPhoto()).apply(optionsOne).into(carPhoto);
        Glide.with(JoinUserInfoActivity.this).load(driveInfo.getIdCardPhoto()).apply(optionsOne).into(idCardPic);
        Glide.with(JoinUserInfoActivity.this).load(driveInfo.getHandPhoto()).apply(optionsOne).into(idCardHdPic);

        // Read once for the dring licence case below.
        String plateNum = MyApplication.getLoginInfo().getPlateNum();
        // Hand-held ID status. "0" and "3" keep the button enabled for a new upload, while "1" and
        // "2" lock it.
        switch (driveInfo.getHandStatus()) {
            case "0":
                hdPicStateTv.setText("未提交");
                idCardHdPic.setEnabled(true);
                hdPicStateImg.setBackgroundResource(R.drawable.no_sbmit);
                break;
            case "1":
                hdPicStateTv.setText("待审核");
                idCardHdPic.setEnabled(false);
                hdPicStateImg.setBackgroundResource(R.drawable.wait_review);
                break;
            case "2":
                isUphdPicOK = true;
                hdPicStateTv.setText("已通过");
                idCardHdPic.setEnabled(false);
                hdPicStateImg.setBackgroundResource(R.drawable.ok);
                break;
            case "3":
                hdPicStateTv.setText("审核不通过");
                idCardHdPic.setEnabled(true);
                hdPicStateImg.setBackgroundResource(R.drawable.error);
                break;
        }

        /**
         * 证件照片状态 0:未提交   1:待审核   2:已通过  3:不通过
         */
        switch (driveInfo.getIdCardStatus()) {
            case "0":
                idCardStateTv.setText("未提交");
                idCardPic.setEnabled(true);
                idCardStateImg.setBackgroundResource(R.drawable.no_sbmit);
                break;
            case "1":
                idCardStateTv.setText("待审核");
                idCardPic.setEnabled(false);
                idCardStateImg.setBackgroundResource(R.drawable.wait_review);
                break;
            case "2":
                isUpidCardPicOK = true;
                idCardStateTv.setText("已通过");
                idCardPic.setEnabled(false);
                idCardStateImg.setBackgroundResource(R.drawable.ok);
                break;
            case "3":
                idCardStateTv.setText("审核不通过");
                idCardPic.setEnabled(true);
                idCardStateImg.setBackgroundResource(R.drawable.error);
                break;
        }

        /**
         * 证件照片状态 0:未提交   1:待审核   2:已通过  3:不通过
         */
        switch (driveInfo.getCarPhotoStatus()) {
            case "0":
                carPhotoStateTv.setText("未提交");
                carPhoto.setEnabled(true);
                carPhotoStateImg.setBackgroundResource(R.drawable.no_sbmit);
                break;
            case "1":
                carPhotoStateTv.setText("待审核");
                carPhoto.setEnabled(false);
                carPhotoStateImg.setBackgroundResource(R.drawable.wait_review);
                break;
            case "2":
                carPhotoStateTv.setText("已通过");
                isUpcarPhotoPicOK = true;
                carPhoto.setEnabled(false);
                carPhotoStateImg.setBackgroundResource(R.drawable.ok);
                break;
            case "3":
                carPhotoStateTv.setText("审核不通过");
                carPhoto.setEnabled(true);
                carPhotoStateImg.setBackgroundResource(R.drawable.error);
                break;
        }

        /**
         * 证件照片状态 0:未提交   1:待审核   2:已通过  3:不通过
         */
        switch (driveInfo.getDringLisenceStatus()) {
            case "0":
                dringLisencePhotoStateTv.setText("未提交");
                dringLisencePhoto.setEnabled(true);
                dringLisencePhotoStateImg.setBackgroundResource(R.drawable.no_sbmit);
                break;
            case "1":
                dringLisencePhotoStateTv.setText("待审核");
                dringLisencePhoto.setEnabled(false);
                dringLisencePhotoStateImg.setBackgroundResource(R.drawable.wait_review);
                break;
            // Status "2" counts only if the stored plate has at least seven characters. Otherwise
            // the slot shows as failed and is re-enabled. For example, status "2" with plate ""
            // shows the error icon and leaves the flag false.
            case "2":
                if(plateNum.length()<7||plateNum.equals("")){
                    dringLisencePhotoStateTv.setText("审核未通过");
                    dringLisencePhoto.setEnabled(true);
                    dringLisencePhotoStateImg.setBackgroundResource(R.drawable.error);
                }else {
                    dringLisencePhotoStateTv.setText("已通过");
                    isUdringLisencePhotoOK = true;
                    dringLisencePhoto.setEnabled(false);
                    dringLisencePhotoStateImg.setBackgroundResource(R.drawable.ok);
                }
                break;
            case "3":
                dringLisencePhotoStateTv.setText("审核未通过");
                dringLisencePhoto.setEnabled(true);
                dringLisencePhotoStateImg.setBackgroundResource(R.drawable.error);
                break;
        }




        /**
         * 证件照片状态 0:未提交   1:待审核   2:已通过  3:不通过
         */
        switch (driveInfo.getDriverLisenceStatus()) {
            case "0":
                driverCardStateTv.setText("未提交");
                driverCardPic.setEnabled(true);
                driverCardStateImg.setBackgroundResource(R.drawable.no_sbmit);
                break;
            case "1":
                driverCardStateTv.setText("待审核");
                driverCardPic.setEnabled(false);
                driverCardStateImg.setBackgroundResource(R.drawable.wait_review);
                break;
            case "2":
                driverCardStateTv.setText("已通过");
                isUpdriverCardPicOK = true;
                driverCardPic.setEnabled(false);
                driverCardStateImg.setBackgroundResource(R.drawable.ok);
                break;
            case "3":
                driverCardStateTv.setText("审核未通过");
                driverCardPic.setEnabled(true);
                driverCardStateImg.setBackgroundResource(R.drawable.error);
                break;
        }

    }

    /**
     * Asks for camera and storage access, then opens the gallery for exactly one image.
     * request calls accept once, with whether all three permissions were granted.
     */
    public void openPic() {
        // Both `openPic` and `opCm` request the same three permissions.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // Min and max of one mean exactly one image comes back, which is why
                    // `onActivityResult` reads only index 0. `CHOOSE_REQUEST` is the same code
                    // `opCm` uses.
                    PictureSelector.create(JoinUserInfoActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .imageSpanCount(3)
                            .theme(R.style.picture_QQ_style)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    // Reached when at least one of the permissions is denied.
                    showToast("您已拒绝打开相机和访问文件！");
                }
            }
        });
    }

    /**
     * Same permission request as `openPic`, but it opens the camera. The shared `CHOOSE_REQUEST`
     * code sends the captured photo through the same upload path as a gallery pick.
     */
    public void opCm() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    PictureSelector.create(JoinUserInfoActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    showToast("您已拒绝打开相机和访问文件！");
                }
            }
        });
    }

    /**
     * The picture branch hands the first path to `manageImg`, and the city branch stores the
     * selection and shows its name. The car type branch does nothing here, because `cmId` and the
     * label are set in `messageEventBus`.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            manageImg(selectList.get(0).getPath());
        } else if (requestCode == SELECT_CITY && resultCode == 2 && data != null) {
            // Stays null if the extra is missing, and the label is left untouched in that case.
            city = (City) data.getSerializableExtra("city");
            if (city != null) {
                workCity.setText(city.getCity());
            }
        } else if (requestCode == SELECT_CAR_TYPE && resultCode == 1 && data != null) {
        }

    }

    /**
     * Compresses the image, then runs the upload for the slot in `id`. For that slot it shows the
     * loading indicator and hides the image button until the matching Ok or No callback makes it
     * visible again. A null path or a failed compression uploads nothing.
     */
    public void manageImg(String path) {
        if (path != null) {
            try {
                imgFile = new Compressor(this).compressToFile(new File(path));
            } catch (IOException e) {
                e.printStackTrace();
                imgFile = null;
            }
            if (imgFile != null) {
                switch (id) {
                    case R.id.id_card_pic:
                        idCardLoding.show();
                        idCardPic.setVisibility(View.GONE);
                        mPresenter.upIdCardImg(imgFile);
                        break;
                    case R.id.id_card_hd_pic:
                        hdLoding.show();
                        idCardHdPic.setVisibility(View.GONE);
                        mPresenter.upHdIdCad(imgFile);
                        break;
                    case R.id.driver_card_pic:
                        driverLoding.show();
                        driverCardPic.setVisibility(View.GONE);
                        mPresenter.upDriverCard(imgFile);
                        break;
                    case R.id.dring_lisence_photo:
                        dringLoding.show();
                        dringLisencePhoto.setVisibility(View.GONE);
                        mPresenter.updringLisencePhoto(imgFile);
                        break;
                    case R.id.car_photo:
                        carLoding.show();
                        carPhoto.setVisibility(View.GONE);
                        mPresenter.upCarPhoto(imgFile);
                        break;
                }


            }
        }

    }

    /**
     * Upload-error dialog, recreated by each `errorDailog` call. Its buttons go to `onClick`.
     */
    private Dialog upErrorDialog;

    /**
     * Called by every upload failure. The retry button reuses the current `id`, so it reopens the
     * picker for the slot that failed.
     */
    public void errorDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dailog_upimg_error, null, false);
        ImageView cancelBtn = (ImageView) view.findViewById(R.id.cancel_img);
        Button upAginBtn = (Button) view.findViewById(R.id.up_agin_btn);
        cancelBtn.setOnClickListener(this);
        upAginBtn.setOnClickListener(this);
        builder.setView(view);
        upErrorDialog = builder.create();
        upErrorDialog.show();
    }

    /**
     * Undoes the EventBus registration from `onCreate`, and dismisses and releases both dialogs if
     * they exist.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (upErrorDialog != null) {
            upErrorDialog.dismiss();
            upErrorDialog = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        System.gc();
    }

    /**
     * Creates the presenter that `manageImg` and `next()` call through `mPresenter`.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new UpDriverInfoPresenter();
    }

    @BindView(R.id.id_card_loding)
    public AVLoadingIndicatorView idCardLoding;

    /**
     * Success callbacks follow one pattern: hide the loader, show the state row and button, set
     * the flag, and load the returned URL uncached. The verify flag only picks the icon and text.
     * The done flag is true either way, so an image sent to manual review still passes `next()`.
     */
    @Override
    public void upIdCardImgOk(ImgUPData imgUPData) {
        idCardLoding.hide();
        idCardPicState.setVisibility(View.VISIBLE);
        idCardPic.setVisibility(View.VISIBLE);

        isUpidCardPicOK = true;

        Glide.with(JoinUserInfoActivity.this).load(imgUPData.getFileUrl()).apply(options).into(idCardPic);
        if (imgUPData.getVerifyFlag()) {
            idCardStateImg.setBackgroundResource(R.drawable.ok);
            idCardStateTv.setText("审核成功");
        } else {
            idCardStateImg.setBackgroundResource(R.drawable.proble_ic);
            idCardStateTv.setText("接口调用错误，转人工审核");
        }
    }

    /**
     * Failure callbacks follow one pattern: clear the flag, show the error state, open the retry
     * dialog, and toast the presenter's message.
     */
    @Override
    public void upIdcardImgNo(String msg) {
        idCardLoding.hide();
        isUpidCardPicOK = false;
        idCardPic.setVisibility(View.VISIBLE);
        idCardPicState.setVisibility(View.VISIBLE);
        idCardStateImg.setBackgroundResource(R.drawable.error);
        idCardStateTv.setText("图片识别失败");
        errorDailog();
        showToast(msg);
    }


    @BindView(R.id.hd_pic_loding)
    public AVLoadingIndicatorView hdLoding;


    /**
     * Hand-held ID success. It sets `isUphdPicOK`, which `next()` checks second among the flags.
     */
    @Override
    public void upHdIdCadImgOk(ImgUPData imgUPData) {
        hdLoding.hide();
        isUphdPicOK = true;
        hdPicState.setVisibility(View.VISIBLE);
        idCardHdPic.setVisibility(View.VISIBLE);
        Glide.with(JoinUserInfoActivity.this).load(imgUPData.getFileUrl()).apply(options).into(idCardHdPic);
        if (imgUPData.getVerifyFlag()) {
            hdPicStateImg.setBackgroundResource(R.drawable.ok);
            hdPicStateTv.setText("审核成功");
        } else {
            hdPicStateImg.setBackgroundResource(R.drawable.proble_ic);
            hdPicStateTv.setText("接口调用错误，转人工审核");
        }
    }

    /**
     * Hand-held ID failure. It clears the flag so `next()` stops at this slot.
     */
    @Override
    public void upHdIdCadImgNo(String msg) {
        hdLoding.hide();
        isUphdPicOK = false;
        hdPicState.setVisibility(View.VISIBLE);
        idCardHdPic.setVisibility(View.VISIBLE);
        hdPicStateImg.setBackgroundResource(R.drawable.error);
        hdPicStateTv.setText("图片识别失败");
        errorDailog();
        showToast(msg);
    }

    @BindView(R.id.driver_loding)
    public AVLoadingIndicatorView driverLoding;

    /**
     * Driver card success. This is the last flag `next()` checks.
     */
    @Override
    public void upDriverCardImgOk(ImgUPData imgUPData) {
        driverLoding.hide();
        isUpdriverCardPicOK = true;
        driverCardPic.setVisibility(View.VISIBLE);
        driverCardPicState.setVisibility(View.VISIBLE);

        Glide.with(JoinUserInfoActivity.this).load(imgUPData.getFileUrl()).apply(options).into(driverCardPic);
        if (imgUPData.getVerifyFlag()) {
            driverCardStateImg.setBackgroundResource(R.drawable.ok);
            driverCardStateTv.setText("审核成功");
        } else {
            driverCardStateImg.setBackgroundResource(R.drawable.proble_ic);
            driverCardStateTv.setText("接口调用错误，转人工审核");
        }
    }

    /**
     * Driver card failure.
     */
    @Override
    public void upDriverCardImgNo(String msg) {
        driverLoding.hide();
        isUpdriverCardPicOK = false;
        driverCardPic.setVisibility(View.VISIBLE);
        driverCardPicState.setVisibility(View.VISIBLE);
        driverCardStateImg.setBackgroundResource(R.drawable.error);
        driverCardStateTv.setText("图片识别失败");
        errorDailog();
        showToast(msg);
    }

    @BindView(R.id.car_photo_loding)
    public AVLoadingIndicatorView carLoding;

    /**
     * Car photo success.
     */
    @Override
    public void upCarPhotoImgOk(ImgUPData imgUPData) {
        carLoding.hide();
        isUpcarPhotoPicOK = true;
        carPhotoState.setVisibility(View.VISIBLE);
        carPhoto.setVisibility(View.VISIBLE);

        Glide.with(JoinUserInfoActivity.this).load(imgUPData.getFileUrl()).apply(options).into(carPhoto);
        if (imgUPData.getVerifyFlag()) {
            carPhotoStateImg.setBackgroundResource(R.drawable.ok);
            carPhotoStateTv.setText("审核成功");
        } else {
            carPhotoStateImg.setBackgroundResource(R.drawable.proble_ic);
            carPhotoStateTv.setText("接口调用错误，转人工审核");
        }
    }

    /**
     * Car photo failure.
     */
    @Override
    public void upCarPhotoImgNo(String msg) {
        carLoding.hide();
        isUpcarPhotoPicOK = false;
        carPhotoState.setVisibility(View.VISIBLE);
        carPhoto.setVisibility(View.VISIBLE);
        carPhotoStateImg.setBackgroundResource(R.drawable.error);
        carPhotoStateTv.setText("图片识别失败");
        errorDailog();
        showToast(msg);
    }


    @BindView(R.id.dring_loding)
    public AVLoadingIndicatorView dringLoding;

    /**
     * 行驶证
     * @param imgUPData
     */
    @Override
    public void updringLisenceImgOk(ImgUPData imgUPData) {
        // The plate number in the response is saved to the "LoginInfo" preferences with `commit`,
        // which writes before returning. The login info is then read back, and both values must
        // have at least seven characters. For example, a response plate of "ABC123" (length 6)
        // takes the failure branch.
        dringLoding.hide();
        String plateNum = imgUPData.getPlateNum();

        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("plateNum", plateNum);
        editor.commit();

        String plateNum1 = MyApplication.getLoginInfo().getPlateNum();

        if (plateNum.length() >= 7 && plateNum1.length() >= 7) {
            isUdringLisencePhotoOK = true;
            dringLisencePhotoState.setVisibility(View.VISIBLE);
            dringLisencePhoto.setVisibility(View.VISIBLE);

            Glide.with(JoinUserInfoActivity.this).load(imgUPData.getFileUrl()).apply(options).into(dringLisencePhoto);
            if (imgUPData.getVerifyFlag()) {
                dringLisencePhotoStateImg.setBackgroundResource(R.drawable.ok);
                dringLisencePhotoStateTv.setText("审核成功");
            } else {
                dringLisencePhotoStateImg.setBackgroundResource(R.drawable.proble_ic);
                dringLisencePhotoStateTv.setText("接口调用错误，转人工审核");
            }
        } else {
            // Even when the upload itself succeeded, a short plate leaves this slot failed and
            // opens the retry dialog.
            isUdringLisencePhotoOK = false;
            dringLisencePhotoState.setVisibility(View.VISIBLE);
            dringLisencePhoto.setVisibility(View.VISIBLE);
            dringLisencePhotoStateImg.setBackgroundResource(R.drawable.error);
            dringLisencePhotoStateTv.setText("图片识别失败");
            errorDailog();
            showToast("行驶证号码未识别!");
        }
    }

    /**
     * Plain dring licence upload failure, with the same handling as the other slots.
     */
    @Override
    public void updringLisenceImgNo(String msg) {
        dringLoding.hide();
        isUdringLisencePhotoOK = false;
        dringLisencePhotoState.setVisibility(View.VISIBLE);
        dringLisencePhoto.setVisibility(View.VISIBLE);
        dringLisencePhotoStateImg.setBackgroundResource(R.drawable.error);
        dringLisencePhotoStateTv.setText("图片识别失败");
        errorDailog();
        showToast(msg);
    }


    /**
     * Sets the static `OrderFragment.isjoin` to 1 and closes this screen.
     */
    @Override
    public void upDriverInfoOk() {
        OrderFragment.isjoin=1;
        this.finish();
    }

    /**
     * Shows the message and keeps the screen open, so all entered state remains for another try.
     */
    @Override
    public void upDriverInfoNo(String msg) {
        showToast(msg);
    }


    /**
     * Confirmation dialog with a cancel label and a one-entry others array. Position 0 is that
     * single entry and starts the call. Every click, including cancel, dismisses the dialog.
     */
    public void callDailog() {
        alertView = new AlertView("提示", "是否拨打客服电话", "取消",
                null, new String[]{"确定"}, this,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    call("0000-00000000");
                }
                alertView.dismiss();
            }
        }).setCancelable(true);
        alertView.show();
    }

    /**
     * Runs on the main thread, so the label can be set directly. Concatenating with "" stores the
     * model id as text, for example 5 becomes "5", which `next()` then accepts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(Event.CarTypeResultEvent event) {
        LogUtils.E("event  id--->" + event.tmpCmId);
        LogUtils.E("event  tmpModelName--->" + event.tmpModelName);
        cmId = "" + event.tmpCmId;
        carTypeEdt.setText(event.tmpModelName);
    }

    /**
     * Interface callbacks this screen does not act on.
     */
    @Override
    public void upPhoto4Ok(ImgUPData imgUPData) {

    }

    @Override
    public void upPhoto4No(String msg) {

    }

    @Override
    public void upPhoto6Ok(ImgUPData imgUPData) {

    }

    @Override
    public void upPhoto6No(String msg) {

    }

    @Override
    public void upPhoto7Ok(ImgUPData imgUPData) {

    }

    @Override
    public void upPhoto7No(String msg) {

    }
}
