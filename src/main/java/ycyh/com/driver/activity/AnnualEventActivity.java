/*
 * Runs an invitation-campaign screen with three tabbed lists of invitees, a money summary, a
 * scrolling ticker of prize winners and a share sheet. A tab click sets typeTmp and requests the
 * matching list from a singleton presenter. Each reply is checked against the tab captured at
 * request time and passed to shouInfo, which shows that tab's LRecyclerView and rebinds its
 * adapter. typeTmp is the state shared by clicks, replies and onResume, which empties all three
 * lists and reloads the current tab, the summary and the ticker. The share buttons open a bottom
 * dialog whose four entries pass a platform name to showShare, and every share outcome dismisses
 * that dialog.
 */
package ycyh.com.driver.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import ycyh.com.driver.R;
import ycyh.com.driver.adapter.AnnualEventAdapter;
import ycyh.com.driver.adapter.DriverAdapter;
import ycyh.com.driver.adapter.EnvelopeAdapter;
import ycyh.com.driver.adapter.RollingTextAdapter;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.DriverInviteeRegListBean;
import ycyh.com.driver.bean.MoneyBean;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.bean.PrizeWinningBean;
import ycyh.com.driver.bean.PromoterBean;
import ycyh.com.driver.bean.Rows;
import ycyh.com.driver.bean.VariableBean;
import ycyh.com.driver.contract.FirstFragmentContract;
import ycyh.com.driver.presenter.DriverInviteeRegistListPresenter;
import ycyh.com.driver.presenter.GetVariablePresenter;
import ycyh.com.driver.presenter.HomePresenter;
import ycyh.com.driver.view.TextViewSwitcher;

/**
 * Uses HomePresenter as the base class's type argument and implements the home view contract, but
 * the lists, summary and ticker on this screen all come from the DriverInviteeRegistListPresenter
 * singleton.
 */
public class AnnualEventActivity extends BaseMvpActivity<HomePresenter> implements FirstFragmentContract.HomeView {

    /**
     * One status view per tab. The failure callback picks among them by server type code, while
     * shouInfo switches all three to content together.
     */
    @BindView(R.id.msv_Reg)
    MultipleStatusView msv_Reg;
    @BindView(R.id.msv_Order)
    MultipleStatusView msv_Order;
    @BindView(R.id.msv_Envelope)
    MultipleStatusView msv_Envelope;

    @BindView(R.id.iv_Share)
    ImageView iv_Share;
    @BindView(R.id.iv_Back)
    ImageView iv_Back;
    /**
     * Lists for tab 1, tab 2 and tab 3, in that order. A tab click or a non-empty reply makes one
     * of them visible and hides the other two.
     */
    @BindView(R.id.lv_Reg)
    LRecyclerView lv_Reg;
    @BindView(R.id.lv_Order)
    LRecyclerView lv_Order;
    @BindView(R.id.lv_Envelope)
    LRecyclerView lv_Envelope;
    @BindView(R.id.tv_Shipper)
    TextView tv_Shipper;
    @BindView(R.id.tv_Driver)
    TextView tv_Driver;
    /**
     * Underline markers under the tab labels, toggled so that only the selected tab's marker is
     * visible after a click.
     */
    @BindView(R.id.tv_ShipperLine)
    TextView tv_ShipperLine;
    @BindView(R.id.tv_DriverLine)
    TextView tv_DriverLine;
    @BindView(R.id.tv_InvitationLine)
    TextView tv_InvitationLine;
    @BindView(R.id.tv_InvitationOk)
    TextView tv_InvitationOk;
    /**
     * Ticker that flips through prize winners once getPrizeWinning has set its adapter.
     */
    @BindView(R.id.rolltext)
    TextViewSwitcher rollingText;

    @BindView(R.id.tv_Annualevent)
    TextView tv_Annualevent;

    /**
     * Summary figures filled in by getDriverOtherNum from the money reply.
     */
    @BindView(R.id.tv_NotObtainedNum)
    TextView tv_NotObtainedNum;

    @BindView(R.id.tv_AlreadyObtainedNum)
    TextView tv_AlreadyObtainedNum;

    @BindView(R.id.tv_InvitationNum)
    TextView tv_InvitationNum;

