/*
 * Collects a driver's verification data (real name, ID number, work city, vehicle model, plate and
 * up to eight document photos) and submits it through UpDriverInfoPresenter. On create it builds
 * the three-level vehicle picker from a bundled JSON asset, fetches the driver record from the
 * server (getInfo, then shouInfo, which merges it with drafts kept in the "code"
 * SharedPreferences), and starts AMap location to fill in the work city. A photo tap records the
 * slot in `id` and opens a camera/gallery chooser. The picked file comes back in onActivityResult
 * and goes to manageImg, which compresses and uploads it. Each upload callback updates that slot's
 * view and flag, re-fetches the driver record and redraws the step indicator. The "code"
 * preferences hold the draft, the chosen city and the located city code, and they are wiped after
 * a successful submit.
 */
package ycyh.com.driver.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastManage;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import id.zelory.compressor.Compressor;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.City;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.DriverInfoCode;
import ycyh.com.driver.bean.GetJsonDataUtil;
import ycyh.com.driver.bean.ImgUPData;
import ycyh.com.driver.bean.JsonBean;
import ycyh.com.driver.bean.ProvinceBean;
import ycyh.com.driver.contract.DriverInfoContract;
import ycyh.com.driver.presenter.DriverAllInfoPresenter;
import ycyh.com.driver.presenter.UpDriverInfoPresenter;
import ycyh.com.driver.utils.GsonUtils;
import ycyh.com.driver.utils.IDCard;
import ycyh.com.driver.utils.LogUtils;

/**
 * Acts as the presenter's view, as the click listener for the two dialog layouts built here, and
 * as the AMap location listener.
 */
public class AuthenticationInformationActivity extends BaseMvpActivity<UpDriverInfoPresenter> implements DriverInfoContract.UpDriverInfoView, View.OnClickListener,AMapLocationListener {

    /**
     * Shared by ShowDailog and selectPicDailog, so it holds whichever dialog was created last;
     * onClick and onDestroy dismiss through it.
     */
    private AlertDialog dialog;
    /**
     * The "code" preferences file, assigned in onCreate before getInfo and startMLocation run,
     * because their callbacks read it; it holds the draft values and the city.
     */
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    @BindView(R.id.set_layout_name)
    public TextView setName;
    @BindView(R.id.confirms)
    public Button confirms;

    @BindView(R.id.photo1)
    public ImageView photo1;
    @BindView(R.id.photo1_image)
    public ImageView photo1Image;
    @BindView(R.id.photo1_bg)
    public View photo1Bg;
    @BindView(R.id.photo1_loding)
    public AVLoadingIndicatorView photo1Loding;

    @BindView(R.id.photo2)
    public ImageView photo2;
    @BindView(R.id.photo2_image)
    public ImageView photo2Image;
    @BindView(R.id.photo2_bg)
    public View photo2Bg;
    @BindView(R.id.photo2_loding)
    public AVLoadingIndicatorView photo2Loding;

    @BindView(R.id.photo3)
    public ImageView photo3;
    @BindView(R.id.photo3_image)
    public ImageView photo3Image;
    @BindView(R.id.photo3_bg)
    public View photo3Bg;
    @BindView(R.id.photo3_loding)
    public AVLoadingIndicatorView photo3Loding;

    @BindView(R.id.photo4)
    public ImageView photo4;
    @BindView(R.id.photo4_image)
    public ImageView photo4Image;
    @BindView(R.id.photo4_bg)
    public View photo4Bg;
    @BindView(R.id.photo4_loding)
    public AVLoadingIndicatorView photo4Loding;

    @BindView(R.id.photo5)
    public ImageView photo5;
    @BindView(R.id.photo5_image)
    public ImageView photo5Image;
    @BindView(R.id.photo5_bg)
    public View photo5Bg;
    @BindView(R.id.photo5_loding)
    public AVLoadingIndicatorView photo5Loding;

    @BindView(R.id.photo6)
    public ImageView photo6;
    @BindView(R.id.photo6_image)
    public ImageView photo6Image;
    @BindView(R.id.photo6_bg)
    public View photo6Bg;
    @BindView(R.id.photo6_loding)
    public AVLoadingIndicatorView photo6Loding;

    @BindView(R.id.photo7)
    public ImageView photo7;
    @BindView(R.id.photo7_image)
    public ImageView photo7Image;
    @BindView(R.id.photo7_bg)
    public View photo7Bg;
    @BindView(R.id.photo7_loding)
    public AVLoadingIndicatorView photo7Loding;

    @BindView(R.id.photo8)
    public ImageView photo8;
    @BindView(R.id.photo8_image)
    public ImageView photo8Image;
    @BindView(R.id.photo8_bg)
    public View photo8Bg;
    @BindView(R.id.photo8_loding)
    public AVLoadingIndicatorView photo8Loding;
    @BindView(R.id.city)
    public LinearLayout cityLin;//城市选择按钮


    @BindView(R.id.city_image)
    public ImageView cityImage;
    /**
     * Work-city label. Its text is compared with the required-field placeholder in getSchedule1
     * and in the confirm check, so the placeholder string itself means "no city chosen".
     */
    @BindView(R.id.tivity)
    TextView tivity1;
    @BindView(R.id.car)
    public LinearLayout carLin;//车辆选择
    @BindView(R.id.car_image)
    public ImageView carImage;
    @BindView(R.id.car1)
    public TextView car1;
    @BindView(R.id.car_style)
    public ImageView carStyle;

    /**
     * Opens LicenseNumberActivity under request code 6, and its result comes back to car_numbs.
     */
    @BindView(R.id.car_numb)
    public LinearLayout carNumbLin;//车牌号选择
    @BindView(R.id.car_numb_image)
    public ImageView carNumbImage;
    @BindView(R.id.car_numbs)
    public TextView car_numbs;


    /**
     * No case in OnItemClick reads this row; energy is picked only through pvOptions.
     */
    @BindView(R.id.energy)
    public LinearLayout energyLin;//能量选择
    @BindView(R.id.energy_image)
    public ImageView energyImage;
    @BindView(R.id.energy1)
    public TextView energy;
    /**
     * Guarantee-photo section. It is visible only while an electric-bike model (the two ids the
     * picker assigns for its electric choices) is selected.
     */
    @BindView(R.id.make_strong)
    public LinearLayout makeStrong;

    @BindView(R.id.info)
    public TextView info;

    @BindView(R.id.schedule)
    public TextView schedule;
    @BindView(R.id.schedule1)
    public TextView schedule1;
    @BindView(R.id.schedule2)
    public TextView schedule2;

    @BindView(R.id.v_Line)
    View v_Line;
    @BindView(R.id.v_Line1)
    View v_Line1;

    /**
     * Plate text, re-read from car_numbs before validation and sent as plateNum; on the bike path
     * the optional-field placeholder is turned into an empty string first.
     */
    String carNumbs;
    /**
     * Work-city code, set from the city picker result, from the server record, or by getWorkCity
     * matching a city name.
     */
    String cityCode;

    /**
     * Energy code, set only by the pvOptions listener from the selected label.
     */
    String energyType;

    /**
     * cmId1 and cmId are always assigned together in the shown code. regDriver sends cmId1 instead
     * of cmId only when cmId is "0", and getSchedule3 and shouInfo branch on cmId1.
     */
    String cmId1;
    private String cmId;
    /**
     * Vehicle class sent as "board". The picker sets it to "0" or "1", and shouInfo restores it
     * from the draft or from the server.
     */
    String board;
    /**
     * Verify status from the launching intent. "2" makes the screen read-only, "3" opens it for
     * editing, and any other value gives the registration layout.
     */
    String verifystatus;
    /**
     * Display name of the last picked model; if a picker branch matches no sub-name, the previous
     * value is shown again.
     */
    String carTmp;

    @BindView(R.id.ll_DriverLicense)
    LinearLayout ll_DriverLicense;
    @BindView(R.id.ll_DrivingLicense)
    LinearLayout ll_DrivingLicense;

    @BindView(R.id.ll_LocationCity)
    LinearLayout ll_LocationCity;

    @BindView(R.id.et_DriverName)
    EditText et_DriverName;
    @BindView(R.id.et_DriverIdCard)
    EditText et_DriverIdCard;

    @BindView(R.id.tv_City)
    TextView tv_City;
    @BindView(R.id.tv_Car)
    TextView tv_Car;
    @BindView(R.id.tv_Post)
    TextView tv_Post;

    @BindView(R.id.photo1_imageR)
    ImageView photo1_imageR;
    @BindView(R.id.photo2_imageR)
    ImageView photo2_imageR;
    @BindView(R.id.photo3_imageR)
    ImageView photo3_imageR;
    @BindView(R.id.photo4_imageR)
    ImageView photo4_imageR;
    @BindView(R.id.photo5_imageR)
    ImageView photo5_imageR;
    @BindView(R.id.photo6_imageR)
    ImageView photo6_imageR;
    @BindView(R.id.photo7_imageR)
    ImageView photo7_imageR;
    @BindView(R.id.photo8_imageR)
    ImageView photo8_imageR;
    /**
     * Resource id of the photo slot being filled. It is set on tap and read later by
     * selectPicDailog and manageImg, so it must not change while the picker activity is open.
     */
    int id;
    private OptionsPickerView pvOptions;
    private OptionsPickerView pvOptions1;
    /**
     * Upload-failure dialog, recreated on every errorDailog call, so only the latest one is
     * referenced.
     */
    private Dialog upErrorDialog;
    private City city;
    /**
     * Glide options that skip both the memory and the disk cache, so every load fetches the URL
     * again. They are assigned at the end of onCreate.
     */
    RequestOptions options;
    public View wire2;
    private String tmpCarName;

