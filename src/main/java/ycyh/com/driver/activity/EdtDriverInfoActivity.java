/*
 * Lets a driver review and resubmit verification documents. It fetches the driver's record, shows
 * five document photos with a review status for each, and lets the driver change the work city and
 * car model. Tapping an enabled photo stores that slot in the shared id field and opens a bottom
 * dialog to pick from the gallery or camera. The returned image is compressed and handed to the
 * presenter for upload. The presenter reports back through paired Ok/No view callbacks, which
 * restore the slot's views and set its per-document flag. Submitting checks all five flags in a
 * fixed order and posts the city, car model and login identifiers; a response code of zero closes
 * the screen.
 */
package ycyh.com.driver.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.http.okhttp.callback.StringCallback;

import id.zelory.compressor.Compressor;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.City;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.DriverInfoCode;
import ycyh.com.driver.bean.ImgUPData;
import ycyh.com.driver.contract.DriverInfoContract;
import ycyh.com.driver.presenter.DriverAllInfoPresenter;
import ycyh.com.driver.presenter.UpDriverInfoPresenter;
import ycyh.com.driver.utils.MOkHttp;

/**
 * MVP screen whose presenter is built in initPresenter and used for the five uploads. It also
 * listens for clicks on views inside the dialogs it creates, so onClick is shared by the picker
 * dialog and the upload-error dialog.
 */
public class EdtDriverInfoActivity extends BaseMvpActivity<UpDriverInfoPresenter> implements DriverInfoContract.UpDriverInfoView, View.OnClickListener {

    @BindView(R.id.work_city)
    public TextView workCity;
    @BindView(R.id.car_type)
    public TextView carTypeEdt;
    @BindView(R.id.driver_card_pic)
    public ImageButton driverCardPic;
    @BindView(R.id.driver_card_pic_state)
    public LinearLayout driverCardPicState;
    @BindView(R.id.driver_card_state_tv)
    public TextView driverCardStateTv;
    @BindView(R.id.driver_card_state_img)
    public ImageView driverCardStateImg;
    @BindView(R.id.dring_lisence_photo)
    public ImageButton dringLisencePhoto;
    @BindView(R.id.dring_lisence_photo_state)
    public LinearLayout dringLisencePhotoState;
    @BindView(R.id.dring_lisence_photo_state_img)
    public ImageView dringLisencePhotoStateImg;
    @BindView(R.id.dring_lisence_photo_state_tv)
    public TextView dringLisencePhotoStateTv;
    @BindView(R.id.car_photo)
    public ImageButton carPhoto;
    @BindView(R.id.car_photo_state)
    public LinearLayout carPhotoState;
    @BindView(R.id.car_photo_state_Tv)
    public TextView carPhotoStateTv;
    @BindView(R.id.car_photo_state_img)
    public ImageView carPhotoStateImg;

