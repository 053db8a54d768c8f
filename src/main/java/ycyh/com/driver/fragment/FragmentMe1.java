/*
 * Builds the driver's "me" page, which shows profile and income figures, a grid of service
 * shortcuts and row links to other screens. The shortcut grid comes from a server menu that is
 * fetched on a background thread once per view setup, then handed to a main-thread Handler. That
 * Handler shows the server list in a four-column RecyclerView, or a fixed local PageGridView when
 * the fetch or parse gives nothing. Each resume reloads driver info and a server variable through
 * singleton presenters. The loaded DriverInfo is kept in driverInfoTmp, which the click handlers
 * read to choose a screen or to fill intent extras, and they do nothing until it is loaded.
 */
package ycyh.com.driver.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import ycyh.com.driver.R;
import ycyh.com.driver.activity.AuditActivity;
import ycyh.com.driver.activity.AuthenticationInformationActivity;
import ycyh.com.driver.activity.BillsActivity;
import ycyh.com.driver.activity.HelpWebViewActivity;
import ycyh.com.driver.activity.CarToJoinActivity;
import ycyh.com.driver.activity.JoinUserInfoActivity;
import ycyh.com.driver.activity.LeaseManagementInformationActivity;
import ycyh.com.driver.activity.MyMessageActivity;
import ycyh.com.driver.activity.OrderManageActivity;
import ycyh.com.driver.activity.SettingActivity;
import ycyh.com.driver.activity.ShareWebViewActivity2;
import ycyh.com.driver.activity.WalletActivityT1;
import ycyh.com.driver.activity.WebViewActivity;
import ycyh.com.driver.adapter.MenuRecyclerViewGridAdapter;
import ycyh.com.driver.basemvp.BaseMvpFragment;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.DriverInfoCode;
import ycyh.com.driver.bean.MenuBean;
import ycyh.com.driver.bean.MyIconModel;
import ycyh.com.driver.bean.VariableBean;
import ycyh.com.driver.contract.MeContract;
import ycyh.com.driver.presenter.DriverAllInfoPresenter;
import ycyh.com.driver.presenter.GetVariablePresenter;
import ycyh.com.driver.presenter.MePresenter;
import ycyh.com.driver.utils.GsonUtils;
import ycyh.com.driver.utils.LogUtils;
import ycyh.com.driver.utils.StringUtlis;
import ycyh.com.driver.view.PageGridView;
import ycyh.com.driver.view.SimpleRecycleView;


/**
 * Uses MePresenter through BaseMvpFragment. The two head-image callbacks from
 * MeContract.MeHeadView are empty here.
 */
public class FragmentMe1 extends BaseMvpFragment<MePresenter> implements MeContract.MeHeadView {


