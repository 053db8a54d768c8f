/*
 * Lets the user pick a city from a searchable, letter-indexed server list, from the located city
 * or from a fixed hot city. The chosen city's code is saved in the "code" preferences and the city
 * is returned with result code 2. citys keeps the full server list while totalList is what the
 * adapter shows. A search refills totalList from citys, and initData then sets pinyin and first
 * letters and sorts it. The list request and the AMap location callback share loactionCityName and
 * loactionCity, and each checks what the other has already filled in.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import ycyh.com.driver.R;
import ycyh.com.driver.adapter.MyAdapter;
import ycyh.com.driver.basemvp.BaseActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.City;
import ycyh.com.driver.utils.GsonUtils;
import ycyh.com.driver.utils.LogUtils;
import ycyh.com.driver.widget.ChineseToPinyinHelper;
import ycyh.com.driver.widget.ItmeClikListenner;
import ycyh.com.driver.widget.LetterIndex;

public class SelectSiteActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener {

    @BindView(R.id.loaction_layout)
    public LinearLayout loactionLayout;

    @BindView(R.id.hot_layout)
    public LinearLayout hotLayout;


    private TextView hotTv;
    private TextView loactionTv;
    /**
     * Filled by the list response with the matching city. It stays null until then.
     */
    private City hotCity;
    /**
     * City name from the first successful location fix. It is kept so that a list response
     * arriving later can still match it.
     */
    private String loactionCityName;
    private City loactionCity;
    private TextView seachEdt;
    private LetterIndex letterIndex;
    //索引条显示首字母文本
    private TextView textView_main_show;
    //列表当前显示的城市
    private List<City> totalList = new ArrayList<City>();
    /**
     * Full server list. It is never filtered, so every search starts again from all cities.
     */
    private List<City> citys = new ArrayList<>();
    private RecyclerView recyclerView_main;
    private MyAdapter adapter = null;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption =null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both run at once; the located city is matched by whichever of the two finishes last.
        getWorkCity();
        startMLocation();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_site;
    }

    @Override
    protected void initView() {
        super.initView();
        seachEdt = (TextView) findViewById(R.id.seach_edt);
        letterIndex = (LetterIndex) findViewById(R.id.letterIndex_main);
        textView_main_show = (TextView) findViewById(R.id.textView_main_show);
        recyclerView_main = (RecyclerView) findViewById(R.id.recyclerView_main);
        hotTv = (TextView) findViewById(R.id.hot_city);
        loactionTv = (TextView) findViewById(R.id.loction_city);
        hotTv.setOnClickListener(this);
        loactionTv.setOnClickListener(this);
        recyclerView_main.setHasFixedSize(true);
        recyclerView_main.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView_main.setLayoutManager(layoutManager);
        adapter = new MyAdapter(this, totalList);
        recyclerView_main.setAdapter(adapter);
        letterIndex.setOnLetterClickedListener(textView_main_show, new LetterIndex.OnLetterClickedListener() {
            @Override
            public void onLetterClicked(String letter) {
                // The adapter turns the tapped letter's first character into a list position, and
                // the list scrolls there.
                int position = adapter.getPositionForSection(letter.charAt(0));
                recyclerView_main.scrollToPosition(position);
            }
        });
        adapter.setItmeClikListenner(new ItmeClikListenner() {
            @Override
            public void onItemClik(int position) {
                // The position indexes totalList, the same list the adapter shows, so after a
                // search it refers to the filtered entry.
                City city = totalList.get(position);
                selectCity(city);
            }
        });

        seachEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit hides the located and hot city rows. They come back only when the
                // trimmed text is empty.
                loactionLayout.setVisibility(View.GONE);
                hotLayout.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rebuilt from citys on every change, so filters do not stack: typing one
                // character and then a second filters the full list each time.
                totalList.clear();
                String keyword = seachEdt.getText().toString().trim();
                if (keyword == null || keyword.equals("")) {
                    loactionLayout.setVisibility(View.VISIBLE);
                    hotLayout.setVisibility(View.VISIBLE);
                    totalList.addAll(citys);
                    initData();
                    return;
                }

                for (City city : citys) {
                    // Plain, case-sensitive substring match on the city name. There is no pinyin
                    // matching.
                    if (city.getCity().contains(keyword)) {
                        totalList.add(city);
                    }
                }
                initData();
            }
        });
    }


    public void selectCity(City city){
        // 定位或热门城市尚未加载时忽略点击
        if (city == null) {
            return;
        }
        // Saves the chosen code under "cityCode" in the "code" preferences. commit writes
        // synchronously, so the value is stored before finish runs.
        SharedPreferences sp =getSharedPreferences("code", 0);
        SharedPreferences.Editor editor =sp.edit();
        editor.putString("cityCode",city.getCode());
        editor.commit();
        Intent intent = new Intent();
        intent.putExtra("city", city);
        // The caller receives the City under "city" with result code 2.
        setResult(2,intent);
        finish();
    }

    private void initData() {
        for (int i = 0, length = totalList.size(); i < length; i++) {
            //获取城市名
            String username = totalList.get(i).getCity();
            String pingyin;
            String headerword;
            //根据城市名是中文、字母还是其他字符来获取拼音和首字母
            if (username.matches("^[\u4e00-\u9fa5]+")) {
                ChineseToPinyinHelper instance = ChineseToPinyinHelper.getInstance();
                pingyin = instance.getPinyin(username);
                headerword = pingyin.substring(0, 1).toUpperCase();

            } else if (username.matches("^[a-zA-Z]+")) {
                pingyin = username;
                headerword = username.substring(0, 1).toUpperCase();
            } else {
                pingyin = "#" + username;
                headerword = "#";
            }
            totalList.get(i).setPingYin(pingyin);
            totalList.get(i).setFirstLetter(headerword);

        }
        // Sorts by lower-cased pinyin. '#' (code 35) is below 'a' (97), so the "#" group always
        // comes first.
        Collections.sort(totalList, new Comparator<City>() {
            @Override
            public int compare(City lhs, City rhs) {
                return lhs.getPingYin().toLowerCase().compareTo(rhs.getPingYin().toLowerCase());
            }
        });

        //提示adapter数据更新
        adapter.notifyDataSetChanged();
    }


    public void getWorkCity(){
        OkHttpUtils.post()
                .url("https://freight.example/cargoods/driver/getCityCodeList")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast("获取城市信息失败");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        JSONObject json = null;
                        try {
                            json = new JSONObject(response);
                            LogUtils.E("获取城市---response---》"+response.toString());
                            LogUtils.E("获取城市---code---》"+json.getInt("code"));
                            LogUtils.E("获取城市---data---》"+json.getString("data"));
                            // Only code 0 leads to parsing "data" as a City array. Other codes
                            // show nothing, and a JSON error is only printed.
                            if (json.getInt("code") == 0) {
                                String dataStr = json.getString("data");
                                List<City> cityLis = GsonUtils.jsonToArrayList(dataStr,City.class);
                                // Both lists get the same City objects, so the pinyin and first
                                // letter that initData sets through totalList are also present in
                                // citys.
                                citys.addAll(cityLis);
                                totalList.addAll(cityLis);
                                // The loop does not break, so if several names contain the hot
                                // city name, the last one wins.
                                for (City city : citys){
                                    if (city.getCity().contains("深圳市")){
                                        hotTv.setText("深圳市");
                                        hotCity = city;
                                    }
                                }
                                initData();
                                // Fills the located city only if a fix already supplied a name and
                                // no match has been made yet.
                                if (loactionCityName != null && loactionCity == null) {
                                    for (City city : citys){
                                        if (city.getCity().contains(loactionCityName)){
                                            loactionCity = city;
                                            loactionTv.setText(loactionCity.getCity());
                                            break;
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void startMLocation() {
        // An existing client and option are reused, and only the listener and settings are applied
        // again.
        if(mLocationClient == null){
            mLocationClient = new AMapLocationClient(MyApplication.getContext());
        }
        mLocationClient.setLocationListener(this);
        if(mLocationOption == null){
            mLocationOption = new AMapLocationClientOption();
        }
        // Continuous locating; onLocationChanged stops it after the first fix with error code 0.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();

    }

    @OnClick(R.id.back)
    public void back(){
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the client before super.onDestroy, and nulls it so nothing reuses the
        // destroyed client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Both rows may pass a city that is still null here.
        switch (view.getId()){
            case R.id.loction_city:
                selectCity(loactionCity);
                break;
            case R.id.hot_city:
                selectCity(hotCity);
                break;
            default:
                    break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 marks a successful fix. Any other code leaves locating running, so a
            // later fix can still arrive.
            if (aMapLocation.getErrorCode() == 0) {
                mLocationClient.stopLocation();
                loactionCityName = aMapLocation.getCity();
                // Locating is stopped above even when the list is still empty; the list response
                // matches the located city then.
                if (citys.size() > 0){
                    for (City city : citys){
                        if (city.getCity().contains(loactionCityName)){
                            loactionCity = city;
                            loactionTv.setText(loactionCity.getCity());
                            break;
                        }
                    }
                }
            }
        }
    }
}