    //地图定位
    public AMapLocationClient mLocationClient = null;
    /**
     * Created lazily in startMLocation; the client is stopped after the first successful fix and
     * destroyed in onDestroy.
     */
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Energy-type entries backing pvOptions; its listener looks up the picked index here.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * Level-one vehicle groups from province.json. Index i here matches options2Items1.get(i) and
     * options3Items1.get(i), and pvOptions1 relies on these three lists staying parallel.
     */
    private List<JsonBean> options1Items1 = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items1 = new ArrayList<>();
    /**
     * Every level-two entry has at least one level-three item, an empty string where the JSON has
     * none; pvOptions1 treats that empty string as "no third level".
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items1 = new ArrayList<>();//三级联动

    //标记是否图片上传是否完成
    private boolean isUpPhoto1OK = false; //身份证
    private boolean isUpPhoto2OK = false; //手持身份证
    private boolean isUpPhoto3OK = false; //驾驶证
    private boolean isUpPhoto4OK = false; //驾驶证副
    private boolean isUpPhoto5OK = false; //行驶证
    private boolean isUpPhoto6OK = false;//行驶证副
    private boolean isUpPhoto7OK = false;//担保
    private boolean isUpPhoto8OK = false;//车辆照片

    /**
     * True while an electric-bike model is selected; the confirm check then drops the name, plate,
     * license and car-photo requirements.
     */
    private boolean isChooseBike = false; //标记是否是电动车

    /**
     * City list from the city-code endpoint. Each getWorkCity response is appended to it and then
     * searched by name.
     */
    private List<City> citys = new ArrayList<>();//城市集合

    /**
     * The order of steps matters here: the picker lists are filled before initOptionPicker binds
     * them, and sp and editor are set before getInfo and location start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ll_LocationCity.setVisibility(View.VISIBLE);
        verifystatus = getIntent().getStringExtra("verifystatus");
        sp = getSharedPreferences("code", Context.MODE_PRIVATE);
        editor = sp.edit();
        // Fills options1Items1/options2Items1/options3Items1; initOptionPicker hands these same
        // list objects to pvOptions1.
        getOptionData1();
        initOptionPicker();
        // Asynchronous; shouInfo runs when the driver record arrives and may override the texts
        // set below.
        getInfo();
        startMLocation();
        // Read-only mode: every picker row, both text fields and the confirm button are disabled
        // or hidden, so the user can only view.
        if (verifystatus.equals("2")) {
            setName.setText("车辆信息");
            cityLin.setEnabled(false);
            energyLin.setEnabled(false);
            carLin.setEnabled(false);
            carNumbLin.setEnabled(false);
            info.setVisibility(View.GONE);
            cityImage.setVisibility(View.INVISIBLE);
            energyImage.setVisibility(View.INVISIBLE);
            carImage.setVisibility(View.INVISIBLE);
            carNumbImage.setVisibility(View.INVISIBLE);
            confirms.setVisibility(View.INVISIBLE);
            et_DriverIdCard.setEnabled(false);
            et_DriverName.setEnabled(false);
        } else if (verifystatus.equals("3")) {
            setName.setText("认证信息");
            tivity1.setText("深圳市");
            tmpCityCode= "4403";
            tivity1.setVisibility(View.VISIBLE);
            cityLin.setEnabled(true);
            energyLin.setEnabled(true);
            carLin.setEnabled(true);
            carNumbLin.setEnabled(true);
            info.setVisibility(View.GONE);
            cityImage.setVisibility(View.VISIBLE);
            energyImage.setVisibility(View.VISIBLE);
            carImage.setVisibility(View.VISIBLE);
            carNumbImage.setVisibility(View.VISIBLE);
            confirms.setVisibility(View.VISIBLE);
        } else {
            setName.setText("注册认证");
            tivity1.setText("深圳市");
            tmpCityCode= "4403";
            isUpPhoto7OK=true;
        }
        // 网络加载时不使用内存缓存
        options = new RequestOptions().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * Step indicator with three stages: city, vehicle, photos. This variant colors stage one green
     * only when the city label is no longer the placeholder, and resets the link lines and the
     * later stages to grey.
     */
    public void getSchedule1() {
        //判断城市
        String citys = tivity1.getText().toString();
        if (citys.equals("请选择(必填)")) {
            //城市
            schedule.setBackgroundResource(R.drawable.bg_50_radius_all_dot);
            tv_City.setTextColor(getResources().getColor(R.color.dddd));
            v_Line.setBackgroundColor(getResources().getColor(R.color.dddd));

        } else {
            schedule.setBackgroundResource(R.drawable.btn_50_radius_all_green1);
            tv_City.setTextColor(getResources().getColor(R.color.green1));
            v_Line.setBackgroundColor(getResources().getColor(R.color.green1));
        }
        v_Line1.setBackgroundColor(getResources().getColor(R.color.dddd));
        //车辆
        schedule1.setBackgroundResource(R.drawable.bg_50_radius_all_dot);
        tv_Car.setTextColor(getResources().getColor(R.color.dddd));
        //上传照片
        schedule2.setBackgroundResource(R.drawable.bg_50_radius_all_dot);
        tv_Post.setTextColor(getResources().getColor(R.color.dddd));
    }

    /**
     * Marks the city stage and first link green unconditionally, colors the vehicle stage by
     * whether the plate is still the placeholder, and leaves the photo stage grey.
     */
    public void getSchedule2() {
        carNumbs = car_numbs.getText().toString();
        if (carNumbs.equals("请选择(必填)")) {
            //车辆
            schedule1.setBackgroundResource(R.drawable.bg_50_radius_all_dot);
            tv_Car.setTextColor(getResources().getColor(R.color.dddd));
        } else {
            schedule1.setBackgroundResource(R.drawable.btn_50_radius_all_green1);
            tv_Car.setTextColor(getResources().getColor(R.color.green1));
        }

        v_Line.setBackgroundColor(getResources().getColor(R.color.green1));
        v_Line1.setBackgroundColor(getResources().getColor(R.color.dddd));
        //城市
        schedule.setBackgroundResource(R.drawable.btn_50_radius_all_green1);
        tv_City.setTextColor(getResources().getColor(R.color.green1));
        //上传照片
        schedule2.setBackgroundResource(R.drawable.bg_50_radius_all_dot);
        tv_Post.setTextColor(getResources().getColor(R.color.dddd));
    }

