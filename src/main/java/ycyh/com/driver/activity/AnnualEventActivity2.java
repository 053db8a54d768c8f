/*
 * Runs a promoter's invitation screen: reward counts, three tabbed lists of invitee records, a
 * rolling ticker of prize winners, a phone-and-SMS login dialog and sharing to social platforms.
 * Work is sent to a PromoterPresenter, and its answers come back through the PromoterView
 * callbacks in this class. The shared field typeTmp decides which tab a returned record list
 * fills, so each tab click sets it before asking for that tab's data. Getting an SMS code takes
 * three steps: first a puzzle screen, then the code request, then a countdown that turns the code
 * button back on.
 */
package ycyh.com.driver.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.classic.common.MultipleStatusView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.tools.ToastManage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import ycyh.com.driver.R;
import ycyh.com.driver.adapter.AnnualDriverAdapter;
import ycyh.com.driver.adapter.AnnualEnvelopeAdapter;
import ycyh.com.driver.adapter.AnnualUsrAdapter;
import ycyh.com.driver.adapter.RollingTextAdapter;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.CashBean;
import ycyh.com.driver.bean.DriverInviteeRegListBean;
import ycyh.com.driver.bean.MoneyBean;
import ycyh.com.driver.bean.PrizeWinningBean;
import ycyh.com.driver.bean.PromoterBean;
import ycyh.com.driver.bean.PromoterRecordBean;
import ycyh.com.driver.contract.PromoterContract;
import ycyh.com.driver.presenter.AnnualListPresenter;
import ycyh.com.driver.presenter.PromoterPresenter;
import ycyh.com.driver.utils.LogUtils;
import ycyh.com.driver.utils.PhoneUtil;
import ycyh.com.driver.view.TextViewSwitcher;

/**
 * Implements PromoterView, so loginOK, getRecord, getRecordList, getOCdeOk, getCOdeError and error
 * are the presenter's ways back into this screen.
 */
public class AnnualEventActivity2 extends BaseMvpActivity<PromoterPresenter> implements PromoterContract.PromoterView {

    @BindView(R.id.iv_Back)
    ImageView iv_Back;
    @BindView(R.id.ll_ShareWx)
    LinearLayout ll_ShareWx;
    @BindView(R.id.ll_ShareFriend)
    LinearLayout ll_ShareFriend;
    @BindView(R.id.iv_Share)
    ImageView iv_Share;
    @BindView(R.id.tv_AlreadyObtainedNum)
    TextView tv_AlreadyObtainedNum;
    @BindView(R.id.tv_NotObtainedNum)
    TextView tv_NotObtainedNum;
    @BindView(R.id.tv_InvitationNum)
    TextView tv_InvitationNum;
    @BindView(R.id.tv_Rule)
    TextView tv_Rule;
    @BindView(R.id.tv_Shipper)
    TextView tv_Shipper;
    @BindView(R.id.tv_ShipperLine)
    TextView tv_ShipperLine;
    @BindView(R.id.tv_Driver)
    TextView tv_Driver;
    @BindView(R.id.tv_DriverLine)
    TextView tv_DriverLine;
    @BindView(R.id.tv_InvitationOk)
    TextView tv_InvitationOk;
    @BindView(R.id.tv_InvitationLine)
    TextView tv_InvitationLine;
    @BindView(R.id.ll_ToWallet)
    LinearLayout ll_ToWallet;
    @BindView(R.id.lv_Reg)
    LRecyclerView lv_Reg;
    @BindView(R.id.lv_Order)
    LRecyclerView lv_Order;
    @BindView(R.id.lv_Envelope)
    LRecyclerView lv_Envelope;
    @BindView(R.id.ll_FaceShare)
    LinearLayout ll_FaceShare;
    @BindView(R.id.msv_Order)
    MultipleStatusView msv_Order;
    @BindView(R.id.msv_Reg)
    MultipleStatusView msv_Reg;
    @BindView(R.id.msv_Envelope)
    MultipleStatusView msv_Envelope;
    @BindView(R.id.rolltext)
    TextViewSwitcher rollingText;