    @BindView(R.id.id_card_pic)
    public ImageButton idCardPic;
    @BindView(R.id.id_card_pic_state)
    public LinearLayout idCardPicState;
    @BindView(R.id.id_card_state_Tv)
    public TextView idCardStateTv;
    @BindView(R.id.id_card_state_img)
    public ImageView idCardStateImg;
    @BindView(R.id.id_card_hd_pic)
    public ImageButton idCardHdPic;
    @BindView(R.id.hd_pic_state)
    public LinearLayout hdPicState;
    @BindView(R.id.hd_pic_state_tv)
    public TextView hdPicStateTv;
    @BindView(R.id.hd_pic_state_img)
    public ImageView hdPicStateImg;
    /**
     * City returned by the site picker. It stays null until one is chosen, and while it is null or
     * has an empty code, next() falls back to the work city from the fetched record.
     */
    private City city;
    /**
     * Record from the last successful fetch. While it is null, next() refuses to submit and starts
     * a new fetch.
     */
    private DriverInfo driveInfo;
    /**
     * View id of the photo slot last tapped. It is set before the picker dialog opens and read
     * again when the image comes back and when a failed upload is retried, so the upload goes to
     * whichever slot was tapped most recently; a new tap overwrites it.
     */
    private int id;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. The car-type
     * result must also carry result code 1, and the city result must carry result code 2.
     */
    private int SELECT_CAR_TYPE=1;
    private int OP_CM = 2;
    private int OP_PIC=3;
    /**
     * Car model id chosen in the car-type picker. When it is null or empty at submit time, next()
     * uses the id from the fetched record.
     */
    private String cmId;
    private int SELECT_CITY=4;
    /**
     * Picker dialog, replaced each time selectPicDailog runs. onClick dismisses whichever one is
     * current.
     */
    private AlertDialog dialog;
    /**
     * Upload-failure dialog, rebuilt by errorDailog after every failed upload.
     */
    private Dialog upErrorDialog;
    private File imgFile;
    /**
     * One flag per document. A flag becomes true when the fetched status is "2" or when its upload
     * callback succeeds, and becomes false when an upload fails. next() submits only when all five
     * are true. Statuses "0", "1" and "3" leave a flag untouched, so it stays false unless an
     * upload succeeds.
     */
    private boolean isUpidCardPicOK =false;
    private boolean isUphdPicOK = false;
    private boolean isUpdriverCardPicOK = false;
    private boolean isUpcarPhotoPicOK = false;
    private boolean isUdringLisencePhotoOK=false;
    /**
     * Glide options. Both skip the memory and disk caches, so a replaced photo at the same address
     * is fetched again. optionsOne also shows cm_bg when a fetched photo fails to load, while
     * upload results use optionsTwo, which has no fallback image.
     */
    private RequestOptions optionsOne;
    private RequestOptions optionsTwo;
    /**
     * Spinners shown in place of each photo button while that slot's upload runs.
     */
    @BindView(R.id.id_card_loding)
    public AVLoadingIndicatorView idCardLoding;
    @BindView(R.id.hd_pic_loding)
    public AVLoadingIndicatorView hdLoding;
    @BindView(R.id.driver_loding)
    public AVLoadingIndicatorView driverLoding;
    @BindView(R.id.dring_loding)
    public AVLoadingIndicatorView dringLoding;
    @BindView(R.id.car_photo_loding)
    public AVLoadingIndicatorView carLoding;
    /**
     * Verification status copied from the fetched record in shouInfo.
     */
    private String driverState;

    @Override
    protected int getLayout() {
        return R.layout.activity_edt_driver_info;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        optionsOne = new RequestOptions()
                .error(R.drawable.cm_bg)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        optionsTwo = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The record is requested on every creation, so the views fill in only after the
        // presenter's callback arrives. Until then next() sees a null record.
        getInfo();
    }