    //其它的车型
    public void getSchedule3() {
        if(!(cmId1.equals("0"))){
            if((cmId1.equals("755278219264") || cmId1.equals("755278219270"))){
                if(!isUpPhoto7OK){
                    //上传照片
                    schedule2.setBackgroundResource(R.drawable.bg_50_radius_all_dot);
                    tv_Post.setTextColor(getResources().getColor(R.color.dddd));
                }else {
                    schedule2.setBackgroundResource(R.drawable.btn_50_radius_all_green1);
                    tv_Post.setTextColor(getResources().getColor(R.color.green1));
                }
                v_Line.setBackgroundColor(getResources().getColor(R.color.green1));
                v_Line1.setBackgroundColor(getResources().getColor(R.color.green1));
                //城市
                schedule.setBackgroundResource(R.drawable.btn_50_radius_all_green1);
                tv_City.setTextColor(getResources().getColor(R.color.green1));
                //车辆
                schedule1.setBackgroundResource(R.drawable.btn_50_radius_all_green1);
                tv_Car.setTextColor(getResources().getColor(R.color.green1));
            }else {
                //上传照片
                if(!isUpPhoto8OK){
                    schedule2.setBackgroundResource(R.drawable.bg_50_radius_all_dot);
                    tv_Post.setTextColor(getResources().getColor(R.color.dddd));
                }else {
                    schedule2.setBackgroundResource(R.drawable.btn_50_radius_all_green1);
                    tv_Post.setTextColor(getResources().getColor(R.color.green1));
                }
                v_Line.setBackgroundColor(getResources().getColor(R.color.green1));
                v_Line1.setBackgroundColor(getResources().getColor(R.color.green1));
                //城市
                schedule.setBackgroundResource(R.drawable.btn_50_radius_all_green1);
                tv_City.setTextColor(getResources().getColor(R.color.green1));
                //车辆
                schedule1.setBackgroundResource(R.drawable.btn_50_radius_all_green1);
                tv_Car.setTextColor(getResources().getColor(R.color.green1));
            }
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_authentication_information;
    }

    /**
     * The toolbar back button finishes at once in read-only mode; otherwise it asks whether to
     * save the draft.
     */
    @OnClick(R.id.back)
    public void back() {
        if (verifystatus.equals("2")) {
            finish();
        } else {
            ShowDailog("1");
        }
    }

    /**
     * Calls the framework's back handling first and then shows the save prompt.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ShowDailog("1");
    }

    /**
     * Bottom-sheet dialog with two layouts. State "1" shows the save prompt with confirm/cancel
     * and hides the "know" button. Any other state (upDriverInfoOk passes "0") hides the confirm
     * row, so only "know" remains, which opens AuditActivity and finishes.
     */
    public void ShowDailog(String state) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_submit, null);
        builder.setView(view);
        //视图里面控件的引用
        Button know = view.findViewById(R.id.know);//知道了
        TextView info = view.findViewById(R.id.info);
        TextView info1 = view.findViewById(R.id.info1);
        LinearLayout liner = view.findViewById(R.id.liner);
        ImageView face = view.findViewById(R.id.face);
        Button affirm1 = view.findViewById(R.id.affirm1);
        Button cancel1 = view.findViewById(R.id.cancel1);
        if (state.equals("1")) {
            liner.setVisibility(View.VISIBLE);
            info.setText(R.string.addirm_or_cancel);
            info1.setText(R.string.save);
            face.setImageResource(R.drawable.smiling_face1);
            know.setVisibility(View.GONE);
        } else {
            liner.setVisibility(View.GONE);
        }

        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(AuthenticationInformationActivity.this, AuditActivity.class);
                startActivity(intent);
                finish();
            }
        });
        affirm1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the draft to preferences before finishing, so shouInfo can restore it the
                // next time the screen opens.
                commitRegData();
                dialog.dismiss();
                finish();

            }
        });
        cancel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Window parameters are changed after show(), when the window exists: full width, anchored
        // to the bottom, transparent background and a custom animation.
        dialog = builder.create();
        dialog.show();
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        p.gravity = Gravity.BOTTOM;
        dialog.setCanceledOnTouchOutside(true);
        p.windowAnimations = R.style.mydialogstyle;
        dialog.getWindow().setAttributes(p);     //设置生效
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); //设置窗口背景透明
    }

    /**
     * The request codes are checked in the order shown. Picker results use
     * PictureConfig.CHOOSE_REQUEST, 5 is the city picker, 6 is the plate screen, and 1, or 2 or
     * result code 3, finish the activity. Because of the else-if order, a result code of 3 on an
     * unmatched request code also finishes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used; the gallery is opened with a maximum of
                // one selection.
                String path = selectList.get(0).getPath();
                // manageImg uploads to whichever slot `id` recorded before the picker opened.
                manageImg(path);
            }
        } else if (requestCode == 5 && data != null) {
            // The city choice is written to three places: the label and cityCode, the cached login
            // info, and the "code" preferences that regDriver reads first.
            city = (City) data.getSerializableExtra("city");
            if (city != null) {
                tivity1.setText(city.getCity());
                cityCode = city.getCode();
                LogUtils.E("getCity----->" + city.getCity());
                LogUtils.E("getCode----->" + city.getCode());
                DriverInfo driverInfo = MyApplication.getLoginInfo();
                driverInfo.setWorkCityName(city.getCity());
                driverInfo.setWorkCity(city.getCode());
                MyApplication.saveLoginInfo(driverInfo);

                tmpCityName=city.getCity();
                tmpCityCode=city.getCode();
                editor.putString("cityName", tmpCityName);
                editor.putString("cityCode", tmpCityCode);
                editor.commit();
            }
        }else if(requestCode == 1){
            finish();
        }else if(requestCode == 2||resultCode==3){
            finish();
        }else if (requestCode == 6 && data != null) {
            String plateNumb = data.getStringExtra("plateNumb");
            // An empty or missing plate puts the required-field placeholder back, which the
            // confirm check treats as not filled.
            if (plateNumb != null && !plateNumb.equals("")) {
                car_numbs.setText(plateNumb);
            } else {
                car_numbs.setText("请选择(必填)");
            }

        }
    }

    /**
     * The numeric values are the resource ids of the bound views; the switch below decides per
     * view, and a bound id with no matching case does nothing.
     */
    @OnClick({2131755347, 2131755379, 2131755352, 2131755368, 2131755358, 2131755374, 2131755385, 2131755363,
            2131755351, 2131755383, 2131755356, 2131755372, 2131755362, 2131755378, 2131755389, 2131755367, 2131755336,
            2131755341, 2131755344, 2131755390, 2131755936})
    void OnItemClick(View view) {
        switch (view.getId()) {
            case R.id.car://车辆
                String energyStr = energy.getText().toString();
                // Opens the three-level vehicle picker; energyStr is read but not used.
                pvOptions1.show();
                break;
            case R.id.car_numb://车牌号
                Intent intent = new Intent(this, LicenseNumberActivity.class);
                // An existing plate is passed on so the plate screen can start from it; the
                // placeholder and empty text are not passed.
                if (!"".equals(car_numbs.getText().toString()) && !"请选择(必填)".equals(car_numbs.getText().toString())){
                    //车牌号
                    intent.putExtra("plateNum", car_numbs.getText().toString());
                }
                startActivityForResult(intent,6);
                break;
            // Each slot and its overlay share one case and store the slot's id, so selectPicDailog
            // and manageImg see a single key per photo.
            case R.id.photo1://身份证
            case R.id.photo1_imageR:
                carNumbs = car_numbs.getText().toString();
                id = R.id.photo1;
                selectPicDailog();
                LogUtils.E("photo1_imageR----------photo1--------->");
                break;
            case R.id.photo3://驾驶证正本
            case R.id.photo3_imageR:
                id = R.id.photo3;
                selectPicDailog();
                LogUtils.E("photo3_imageR-------photo3------------>");
                break;
            case R.id.photo5://行驶证正本
            case R.id.photo5_imageR:
                id = R.id.photo5;
                selectPicDailog();
                LogUtils.E("photo5_imageR-------photo5------------>");
                break;
            case R.id.photo8://车身照片
            case R.id.photo8_imageR:
                id = R.id.photo8;
                selectPicDailog();
                LogUtils.E("photo8_imageR-------photo8------------>");
                break;
            case R.id.photo4://驾驶证副本
            case R.id.photo4_imageR:
                id = R.id.photo4;
                selectPicDailog();
                break;
            case R.id.photo6://行驶证副页
            case R.id.photo6_imageR:
                id = R.id.photo6;
                selectPicDailog();
                break;
            case R.id.photo7://保证书照片
            case R.id.photo7_imageR:
                id = R.id.photo7;
                selectPicDailog();
                break;
            case R.id.photo2://手持身份证照片
            case R.id.photo2_imageR:
                id = R.id.photo2;
                selectPicDailog();
                LogUtils.E("photo2_imageR-------photo2------------>");
                break;
            // Validation runs in a fixed order and stops at the first failure, showing one toast.
            // The photo checks read URLs from the cached login info, which getInfo refreshes after
            // each upload, not from the local upload flags.
            case R.id.confirms:
                //判断城市
                String citys = tivity1.getText().toString();
                //判断车型
                String car1s = car1.getText().toString();
                carNumbs = car_numbs.getText().toString();
                boolean isIdCard = false;
                try {
                    // A ParseException leaves isIdCard false, so a malformed number gets the same
                    // toast as an invalid one.
                    isIdCard = IDCard.IDCardValidate(et_DriverIdCard.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                LogUtils.E("isIdCard------>" + isIdCard);
                // The non-bike path requires name, ID number, a valid ID, city, model, plate, and
                // the ID, driving-license, driver-license and car photos.
                if (!isChooseBike) {

                    String strIdCardPhoto = MyApplication.getLoginInfo().getIdCardPhoto();//身份照片
                    String strDringLisencePhoto = MyApplication.getLoginInfo().getDringLisencePhoto();//行驶证照片
                    String strCarPhoto = MyApplication.getLoginInfo().getCarPhoto();//车辆照片
                    String strDriverLisencePhoto = MyApplication.getLoginInfo().getDriverLisencePhoto();//驾驶证照片

                    if ("".equals(et_DriverName.getText().toString()) || "请输入真实姓名".equals(et_DriverName.getText().toString())) {
                        showToast("请输入真实姓名!");
                    } else if ("".equals(et_DriverIdCard.getText().toString()) || "请输入您的身份证号码".equals(et_DriverIdCard.getText().toString())) {
                        showToast("请输入您的身份证号码!");
                    } else if (!isIdCard) {
                        ToastManage.s(mContext, "您输入的身份证有误");
                    }else if (citys.equals("请选择(必填)")) {
                        showToast("请选择接单城市");
                    } else if (car1s.equals("请选择(必填)") || "".equals(car1s)) {
                        showToast("请选择车辆类型");
                        //判断车牌号是否为空
                    } else if (carNumbs.equals("请选择(必填)") || "".equals(carNumbs)) {
                        showToast("请填写车牌号!");
                    } else if ("".equals(strIdCardPhoto)) {
                        showToast("请上传身份证照片!");
                    } else if ("".equals(strDringLisencePhoto)) {
                        showToast("请上传行驶证照片!");
                    } else if ("".equals(strDriverLisencePhoto)) {
                        showToast("请上传驾驶证照片!");
                    } else if ("".equals(strCarPhoto)) {
                        showToast("请上传车身45度照片!");
                    } else {
                        regDriver();
                    }
                } else {
                    if (citys.equals("请选择(必填)")) {
                        showToast("请选择接单城市");
                    } else if (car1s.equals("请选择(必填)")) {//判断要否为电动车
                        showToast("请选择车辆类型");
                    } else if ("".equals(MyApplication.getLoginInfo().getIdCardPhoto().trim())) {//判断身份证照片上传
                        showToast("请上传身份证照片!");
                    } else {
                        // The optional-field placeholder is sent as an empty plate rather than as
                        // literal text.
                        if (carNumbs.equals("请选择(选填)")) {
                            carNumbs = "";
                        }

                        try {
                            boolean isIDCard = IDCard.IDCardValidate(et_DriverIdCard.getText().toString());
                            if (!isIDCard) {
                                showToast("请输入正确的身份证");
                                return;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            showToast("请输入正确的身份证");
                            return;
                        }
                        regDriver();
                    }
                }

                break;
            case R.id.ll_LocationCity:
                Intent in = new Intent(this, SelectSiteActivity.class);
                in.putExtra("type", 5);
                startActivityForResult(in, 5);
                break;
        }
    }

    //注册接口===驾驶人信息注册接口
    private void regDriver() {
        SharedPreferences sp = getSharedPreferences("code", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("driverId", MyApplication.getLoginInfo().getDriverId());//司机ID
        map.put("tokenId", MyApplication.getLoginInfo().getTokenId());//认证码
        map.put("idCardNumber", et_DriverIdCard.getText().toString());//身份证号
        map.put("driverName", et_DriverName.getText().toString());//真实姓名
        map.put("inviteeType", "4");//骑手用户类型
        // A cmId of "0" means the record carried no model, so cmId1 is sent instead.
        if (cmId.equals("0")) {
            map.put("cmId", cmId1);
        } else {
            map.put("cmId", cmId);
        }
        LogUtils.E("getTokenId--->" + MyApplication.getLoginInfo().getWorkCity());
        LogUtils.E("getTokenId--cityCode->" + sp.getString("cityCode", "").length());
        // City code precedence: the preferences value if non-empty, otherwise the cached login
        // workCity if non-empty. Example: prefs "" and workCity "X" sends "X"; prefs "Y" sends "Y"
        // whatever workCity holds; if both are empty, no cityCode key is sent.
        if (sp.getString("cityCode", "").length() == 0 && MyApplication.getLoginInfo().getWorkCity().length() != 0) {
            LogUtils.E("getTokenId--22222222222->" + MyApplication.getLoginInfo().getWorkCity());
            map.put("cityCode", MyApplication.getLoginInfo().getWorkCity());//接单城市编码
        } else if (sp.getString("cityCode", "").length() != 0) {
            LogUtils.E("getTokenId--3333333333->" + sp.getString("cityCode", ""));
            map.put("cityCode", sp.getString("cityCode", ""));//接单城市编码
        }
        map.put("plateNum", carNumbs);//车牌号
        map.put("board", board);//车型班别
        if (cmId.equals("0")) {
            String selectedCmId = cmId1;
        } else {
            String selectedCmId = cmId;
        }

        LogUtils.E("cmId--->" + cmId);
        LogUtils.E("energyType--->" + energyType);
        LogUtils.E("plateNum--->" + carNumbs);
        LogUtils.E("board--->" + board);
        LogUtils.E("cityCode--->" + sp.getString("cityCode", ""));
        LogUtils.E("idCardNumber--->" + et_DriverIdCard.getText().toString());
        LogUtils.E("getDriverId--->" + MyApplication.getLoginInfo().getDriverId());
        mPresenter.registerSubmit(map);
    }

    /**
     * Stores the current inputs as a draft in the "code" preferences, which shouInfo reads back on
     * the next first load. The plate and model are stored only when they are not the placeholder
     * or empty.
     */
    private void commitRegData() {
        LogUtils.E("cmId--->" + cmId);
        LogUtils.E("cmId1--1111->" + cmId1);
        LogUtils.E("energyType--->" + energyType);
        LogUtils.E("plateNum--->" + carNumbs);
        LogUtils.E("board--->" + board);
        LogUtils.E("cityCode--->" + cityCode);

        if (!et_DriverName.getText().toString().equals("请输入真实姓名") ||!et_DriverName.getText().toString().equals("") ) {
            editor.putString("driverName", et_DriverName.getText().toString());
        }
        if (!et_DriverIdCard.getText().toString().equals("请输入您的身份证号码" )|| !et_DriverIdCard.getText().toString().equals("")) {
            editor.putString("driverIdCard", et_DriverIdCard.getText().toString());
        }
        // Checks for null first, so closing before any model was loaded or picked does not throw
        // here.
        if (cmId != null && cmId.equals("0")) {
            editor.putString("cmId", cmId1);
        } else {
            editor.putString("cmId", cmId);
        }
        if (!car_numbs.getText().toString().equals("请选择(必填)") && !car_numbs.getText().toString().equals("")) {
            editor.putString("plateNum", car_numbs.getText().toString());
        }
        editor.putString("board", board);
        if (!car1.getText().toString().equals("请选择(必填)") && !car1.getText().toString().equals("")) {
            editor.putString("carName", car1.getText().toString());
        }

        // commit writes synchronously, so the draft is on disk before ShowDailog's finish runs.
        editor.commit();
    }

    /**
     * Fetched on create and again after every successful upload. Each success replaces the cached
     * login info, so validation sees fresh photo URLs, and then redraws the screen through
     * shouInfo.
     */
    public void getInfo() {
        DriverAllInfoPresenter.getInstance().getDriverInfo(new DriverAllInfoPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(DriverInfo driveInfo) {
                LogUtils.E("获取司机认证信息---------》" + driveInfo);
                MyApplication.saveLoginInfo(driveInfo);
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
     * Lets shouInfo restore the text fields from the server or draft only on its first call; later
     * refreshes after uploads leave user edits alone.
     */
    boolean isFirst = true;

    /**
     * Fills the form from a driver record. Status "2" copies server values and locks the city row.
     * Otherwise, on the first call only, each field takes the server value when the draft is empty
     * and the server value is not, and takes the draft value otherwise. Example: draft name "" and
     * server "A" gives "A"; draft "B" gives "B". Then it reloads all photos, applies each review
     * status and sets up the model section.
     */
    private void shouInfo(DriverInfo driveInfo) {
        LogUtils.E("getVerifyStatus---->");
        LogUtils.E("getVerifyStatus--1--->" + driveInfo.getVerifyStatus());
        //状态2不允许修改
        if (driveInfo.getVerifyStatus().equals("2")){
            et_DriverName.setText(driveInfo.getDriverName());
            et_DriverIdCard.setText(driveInfo.getIdCardNumber());
            car_numbs.setText(driveInfo.getPlateNum());
            ll_LocationCity.setEnabled(false);
            tivity1.setText(driveInfo.getWorkCityName());
            cityCode = driveInfo.getWorkCity();
            cmId = cmId1 = driveInfo.getCmId();
            board = driveInfo.getBoard();
            car1.setText(driveInfo.getModelName());
        }else {
            ll_LocationCity.setEnabled(true);
            String driverName = driveInfo.getDriverName();
            LogUtils.E("driverName--1--->" + driverName);

            if (isFirst) {
                //驾驶人名字
                if ("".equals(sp.getString("driverName", "")) && !"".equals(driverName)) {
                    et_DriverName.setText(driverName);
                    LogUtils.E("driverName--2--->" + driverName);
                } else {
                    LogUtils.E("driverName--3--->" + driverName);
                    et_DriverName.setText(sp.getString("driverName", ""));
                }
                // Moves the cursor to the end of the restored text.
                et_DriverName.setSelection(et_DriverName.getText().toString().length());
                //身份证
                String driverIdCard = driveInfo.getIdCardNumber();
                if ("".equals(sp.getString("driverIdCard", "")) && !"".equals(driverIdCard)) {
                    et_DriverIdCard.setText(driverIdCard);
                    LogUtils.E("driverIdCard--2--->" + driverIdCard);
                } else {
                    LogUtils.E("driverIdCard--3--->" + driverIdCard);
                    et_DriverIdCard.setText(sp.getString("driverIdCard", ""));
                }
                et_DriverIdCard.setSelection(et_DriverIdCard.getText().toString().length());
                //车牌号
                LogUtils.E("plateNum---0-->" + sp.getString("plateNum", ""));
                String plateNum = driveInfo.getPlateNum();
                LogUtils.E("plateNum--1--->" + plateNum);
                if ("".equals(sp.getString("plateNum", "")) && !"".equals(plateNum)) {
                    car_numbs.setText(plateNum);
                    LogUtils.E("plateNum--2--->" + plateNum);
                } else {
                    LogUtils.E("plateNum--3--->" + plateNum);
                    car_numbs.setText(sp.getString("plateNum", ""));
                }
                //城市
                LogUtils.E("cityName----->" + sp.getString("cityName", ""));
                LogUtils.E("getWorkCityName----->" + driveInfo.getWorkCityName());
                String cityName = driveInfo.getWorkCityName();
                // Only two of the four cases change the label: server name alone, or draft name
                // alone. When both or neither are present, the label keeps whatever onCreate or
                // location set.
                if ("".equals(sp.getString("cityName", "")) && !"".equals(cityName)) {
                    tivity1.setText(cityName);
                    cityCode = driveInfo.getWorkCity();
                } else if (!"".equals(sp.getString("cityName", "")) && "".equals(cityName)) {
                    tivity1.setText(sp.getString("cityName", ""));
                    cityCode = sp.getString("cityCode", "");
                }

                //车型班别
                board = driveInfo.getBoard();
                LogUtils.E("board----->" + board.length());
                // The draft board wins unless it is empty; an empty draft with an empty server
                // value also yields "".
                if ("".equals(sp.getString("board", "")) && !"".equals(board)) {
                    board = driveInfo.getBoard();
                } else {
                    board = sp.getString("board", "");
                }
                //车辆类型
                LogUtils.E("cmId----->" + sp.getString("cmId", ""));
                // A non-empty draft cmId overrides the server model id, and both cmId and cmId1
                // take it.
                if ("".equals(sp.getString("cmId", ""))) {
                    cmId = cmId1 = driveInfo.getCmId();
                } else {
                    cmId = cmId1 = sp.getString("cmId", "");
                }

                String modeName = driveInfo.getModelName();
                LogUtils.E("modeName----->" + modeName.length());
                if ("".equals(sp.getString("carName", "")) && !"".equals(modeName)) {
                    car1.setText(modeName);
                } else {
                    car1.setText(sp.getString("carName", ""));
                }
            }
            // Cleared after the first pass, so uploads that trigger getInfo later do not overwrite
            // what the user typed.
            isFirst = false;
        }

        // All re-pick overlays are hidden first; the status switches below show them again only
        // where a slot may be replaced.
        photo1_imageR.setVisibility(View.GONE);
        photo2_imageR.setVisibility(View.GONE);
        photo3_imageR.setVisibility(View.GONE);
        photo4_imageR.setVisibility(View.GONE);
        photo5_imageR.setVisibility(View.GONE);
        photo6_imageR.setVisibility(View.GONE);
        photo7_imageR.setVisibility(View.GONE);
        photo8_imageR.setVisibility(View.GONE);

        //上传的照片
        RequestOptions optionsOne = new RequestOptions().error(R.drawable.uploading)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).load(driveInfo.getDriverLisencePhoto()).apply(optionsOne).into(photo3);
        Glide.with(this).load(driveInfo.getDriverLisenceSheetPhoto()).apply(optionsOne).into(photo4);
        Glide.with(this).load(driveInfo.getDringLisencePhoto()).apply(optionsOne).into(photo5);
        Glide.with(this).load(driveInfo.getDringLisenceSheetPhoto()).apply(optionsOne).into(photo6);
        Glide.with(this).load(driveInfo.getCarPhoto()).apply(optionsOne).into(photo8);
        Glide.with(this).load(driveInfo.getIdCardPhoto()).apply(optionsOne).into(photo1);
        Glide.with(this).load(driveInfo.getHandPhoto()).apply(optionsOne).into(photo2);
        Glide.with(this).load(driveInfo.getViPhoto()).apply(optionsOne).into(photo7);

        //身份证正反面
        LogUtils.E("getIdCardStatus---->" + driveInfo.getIdCardStatus());
        // Review-status handling, the same pattern for each photo. "0" hides the badge and keeps
        // the slot tappable, showing the overlay only when a URL exists and the record is not
        // status "2". "1" and "2" lock the slot and mark it uploaded. "3" shows its badge and the
        // overlay and keeps the slot tappable. Any other value leaves the slot as it is.
        switch (driveInfo.getIdCardStatus()) {
            case "0":
                LogUtils.E("getIdCardStatus-1--->");
                photo1Image.setVisibility(View.GONE);
                photo1.setEnabled(true);
                if (!driveInfo.getVerifyStatus().equals("2")) {
                    LogUtils.E("getIdCardStatus-2--->"+driveInfo.getIdCardPhoto());
                    if (!TextUtils.isEmpty(driveInfo.getIdCardPhoto())){
                        LogUtils.E("getIdCardStatus-3--->");
                        photo1_imageR.setVisibility(View.VISIBLE);
                    }
                    LogUtils.E("getIdCardStatus-e3--->");
                }
                break;
            case "1":
                photo1Image.setImageResource(R.drawable.audit1);
                photo1.setEnabled(false);
                isUpPhoto1OK = true;
                break;
            case "2":
                photo1Image.setImageResource(R.drawable.audit2);
                photo1Bg.setBackgroundResource(R.color.transparentbg1);
                photo1.setEnabled(false);
                isUpPhoto1OK = true;
                break;
            case "3":
                photo1Image.setImageResource(R.drawable.audit3);
                photo1.setEnabled(true);
                photo1_imageR.setVisibility(View.VISIBLE);
                photo1Bg.setBackgroundResource(R.color.transparentbg1);
                break;
        }
        LogUtils.E("getCarPhotoStatus---->" + driveInfo.getCarPhotoStatus());
        switch (driveInfo.getCarPhotoStatus()) {
            case "0":
                photo8Image.setVisibility(View.GONE);
                photo8.setEnabled(true);
                if (!driveInfo.getVerifyStatus().equals("2")){
                    if (!TextUtils.isEmpty(driveInfo.getCarPhoto())){
                        photo8_imageR.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "1":
                photo8Image.setImageResource(R.drawable.audit1);
                photo8.setEnabled(false);
                photo8_imageR.setVisibility(View.GONE);
                isUpPhoto8OK = true;
                break;
            case "2":
                photo8Image.setImageResource(R.drawable.audit2);
                photo8Bg.setBackgroundResource(R.color.transparentbg1);
                photo8.setEnabled(false);
                isUpPhoto8OK = true;
                break;
            case "3":
                photo8Image.setImageResource(R.drawable.audit3);
                photo8.setEnabled(true);
                photo8_imageR.setVisibility(View.VISIBLE);
                photo8Bg.setBackgroundResource(R.color.transparentbg1);
                break;
        }
        LogUtils.E("getDringLisenceStatus---->" + driveInfo.getDringLisenceStatus());
        switch (driveInfo.getDringLisenceStatus()) {
            case "0":
                photo5Image.setVisibility(View.GONE);
                photo5.setEnabled(true);
                if (!driveInfo.getVerifyStatus().equals("2")){
                    if (!TextUtils.isEmpty(driveInfo.getDringLisencePhoto())){
                        photo5_imageR.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "1":
                photo5Image.setImageResource(R.drawable.audit1);
                photo5.setEnabled(false);
                photo5_imageR.setVisibility(View.GONE);
                isUpPhoto5OK = true;
                break;
            case "2":
                photo5Image.setImageResource(R.drawable.audit2);
                photo5Bg.setBackgroundResource(R.color.transparentbg1);
                photo5.setEnabled(false);
                isUpPhoto5OK = true;
                break;
            case "3":
                photo5Image.setImageResource(R.drawable.audit3);
                photo5.setEnabled(true);
                photo5_imageR.setVisibility(View.VISIBLE);
                photo5Bg.setBackgroundResource(R.color.transparentbg1);
                break;
        }
        LogUtils.E("getDringLisenceSheetStatus---->" + driveInfo.getDringLisenceSheetStatus());
        switch (driveInfo.getDringLisenceSheetStatus()) {
            case "0":
                photo6Image.setVisibility(View.GONE);
                photo6.setEnabled(true);
                if (!driveInfo.getVerifyStatus().equals("2")){
                    if (!TextUtils.isEmpty(driveInfo.getDringLisenceSheetPhoto())){
                        photo6_imageR.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "1":
                photo6Image.setImageResource(R.drawable.audit1);
                photo6.setEnabled(false);
                photo6_imageR.setVisibility(View.GONE);
                isUpPhoto6OK = true;
                break;
            case "2":
                photo6Image.setImageResource(R.drawable.audit2);
                photo6Bg.setBackgroundResource(R.color.transparentbg1);
                photo6.setEnabled(false);
                isUpPhoto6OK = true;
                break;
            case "3":
                photo6Image.setImageResource(R.drawable.audit3);
                photo6.setEnabled(true);
                photo6_imageR.setVisibility(View.VISIBLE);
                photo6Bg.setBackgroundResource(R.color.transparentbg1);
                break;
        }
        LogUtils.E("getDriverLisenceStatus---->" + driveInfo.getDriverLisenceStatus());
        switch (driveInfo.getDriverLisenceStatus()) {
            case "0":
                photo3Image.setVisibility(View.GONE);
                photo3.setEnabled(true);
                if (!driveInfo.getVerifyStatus().equals("2")){
                    if (!TextUtils.isEmpty(driveInfo.getDriverLisencePhoto())){
                        photo3_imageR.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "1":
                photo3Image.setImageResource(R.drawable.audit1);
                photo3.setEnabled(false);
                photo3_imageR.setVisibility(View.GONE);
                isUpPhoto3OK = true;
                break;
            case "2":
                photo3Image.setImageResource(R.drawable.audit2);
                photo3Bg.setBackgroundResource(R.color.transparentbg1);
                photo3.setEnabled(false);
                isUpPhoto3OK = true;
                break;
            case "3":
                photo3Image.setImageResource(R.drawable.audit3);
                photo3.setEnabled(true);
                // Unlike the other "3" cases, this slot is also marked uploaded.
                isUpPhoto3OK = true;
                photo3_imageR.setVisibility(View.VISIBLE);
                photo3Bg.setBackgroundResource(R.color.transparentbg1);
                break;
        }
        LogUtils.E("getDriverLisenceSheetStatus---->" + driveInfo.getDriverLisenceSheetStatus());
        switch (driveInfo.getDriverLisenceSheetStatus()) {
            case "0":
                photo4Image.setVisibility(View.GONE);
                photo4.setEnabled(true);
                if (!driveInfo.getVerifyStatus().equals("2")){
                    if (!TextUtils.isEmpty(driveInfo.getDriverLisenceSheetPhoto())){
                        photo4_imageR.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "1":
                photo4Image.setImageResource(R.drawable.audit1);
                photo4.setEnabled(false);
                photo4_imageR.setVisibility(View.GONE);
                isUpPhoto4OK = true;
                break;
            case "2":
                photo4Image.setImageResource(R.drawable.audit2);
                photo4Bg.setBackgroundResource(R.color.transparentbg1);
                photo4.setEnabled(false);
                isUpPhoto4OK = true;
                break;
            case "3":
                photo4Image.setImageResource(R.drawable.audit3);
                photo4.setEnabled(true);
                photo4_imageR.setVisibility(View.VISIBLE);
                photo4Bg.setBackgroundResource(R.color.transparentbg1);
                break;
        }

        LogUtils.E("cmid-------->" + cmId1);
        //车型班别
        if(!(cmId1.equals("0"))){
            // The two electric-bike ids show the guarantee section and hide both license sections;
            // isChooseBike then relaxes the confirm check.
            if((cmId1.equals("755278219264") || cmId1.equals("755278219270"))){
                //是两轮或是三伦电动车
                makeStrong.setVisibility(View.VISIBLE);
                LogUtils.E("cmId1--->" + cmId1);
                if(cmId1.equals("755278219264")){
                    carStyle.setImageResource(R.mipmap.car_d2);

                }else if(cmId1.equals("755278219270")) {
                    carStyle.setImageResource(R.mipmap.car_d3);
                }
                isChooseBike=true;
                ll_DriverLicense.setVisibility(View.GONE);
                ll_DrivingLicense.setVisibility(View.GONE);

            }
            else {
                // Any other id is treated as a van or truck. The driver-license section is shown
                // again and the guarantee photo is marked as not needed.
                isChooseBike=false;
                ll_DriverLicense.setVisibility(View.VISIBLE);
                makeStrong.setVisibility(View.INVISIBLE);
                //如果车型班别是其它的车，把车身，车型变显示出来
                if(cmId1.equals("755278219265")){
                    //小型面包车
                    Glide.with(mContext).load(R.mipmap.car_xm).apply(options).into(carStyle);
                }else if(cmId1.equals("755278219266")){
                    //中型面包车
                    Glide.with(mContext).load(R.mipmap.car_xmz).apply(options).into(carStyle);
                }else if(cmId1.equals("755278219271")){
                    //大型面包车
                    carStyle.setImageResource(R.mipmap.car_xmd);
                }else if(cmId1.equals("755278219272")){
                    //冷藏面包车
                    carStyle.setImageResource(R.mipmap.car_xml);
                }else if(cmId1.equals("755278219269")){
                    //厢式小货车
                    carStyle.setImageResource(R.mipmap.car_xh);
                }else if(cmId1.equals("755278219273")){
                    //平板小货车
                    carStyle.setImageResource(R.mipmap.car_xhp);
                }else if(cmId1.equals("755278219274")){
                    //仓栏小货车
                    carStyle.setImageResource(R.mipmap.car_xhc);
                }else if(cmId1.equals("755278219275")){
                    //冷藏小货车
                    carStyle.setImageResource(R.mipmap.car_xhl);
                }else if(cmId1.equals("755278219267")){
                    //厢式中货车
                    carStyle.setImageResource(R.mipmap.car_zdh);
                }else if(cmId1.equals("755278219276")){
                    //平板中货车
                    carStyle.setImageResource(R.mipmap.car_zdhp);
                }else if(cmId1.equals("755278219277")){
                    //仓栏中货车
                    carStyle.setImageResource(R.mipmap.car_zdhc);
                }else if(cmId1.equals("755278219278")){
                    //冷藏中货车
                    carStyle.setImageResource(R.mipmap.car_zdhl);
                }else if(cmId1.equals("755278219268")){
                    //厢式大货车
                    carStyle.setImageResource(R.mipmap.car_dh);
                }else if(cmId1.equals("755278219279")){
                    //平板大货车
                    carStyle.setImageResource(R.mipmap.car_dhp);
                }else if(cmId1.equals("755278219280")){
                    //仓栏大货车
                    carStyle.setImageResource(R.mipmap.car_dhc);
                }else if(cmId1.equals("755278219281")){
                    //冷藏大货车
                    carStyle.setImageResource(R.mipmap.car_dhl);
                }
                makeStrong.setVisibility(View.INVISIBLE);

                // Non-bike models do not need the guarantee photo, so its flag is forced true for
                // the step indicator.
                isUpPhoto7OK=true;
            }
        }

        // Redraws the step indicator from cmId1 and the flags that were just set.
        getSchedule3();
    }

    /**
     * Written by onCreate and the city picker result; the picker result also saves them to
     * preferences.
     */
    private String tmpCityName;
    private String tmpCityCode;
    /**
     * Bottom-sheet chooser for camera or gallery. Its buttons route to this activity's onClick,
     * and the hint text and frame image depend on the slot stored in `id`. An id with no case
     * keeps the layout defaults.
     */
    public void selectPicDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.photo, null);
        builder.setView(view);
        //视图里面控件的引用
        ImageView frame = view.findViewById(R.id.frame);
        TextView info = view.findViewById(R.id.info);
        Button photo = view.findViewById(R.id.photo);
        Button photo_tv = view.findViewById(R.id.photo_tv);
        Button cancel = view.findViewById(R.id.cancel);
        photo.setOnClickListener(this);
        photo_tv.setOnClickListener(this);
        cancel.setOnClickListener(this);
        switch (id) {
            case R.id.photo1://身份证
                info.setText(R.string.po_info);
                frame.setImageResource(R.drawable.id_card_style);
                break;
            case R.id.photo3://驾驶证正本
                info.setText(R.string.po_info);
                frame.setImageResource(R.drawable.driver_card_style);
                break;
            case R.id.photo5://行驶证正本
                info.setText(R.string.po_info);
                frame.setImageResource(R.drawable.driving_id_type);
                break;
            case R.id.photo8://车身照片
                info.setText(R.string.po_info1);
                frame.setImageResource(R.drawable.car_photo_style);
                break;
            case R.id.photo4://驾驶证副本
                info.setText(R.string.po_info);
                frame.setImageResource(R.drawable.driver_card_style1);
                break;
            case R.id.photo6://行驶证副页
                info.setText(R.string.po_info);
                frame.setImageResource(R.drawable.driver_card_style1);
                break;
            case R.id.photo2://手持身份证照片
                info.setText(R.string.po_info);
                frame.setImageResource(R.drawable.id_card_hd_style);
                break;
            case R.id.photo7://保证书照片
                info.setText(R.string.po_info);
                frame.setImageResource(R.drawable.guarantee_slip);
                break;
            default:
                break;
        }
        // Replaces the shared dialog field, so onClick dismisses this chooser.
        dialog = builder.create();
        dialog.show();
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        p.gravity = Gravity.BOTTOM;
        dialog.setCanceledOnTouchOutside(true);
        p.windowAnimations = R.style.mydialogstyle;
        dialog.getWindow().setAttributes(p);     //设置生效
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); //设置窗口背景透明
    }


    /**
     * Upload-failure dialog. Its close and retry buttons route to onClick; a new dialog is created
     * on each failure.
     */
    public void errorDailog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dailog_upimg_error1, null, false);
        ImageView cancelBtn = view.findViewById(R.id.cancel_img);
        Button upAginBtn = view.findViewById(R.id.up_agin_btn);
        cancelBtn.setOnClickListener(this);
        upAginBtn.setOnClickListener(this);
        builder.setView(view);
        upErrorDialog = builder.create();
        upErrorDialog.show();
    }


    /**
     * Handles clicks from both dialog layouts, not from the form views, which go through
     * OnItemClick.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //相机
            case R.id.photo:
                // The picker is launched before the chooser is dismissed; both happen in the same
                // click.
                opCm();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.photo_tv: //相册
                openPic();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.cancel:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.cancel_img: //取消对话框
                upErrorDialog.dismiss();
                upErrorDialog.cancel();
                break;
            // Retry reopens the chooser with the `id` still set from the failed upload, so the
            // same slot is filled again.
            case R.id.up_agin_btn://重新上传
                upErrorDialog.dismiss();
                upErrorDialog.cancel();
                selectPicDailog();
                LogUtils.E("up_agin_btn------------------->");
                break;
        }
    }

    /**
     * requestEach emits one Permission per requested name. The gallery opens only on the
     * WRITE_EXTERNAL_STORAGE grant, so it opens once rather than once per permission. If camera
     * access is denied but storage is granted, the gallery still opens. A denial with "don't ask
     * again" gives a toast.
     */
    @SuppressLint("CheckResult")
    public void openPic() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            if (!Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) return;
                            PictureSelector.create(AuthenticationInformationActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(1)
                                    .minSelectNum(1)
                                    .imageSpanCount(3)
                                    .theme(R.style.picture_QQ_style)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            showToast("您已拒绝打开相机和访问文件！");
                        }
                    }
                });
    }

    /**
     * Same permission handling as openPic, but it launches the camera; the photo returns to
     * onActivityResult under the same request code.
     */
    @SuppressLint("CheckResult")
    public void opCm() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            if (!Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) return;
                            PictureSelector.create(AuthenticationInformationActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            showToast("您已拒绝打开相机和访问文件！");
                        }

                    }
                });
    }

    //能源类型和车型选择
    private void initOptionPicker() {
        // 条件选择器初始化
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = options1Items.get(options1).getPickerViewText();
                energy.setText(tx); // 设置显示的选择的内容

                // Maps the energy label to its code; a label outside these four leaves energyType
                // unchanged.
                if (tx.equals("传统燃油")) {
                    energyType = "0";
                } else if (tx.equals("混合动力")) {
                    energyType = "3";
                } else if (tx.equals("氢能源")) {
                    energyType = "1";
                } else if (tx.equals("纯电动")) {
                    energyType = "2";
                }
            }
        }).setTitleText("能源类型")
                .setTitleColor(0xFFD8D8D8)//标题文字颜色
                .setContentTextSize(14)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0)
                .setBgColor(0xFF2E2F30)
                .setTitleBgColor(0xFF2E2F30)
                .setCancelColor(0xFFD8D8D8)
                .setSubmitColor(0xFFD8D8D8)
                .setTextColorCenter(0xFF71BF08)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x90000000)
                .build();

        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx;
                //返回的分别是三个级别的选中位置
                String type = options3Items1.get(options1).get(options2).get(options3);
                if (type.equals("")) {
                    tx = options1Items1.get(options1).getPickerViewText() + "," + options2Items1.get(options1).get(options2);
                    //车型班别
                    board = "0";
                    //车辆类型
                    switch (options1Items1.get(options1).getPickerViewText()) {
                        // The case labels must match the names in province.json exactly; a group
                        // or sub-name that no case matches leaves cmId and carTmp at their
                        // previous values.
                        case "电动车":

                            isChooseBike = true;
                            ll_DriverLicense.setVisibility(View.GONE);
                            ll_DrivingLicense.setVisibility(View.GONE);

                            switch (options2Items1.get(options1).get(options2)) {
                                case "三轮车":
                                    carTmp = "三轮电动车";
                                    cmId1 = cmId = "755278219270";
                                    carStyle.setImageResource(R.mipmap.car_d3);
                                    break;
                                case "两轮车":
                                    carTmp = "两轮电动车";
                                    cmId1 = cmId = "755278219264";
                                    carStyle.setImageResource(R.mipmap.car_d2);
                                    break;
                            }

                            break;
                        case "面包车":
                            isChooseBike = false;
                            ll_DriverLicense.setVisibility(View.VISIBLE);

                            LogUtils.E("面包车---->" + options2Items1.get(options1).get(options2));
                            switch (options2Items1.get(options1).get(options2)) {
                                case "小型 整车长＜4.4M":
                                    carTmp = "小型面包车";
                                    cmId1 = cmId = "755278219265";
                                    carStyle.setImageResource(R.mipmap.car_xm);
                                    break;
                                case "中型 整车长4-5.5M":
                                    carTmp = "中型面包车";
                                    cmId1 = cmId = "755278219266";
                                    carStyle.setImageResource(R.mipmap.car_xmz);
                                    break;
                                case "大型 整车长＞5.5M":
                                    carTmp = "大型面包车";
                                    cmId1 = cmId = "755278219271";
                                    carStyle.setImageResource(R.mipmap.car_xmd);
                                    break;
                                case "冷藏 整车长不限制":
                                    carTmp = "冷藏面包车";
                                    cmId1 = cmId = "755278219272";
                                    carStyle.setImageResource(R.mipmap.car_xml);
                                    break;
                            }
                            break;
                    }


                    car1.setText(carTmp);
                    // Index 0 is whichever group province.json lists first; that group requires
                    // the guarantee photo, and every other group here skips it.
                    if (options1 == 0) {
                        isUpPhoto7OK = false;
                        makeStrong.setVisibility(View.VISIBLE);
                    } else {
                        makeStrong.setVisibility(View.INVISIBLE);
                        isUpPhoto7OK = true;
                    }
                } else {
                    // A three-level choice is a truck: licenses are required again and no
                    // guarantee photo is needed.
                    isChooseBike = false;
                    ll_DriverLicense.setVisibility(View.VISIBLE);
                    tx = options1Items1.get(options1).getPickerViewText() + "," + options2Items1.get(options1).get(options2) + "," + options3Items1.get(options1).get(options2).get(options3);

                    switch (options1Items1.get(options1).getPickerViewText()) {
                        case "小货车":
                            switch (options2Items1.get(options1).get(options2)) {
                                case "厢式 整车长＜5.9M":
                                    carTmp = "厢式小货车";
                                    cmId1 = cmId = "755278219269";
                                    carStyle.setImageResource(R.mipmap.car_xh);
                                    break;
                                case "平板 整车长＜5.9M":
                                    carTmp = "平板小货车";
                                    cmId1 = cmId = "755278219273";
                                    carStyle.setImageResource(R.mipmap.car_xhp);
                                    break;
                                case "仓栏 整车长＜5.9M":
                                    carTmp = "仓栏小货车";
                                    cmId1 = cmId = "755278219274";
                                    carStyle.setImageResource(R.mipmap.car_xhc);
                                    break;
                                case "冷藏 整车长＜5.9M":
                                    carTmp = "冷藏小货车";
                                    cmId1 = cmId = "755278219275";
                                    carStyle.setImageResource(R.mipmap.car_xhl);
                                    break;
                            }
                            break;
                        case "中货车":
                            switch (options2Items1.get(options1).get(options2)) {
                                case "厢式 整车长5.9-9M":
                                    carTmp = "厢式中货车";
                                    cmId1 = cmId = "755278219267";
                                    carStyle.setImageResource(R.mipmap.car_zdh);
                                    break;
                                case "平板 整车长5.9-9M":
                                    carTmp = "平板中货车";
                                    cmId1 = cmId = "755278219276";
                                    carStyle.setImageResource(R.mipmap.car_zdhp);
                                    break;
                                case "仓栏 整车长5.9-9M":
                                    carTmp = "仓栏中货车";
                                    cmId1 = cmId = "755278219277";
                                    carStyle.setImageResource(R.mipmap.car_zdhc);
                                    break;
                                case "冷藏 整车长5.9-9M":
                                    carTmp = "冷藏中货车";
                                    cmId1 = cmId = "755278219278";
                                    carStyle.setImageResource(R.mipmap.car_zdhl);
                                    break;
                            }
                            break;
                        case "大货车":
                            switch (options2Items1.get(options1).get(options2)) {
                                case "厢式 整车长＞9M":
                                    carTmp = "厢式大货车";
                                    cmId1 = cmId = "755278219268";
                                    carStyle.setImageResource(R.mipmap.car_dh);
                                    break;
                                case "平板 整车长＞9M":
                                    carTmp = "平板大货车";
                                    cmId1 = cmId = "755278219279";
                                    carStyle.setImageResource(R.mipmap.car_dhp);
                                    break;
                                case "仓栏 整车长＞9M":
                                    carTmp = "仓栏大货车";
                                    cmId1 = cmId = "755278219280";
                                    carStyle.setImageResource(R.mipmap.car_dhc);
                                    break;
                                case "冷藏 整车长＞9M":
                                    carTmp = "冷藏大货车";
                                    cmId1 = cmId = "755278219281";
                                    carStyle.setImageResource(R.mipmap.car_dhl);
                                    break;
                            }
                            break;
                    }
                    car1.setText(carTmp);
                    makeStrong.setVisibility(View.INVISIBLE);
                    isUpPhoto7OK = true;

                    // The third level sets the class: index 0 gives board "1", index 1 gives "0".
                    // Example: options3 = 1 gives "0"; any higher index keeps the previous board.
                    if (options3 == 0) {
                        board = "1";
                    } else if (options3 == 1) {
                        board = "0";
                    }
                }
            }
        }).setTitleText("选择车型")
                .setContentTextSize(14)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0, 0)
                .setBgColor(0xFF2E2F30)
                .setTitleBgColor(0xFF2E2F30)
                .setTitleColor(0xFFD8D8D8)
                .setCancelColor(0xFFD8D8D8)
                .setSubmitColor(0xFFD8D8D8)
                .setTextColorCenter(0xFF71BF08)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x90000000)
                .build();
        // Both pickers hold the same list instances, so they must be filled before this call.
        pvOptions.setPicker(options1Items);//条件选择器
        pvOptions1.setPicker(options1Items1, options2Items1, options3Items1);//三级
    }

    /**
     * Fills the energy list whose labels the pvOptions listener maps to codes.
     */
    private void getOptionData() {
        options1Items.add(new ProvinceBean(3, "纯电动", "描述部分", "其他数据"));
        options1Items.add(new ProvinceBean(0, "传统燃油", "描述部分", "其他数据"));
        options1Items.add(new ProvinceBean(2, "氢能源", "描述部分", "其他数据"));
        options1Items.add(new ProvinceBean(1, "混合动力", "描述部分", "其他数据"));
    }

    /**
     * Reads province.json from the app assets and flattens it into the three parallel lists the
     * vehicle picker needs: group names, sub-names per group, and third-level items per sub-name.
     */
    private void getOptionData1() {

        //  获取json数据
        String JsonData = GetJsonDataUtil.getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);   //用Gson转成实体
        options1Items1 = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            //遍历第一级
            ArrayList<String> cityList = new ArrayList<>();  //第二级列表
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>(); //第三级列表

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                //遍历第二级
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                // A null or empty sub-name is kept as "" so the indexes stay aligned with the
                // third-level list.
                if (cityName != null&&!cityName.equals("")) {
                    cityList.add(cityName);
                } else {
                    cityList.add("");
                }
                ArrayList<String> city_AreaList = new ArrayList<>();
                //无第三级数据时添加空字符串，使三级选项长度一致
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                province_AreaList.add(city_AreaList);
            }
            options2Items1.add(cityList);
            options3Items1.add(province_AreaList);
        }
    }

    /**
     * Parses a JSON array of groups with Gson, one element at a time. Any exception stops parsing
     * and returns the entries read so far, an empty list if the text is not an array.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Releases the dialogs and the location client so none of them outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (upErrorDialog != null) {
            upErrorDialog.dismiss();
            upErrorDialog = null;
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        // Only requests a collection; the VM may ignore it.
        System.gc();
    }

    /**
     * Called by the base class to supply the presenter behind mPresenter.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new UpDriverInfoPresenter();
    }

    private File imgFile;

    /**
     * Compresses the picked image and uploads it to the endpoint for the slot stored in `id`. The
     * slot's image is hidden and its spinner shown until the matching Ok or No callback restores
     * it. A null path, a compression failure or an id with no case uploads nothing.
     */
    public void manageImg(String path) {
        if (path != null) {
            try {
                imgFile = new Compressor(this).compressToFile(new File(path));
            } catch (IOException e) {
                e.printStackTrace();
                imgFile = null;
            }
            // imgFile is a field, so it is cleared when this compression fails.
            if (imgFile != null) {
                switch (id) {
                    case R.id.photo1://身份证正反面
                        photo1Loding.show();
                        photo1.setVisibility(View.GONE);
                        mPresenter.upIdCardImg(imgFile);
                        break;
                    case R.id.photo3://驾驶证
                        photo3Loding.show();
                        photo3.setVisibility(View.GONE);
                        mPresenter.upDriverCard(imgFile);
                        break;
                    case R.id.photo5://行驶证
                        photo5Loding.show();
                        photo5.setVisibility(View.GONE);
                        mPresenter.updringLisencePhoto(imgFile);
                        break;
                    case R.id.photo8://车身45度
                        photo8Loding.show();
                        photo8.setVisibility(View.GONE);
                        mPresenter.upCarPhoto(imgFile);
                        break;
                    case R.id.photo2://手持身份证
                        photo2Loding.show();
                        photo2.setVisibility(View.GONE);
                        mPresenter.upHdIdCad(imgFile);
                        break;
                    case R.id.photo4://驾驶证副本
                        photo4Loding.show();
                        photo4.setVisibility(View.GONE);
                        mPresenter.upPhoto4(imgFile);
                        break;
                    case R.id.photo6://行驶证副页
                        photo6Loding.show();
                        photo6.setVisibility(View.GONE);
                        mPresenter.upPhoto6(imgFile);
                        break;
                    case R.id.photo7://保证书照片
                        photo7Loding.show();
                        photo7.setVisibility(View.GONE);
                        mPresenter.upPhoto7(imgFile);
                        break;
                }
            }
        }
    }
    //上传身份证
    @Override
    public void upIdCardImgOk(ImgUPData imgUPData) {
        photo1Loding.hide();
        photo1.setVisibility(View.VISIBLE);
        Glide.with(this).load(imgUPData.getFileUrl()).apply(options).into(photo1);
        photo1_imageR.setVisibility(View.VISIBLE);
        isUpPhoto1OK = true;
        getInfo();
        getSchedule3();
    }

    //上传身份证
    @Override
    public void upIdcardImgNo(String msg) {
        photo1Loding.hide();
        errorDailog();
        showToast(msg);
        photo1.setVisibility(View.VISIBLE);
        isUpPhoto1OK = false;
        getSchedule3();
    }

    //上传手持照片
    @Override
    public void upHdIdCadImgOk(ImgUPData imgUPData) {
        photo2Loding.hide();
        photo2.setVisibility(View.VISIBLE);
        Glide.with(this).load(imgUPData.getFileUrl()).apply(options).into(photo2);
        photo2_imageR.setVisibility(View.VISIBLE);
        isUpPhoto2OK = true;
        // Keeps the getInfo refresh from rewriting the form fields.
        isFirst = false;
        getInfo();
        getSchedule3();
    }

    @Override
    public void upHdIdCadImgNo(String msg) {
        photo2Loding.hide();
        errorDailog();
        showToast(msg);
        photo2.setVisibility(View.VISIBLE);
        isUpPhoto2OK = false;
        getSchedule3();
    }

    //驾驶证照片
    @Override
    public void upDriverCardImgOk(ImgUPData imgUPData) {
        photo3Loding.hide();
        photo3.setVisibility(View.VISIBLE);
        Glide.with(this).load(imgUPData.getFileUrl()).apply(options).into(photo3);
        photo3_imageR.setVisibility(View.VISIBLE);
        isUpPhoto3OK = true;
        isFirst = false;
        getInfo();
        getSchedule3();
    }

    @Override
    public void upDriverCardImgNo(String msg) {
        photo3Loding.hide();
        errorDailog();
        showToast(msg);
        photo3.setVisibility(View.VISIBLE);
        isUpPhoto3OK = false;
        getSchedule3();
    }

    //车辆照片
    @Override
    public void upCarPhotoImgOk(ImgUPData imgUPData) {
        photo8Loding.hide();
        photo8.setVisibility(View.VISIBLE);
        Glide.with(this).load(imgUPData.getFileUrl()).apply(options).into(photo8);
        photo8_imageR.setVisibility(View.VISIBLE);
        isUpPhoto8OK = true;
        isFirst = false;
        getInfo();
        getSchedule3();
    }

    @Override
    public void upCarPhotoImgNo(String msg) {
        photo8Loding.hide();
        errorDailog();
        showToast(msg);
        photo8.setVisibility(View.VISIBLE);
        isUpPhoto8OK = false;
        getSchedule3();
    }

    //行驶证照片
    @Override
    public void updringLisenceImgOk(ImgUPData imgUPData) {
        photo5Loding.hide();
        photo5.setVisibility(View.VISIBLE);
        Glide.with(this).load(imgUPData.getFileUrl()).apply(options).into(photo5);
        photo5_imageR.setVisibility(View.VISIBLE);
        isUpPhoto5OK = true;
        isFirst = false;
        getInfo();
        getSchedule3();
    }

    @Override
    public void updringLisenceImgNo(String msg) {
        photo5Loding.hide();
        errorDailog();
        showToast(msg);
        photo5.setVisibility(View.VISIBLE);
        isUpPhoto5OK = false;
        getSchedule3();
    }

    /**
     * Shows the variant with only "know", which leads to AuditActivity, then wipes the "code"
     * preferences so the draft and saved city are gone on the next registration.
     */
    @Override
    public void upDriverInfoOk() {
        ShowDailog("0");
        clear(this);
    }

    @Override
    public void upDriverInfoNo(String msg) {
        showToast(msg);
    }

    @Override
    public void upPhoto4No(String msg) {
        photo4Loding.hide();
        errorDailog();
        showToast(msg);
        photo4.setVisibility(View.VISIBLE);
        isUpPhoto4OK = false;
        getSchedule3();
    }

    @Override
    public void upPhoto4Ok(ImgUPData imgUPData) {
        photo4Loding.hide();
        photo4.setVisibility(View.VISIBLE);
        Glide.with(this).load(imgUPData.getFileUrl()).apply(options).into(photo4);
        photo4_imageR.setVisibility(View.VISIBLE);
        isUpPhoto4OK = true;
        isFirst = false;
        getInfo();
        getSchedule3();
    }

    @Override
    public void upPhoto6No(String msg) {
        photo6Loding.hide();
        errorDailog();
        showToast(msg);
        photo6.setVisibility(View.VISIBLE);
        isUpPhoto6OK = false;
        getSchedule3();
    }

    @Override
    public void upPhoto6Ok(ImgUPData imgUPData) {
        photo6Loding.hide();
        photo6.setVisibility(View.VISIBLE);
        Glide.with(this).load(imgUPData.getFileUrl()).apply(options).into(photo6);
        photo6_imageR.setVisibility(View.VISIBLE);
        isUpPhoto6OK = true;
        isFirst = false;
        getInfo();
        getSchedule3();
    }

    @Override
    public void upPhoto7No(String msg) {
        photo7Loding.hide();
        errorDailog();
        showToast(msg);
        photo7.setVisibility(View.VISIBLE);
        isUpPhoto7OK = false;
        getSchedule3();
    }

    @Override
    public void upPhoto7Ok(ImgUPData imgUPData) {
        photo7Loding.hide();
        photo7.setVisibility(View.VISIBLE);
        Glide.with(this).load(imgUPData.getFileUrl()).apply(options).into(photo7);
        photo7_imageR.setVisibility(View.VISIBLE);
        isUpPhoto7OK = true;
        isFirst = false;
        getInfo();
        getSchedule3();
    }

    //开始定位
    private void startMLocation() {

        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
        }
        if (mLocationOption == null) {
            mLocationOption = new AMapLocationClientOption();
        }
        //设置定位监听器
        mLocationClient.setLocationListener(this);
        //关闭单次定位
        mLocationOption.setOnceLocation(false);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);//设置定位间隔
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    //城市定位
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                LogUtils.E("定位成功-----》");
                LogUtils.E("定位成功--cityCode---》" + sp.getString("cityCode", "").length());
                LogUtils.E("定位成功---getWorkCityName--》" + MyApplication.getLoginInfo().getWorkCityName().length());
                if (sp.getString("cityCode", "").length() == 0 && MyApplication.getLoginInfo().getWorkCityName().length() == 0) {
                    LogUtils.E("定位成功---11111111--》");
                    tivity1.setText(aMapLocation.getCity());
                    getWorkCity(aMapLocation.getCity());
                } else if (sp.getString("cityCode", "").length() > 0 && sp.getString("cityName", "").length() > 0) {
                    tivity1.setText(sp.getString("cityName", ""));
                    getWorkCity(sp.getString("cityName", ""));
                }
                // Stopping after the first good fix means later moves do not change the chosen
                // city.
                mLocationClient.stopLocation();
            }
        }
    }

    /**
     * Posts to the city-code endpoint and, on code 0, appends the returned cities to citys. It
     * then stores the code of every entry whose name contains cityName, so the last match wins. A
     * network error shows a toast; a JSON error is only printed.
     */
    @Override
    public void getWorkCity(final String cityName) {
        OkHttpUtils.post().url("https://app.example/cargoods/driver/getCityCodeList")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.E("获取城市---error---》" + e);
                showToast("获取城市信息失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    LogUtils.E("获取城市---response---》" + response.toString());
                    LogUtils.E("获取城市---code---》" + json.getInt("code"));
                    LogUtils.E("获取城市---data---》" + json.getString("data"));
                    if (json.getInt("code") == 0) {
                        String dataStr = json.getString("data");
                        List<City> cityLis = GsonUtils.jsonToArrayList(dataStr, City.class);
                        citys.addAll(cityLis);
                        for (City city1 : citys) {
                            // This is a substring test on the listed name: a list entry that
                            // contains the located name matches, but a shorter list name inside a
                            // longer located name does not.
                            if (city1.getCity().contains(cityName)) {
                                cityCode = city1.getCode();
                                editor.putString("cityCode", cityCode);
                                editor.commit();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Static so other screens can wipe the draft; it removes every key in "code", including the
     * city values that regDriver and onLocationChanged read.
     */
    public static void clear(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("code", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Intercepts the back key with the same rule as the toolbar button. It returns false for every
     * key and does not call super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 是否触发按键为back键
            if(verifystatus.equals("2")) {
                finish();
            }else {
                ShowDailog("1");
            }
        }
        return false;
    }

    /**
     * Hides the soft keyboard from the focused view's window, so a view must hold focus when this
     * is called.
     */
    public void hideSystemKeyBroad() {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