    /**
     * Each wrapper holds one inner adapter: lRecyclerViewAdapter holds annualEventAdapter for
     * lv_Reg, lRDriverAdapter holds driverAdapter for lv_Order, and lRInvitationAdapter holds
     * envelopeAdapter for lv_Envelope. The tab clicks replace both members of a pair.
     */
    LRecyclerViewAdapter lRecyclerViewAdapter;
    LRecyclerViewAdapter lRDriverAdapter;
    LRecyclerViewAdapter lRInvitationAdapter;
    AnnualUsrAdapter annualEventAdapter;
    AnnualDriverAdapter driverAdapter;
    AnnualEnvelopeAdapter envelopeAdapter;

    /**
     * These three lists back the shipper, driver and invited tabs. shouInfo replaces each one with
     * the list that the presenter returned.
     */
    private List<PromoterRecordBean> shipperList;//货主信息
    private List<PrizeWinningBean.DataBean> prizeList;//获奖轮播
    private List<PromoterRecordBean> driveInfList;//司机信息
    private List<PromoterRecordBean> invitationList;//已邀请
    private AlertDialog.Builder loginAlertDialog;
    /**
     * The share dialog. The share callbacks in showShare dismiss it when a share completes, fails
     * or is cancelled.
     */
    private AlertDialog dialog;
    private RequestOptions options;
    private Random randomColor;
    private View alertDialogView;//布局
    /**
     * These three views are assigned only in ShowLoginDialog. onActivityResult, getCOdeError and
     * the countdown all act on the dialog built most recently.
     */
    EditText et_Mobile;
    EditText et_Code;
    TextView tv_Code;
    /**
     * Holds the login dialog once it has been shown. error and getCOdeError open a new one only
     * while this is null, and loginOK dismisses it.
     */
    private Dialog dialog2;//登录Dialog
    private Intent intent;
    private boolean isAnnualTouch;
    private boolean isDriverTouch;
    private boolean isEnvelopeTouch;
    /**
     * Routes the next list result: 1 fills the shipper tab, 2 the driver tab, 3 the invited tab.
     * It starts at 1 to match the "1" request that initView sends.
     */
    private int typeTmp = 1;


    @Override
    protected int getLayout() {
        return R.layout.activity_annualevent2;
    }

    @Override
    protected void initView() {
        super.initView();
        //设置Glide加载配置信息
        options = new RequestOptions()
                .error(R.drawable.error_hang)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        randomColor = new Random();
        //判断是否登录
        LogUtils.E("getPromoterInfo()-------->" + MyApplication.getPromoterInfo().getPromoterId());
        // A stored promoter id that is non-null and non-empty counts as logged in. The two
        // requests answer through getRecord (counts) and getRecordList (shipper tab).
        if (MyApplication.getPromoterInfo().getPromoterId() != null && !MyApplication.getPromoterInfo().getPromoterId().equals("")) {
            LogUtils.E("getPromoterInfo()-----22222222222--->" + MyApplication.getPromoterInfo().getPromoterId());
            //请求云师数据统计信息
            mPresenter.getPromoterById(MyApplication.getPromoterInfo().getPromoterId());
            //请求货主统计信息
            mPresenter.getInviteeListById(MyApplication.getPromoterInfo().getPromoterId(), "1");
        } else {
            //弹出快速登录
            ShowLoginDialog();
        }
        // Runs in both branches. It creates the three lists and adapters that shouInfo later
        // fills.
        initAdapter();
    }