    @BindView(R.id.hand_img)
    public CircleImageView handImg;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.cgId)
    public TextView cgId;
    @BindView(R.id.totalMoney)
    public TextView totalMoney;
    @BindView(R.id.month_income)
    public TextView monthIncome;
    @BindView(R.id.balance)
    public TextView balance;
    @BindView(R.id.List_view)
    SimpleRecycleView recyclerRecommendProduct;
    /**
     * Glide options built in initView and applied to the avatar load in showCarInfo.
     */
    private RequestOptions options;
    MenuRecyclerViewGridAdapter recyclerViewGridAdapter;
    /**
     * Server menu items parsed in the Handler. The RecyclerView click listener reads this field
     * when an item is tapped, not when it is bound.
     */
    private List<MenuBean> tmp =new ArrayList<>();
    /**
     * Latest DriverInfo from getInfo. It stays null until the first successful load, and the click
     * handlers that check it do nothing while it is null.
     */
    private DriverInfo driverInfoTmp;
    public AlertView alertView;
    /**
     * Filled in getVariable. tmpUrl is assigned only when tmpType equals "1".
     */
    private String tmpType,tmpUrl;
    @BindView(R.id.vp_grid_view)
    PageGridView vp_grid_view;
    /**
     * Shared by grid positions 0 and 1, which reassign it on each tap.
     */
    Intent intent;
    /**
     * Parallel to img: index i of both arrays makes grid item i. initGv loops over img.length, so
     * name must have at least as many entries as img.
     */
    String[] name = {"货车商城", "维修保养", "找充电桩", "道路救援", "违章查询", "收费标准", "更多"};
    int[] img = {R.drawable.car_rental, R.drawable.car_maintenance, R.drawable.charging_pile, R.drawable.road_rescue, R.drawable.traffic_violations_inquiry, R.mipmap.item_money, R.drawable.more};

    /**
     * Local grid model list, created fresh in initView and appended to by initGv.
     */
    List<MyIconModel> mList;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_fragment_me1;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // Skipping both caches makes Glide fetch the avatar again on each showCarInfo call, so a
        // changed avatar shows up on resume. Any load error shows the error_hang drawable.
        options = new RequestOptions()
                .error(R.drawable.error_hang)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        mList = new ArrayList<>();

        // Runs once per view setup, while driver info and the variable are refreshed on each
        // onResume.
        getUserMenu();

    }

    @Override
    public void onResume() {
        super.onResume();
         // Both calls are asynchronous, and their callbacks update views and fields later.
         getInfo();
         getVariable();

    }

    /**
     * The request runs on a new thread because execute() blocks and the call is made from
     * initView. Results reach the UI only through handler, which posts to the main thread.
     */
    private void getUserMenu() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // A new client is built on each call, with ServerInterceptor attached to every
                    // request.
                    OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(ycyh.com.driver.api.ServerInterceptor.getInstance()).build();
                    Request request = new Request.Builder()
                            .url("https://api.driver-app.example/api/app/menu?type=1")
                            .get()
                            .build();
                    Response response = okHttpClient.newCall(request).execute();
                    String getInfo = response.body().string();
                    LogUtils.E("getInfo------>" + getInfo);
                    JSONObject jsonObject = new JSONObject(getInfo);
                    // getString throws JSONException when the response has no "data" key, which
                    // takes the empty-message fallback.
                    String data = jsonObject.getString("data");
                    // The handler ignores the what value and reads only obj, the raw "data"
                    // string. If the request or JSON parsing throws, the error is printed and an
                    // empty message is posted, so the handler falls back to the local grid.
                    handler.sendMessage(handler.obtainMessage(0, data));
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(0);
                }catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(0);
                }

            }
        }).start();
    }

    /**
     * Adds one MyIconModel per img entry without clearing mList. It relies on initView having just
     * created a new list, since a second call would repeat the items.
     */
    private void initGv() {
        for (int i = 0; i < img.length; i++) {
            MyIconModel myIconModel = new MyIconModel(name[i], img[i]);
            mList.add(myIconModel);
        }
        vp_grid_view.setData(mList);
        vp_grid_view.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Log.e("touch--->", position + "");
                // The position indexes name and img, so case 0 is the first entry of both arrays.
                // Positions without a case do nothing.
                switch (position) {
                    case 0:
                        //货车商城
                        intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("webUrl", "https://mall.driver-app.example");
                        startActivity(intent);
                        break;

                    case 1:
                        //维修保养
                        intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("webUrl", "https://cargoods.driver-app.example/webpage/#/repairstation");
                        startActivity(intent);
                        break;

                    // Opens the page with ACTION_VIEW in whatever app handles the link, not in
                    // WebViewActivity like the other cases.
                    case 2:
                        //找充电桩
                        Uri uri = Uri.parse("https://oil.baidu.com/static/chargemap/index.html");
                        Intent  mIntent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(mIntent);
                        break;

                    case 3:
                        //道路救援
                        Toast.makeText(mContext, "敬请期待...", Toast.LENGTH_LONG).show();
                        break;

                    case 4:
                        //违章查询
                        Toast.makeText(mContext, "敬请期待...", Toast.LENGTH_LONG).show();
                        break;

                    case 5:
                        //收费标准
                        Intent mIntent2 = new Intent(mContext, WebViewActivity.class);
                        mIntent2.putExtra("webUrl", "https://api.driver-app.example/api/test-webpage/#/blackPrice");
                        startActivity(mIntent2);
                        break;


                }
            }
        });
    }
    /**
     * Created as a field initializer, so it is bound to the looper of the thread that constructs
     * the fragment, normally the main thread. That lets handleMessage change views with results
     * from the menu thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Object model = msg.obj;
            LogUtils.E("-------------->"+String.valueOf(model));
            // Only a missing obj or a null parse result falls back to the fixed local grid. A
            // non-null list, even an empty one, selects the server menu and hides the grid.
            tmp = model == null ? null : GsonUtils.jsonToArrayList(model.toString(), MenuBean.class);
            if (tmp!=null){
                initViewRecycler();
                vp_grid_view.setVisibility(View.GONE);
                recyclerRecommendProduct.setVisibility(View.VISIBLE);

            }else{
                initGv();
                vp_grid_view.setVisibility(View.VISIBLE);
                recyclerRecommendProduct.setVisibility(View.GONE);
            }

        }
    };

    /**
     * Four columns laid out vertically. The adapter gets the current tmp list, and each click
     * opens HelpWebViewActivity with the tapped item's URL. For example, tapping position 2 sends
     * tmp.get(2).getUrl() as "webUrl".
     */
    private void initViewRecycler() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);//设置成纵向排列
        recyclerRecommendProduct.setLayoutManager(gridLayoutManager);
        recyclerViewGridAdapter = new MenuRecyclerViewGridAdapter(getActivity(), tmp);
        recyclerRecommendProduct.setAdapter(recyclerViewGridAdapter);
        recyclerViewGridAdapter.setOnItemClickListener(new MenuRecyclerViewGridAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                LogUtils.E("------->"+tmp.get(position).getName());
                Intent mIntent = new Intent(mContext, HelpWebViewActivity.class);
                mIntent.putExtra("webUrl", tmp.get(position).getUrl());
                startActivity(mIntent);



            }
        });
    }

    /**
     * On success it stores the server variable and copies it into tmpUrl only for "1". On failure
     * it shows the message as a short toast.
     */
    private void getVariable() {
        GetVariablePresenter.getInstance().getVariable(new GetVariablePresenter.DriverInfoResult() {
            @Override
            public void onGetVariableSucceed(VariableBean driverInfo) {
                tmpType = driverInfo.getVariable();
                Log.e("tmpType---->",tmpType);
                if (tmpType.equals("1")){
                    tmpUrl = driverInfo.getVariable();

                }
            }

            @Override
            public void onGetVariableFaield(String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * On success it caches the info in driverInfoTmp, draws it with showCarInfo and saves it
     * through MyApplication.saveLoginInfo. The code-only callback is left empty, and failure shows
     * a toast.
     */
    public void getInfo() {
        DriverAllInfoPresenter.getInstance().getDriverInfo(mPresenter, new DriverAllInfoPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(DriverInfo driverInfo) {
                Set<String> set = new HashSet<>();
                set.add(driverInfo.getCmId());
                set.add(driverInfo.getWorkCity());
                driverInfoTmp = driverInfo;
                showCarInfo(driverInfoTmp);
                MyApplication.saveLoginInfo(driverInfoTmp);
            }

            @Override
            public void onGetDriverInfoCodeSucceed(DriverInfoCode driverInfo) {

            }

            @Override
            public void onGetDriverInfoFaield(String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each text field keeps its previous text when its value is null, except month income. That
     * value is turned into a string by concatenation before formatting, so it is always set.
     */
    private void showCarInfo(DriverInfo driverInfo) {

        Glide.with(mContext).load(driverInfo.getDriverAvatar()).apply(options).into(handImg);
        if (driverInfo != null) {
            if (driverInfo.getDriverName() != null) {
                nameTv.setText(driverInfo.getDriverName());
            }
            if (driverInfo.getTotalMoney() != null) {
                totalMoney.setText(
                        StringUtlis.getMoneyStr(driverInfo.getTotalMoney()));
            }
            monthIncome.setText(StringUtlis.getMoneyStr(driverInfo.getMonthIncome() + ""));
            if (driverInfo.getBalance() != null) {
                balance.setText(StringUtlis.getMoneyStr(driverInfo.getBalance()));
            }
            // Only the value "0" gives the "not joined" fleet label. Any other non-null cgId
            // counts as joined.
            if (driverInfo.getCgId() != null) {
                if (driverInfo.getCgId().equals("0")) {
                    cgId.setText("未加入车队");
                } else {
                    cgId.setText("已加入车队");
                }

            }
        }
    }

    @Override
    protected void initPresenter() {
        // Called by the base fragment to set mPresenter, which getInfo passes to
        // DriverAllInfoPresenter.
        mPresenter = new MePresenter();
    }

    @Override
    public void upHeadImgOk(String filePath) {

    }

    @Override
    public void upHeadImgNo(String msg) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * 我的信息
     */
    @OnClick(R.id.rl1)
    public void MyInfo() {
        // Passes "state" as "1" along with name, avatar, mobile and ID-card status from the cached
        // info.
        if (driverInfoTmp != null) {
            Intent intent = new Intent(getContext(), MyMessageActivity.class);
            intent.putExtra("state", "1");
            intent.putExtra("name", driverInfoTmp.getDriverName());
            intent.putExtra("handImg", driverInfoTmp.getDriverAvatar());
            intent.putExtra("phone", driverInfoTmp.getMobile());
            intent.putExtra("auth", driverInfoTmp.getIdCardStatus());
            startActivity(intent);
        }
    }

    /**
     * 设置
     */
    @OnClick(R.id.rl6)
    public void Setting() {
        if (driverInfoTmp != null) {
            // Falls back to an empty openId. A null openId throws on equals, the catch leaves tmp
            // as "", and a non-empty value is passed as it stands.
            String tmp ="";
            try {
                if (driverInfoTmp.getOpenId().equals("")) {
                     tmp = "";
                } else {
                     tmp = driverInfoTmp.getOpenId();
                }
            } catch (NullPointerException e) {
            }

            Intent intent = new Intent(getContext(), SettingActivity.class);
            intent.putExtra("openId", tmp);
            intent.putExtra("Mobile", driverInfoTmp.getMobile());
            intent.putExtra("nickName", driverInfoTmp.getNickName());
            startActivity(intent);

        }
    }

    /**
     * 我的客服
     */
    @OnClick(R.id.rl8)
    public void MyServer() {
    }

    /**
     * 违章查询
     */
    @OnClick(R.id.rl5)
    public void TrafficViolationsInquiry() {
        Toast.makeText(getContext(), "敬请期待...", Toast.LENGTH_LONG).show();
    }

    /**
     * 帐单
     */
    @OnClick(R.id.rl2)
    public void Bill() {
        Intent intent = new Intent(getContext(), BillsActivity.class);
        // "type" is put as an int here, while LeaseManagement puts a String "0". A receiving
        // screen must read each one with the matching getter.
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    /**
     * 钱包
     */
    @OnClick(R.id.wallete_mine)
    public void Wallet() {
        // Needs no driver info and opens even before getInfo succeeds.
        Intent intent = new Intent(getContext(), WalletActivityT1.class);
        startActivity(intent);
    }

    /**
     * 订单管理
     */
    @OnClick(R.id.rl4)
    public void MyOrder() {
        if (driverInfoTmp == null) {
            return;
        }
            // A verify status of "2" opens order management. Any other status goes through
            // intenrActivity, which may open a join, audit or authentication screen.
            String sta = driverInfoTmp.getVerifyStatus();
        if (sta.equals("2")) {
            startActivity(new Intent(mContext, OrderManageActivity.class));
        } else {
            intenrActivity(sta);
        }
    }
    /**
     *货车商城
     */
    @OnClick(R.id.ll1)
    public void CarStore() {
        // Opens the same page as grid position 0, for the row layout.
        Intent mIntent = new Intent(getContext(), WebViewActivity.class);
        mIntent.putExtra("webUrl", "https://mall.driver-app.example");
        startActivity(mIntent);
    }
    /**
     * 维修保养
     */
    @OnClick(R.id.ll5)
    public void WxLayout() {
        // Same destination as grid position 1.
        Intent mIntent = new Intent(getContext(), WebViewActivity.class);
        mIntent.putExtra("webUrl", "https://cargoods.driver-app.example/webpage/#/repairstation");
        startActivity(mIntent);
    }

    /**
     * 找充电桩
     */
    @OnClick(R.id.ll3)
    public void RechargeLayout() {
        // Same external view intent as grid position 2.
        Uri uri = Uri.parse("https://oil.baidu.com/static/chargemap/index.html");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * 一键救援
     */
    @OnClick(R.id.ll2)
    public void HelpLayout() {
        // The dialog has one extra button, so position 0 is "拨打". Cancel does not pass 0 here, and
        // only that button hands the number to call.
        alertView = new AlertView("一键救援", "00000000000", "取消", null,
                new String[]{"拨打"}, getContext(), AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    call("00000000000");
                }
            }
        }).setCancelable(true);
        alertView.show();
    }

    /**
     * 更多
     */
    @OnClick(R.id.rl7)
    public void More() {
        // Opens JoinUserInfoActivity and does not depend on driverInfoTmp.
        Intent intent = new Intent(getContext(), JoinUserInfoActivity.class);
        startActivity(intent);
    }

    /**
     * 我的卡车
     */
    @OnClick(R.id.rl3)
    public void myCar() {
        if (driverInfoTmp != null) {
            String sta = driverInfoTmp.getVerifyStatus();
            // Here the order is reversed from MyOrder: a verified driver with status "2" goes to
            // AuthenticationInformationActivity, and every other status is routed through
            // intenrActivity.
            if (!sta.equals("2")) {
                intenrActivity(sta);
            } else {
                Intent intent = new Intent(getContext(), AuthenticationInformationActivity.class);
                intent.putExtra("verifystatus", sta);
                startActivity(intent);
            }
        }
    }

    /**
     * Maps verify status to a screen: "0" opens CarToJoinActivity, "1" opens AuditActivity and "3"
     * opens AuthenticationInformationActivity. "0" and "3" also pass the status as "verifystatus".
     * Any other value, "2" included, opens nothing.
     */
    private void intenrActivity(String sta) {
        if (sta.equals("0")) {
            Intent intent = new Intent(getContext(), CarToJoinActivity.class);
            intent.putExtra("verifystatus", sta);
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

    /**
     * 租赁管理
     */
    @OnClick(R.id.rl9)
    public void LeaseManagement() {
        // Chains putExtra on the new Intent, which returns that Intent, so the "type" extra is
        // already set when it is started.
        Intent intent = new Intent(getContext(), LeaseManagementInformationActivity.class).putExtra("type", "0");
        startActivity(intent);
    }

    /**
     * 客服电话
     */
    @OnClick(R.id.rl8)
    public void CallCenter() {
        // Works like HelpLayout with the service number. It is bound to rl8, the same view id as
        // MyServer.
        alertView = new AlertView("客服电话", "4000000000", "取消", null,
                new String[]{"拨打"}, getContext(), AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    call("4000000000");
                }
            }
        }).setCancelable(true);
        alertView.show();
    }

    /**
     * 邀请有礼
     */
    @OnClick(R.id.rl10)
    void InvitePrizes() {
        // Opens the promoter page in ShareWebViewActivity2 and does not depend on driverInfoTmp.
        Intent intent = new Intent(mContext, ShareWebViewActivity2.class);
        intent.putExtra("webUrl", "https://api.driver-app.example/api/promoter/#/");
        startActivity(intent);
    }
}