    @BindView(R.id.tv_Rule)
    TextView tv_Rule;


    /**
     * Rows for tab 1. shouInfo replaces this with the reply list, and onResume and a tab 1 click
     * empty it.
     */
    private List<DriverInviteeRegListBean.DataBean> shipperList;
    AnnualEventAdapter annualEventAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    private Random randomColor;

    @Override
    protected int getLayout() {
        return R.layout.activity_annualevent;
    }

    private RequestOptions options;//设置加载失败的图片

    /**
     * Builds the Glide options, creates the tab lists, asks for tab 1 and wires the three lists.
     * onResume notifies all three list wrappers, so initAdapter must have run before the first
     * resume.
     */
    @Override
    protected void initView() {
        super.initView();
        options = new RequestOptions()
                .error(R.drawable.error_hang)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        //随机颜色
        randomColor = new Random();
        // The lists must exist before initAdapter, because each adapter is constructed over one of
        // them.
        shipperList = new ArrayList<>();
        driveInfList = new ArrayList<>();
        invitationList = new ArrayList<>();
        prizeList = new ArrayList<>();
        // typeTmp starts at 1, so the reply to this first request is routed to tab 1.
        getDriverInviteeRegistList("1");
        initAdapter();
    }

    /**
     * Wires each of the three lists the same way: a vertical LinearLayoutManager, the row adapter
     * wrapped in an LRecyclerViewAdapter, header and footer removed, and pull-to-refresh turned
     * off.
     */
    private void initAdapter() {
        lv_Reg.setLayoutManager(new LinearLayoutManager(mContext));
        annualEventAdapter = new AnnualEventAdapter(mContext, shipperList);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(annualEventAdapter);
        lv_Reg.setAdapter(lRecyclerViewAdapter);
        // The wrapper's header and footer views are removed so that only the data rows show.
        lRecyclerViewAdapter.removeFooterView();
        lRecyclerViewAdapter.removeHeaderView();
        lv_Reg.setPullRefreshEnabled(false);


        lv_Order.setLayoutManager(new LinearLayoutManager(mContext));
        driverAdapter = new DriverAdapter(mContext, driveInfList);
        lRDriverAdapter = new LRecyclerViewAdapter(driverAdapter);
        lv_Order.setAdapter(lRDriverAdapter);

        lRDriverAdapter.removeFooterView();
        lRDriverAdapter.removeHeaderView();
        lv_Order.setPullRefreshEnabled(false);


        lv_Envelope.setLayoutManager(new LinearLayoutManager(mContext));
        envelopeAdapter = new EnvelopeAdapter(mContext, invitationList);
        lRInvitationAdapter = new LRecyclerViewAdapter(envelopeAdapter);
        lv_Envelope.setAdapter(lRInvitationAdapter);

        lRInvitationAdapter.removeFooterView();
        lRInvitationAdapter.removeHeaderView();
        lv_Envelope.setPullRefreshEnabled(false);

    }
    /**
     * Requests one tab's list by server type ("1", "2" or "999"). The reply is routed by typeTmp
     * as read when the request is made, not by the type passed here, so typeTmp must be set before
     * calling.
     */
    private void getDriverInviteeRegistList(String type) {
        final int tab = typeTmp;
        // The presenter answers through a shared result interface. Only the list callback and the
        // failure callback matter for this request.
        DriverInviteeRegistListPresenter.getInstance().getDriverInviteeRegistList(type, new DriverInviteeRegistListPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(MoneyBean driverInfo) {

            }

            @Override
            public void DriverPrizeList(List<PrizeWinningBean.DataBean> driverInfo) {

            }

            @Override
            public void DriverInviteeRegistList(List<DriverInviteeRegListBean.DataBean> driverInfo) {
                // The tab is taken when the request is made. If the user switches tabs before
                // this reply lands, the rows are dropped.
                if (tab != typeTmp) {
                    return;
                }
                shouInfo(driverInfo,tab);
            }

            @Override
            public void onGetDriverInfoFaield(String msg) {

                // The failure message is compared with the three server type codes. Any other
                // message leaves every status view unchanged.
                if (msg.equals("1")) {
                    msv_Reg.showError();
                } else if (msg.equals("2")) {
                    msv_Order.showError();
                } else if (msg.equals("999")) {
                    msv_Envelope.showError();
                }
            }
        });
    }

    private List<DriverInviteeRegListBean.DataBean> driveInfList;
    private List<DriverInviteeRegListBean.DataBean> invitationList;
    DriverAdapter driverAdapter;
    LRecyclerViewAdapter lRDriverAdapter;
    LRecyclerViewAdapter lRInvitationAdapter;
    EnvelopeAdapter envelopeAdapter;
    /**
     * Current tab number, 1 to 3. It is not the server type: tab 3 is requested as "999", so
     * onResume maps 3 back to "999" before asking again.
     */
    private int typeTmp = 1;

    /**
     * Shows a reply list in the tab given by tmp (1, 2 or 3). For example, a reply to a "999"
     * request made while typeTmp was 3 arrives with tmp 3, so it fills invitationList and shows
     * lv_Envelope.
     */
    private void shouInfo(List<DriverInviteeRegListBean.DataBean> driveInf, int tmp) {
        Log.e("driveInf----->", "" + driveInf);
        // A null or empty reply changes nothing. The status views, the visible list and the old
        // rows stay as they were.
        if (driveInf == null || driveInf.size() == 0) {
        } else {

            // All three status views switch to content at once, not only the one for tmp.
            msv_Reg.showContent();
            msv_Order.showContent();
            msv_Envelope.showContent();
            if (tmp == 1 && driveInf.size() > 0) {
                Log.e("driveInf--shipperList--->", "" + driveInf);
                lv_Reg.setVisibility(View.VISIBLE);
                lv_Envelope.setVisibility(View.GONE);
                lv_Order.setVisibility(View.GONE);
                shipperList = driveInf;
                // When the flag is true, the reply rows are appended to the existing adapter. When
                // it is false, a fresh adapter and wrapper are built over the reply list and
                // attached to lv_Reg.
                if (isAnnualTouch) {
                    annualEventAdapter.addAll(shipperList);
                } else {
                    annualEventAdapter = new AnnualEventAdapter(mContext, shipperList);
                    lRecyclerViewAdapter = new LRecyclerViewAdapter(annualEventAdapter);
                    lv_Reg.setAdapter(lRecyclerViewAdapter);

                }
                // Both the inner adapter and the wrapper are notified, because the list reads its
                // rows through the wrapper.
                annualEventAdapter.notifyDataSetChanged();

                Log.e("driveInf--shipperList--->", "" + shipperList.size());
                lRecyclerViewAdapter.notifyDataSetChanged();
            } else if (tmp == 2 && driveInf.size() > 0) {
                lv_Reg.setVisibility(View.GONE);
                lv_Envelope.setVisibility(View.GONE);
                lv_Order.setVisibility(View.VISIBLE);
                Log.e("driveInf--driveInfList--->", "" + driveInf);

                driveInfList = driveInf;
                if (isDriverTouch) {
                    driverAdapter.addAll(driveInfList);
                } else {
                    driverAdapter = new DriverAdapter(mContext, driveInfList);
                    lRDriverAdapter = new LRecyclerViewAdapter(driverAdapter);
                    lv_Order.setAdapter(lRDriverAdapter);
                }
                driverAdapter.notifyDataSetChanged();
                lRDriverAdapter.notifyDataSetChanged();
            } else if (tmp == 3 && driveInf.size() > 0) {
                lv_Reg.setVisibility(View.GONE);
                lv_Envelope.setVisibility(View.VISIBLE);
                lv_Order.setVisibility(View.GONE);
                Log.e("driveInf--invitationList--->", "" + driveInf);

                invitationList = driveInf;
                if (isEnvelopeTouch) {
                    envelopeAdapter.addAll(invitationList);
                } else {
                    envelopeAdapter = new EnvelopeAdapter(mContext, invitationList);
                    lRInvitationAdapter = new LRecyclerViewAdapter(envelopeAdapter);
                    lv_Envelope.setAdapter(lRInvitationAdapter);

                }
                envelopeAdapter.notifyDataSetChanged();
                lRInvitationAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * A single handler for every clickable view. The three tab cases share one pattern: recolor
     * the labels, empty the tab's data, set typeTmp, request the list, then show that tab's list
     * and underline.
     */
    @OnClick({R.id.iv_Back, R.id.tv_Shipper, R.id.tv_Driver, R.id.tv_ShareFriend, R.id.tv_InvitationOk, R.id.iv_Share, R.id.tv_Annualevent,R.id.tv_Rule})
    void onItemClick(View view) {
        switch (view.getId()) {

            case R.id.iv_Back:
                finish();
                break;
            case R.id.tv_Annualevent:
                startActivity(new Intent(this, SweepCodeActivity.class));
                break;
            // This case has no statements and falls through, so both share buttons run the code
            // below.
            case R.id.iv_Share:

            case R.id.tv_ShareFriend:
                // Both callbacks ignore their result, and the share dialog opens right after this
                // call without waiting for a reply.
                GetVariablePresenter.getInstance().doInviteeH5(new GetVariablePresenter.DriverInfoResult() {
                    @Override
                    public void onGetVariableSucceed(VariableBean driverInfo) {

                    }

                    @Override
                    public void onGetVariableFaield(String msg) {

                    }
                });
                ShowShareDialog();

                break;
            case R.id.tv_Rule:
                Intent inten = new Intent(this, WebViewActivity.class);
                inten.putExtra("webUrl","https://app.example/webpage/#/activeRule");
                startActivity(inten);
                break;
            case R.id.tv_Shipper:

                tv_Shipper.setTextColor(getResources().getColor(R.color.text_color_red));
                tv_Driver.setTextColor(getResources().getColor(R.color.text_color_gray));
                tv_InvitationOk.setTextColor(getResources().getColor(R.color.text_color_gray));

                // The old list is emptied in place before the field is pointed at a new empty
                // list.
                if (shipperList != null) {
                    shipperList.clear();
                }
                shipperList = new ArrayList<>();
                if (annualEventAdapter != null) {
                    annualEventAdapter = null;
                }
                // This new adapter is not attached to lv_Reg here. The list keeps its current
                // wrapper until a reply reaches shouInfo.
                annualEventAdapter = new AnnualEventAdapter(mContext, shipperList);

                annualEventAdapter.notifyDataSetChanged();
                lRecyclerViewAdapter.notifyDataSetChanged();

                // typeTmp must be set before the request, because getDriverInviteeRegistList
                // captures it to route the reply.
                typeTmp = 1;
                getDriverInviteeRegistList("1");
                lv_Reg.setVisibility(View.VISIBLE);
                lv_Envelope.setVisibility(View.GONE);
                lv_Order.setVisibility(View.GONE);
                tv_ShipperLine.setVisibility(View.VISIBLE);
                tv_DriverLine.setVisibility(View.GONE);
                tv_InvitationLine.setVisibility(View.GONE);
                break;
            case R.id.tv_Driver:

                tv_Shipper.setTextColor(getResources().getColor(R.color.text_color_gray));
                tv_Driver.setTextColor(getResources().getColor(R.color.text_color_red));
                tv_InvitationOk.setTextColor(getResources().getColor(R.color.text_color_gray));

                // Unlike tab 1, tab 2 empties its list object in place and keeps it, so the new
                // adapter is built over the same list object.
                if (driveInfList != null) {
                    driveInfList.clear();
                }
                if (driverAdapter != null) {
                    driverAdapter = null;
                }
                driverAdapter = new DriverAdapter(mContext, driveInfList);
                driverAdapter.notifyDataSetChanged();
                lRDriverAdapter.notifyDataSetChanged();
                typeTmp = 2;
                getDriverInviteeRegistList("2");
                lv_Reg.setVisibility(View.GONE);
                lv_Envelope.setVisibility(View.GONE);
                lv_Order.setVisibility(View.VISIBLE);
                tv_ShipperLine.setVisibility(View.GONE);
                tv_DriverLine.setVisibility(View.VISIBLE);
                tv_InvitationLine.setVisibility(View.GONE);
                break;
            case R.id.tv_InvitationOk:

                tv_Shipper.setTextColor(getResources().getColor(R.color.text_color_gray));
                tv_Driver.setTextColor(getResources().getColor(R.color.text_color_gray));
                tv_InvitationOk.setTextColor(getResources().getColor(R.color.text_color_red));

                if (invitationList != null) {
                    invitationList.clear();
                }
                if (envelopeAdapter != null) {
                    envelopeAdapter = null;
                }
                envelopeAdapter = new EnvelopeAdapter(mContext, invitationList);
                envelopeAdapter.notifyDataSetChanged();
                lRInvitationAdapter.notifyDataSetChanged();
                // The tab number is 3, but the server type sent is "999".
                typeTmp = 3;
                getDriverInviteeRegistList("999");
                lv_Reg.setVisibility(View.GONE);
                lv_Envelope.setVisibility(View.VISIBLE);
                lv_Order.setVisibility(View.GONE);
                tv_ShipperLine.setVisibility(View.GONE);
                tv_DriverLine.setVisibility(View.GONE);
                tv_InvitationLine.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Kept in a field so the share callbacks can dismiss it after the user picks a platform.
     */
    private AlertDialog dialog;

    /**
     * Builds the share sheet from share_pop. Each of its four entries calls showShare with one
     * sharing platform's name.
     */
    private void ShowShareDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);//创建AlertDialog建造者

        View view = LayoutInflater.from(this).inflate(R.layout.share_pop, null);

        builder.setView(view);


        LinearLayout ll_Wechat = view.findViewById(R.id.ll_WeChat);
        LinearLayout ll_WeChatFriend = view.findViewById(R.id.ll_WeChatFriend);
        LinearLayout ll_QQFriend = view.findViewById(R.id.ll_QQFriend);
        LinearLayout ll_QQZone = view.findViewById(R.id.ll_QQZone);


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
        dialog.show();//显示AlertDialog
        // Width, height, gravity and animation are set on the window after show(). The result is a
        // full-width sheet pinned to the bottom, with a transparent background so the inflated
        // layout's own shape shows.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.windowAnimations = R.style.mydialogstyle;
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


    }

    /**
     * The home view callbacks from here down are required by the interface and do nothing on this
     * screen.
     */
    @Override
    public void showMessage(List<Notification> notifications) {

    }

    @Override
    public void loadMessageFailed(String msg) {

    }

    @Override
    public void changeStuteOk() {

    }

    @Override
    public void changStuteNo(String msg) {

    }

    @Override
    public void changworkCityOk() {

    }

    @Override
    public void changWorkCityNo(String msg) {

    }

    @Override
    public void getBannerOK(ArrayList<Rows> rows) {

    }

    @Override
    public void getBannerNo(String info) {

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
     * Creates no presenter. The data on this screen comes from the singleton presenters called
     * above.
     */
    @Override
    protected void initPresenter() {

    }

    /**
     * Shares the invitation page to the named platform. The title link, content link and site link
     * all carry the logged-in driver's id, so invitees can be tied to the sharer.
     */
    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platform);
        oks.setTitle("好友@你：在吗？ 点一下，咱俩一起领奖励");
        // Reads the login info on each use, so a logged-in session is required before sharing.
        oks.setTitleUrl("https://app.example/webpage/#/invitation?driverId=" + MyApplication.getLoginInfo().getDriverId());
        oks.setText("快运通平台上线1周年庆特惠邀请好友赚红包啦！");
        oks.setImageUrl("https://app.example/images/logo/logo.jpeg");
        oks.setUrl("https://app.example/webpage/#/invitation?driverId=" + MyApplication.getLoginInfo().getDriverId());
        oks.setSite("好友@你：在吗？ 点一下，咱俩一起领奖励 . ");
        oks.setSiteUrl("https://app.example/webpage/#/invitation?driverId=" + MyApplication.getLoginInfo().getDriverId());
        // All three outcomes dismiss the dialog field. Error and cancel also show a short toast,
        // and completion only logs the returned map.
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("share---->", "" + hashMap.toString());
                dialog.dismiss();

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                MyApplication.getInstance().showToastShrot("分享失败");
                dialog.dismiss();

            }

            @Override
            public void onCancel(Platform platform, int i) {
                MyApplication.getInstance().showToastShrot("取消分享");
                dialog.dismiss();

            }
        });
        oks.show(this);
    }

    /**
     * Loads the money summary. Each number is appended to an empty string so it can be shown as
     * text.
     */
    private void getDriverOtherNum() {
        DriverInviteeRegistListPresenter.getInstance().getInviteeMoneyInfo(new DriverInviteeRegistListPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(MoneyBean driverInfo) {
                tv_NotObtainedNum.setText(driverInfo.getOnRoadMoney() + "");

                tv_AlreadyObtainedNum.setText(driverInfo.getGetMoney() + "");

                tv_InvitationNum.setText(driverInfo.getCount() + "");
            }

            @Override
            public void DriverPrizeList(List<PrizeWinningBean.DataBean> driverInfo) {

            }

            @Override
            public void DriverInviteeRegistList(List<DriverInviteeRegListBean.DataBean> driverInfo) {

            }

            @Override
            public void onGetDriverInfoFaield(String msg) {
                Toast.makeText(AnnualEventActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Rows for the prize ticker, replaced whole on each ticker reply.
     */
    private List<PrizeWinningBean.DataBean> prizeList;

    /**
     * Each resume empties the three tab lists in place, then reloads the money summary and the
     * prize ticker. The current tab's list is re-requested here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The lists are emptied in place rather than replaced, so the wrappers are then notified
        // to redraw empty.
        if (driveInfList != null) {

            driveInfList.clear();
        }

        if (shipperList != null) {
            shipperList.clear();
        }

        if (invitationList != null) {
            invitationList.clear();
        }
        lRecyclerViewAdapter.notifyDataSetChanged();
        lRDriverAdapter.notifyDataSetChanged();
        lRInvitationAdapter.notifyDataSetChanged();
        // Tab 3 maps to "999" and tabs 1 and 2 map to their own digits. For example, with typeTmp
        // 2 this sends "2".
        getDriverInviteeRegistList(typeTmp == 3 ? "999" : String.valueOf(typeTmp));
        getDriverOtherNum();
        getPrizeWinning();
    }

    /**
     * Choose, per tab, whether shouInfo appends reply rows to the existing adapter (true) or
     * builds and attaches a new one (false). All three start false.
     */
    private boolean isAnnualTouch;

    private boolean isDriverTouch;

    private boolean isEnvelopeTouch;

    /**
     * Loads the prize-winner list, binds it to the ticker and starts it flipping.
     */
    private void getPrizeWinning() {

        DriverInviteeRegistListPresenter.getInstance().getPageList(new DriverInviteeRegistListPresenter.DriverInfoResult() {
            @Override
            public void DriverInviteeRegistList(List<DriverInviteeRegListBean.DataBean> driverInfo) {

            }

            @Override
            public void onGetDriverInfoSucceed(MoneyBean driverInfo) {

            }

            @Override
            public void DriverPrizeList(List<PrizeWinningBean.DataBean> driverInfo) {
                prizeList = driverInfo;
                // The adapter reads the prizeList field on every call, not the reply list it was
                // built from, so a later reply that reassigns the field changes what this adapter
                // shows.
                rollingText.setAdapter(new RollingTextAdapter() {
                    @Override
                    public int getCount() {
                        return prizeList.size();
                    }

                    @SuppressLint("ResourceAsColor")
                    @Override
                    public View getView(Context context, View contentView, int position) {
                        // A new row view is inflated on every call, and the passed contentView is
                        // not reused.
                        View view = View.inflate(context, R.layout.item_information, null);

                        Log.e("data-----getInvitationMoney-->", "" + prizeList.get(position).getInvitationMoney());
                        RequestOptions options = new RequestOptions().fitCenter().error(R.mipmap.lg);

                        // Loads each winner's avatar into the round image view, with a bundled
                        // image shown if the load fails.
                        Glide.with(context).load(prizeList.get(position).getDriverAvatar()).apply(options).
                                into((CircleImageView) view.findViewById(R.id.hand_img));
                        // TextView 要展示数据

                        ((TextView) view.findViewById(R.id.tv_1)).setText("用户" + prizeList.get(position % prizeList.size()).getMobile() + "已获得" + prizeList.get(position).getInvitationMoney() + "元奖励");
                        return view;

                    }

                });
                // Flipping starts only after the adapter is set, so the ticker has rows to show.
                rollingText.startFlipping();
            }

            @Override
            public void onGetDriverInfoFaield(String msg) {

                // A failed ticker load only shows the message as a toast, and any previous ticker
                // content stays in place.
                Toast.makeText(AnnualEventActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