    /**
     * Inflates a fresh login layout on every call and rebinds et_Mobile, et_Code and tv_Code to
     * it. The dialog is stored in dialog2. The code button leads to the puzzle screen and then to
     * onActivityResult. The login button leads to mPresenter.login and then to loginOK or error.
     */
    private void ShowLoginDialog() {
        alertDialogView = getLayoutInflater().inflate(R.layout.dialog_login1, null, false);
        loginAlertDialog = new AlertDialog.Builder(mContext, R.style.dialog_cash);
        loginAlertDialog.setView(alertDialogView);
        // The dialog cannot be cancelled, so the user cannot close it without logging in. In this
        // class, only loginOK dismisses it.
        loginAlertDialog.setCancelable(false);
        dialog2 = loginAlertDialog.show();
        et_Mobile = (EditText) alertDialogView.findViewById(R.id.login_phone);
        et_Code = (EditText) alertDialogView.findViewById(R.id.et_InputCode);
        TextView tv_Login = (TextView) alertDialogView.findViewById(R.id.tv_Login);
        tv_Code = (TextView) alertDialogView.findViewById(R.id.tv_ReCode);
        //校验手机号后打开拼图验证
        tv_Code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: the length must be exactly 11, then PhoneUtil.isPhone
                // must accept the text. For example, a 10-digit entry stops at the length test,
                // and only a number that passes both checks opens the puzzle screen.
                if (et_Mobile.getText().toString() == null) {
                    ToastManage.s(mContext, "请输入手机号");
                } else if (et_Mobile.getText().toString().length() != 11) {
                    ToastManage.s(AnnualEventActivity2.this, "请输入正确的手机号");
                } else if (!PhoneUtil.isPhone(et_Mobile.getText().toString())) {
                    ToastManage.s(AnnualEventActivity2.this, "请输入正确的手机号");
                } else {
                    Intent intent = new Intent(AnnualEventActivity2.this, DragImageCodeActivity.class);
                    // Request code 1 is the one that onActivityResult matches.
                    startActivityForResult(intent, 1);
                }
            }
        });
        tv_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before validating, so any toast that follows is not
                // covered by it.
                hideInput();
                // Login needs a non-empty mobile number that passes PhoneUtil.isPhone and a
                // non-empty code. Each failed check shows its own toast and sends nothing.
                if (!et_Mobile.getText().toString().equals("") && et_Mobile.getText().toString() != null) {
                    if (!PhoneUtil.isPhone(et_Mobile.getText().toString())) {
                        showToast("请正确输入手机号");
                    } else if (!et_Code.getText().toString().equals("") && et_Code.getText().toString() != null) {
                        mPresenter.login(et_Mobile.getText().toString(), et_Code.getText().toString());
                    } else {
                        showToast("验证码不能为空!");
                    }
                } else {
                    showToast("手机号不能为空!");
                }
            }
        });
    }

    //隐藏输入法
    protected void hideInput() {
        // peekDecorView does not create the decor view. When the window has none yet, the method
        // does nothing.
        InputMethodManager imm = (InputMethodManager) getSystemService(AnnualEventActivity2.this.INPUT_METHOD_SERVICE);
        View v = AnnualEventActivity2.this.getWindow().peekDecorView();
        if (null != v) {
            // The flag value 0 passes no extra hide options.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    //回调结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.E("requestCode---->" + requestCode);
        LogUtils.E("resultCode---->" + resultCode);
        // Request 1 is the puzzle screen. Result 2 means it was solved, so the SMS code is
        // requested with type "promoter". The code button stays off until the countdown in
        // startTimer or a failed code request turns it back on.
        if (requestCode == 1 && resultCode == 2) {//手机验证码
            mPresenter.getPromoterRegCode1(et_Mobile.getText().toString(), "promoter");
            //提交成功按钮点不能
            tv_Code.setBackgroundResource(R.drawable.btn_10_radius_all_gray);
            tv_Code.setEnabled(false);
        } else if (requestCode == 1 && resultCode == 1) {//回调失败
            Toast.makeText(this, "完成拼图获取验证码!", Toast.LENGTH_LONG).show();
            //提交成功按钮点能
            tv_Code.setEnabled(true);
            tv_Code.setBackgroundResource(R.drawable.btn_10_radius_all_green);
        }
    }


    /**
     * Each list gets a vertical layout, its inner adapter and wrapper, no header or footer, and no
     * pull-to-refresh. Each one is therefore a plain static list.
     */
    private void initAdapter() {
        shipperList = new ArrayList<>();
        driveInfList = new ArrayList<>();
        invitationList = new ArrayList<>();
        prizeList = new ArrayList<>();
        lv_Reg.setLayoutManager(new LinearLayoutManager(mContext));
        annualEventAdapter = new AnnualUsrAdapter(mContext, shipperList);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(annualEventAdapter);
        lv_Reg.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.removeFooterView();
        lRecyclerViewAdapter.removeHeaderView();
        lv_Reg.setPullRefreshEnabled(false);
        //司机页面适配器
        lv_Order.setLayoutManager(new LinearLayoutManager(mContext));
        driverAdapter = new AnnualDriverAdapter(mContext, driveInfList);
        lRDriverAdapter = new LRecyclerViewAdapter(driverAdapter);
        lv_Order.setAdapter(lRDriverAdapter);
        lRDriverAdapter.removeFooterView();
        lRDriverAdapter.removeHeaderView();
        lv_Order.setPullRefreshEnabled(false);
        //已邀请适配器
        lv_Envelope.setLayoutManager(new LinearLayoutManager(mContext));
        envelopeAdapter = new AnnualEnvelopeAdapter(mContext, invitationList);
        lRInvitationAdapter = new LRecyclerViewAdapter(envelopeAdapter);
        lv_Envelope.setAdapter(lRInvitationAdapter);
        lRInvitationAdapter.removeFooterView();
        lRInvitationAdapter.removeHeaderView();
        lv_Envelope.setPullRefreshEnabled(false);

    }

    /**
     * A null or empty list returns early, so the status views and the list visibility stay as they
     * were. Otherwise all three status views switch to content, and tmp picks one list to show and
     * fill. For example, typeTmp 2 with five records makes only lv_Order visible and adds the five
     * records to driverAdapter. A tmp value outside 1 to 3 shows content but fills no list.
     */
    private void shouInfo(List<PromoterRecordBean> driveInf, int tmp) {
        Log.e("driveInf----->", "" + driveInf);
        //显示内容
        if (driveInf == null || driveInf.size() == 0) {
            return;
        }
        msv_Reg.showContent();
        msv_Order.showContent();
        msv_Envelope.showContent();
        if (tmp == 1 && driveInf.size() > 0) {
            Log.e("driveInf--shipperList--->", "" + driveInf);
            lv_Reg.setVisibility(View.VISIBLE);
            lv_Envelope.setVisibility(View.GONE);
            lv_Order.setVisibility(View.GONE);
            // The tab's field now refers to the returned list. addAll then passes the same records
            // to the adapter.
            shipperList = driveInf;
            annualEventAdapter.addAll(shipperList);
            annualEventAdapter.notifyDataSetChanged();
            Log.e("driveInf--shipperList--->", "" + shipperList.size());
            // Both the inner adapter and its wrapper are notified, so the wrapping list refreshes
            // as well.
            lRecyclerViewAdapter.notifyDataSetChanged();

        } else if (tmp == 2 && driveInf.size() > 0) {
            lv_Reg.setVisibility(View.GONE);
            lv_Envelope.setVisibility(View.GONE);
            lv_Order.setVisibility(View.VISIBLE);
            Log.e("driveInf--driveInfList--->", "" + driveInf);
            driveInfList = driveInf;
            driverAdapter.addAll(driveInfList);
            driverAdapter.notifyDataSetChanged();
            lRDriverAdapter.notifyDataSetChanged();
        } else if (tmp == 3 && driveInf.size() > 0) {
            lv_Reg.setVisibility(View.GONE);
            lv_Envelope.setVisibility(View.VISIBLE);
            lv_Order.setVisibility(View.GONE);
            Log.e("driveInf--invitationList--->", "" + driveInf);
            invitationList = driveInf;
            envelopeAdapter.addAll(invitationList);
            envelopeAdapter.notifyDataSetChanged();
            lRInvitationAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The shared click handler. The share buttons need a login, and the three tab buttons reset
     * and reload their own list.
     */
    @OnClick({R.id.iv_Back, R.id.iv_Share, R.id.ll_ShareWx, R.id.tv_Rule, R.id.ll_ToWallet, R.id.rl_Shipper, R.id.rl_Driver, R.id.rl_InvitationOk, R.id.ll_ShareFriend, R.id.ll_FaceShare})
    void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.iv_Share:
                // An empty promoter id means no login, so the login dialog opens instead of the
                // share dialog.
                if (MyApplication.getPromoterInfo().getPromoterId().equals("")) {
                    ShowLoginDialog();
                } else {
                    ShowShareDialog();
                }
                break;
            case R.id.ll_ShareWx:
                if (MyApplication.getPromoterInfo().getPromoterId().equals("")) {
                    ShowLoginDialog();
                } else {
                    showShare(Wechat.NAME);
                }
                break;
            case R.id.ll_ShareFriend:
                if (MyApplication.getPromoterInfo().getPromoterId().equals("")) {
                    ShowLoginDialog();
                } else {
                    showShare(WechatMoments.NAME);
                }
                break;
            case R.id.tv_Rule:
                Intent inten = new Intent(this, AnnualRuleActivity.class);
                startActivity(inten);
                break;
            case R.id.ll_ToWallet:
                intent = new Intent(mContext, AnnualWalletActivity.class);
                // The wallet screen receives the current promoter id under the key "promoterId".
                intent.putExtra("promoterId", MyApplication.getPromoterInfo().getPromoterId());
                startActivity(intent);
                break;
            case R.id.rl_Shipper:
                tv_Shipper.setTextColor(getResources().getColor(R.color.text_color_red));
                tv_Driver.setTextColor(getResources().getColor(R.color.text_color_gray));
                tv_InvitationOk.setTextColor(getResources().getColor(R.color.text_color_gray));
                if (shipperList != null) {
                    shipperList.clear();
                }
                // A new list and adapter pair is bound to lv_Reg. The tab therefore shows empty
                // until the response arrives through getRecordList.
                shipperList = new ArrayList<>();
                if(annualEventAdapter != null){
                    annualEventAdapter = null;
                }
                annualEventAdapter = new AnnualUsrAdapter(mContext, shipperList);
                lRecyclerViewAdapter = new LRecyclerViewAdapter(annualEventAdapter);
                lv_Reg.setAdapter(lRecyclerViewAdapter);
                lRecyclerViewAdapter.removeFooterView();
                lRecyclerViewAdapter.removeHeaderView();
                annualEventAdapter.notifyDataSetChanged();
                lRecyclerViewAdapter.notifyDataSetChanged();
                // typeTmp has to be set before the request, because getRecordList routes by it. If
                // the user taps another tab before a response returns, the late response goes to
                // the tab chosen last.
                typeTmp = 1;
                // The shipper tab asks for type "1". The driver tab sends "0" and the invited tab
                // sends "999".
                mPresenter.getInviteeListById(MyApplication.getPromoterInfo().getPromoterId(), "1");
                lv_Reg.setVisibility(View.VISIBLE);
                lv_Envelope.setVisibility(View.GONE);
                lv_Order.setVisibility(View.GONE);
                tv_ShipperLine.setVisibility(View.VISIBLE);
                tv_DriverLine.setVisibility(View.GONE);
                tv_InvitationLine.setVisibility(View.GONE);
                break;
            case R.id.rl_Driver:
                tv_Shipper.setTextColor(getResources().getColor(R.color.text_color_gray));
                tv_Driver.setTextColor(getResources().getColor(R.color.text_color_red));
                tv_InvitationOk.setTextColor(getResources().getColor(R.color.text_color_gray));
                if (driveInfList != null) {
                    driveInfList.clear();
                }
                if(driverAdapter != null){
                    driverAdapter = null;
                }
                // This tab builds its new adapter on the existing driveInfList after clearing it.
                // The shipper tab makes a new list instead.
                driverAdapter = new AnnualDriverAdapter(mContext, driveInfList);
                lRDriverAdapter = new LRecyclerViewAdapter(driverAdapter);
                lv_Order.setAdapter(lRDriverAdapter);
                lRDriverAdapter.removeFooterView();
                lRDriverAdapter.removeHeaderView();
                driverAdapter.notifyDataSetChanged();
                lRDriverAdapter.notifyDataSetChanged();
                typeTmp = 2;
                mPresenter.getInviteeListById(MyApplication.getPromoterInfo().getPromoterId(), "0");
                lv_Reg.setVisibility(View.GONE);
                lv_Envelope.setVisibility(View.GONE);
                lv_Order.setVisibility(View.VISIBLE);
                tv_ShipperLine.setVisibility(View.GONE);
                tv_DriverLine.setVisibility(View.VISIBLE);
                tv_InvitationLine.setVisibility(View.GONE);
                break;
            case R.id.rl_InvitationOk:
                tv_Shipper.setTextColor(getResources().getColor(R.color.text_color_gray));
                tv_Driver.setTextColor(getResources().getColor(R.color.text_color_gray));
                tv_InvitationOk.setTextColor(getResources().getColor(R.color.text_color_red));
                if (invitationList != null) {
                    invitationList.clear();
                }
                if(envelopeAdapter != null){
                    envelopeAdapter = null;
                }
                envelopeAdapter = new AnnualEnvelopeAdapter(mContext, invitationList);
                lRInvitationAdapter = new LRecyclerViewAdapter(envelopeAdapter);
                lv_Envelope.setAdapter(lRInvitationAdapter);
                lRInvitationAdapter.removeFooterView();
                lRInvitationAdapter.removeHeaderView();
                envelopeAdapter.notifyDataSetChanged();
                lRInvitationAdapter.notifyDataSetChanged();
                typeTmp = 3;
                mPresenter.getInviteeListById(MyApplication.getPromoterInfo().getPromoterId(), "999");
                lv_Reg.setVisibility(View.GONE);
                lv_Envelope.setVisibility(View.VISIBLE);
                lv_Order.setVisibility(View.GONE);
                tv_ShipperLine.setVisibility(View.GONE);
                tv_DriverLine.setVisibility(View.GONE);
                tv_InvitationLine.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_FaceShare:
                // The face-to-face share opens SweepCodeActivity2 without checking for a login.
                startActivity(new Intent(this, SweepCodeActivity2.class));
                break;
        }
    }

    //显示分享窗口
    private void ShowShareDialog() {
        // Each of the four platform rows calls showShare with its platform name. The dialog is
        // kept in the field dialog so that the share callbacks can close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.share_pop, null);
        builder.setView(view);
        LinearLayout ll_Wechat = (LinearLayout) view.findViewById(R.id.ll_WeChat);
        LinearLayout ll_WeChatFriend = (LinearLayout) view.findViewById(R.id.ll_WeChatFriend);
        LinearLayout ll_QQFriend = (LinearLayout) view.findViewById(R.id.ll_QQFriend);
        LinearLayout ll_QQZone = (LinearLayout) view.findViewById(R.id.ll_QQZone);
        ll_Wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(Wechat.NAME);
            }
        });
        ll_WeChatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(WechatMoments.NAME);
            }
        });
        ll_QQFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(QQ.NAME);
            }
        });
        ll_QQZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(QZone.NAME);
            }
        });
        dialog = builder.create();
        dialog.show();
        // The window attributes are changed after show(). The dialog spans the full width, sits at
        // the bottom, uses the mydialogstyle animation and has a transparent background.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.windowAnimations = R.style.mydialogstyle;
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a running countdown, so its task no longer posts text updates to
        // tv_Code after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the prize ticker each time the screen comes to the foreground. Each reload binds
        // a new adapter and starts flipping again.
        getPrizeWinning();
    }

    //获奖信息轮播
    private void getPrizeWinning() {
        // Of these callbacks, only DriverPrizeList and the failure callback do anything. The other
        // two are empty.
        AnnualListPresenter.getInstance().getPageList(new AnnualListPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(MoneyBean driverInfo) {

            }

            @Override
            public void DriverInviteeRegistList(List<DriverInviteeRegListBean.DataBean> driverInfo) {
            }

            @Override
            public void DriverPrizeList(List<PrizeWinningBean.DataBean> driverInfo) {
                // getCount and getView read the field prizeList. The adapter therefore follows
                // whatever list was assigned last.
                prizeList = driverInfo;
                rollingText.setAdapter(new RollingTextAdapter() {
                    @Override
                    public int getCount() {
                        return prizeList.size();
                    }

                    @SuppressLint("ResourceAsColor")
                    @Override
                    public View getView(Context context, View contentView, int position) {
                        View view = View.inflate(context, R.layout.item_information, null);
                        Log.e("data-----getInvitationMoney-->", prizeList.get(position).getTotalMoney() + "");
                        // A local options object is used here: fitCenter, with lg as the error
                        // image. The Glide options field is not used in this method.
                        RequestOptions options = new RequestOptions()
                                .fitCenter()
                                .error(R.mipmap.lg);
                        Glide.with(context).load(prizeList.get(position).getDriverAvatar())
                                .apply(options)
                                .into((CircleImageView) view.findViewById(R.id.hand_img));
                        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
                        // For any position from 0 to size-1, position % size equals position. For
                        // example, with 3 entries position 2 uses index 2, so the mobile, avatar
                        // and amount all come from the same winner.
                        tv_1.setText("用户" + prizeList.get(position % prizeList.size()).getMobile() + "已获得" + prizeList.get(position).getTotalMoney() + "元奖励");
                        return view;
                    }
                });
                rollingText.startFlipping();
            }

            @Override
            public void onGetDriverInfoFaield(String msg) {
                Toast.makeText(AnnualEventActivity2.this, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void checkDriverCode(String msg) {

    }

    @Override
    public void getCOdeError(String msg) {
        LogUtils.E("getCOdeError--------------------->");
        if (msg.equals("参数不能为空") || msg.equals("系统错误") || msg.equals("[]")) {
            if (dialog2 == null) {
                ShowLoginDialog();
            }
        } else {
            showToast(msg);
        }
        tv_Code.setEnabled(true);
        tv_Code.setBackgroundResource(R.drawable.btn_10_radius_all_green);
    }

    /**
     * The countdown value. It is decremented only on the UI thread and reset to 60 when the
     * countdown ends.
     */
    int time = 60;//设置初试时间
    /**
     * The task starts at once (delay 0) and repeats every 1000 ms. The first tick shows "59s". On
     * the 58th tick, time reaches 1 and the label is replaced straight away. So "2s" is the last
     * number shown, about 57 seconds after the first tick.
     */
    private void startTimer() {
        // Every call creates a new Timer and overwrites the field. A countdown that ends normally
        // has already cancelled its timer and set it to null.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The count, the text and the button state are all changed only inside
                // runOnUiThread.
                AnnualEventActivity2.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        time--;
                        //刷新UI
                        tv_Code.setText(time + "s");
                        // The code button is turned back on when the countdown ends. Cancelling
                        // the timer and setting it to null lets the next startTimer create a fresh
                        // Timer.
                        if (time == 1) {
                            timer.cancel();
                            timer = null;
                            time = 60;
                            tv_Code.setText("重新获取");
                            tv_Code.setBackgroundResource(R.drawable.btn_10_radius_all_red);
                            tv_Code.setEnabled(true);
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Shared by startTimer, the end of the countdown and onDestroy. It is null when no countdown
     * has started or after one has finished.
     */
    private Timer timer;

    //验证码获取成功
    @Override
    public void getOCdeOk() {
        showToast("验证码已下发");
        startTimer();
    }

    @Override
    public void loginOK(PromoterBean info) {
        //登陆成功保存数据
        MyApplication.savePromoterInfo(info);
        // The mapping is the same as in getRecord: road goes to the not-obtained count, get to the
        // obtained count and success to the invitation count.
        tv_NotObtainedNum.setText(info.getRoad() + "");
        tv_AlreadyObtainedNum.setText(info.getGet() + "");
        tv_InvitationNum.setText(info.getSuccess() + "");
        if (dialog2 != null) {
            dialog2.dismiss();
        }
        //请求数据
        mPresenter.getPromoterById(MyApplication.getPromoterInfo().getPromoterId());
        //请求货主统计信息
        if (MyApplication.getPromoterInfo() != null) {
            mPresenter.getInviteeListById(MyApplication.getPromoterInfo().getPromoterId(), "1");
        }
    }


    @Override
    public void error(String msg) {
        LogUtils.E("error-------dialog2---->" + dialog2);
        if (msg.equals("参数不能为空") || msg.equals("系统错误") || msg.equals("[]")) {
            if (dialog2 == null) {
                ShowLoginDialog();

            }
        } else {
            showToast(msg);
        }
    }

    /**
     * Holds the last list that getRecordList received.
     */
    List<PromoterRecordBean> listTmp = new ArrayList<>();

    @Override
    public void getRecord(PromoterBean promoterRecordBean) {
        tv_NotObtainedNum.setText(promoterRecordBean.getRoad() + "");
        tv_AlreadyObtainedNum.setText(promoterRecordBean.getGet() + "");
        tv_InvitationNum.setText(promoterRecordBean.getSuccess() + "");
    }

    @Override
    public void getRecordList(List<PromoterRecordBean> list) {
        //每次请求清空原有数据
        if (listTmp != null && listTmp.size() > 0) {
            listTmp.clear();
        }
        if (shipperList != null && shipperList.size() > 0) {
            shipperList.clear();
        }
        if (driveInfList != null && driveInfList.size() > 0) {
            driveInfList.clear();
        }
        if (invitationList != null && invitationList.size() > 0) {
            invitationList.clear();
        }
        listTmp = list;
        shouInfo(list, typeTmp);
    }

    @Override
    public void getRefundList(List<CashBean> list) {

    }

    @Override
    public void getCashOk(String msg) {

    }

    @Override
    protected void initPresenter() {
        // The presenter created here is the mPresenter that every request in this class goes
        // through.
        mPresenter = new PromoterPresenter();
    }


    //单独分享某个平台
    private void showShare(String platform) {
        // Builds a one-platform share. The title link, the content link and the site link all
        // carry the promoter id as a query parameter, so the shared page is tied to this promoter.
        OnekeyShare oks = new OnekeyShare();

        oks.setPlatform(platform);
        oks.setTitle("加入顺达物流，发单接单都能赚！");
        oks.setTitleUrl("https://api.example/api/promoter/#/share?promoterId=" + MyApplication.getPromoterInfo().getPromoterId());
        oks.setText("我在顺达物流赚零钱！ 送你58元现金红包");
        oks.setImageUrl("https://cdn.example/images/share/share.jpeg");
        oks.setUrl("https://api.example/api/promoter/#/share?promoterId=" + MyApplication.getPromoterInfo().getPromoterId());
        oks.setSite("加入顺达物流，发单接单都能赚！");
        oks.setSiteUrl("https://api.example/api/promoter/#/share?promoterId=" + MyApplication.getPromoterInfo().getPromoterId());
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("share---->", "" + hashMap.toString());
                // The field dialog is null when sharing starts from the on-page buttons before any
                // share dialog has been shown. The null checks in all three callbacks cover that
                // case.
                if (dialog != null) dialog.dismiss();

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                MyApplication.getInstance().showToastShrot("分享失败");
                if (dialog != null) dialog.dismiss();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                MyApplication.getInstance().showToastShrot("取消分享");
                if (dialog != null) dialog.dismiss();
            }
        });
        // Starts the share for the single platform set above.
        oks.show(this);
    }
}
