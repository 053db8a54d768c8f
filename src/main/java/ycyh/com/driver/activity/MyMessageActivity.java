/*
 * Shows the driver's profile from intent extras: name, avatar URL, phone and auth status, with the
 * phone number masked. The modification row opens ModificationPhoneActivity with request 1 and
 * shows the number it returns. The avatar row opens a bottom dialog. Camera or gallery is chosen
 * there, each after a runtime permission request, and PictureSelector returns the image. The image
 * is compressed and passed to the presenter, whose upHeadImgOk or upHeadImgNo callback hides the
 * progress and closes the shared dialog. The phone1 field keeps the full unmasked number that is
 * handed on.
 */
package ycyh.com.driver.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastManage;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.contract.MeContract;
import ycyh.com.driver.presenter.MePresenter;
import ycyh.com.driver.utils.ShowProgreesUtis;

public class MyMessageActivity extends BaseMvpActivity<MePresenter> implements MeContract.MeHeadView {
    @BindView(R.id.get_back)
    public LinearLayout getBack;
    @BindView(R.id.set_layout_name)
    public TextView title;
    @BindView(R.id.phones)
    public TextView phones;
    @BindView(R.id.dri_name)
    public TextView driName;
    @BindView(R.id.handImag)
    public CircleImageView handImag;
    @BindView(R.id.tv_AuthStatus)
    TextView tv_AuthStatus;

    String groupName;
    String companyName;
    String mobile;

    String cgid;
    String chargePeople;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.my_message);
        // Both caches are skipped, so a new avatar stored at the same URL is fetched again rather
        // than served from cache.
        options = new RequestOptions().error(R.drawable.error_hang).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        String name = getIntent().getStringExtra("name");
        String handImg = getIntent().getStringExtra("handImg");
        phone = getIntent().getStringExtra("phone");
        // The "auth" extra must be present because equals is called on it. "0", "1" and "2" map to
        // their statuses; any other value shows the last status.
        if(getIntent().getStringExtra("auth").equals("0")){
            tv_AuthStatus.setText("未提交");
        }else if(getIntent().getStringExtra("auth").equals("1")){
            tv_AuthStatus.setText("待审核");
        }else if(getIntent().getStringExtra("auth").equals("2")){
            tv_AuthStatus.setText("已认证");
        }else {
            tv_AuthStatus.setText("审核不通过");
        }
        // This sets the phone1 field to the full number. The local phone1 declared next hides that
        // field and holds only the masked text.
        phone1 = phone;
        // 中间四位隐藏显示
        String phone1 = phone.substring(0,3)+ "****"+phone.substring(7,11);
        phones.setText(phone1);
        Glide.with(mContext).load(handImg).apply(options).into(handImag);
        driName.setText(name);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_message;
    }

    @OnClick(R.id.get_back)
    public void GetBack() {
        finish();
    }

    @OnClick(R.id.head_portrait1)
    public void HeadPortrait1() {
        selectPicDailog();
    }

    @OnClick(R.id.modification)
    public void Modification() {
        Intent intent = new Intent(MyMessageActivity.this, ModificationPhoneActivity.class);
        // The full number goes to ModificationPhoneActivity, which shows it as the current number.
        intent.putExtra("phone",phone1);
        startActivityForResult(intent,1);
    }

    @OnClick(R.id.belongs_team)
    public void BelongsTeam() {
        // Team membership can't be changed here; the toast only tells the driver to contact their
        // fleet captain.
        ToastManage.s(mContext,"请联系您的车队长");
    }

    String phone;
    String phone1;


    /**
     * Created by selectPicDailog. It is dismissed by its cancel button, a compression failure and
     * both upload callbacks.
     */
    private AlertDialog dialog;

    /**
     * 上传头像的dialog弹框
     */
    public void selectPicDailog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(MyMessageActivity.this);
        View view = LayoutInflater.from(MyMessageActivity.this).inflate(R.layout.photo, null);
        builder.setView(view);

        FrameLayout frame = view.findViewById(R.id.example);
        TextView info = view.findViewById(R.id.info);

        Button photo = view.findViewById(R.id.photo);
        Button photo_tv = view.findViewById(R.id.photo_tv);
        Button cancel = view.findViewById(R.id.cancel);

        // INVISIBLE hides the example image and text but keeps their layout space.
        frame.setVisibility(View.INVISIBLE);
        info.setVisibility(View.INVISIBLE);

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opCm();
            }
        });

        photo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPic();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned before show(), so it is set by the time any button can be
                // tapped.
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();
        // The attributes are changed after show() so they apply to the live window: full width,
        // anchored at the bottom, with the mydialogstyle animation and no default background.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.mydialogstyle;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    public void openPic() {
        RxPermissions rxPermission = new RxPermissions(this);
        // request combines the three permissions into one result, so accept runs once.
        rxPermission
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // The gallery is limited to images. Its result comes back under
                            // CHOOSE_REQUEST, the same code opCm uses.
                            PictureSelector.create(MyMessageActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .theme(R.style.picture_QQ_style)//主题样式设置
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            Toast.makeText(mContext, "您已拒绝打开相机和访问文件", Toast.LENGTH_SHORT).show();

                        }
                    }
                });

    }

    /**
     * Requests the same three permissions as openPic, but opens the camera. The photo returns
     * through the same CHOOSE_REQUEST branch.
     */
    public void opCm() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            PictureSelector.create(MyMessageActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            Toast.makeText(mContext, "您已拒绝打开相机和访问文件", Toast.LENGTH_SHORT).show();

                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The returned full number is stored in phone1 so a later Modification passes the new
        // number. It is masked the same way as in onCreate.
        if (requestCode == 1 && resultCode ==2){
            String Phone = data.getStringExtra("Phone");
            phone1 = Phone;
            String phone1 = Phone.substring(0,3) + "****" + Phone.substring(7,11);
            phones.setText(phone1);

        }else
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is uploaded.
                upHandPic(selectList.get(0).getPath());
            }
        }
    }

    public void upHandPic(String path) {


        File imgFile = null;
        //压缩图片
        try {
            // A compressed copy is written to a new file. On IOException, imgFile stays null, so
            // nothing is uploaded and the dialog is closed.
            imgFile = new Compressor(mContext).compressToFile(new File(path));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "头像压缩失败", Toast.LENGTH_SHORT).show();
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        if (imgFile != null) {

            mPresenter.upHeadImg(imgFile);
            // The progress is shown after the upload call and hidden in both presenter callbacks.
            ShowProgreesUtis.showProgress("正在上传头像照片", mContext);
        }


    }

    private RequestOptions options;

    @Override
    protected void initPresenter() {
        mPresenter = new MePresenter();
    }

    @Override
    public void upHeadImgOk(String filePath) {
        ShowProgreesUtis.hideProgress();
        // The avatar reloads from the path the presenter returns, with the same no-cache options.
        Glide.with(mContext).load(filePath).apply(options).into(handImag);
        // Uploads only start from the dialog's buttons, so dialog has been created by this point.
        dialog.dismiss();
    }

    @Override
    public void upHeadImgNo(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        ShowProgreesUtis.hideProgress();
        dialog.dismiss();
    }
}