    /**
     * Asks the shared presenter instance for the driver record. Success goes to shouInfo and
     * failure shows the message as a toast. next() also calls this again when no record has
     * arrived yet.
     */
    public void getInfo(){

        DriverAllInfoPresenter.getInstance().getDriverInfo(new DriverAllInfoPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(DriverInfo driveInfo) {
                shouInfo(driveInfo);
            }

            // This screen ignores the coded variant of the result.
            @Override
            public void onGetDriverInfoCodeSucceed(DriverInfoCode driverInfo) {

            }

            @Override
            public void onGetDriverInfoFaield(String msg) {
                Toast.makeText(EdtDriverInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Fills the screen from a fetched record and sets the initial upload flags. Each of the five
     * statuses is matched as a string: "0" not submitted, "1" waiting for review, "2" passed, "3"
     * rejected. Only "3" leaves the photo button enabled so the photo can be replaced, and only
     * "2" marks the document as done. A status outside these four matches no case and leaves that
     * slot's views and flag as they were; a null status string makes the switch throw.
     */
    private void shouInfo(DriverInfo driveInfo) {
        driverState = driveInfo.getVerifyStatus();
        this.driveInfo = driveInfo;
        workCity.setText(driveInfo.getWorkCityName());
        carTypeEdt.setText(driveInfo.getModelName());

        // Photos load from the server addresses in the record, and optionsOne shows the fallback
        // image when an address fails to load.
        Glide.with(this)
                .load(driveInfo.getDriverLisencePhoto())
                .apply(optionsOne)
                .into(driverCardPic);
        Glide.with(this).load(driveInfo.getDringLisencePhoto())
                .apply(optionsOne)
                .into(dringLisencePhoto);

        Glide.with(this).load(driveInfo.getCarPhoto())
                .apply(optionsOne)
                .into(carPhoto);
        Glide.with(this).load(driveInfo.getIdCardPhoto())
                .apply(optionsOne)
                .into(idCardPic);
        Glide.with(this).load(driveInfo.getHandPhoto())
                .apply(optionsOne)
                .into(idCardHdPic);

        // Hand-held ID photo. Example: status "3" shows the rejected label and error icon and
        // enables the button, while isUphdPicOK stays false until a new upload succeeds.
        switch (driveInfo.getHandStatus()){
            case "0":
                hdPicStateTv.setText("未提交");
                idCardHdPic.setEnabled(false);
                hdPicStateImg.setBackgroundResource(R.drawable.no_sbmit);
                break;
            case "1":
                hdPicStateTv.setText("待审核");
                idCardHdPic.setEnabled(false);
                hdPicStateImg.setBackgroundResource(R.drawable.wait_review);
                break;
            case "2":
                hdPicStateTv.setText("已通过");
                isUphdPicOK = true;
                idCardHdPic.setEnabled(false);
                hdPicStateImg.setBackgroundResource(R.drawable.ok);
                break;
            case "3":
                hdPicStateTv.setText("审核不通过");
                idCardHdPic.setEnabled(true);
                hdPicStateImg.setBackgroundResource(R.drawable.error);
                break;
        }

        // ID card photo, using the same four cases as above.
        switch (driveInfo.getIdCardStatus()){
            case "0":
                idCardStateTv.setText("未提交");
                idCardPic.setEnabled(false);
                idCardStateImg.setBackgroundResource(R.drawable.no_sbmit);
                break;
            case "1":
                idCardStateTv.setText("待审核");
                idCardPic.setEnabled(false);
                idCardStateImg.setBackgroundResource(R.drawable.wait_review);
                break;
            case "2":
                idCardStateTv.setText("已通过");
                isUpidCardPicOK = true;
                idCardPic.setEnabled(false);
                idCardStateImg.setBackgroundResource(R.drawable.ok);
                break;
            case "3":
                idCardStateTv.setText("审核不通过");
                idCardPic.setEnabled(true);
                idCardStateImg.setBackgroundResource(R.drawable.error);
                break;
        }

        // Car photo. Only status "2" lets the car-photo check in next() pass without a new upload.
        switch (driveInfo.getCarPhotoStatus()){
            case "0":
                carPhotoStateTv.setText("未提交");
                carPhoto.setEnabled(false);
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

        // The dringLisence and driverCard slots below use the label 审核未通过 for status "3" instead
        // of 审核不通过; otherwise they behave the same.
        switch (driveInfo.getDringLisenceStatus()){
            case "0":
                dringLisencePhotoStateTv.setText("未提交");
                dringLisencePhoto.setEnabled(false);
                dringLisencePhotoStateImg.setBackgroundResource(R.drawable.no_sbmit);
                break;
            case "1":
                dringLisencePhotoStateTv.setText("待审核");
                dringLisencePhoto.setEnabled(false);
                dringLisencePhotoStateImg.setBackgroundResource(R.drawable.wait_review);
                break;
            case "2":
                dringLisencePhotoStateTv.setText("已通过");
                isUdringLisencePhotoOK = true;
                dringLisencePhoto.setEnabled(false);
                dringLisencePhotoStateImg.setBackgroundResource(R.drawable.ok);
                break;
            case "3":
                dringLisencePhotoStateTv.setText("审核未通过");
                dringLisencePhoto.setEnabled(true);
                dringLisencePhotoStateImg.setBackgroundResource(R.drawable.error);
                break;
        }

        switch (driveInfo.getDriverLisenceStatus()){
            case "0":
                driverCardStateTv.setText("未提交");
                driverCardPic.setEnabled(false);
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
     * Each photo slot's click handler stores its own view id in id and opens the same picker
     * dialog. That id later chooses the sample image, the upload call and which views change.
     */
    @OnClick(R.id.id_card_pic)
    public void IdCardPic(){
        id = R.id.id_card_pic;
        selectPicDailog();
    }

    /**
     * Opens the site picker. onActivityResult handles its result under SELECT_CITY only when the
     * result code is 2.
     */
    @OnClick(R.id.to_work_site_btn)
    public void selectCity(){
        Intent in = new Intent(this,SelectSiteActivity.class);
        startActivityForResult(in,SELECT_CITY);
    }

    /**
     * The click handlers only fire while the button is enabled, so after shouInfo only slots with
     * status "3" can be tapped.
     */
    @OnClick(R.id.id_card_hd_pic)
    public void id_cardHdPic(){
        id = R.id.id_card_hd_pic;
        selectPicDailog();

    }

    @OnClick(R.id.driver_card_pic)
    public void driverCardPic(){
        id = R.id.driver_card_pic;
        selectPicDailog();
    }


    @OnClick(R.id.car_photo)
    public void opImg(){
        id = R.id.car_photo;
        selectPicDailog();
    }


    @OnClick(R.id.dring_lisence_photo)
    public void dringPhoto(){
        id = R.id.dring_lisence_photo;
        selectPicDailog();
    }

    /**
     * 选图
     */
    public void selectPicDailog(){
        // Builds a new picker each call. The sample image depends on id, and an id that matches no
        // slot leaves the sample blank. The three options are wired to this activity's onClick,
        // which tells them apart by view id.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dailog_select_pic,null);
        builder.setView(view);
        ImageView picIng = (ImageView) view.findViewById(R.id.pic_img);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView photo_tv = (TextView) view.findViewById(R.id.photo_tv);
        TextView cam = (TextView) view.findViewById(R.id.cam);
        cancel.setOnClickListener(this);
        photo_tv.setOnClickListener(this);
        cam.setOnClickListener(this);

        switch (id){
            case R.id.id_card_pic:
                picIng.setBackgroundResource(R.drawable.id_card_style);
                break;
            case R.id.id_card_hd_pic:
                picIng.setBackgroundResource(R.drawable.id_card_hd_style);
                break;
            case R.id.driver_card_pic:
                picIng.setBackgroundResource(R.drawable.driver_card_style);
                break;
            case R.id.dring_lisence_photo:
                picIng.setBackgroundResource(R.drawable.driving_id_type);
                break;
            case R.id.car_photo:
                picIng.setBackgroundResource(R.drawable.car_photo_style);
                break;
        }

        dialog = builder.create();
        // Width, gravity and animation are applied to the created dialog's window once it is
        // shown: full width, content height, anchored to the bottom. The transparent background
        // lets the inflated layout supply the visible shape.
        dialog.show();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = LinearLayout.LayoutParams.MATCH_PARENT;
        attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.windowAnimations = R.style.mydialogstyle;
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    @Override
    public void onClick(View view) {
        // Shared by both dialogs. The camera and gallery options start their permission requests
        // before the picker closes; those requests complete later, so closing the dialog does not
        // stop them.
        switch (view.getId()){
            case R.id.cancel:
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                break;
            case R.id.cam:
                opCm();
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                break;
            case R.id.photo_tv:

                openPic();
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                break;
            // These two cases only arrive from the error dialog, which errorDailog builds and
            // stores in upErrorDialog before they can be clicked. The retry button reopens the
            // picker for the slot still held in id.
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

    @OnClick(R.id.back)
    public void back(){
        finish();
    }

    /**
     * Opens the car-type picker. onActivityResult takes cmId and the model name from it when the
     * result code is 1.
     */
    @OnClick(R.id.car_type)
    public void SelectCarTyPe(){
        startActivityForResult(new Intent(this,SelectCarTypeActivity.class),SELECT_CAR_TYPE);
    }


    /**
     * Submits the edited profile. With no fetched record it shows a network-error toast and
     * fetches again instead. The flags are checked in the order ID card, hand-held, car,
     * dringLisence, driver card, and only the first missing one is reported. For example, with the
     * ID card done but the hand-held photo rejected, only the hand-held message appears and
     * nothing is sent.
     */
    @OnClick(R.id.submit_btn)
    public void next(){
        if (driveInfo == null){
            showToast("网络错误");
            getInfo();
            return;
        }
        // If no model was picked in this session, the record's model id is kept so the request
        // still carries one.
        if (cmId==null || cmId.equals("")){
            cmId = driveInfo.getCmId();
        }
        if (!isUpidCardPicOK){
            Toast.makeText(this,"您还没有正确上传身份证照片！",Toast.LENGTH_SHORT).show();
        }else if (!isUphdPicOK){
            Toast.makeText(this,"您还没有正确上传手持身份证照片！",Toast.LENGTH_SHORT).show();
        }else if (!isUpcarPhotoPicOK){
            Toast.makeText(this,"您还没有正确上传车身45度角照片！",Toast.LENGTH_SHORT).show();
        }else if (!isUdringLisencePhotoOK){
            Toast.makeText(this,"您还没有正确上传行驶证照片！",Toast.LENGTH_SHORT).show();
        }else if (!isUpdriverCardPicOK){
            Toast.makeText(this,"您还没有正确上传驾驶证照片！",Toast.LENGTH_SHORT).show();
        } else {

            Map<String, String> map = new HashMap<>();
            // The picked city is sent; when none with a non-empty code was picked, the stored work city.
            if (city==null || city.getCode()== null || city.getCode().equals("")){
                map.put("workCity",driveInfo.getWorkCity());
            } else map.put("workCity", city.getCode());

            // Driver id and token come from the stored login. The form is built only after every
            // flag check has passed.
            map.put("driverId",MyApplication.getLoginInfo().getDriverId());
            map.put("tokenId",MyApplication.getLoginInfo().getTokenId());
            map.put("cmId",cmId);

            // Posts the form through the shared HTTP helper. A transport error shows a toast. A
            // response with code 0 marks the info screen for refresh and closes this one. Any
            // other code, or a body that is not valid JSON or has no integer code, leaves the
            // screen open with no message.
            MOkHttp.getInstance().request(map, "https://driver-api.example/app/driver/doUpdateVerifyStatus", new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(EdtDriverInfoActivity.this,"网络错误",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            DriverInfoActivity.isRefrashInfo = true;

                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 打开图片
     */
    public void openPic(){
        // Requests the camera and both storage permissions; the note below explains how each
        // result is handled. The gallery allows exactly one image, shows three per row, and
        // returns its result under request code 0x0BC.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {

                        // requestEach emits one Permission per requested permission, so accept
                        // runs once for each of the three; only the storage write grant opens the
                        // gallery. A denial that may still be asked again shows nothing. Only a
                        // permanent denial shows the toast.
                        if (permission.granted) {
                            if (!Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) return;
                            PictureSelector.create(EdtDriverInfoActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(1)// 最大图片选择数量 int
                                    .minSelectNum(1)// 最小选择数量 int
                                    .imageSpanCount(3)// 每行显示个数 int
                                    .theme(R.style.picture_QQ_style)
                                    .forResult(0x0BC);


                        } else if (permission.shouldShowRequestPermissionRationale){

                        } else {
                            showToast("您已拒绝打开相机和访问文件！");
                        }
                    }
                });
    }

    /**
     *打开相机
     */
    public void opCm(){
        // Same permission flow as openPic, but opens the camera. The photo returns under the same
        // request code 0x0BC, so onActivityResult treats camera and gallery results alike. Here
        // too, only the storage-write grant opens the camera, and each permanently denied
        // permission shows its own toast.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {

                        if (permission.granted) {
                            if (!Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) return;
                            PictureSelector.create(EdtDriverInfoActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .forResult(0x0BC);

                        } else if (permission.shouldShowRequestPermissionRationale){

                        } else {
                            showToast("您已拒绝打开相机和访问文件！");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK, so a cancelled pick is ignored. The pickers allow one image,
        // so only the first entry of the result list is used.
        if (requestCode == 0x0BC && resultCode == -1 && data!=null) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                String path = result.get(0).getPath();
                manageImg(path);

        } else if (requestCode == SELECT_CITY &&resultCode==2 && data!=null){
            // The city arrives as a serializable extra. Only its display name is shown here; its
            // code is read at submit time.
            city = (City) data.getSerializableExtra("city");
            if (city != null){
                workCity.setText(city.getCity());
            }
        } else if(requestCode == SELECT_CAR_TYPE && resultCode == 1 && data!= null){
            // The chosen model id is kept for submit and the model name is shown. A missing extra
            // leaves cmId null, and next() then falls back to the record's id.
            cmId = data.getStringExtra("cmId");
            carTypeEdt.setText(data.getStringExtra("modelName"));

        }
    }

    /**
     * Compresses the picked image and starts the upload for the slot held in id. The photo button
     * is hidden and its spinner shown until the matching Ok or No callback restores them. A null
     * path or a failed compression starts nothing, so the slot keeps its current state and flag.
     */
    public void manageImg(String path){

        if (path != null){
            try {
                // The picked image is compressed before upload. On an IOException the exception is
                // printed and nothing is uploaded.
                imgFile = new Compressor(this).compressToFile(new File(path));
            } catch (IOException e) {
                imgFile = null;
                e.printStackTrace();
            }

            if (imgFile != null){
                switch (id){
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
     * Builds a new error dialog after each failed upload and stores it in upErrorDialog so onClick
     * can close it. Its close and retry views are routed to onClick.
     */
    public void errorDailog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dailog_upimg_error,null,false);
        ImageView cancelBtn = (ImageView) view.findViewById(R.id.cancel_img);
        Button upAginBtn = (Button) view.findViewById(R.id.up_agin_btn);
        cancelBtn.setOnClickListener(this);
        upAginBtn.setOnClickListener(this);
        builder.setView(view);
        upErrorDialog = builder.create();
        upErrorDialog.show();

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes both dialogs and drops the reference to the error dialog when the activity ends.
        if (upErrorDialog != null){
            upErrorDialog.dismiss();
            upErrorDialog = null;
        }
        if (dialog != null){
            dialog.dismiss();
        }
    }


    @Override
    protected void initPresenter() {
        // Creates the presenter behind mPresenter, which manageImg uses for all five uploads.
        mPresenter = new UpDriverInfoPresenter();
    }


    /**
     * Upload callbacks come in pairs, one pair per document. Ok hides the spinner, shows the
     * button and status row again, sets the document's flag to true and shows the uploaded photo
     * from the returned address. The flag is set even when the verify flag is false; in that case
     * the manual-review notice appears instead of the success label.
     */
    @Override
    public void upIdCardImgOk(ImgUPData imgUPData) {
        idCardLoding.hide();
        idCardPicState.setVisibility(View.VISIBLE);
        idCardPic.setVisibility(View.VISIBLE);
        isUpidCardPicOK = true;

        Glide.with(this)
                .load(imgUPData.getFileUrl())
                .apply(optionsTwo)
                .into(idCardPic);
        if (imgUPData.getVerifyFlag()){
            idCardStateImg.setBackgroundResource(R.drawable.ok);
            idCardStateTv.setText("审核成功");
        }else {
            idCardStateImg.setBackgroundResource(R.drawable.proble_ic);
            idCardStateTv.setText("接口调用错误，转人工审核");
        }

    }

    /**
     * No hides the spinner and restores the views. It clears the flag so submit is blocked, marks
     * the slot as recognition failed, opens the retry dialog and shows the message as a toast.
     */
    @Override
    public void upIdcardImgNo(String msg) {
        idCardLoding.hide();
        isUpidCardPicOK =false;
        idCardPic.setVisibility(View.VISIBLE);
        idCardPicState.setVisibility(View.VISIBLE);
        idCardStateImg.setBackgroundResource(R.drawable.error);
        idCardStateTv.setText("图片识别失败");
        errorDailog();
        showToast(msg);
    }

    /**
     * Same pattern as the ID card success for the hand-held photo; the status row becomes visible
     * even if the fetched status had left it unset.
     */
    @Override
    public void upHdIdCadImgOk(ImgUPData imgUPData) {
        hdLoding.hide();
        isUphdPicOK = true;

        hdPicState.setVisibility(View.VISIBLE);
        idCardHdPic.setVisibility(View.VISIBLE);

        Glide.with(this)
                .load(imgUPData.getFileUrl())
                .apply(optionsTwo)
                .into(idCardHdPic);

        if (imgUPData.getVerifyFlag()){
            hdPicStateImg.setBackgroundResource(R.drawable.ok);
            hdPicStateTv.setText("审核成功");
        }else {
            hdPicStateImg.setBackgroundResource(R.drawable.proble_ic);
            hdPicStateTv.setText("接口调用错误，转人工审核");
        }

    }

    /**
     * Hand-held failure, mirroring the ID card failure; retrying reuses the id that still points
     * to this slot.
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

    /**
     * Driver card success, same pattern; this flag is the last one next() checks.
     */
    @Override
    public void upDriverCardImgOk(ImgUPData imgUPData) {
        driverLoding.hide();
        isUpdriverCardPicOK = true;
        driverCardPic.setVisibility(View.VISIBLE);
        driverCardPicState.setVisibility(View.VISIBLE);

        Glide.with(this)
                .load(imgUPData.getFileUrl())
                .apply(optionsTwo)
                .into(driverCardPic);
        if (imgUPData.getVerifyFlag()){
            driverCardStateImg.setBackgroundResource(R.drawable.ok);
            driverCardStateTv.setText("审核成功");
        }else {
            driverCardStateImg.setBackgroundResource(R.drawable.proble_ic);
            driverCardStateTv.setText("接口调用错误，转人工审核");
        }

    }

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

    /**
     * Car photo success and failure follow the same pair pattern.
     */
    @Override
    public void upCarPhotoImgOk(ImgUPData imgUPData) {
        carLoding.hide();
        isUpcarPhotoPicOK = true;

        carPhotoState.setVisibility(View.VISIBLE);
        carPhoto.setVisibility(View.VISIBLE);

        Glide.with(this)
                .load(imgUPData.getFileUrl())
                .apply(optionsTwo)
                .into(carPhoto);
        if (imgUPData.getVerifyFlag()){
            carPhotoStateImg.setBackgroundResource(R.drawable.ok);
            carPhotoStateTv.setText("审核成功");
        }else {
            carPhotoStateImg.setBackgroundResource(R.drawable.proble_ic);
            carPhotoStateTv.setText("接口调用错误，转人工审核");
        }

    }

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

    /**
     * dringLisence success, same pattern as the other slots.
     */
    @Override
    public void updringLisenceImgOk(ImgUPData imgUPData) {
        dringLoding.hide();
        isUdringLisencePhotoOK = true;
        dringLisencePhotoState.setVisibility(View.VISIBLE);
        dringLisencePhoto.setVisibility(View.VISIBLE);

        Glide.with(this)
                .load(imgUPData.getFileUrl())
                .apply(optionsTwo)
                .into(dringLisencePhoto);
        if (imgUPData.getVerifyFlag()){
            dringLisencePhotoStateImg.setBackgroundResource(R.drawable.ok);
            dringLisencePhotoStateTv.setText("审核成功");
        }else {
            dringLisencePhotoStateImg.setBackgroundResource(R.drawable.proble_ic);
            dringLisencePhotoStateTv.setText("接口调用错误，转人工审核");
        }

    }

    @Override
    public void updringLisenceImgNo(String msg) {
        dringLoding.hide();
        isUdringLisencePhotoOK  = false;
        dringLisencePhotoState.setVisibility(View.VISIBLE);
        dringLisencePhoto.setVisibility(View.VISIBLE);
        dringLisencePhotoStateImg.setBackgroundResource(R.drawable.error);
        dringLisencePhotoStateTv.setText("图片识别失败");
        errorDailog();
        showToast(msg);
    }

    /**
     * Presenter confirmation of a profile update. Like a code 0 submit response, it marks the info
     * screen for refresh and closes this one.
     */
    @Override
    public void upDriverInfoOk() {
        DriverInfoActivity.isRefrashInfo = true;

        finish();

    }

    /**
     * Failure only shows the message; the screen stays open so the driver can submit again.
     */
    @Override
    public void upDriverInfoNo(String msg) {
        showToast(msg);
    }

    /**
     * The remaining photo callbacks belong to the view contract and do nothing on this screen.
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
