/*
 * Shows one tender order to a driver and lets the driver accept or reject it, call the contacts,
 * or navigate to the pickup or a destination. onCreate reads the "toId" extra, asks the presenter
 * for the detail and attaches an empty destination list. The presenter answers through
 * showTenderOrderDetailData, which stores orderDetail, fills the views and refreshes the list.
 * Accept and reject both call doTenderOrder and record the choice in type; doTenderOrderOK reads
 * type to decide whether to open RunTenderOrderActivity or just close. A tap on the pickup row or
 * a destination opens an action sheet, and the position picked there leads to a phone call or a
 * map app.
 */
package ycyh.com.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import ycyh.com.driver.R;
import ycyh.com.driver.adapter.TenderOrderDetailsSiteAdapter;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.bean.TenderOrderDetail;
import ycyh.com.driver.contract.TenderOrderDetailContract;
import ycyh.com.driver.presenter.TenderOrderDetailPresenter;
import ycyh.com.driver.utils.GPSUtil;

public class TenderOrderDetailsActivity extends BaseMvpActivity<TenderOrderDetailPresenter> implements TenderOrderDetailContract.TenderOrderDetailView {


    @BindView(R.id.toStatus_tv)
    public TextView toStatusTv;
    @BindView(R.id.start_addr)
    public TextView startAddr;
    @BindView(R.id.start_addr_detail)
    public TextView startAddrDetail;
    @BindView(R.id.driver_name)
    public TextView driverName;
    @BindView(R.id.site_list)
    public RecyclerView siteList;
    @BindView(R.id.cancel_btn)
    public LinearLayout cancelBtn;
    @BindView(R.id.botom_layout)
    public LinearLayout botomLayout;
    @BindView(R.id.remark_tv)
    public TextView remarkTv;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.ut_tv)
    public TextView utTv;
    /**
     * Order id from the launching intent; used for the first fetch and handed to
     * RunTenderOrderActivity after the order is accepted.
     */
    private String toId;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place and never
     * replaced, so the adapter always sees the current entries.
     */
    private List<TenderOrderDetail.DestinationOrder> destinationOrders = new ArrayList<>();
    private TenderOrderDetailsSiteAdapter adapter;
    private AlertView alertView;
    /**
     * Null until showTenderOrderDetailData receives a non-null detail; the pickup, accept and
     * reject handlers return or do nothing while it is null, and destination items exist only
     * after it is set.
     */
    private TenderOrderDetail orderDetail;
    @BindView(R.id.set_layout_name)
    public TextView title;
    /**
     * "0" after accept and "1" after reject, set right after the request is sent and read when
     * doTenderOrderOK is called.
     */
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toId = getIntent().getStringExtra("toId");

        mPresenter.getTenderOrderDetail(toId);
        siteList.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling turned off, this list does not take part in nested scrolling with
        // a scrolling parent.
        siteList.setNestedScrollingEnabled(false);
        adapter = new TenderOrderDetailsSiteAdapter(R.layout.item_start_site, destinationOrders);
        siteList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes destinationOrders directly; this matches the rows shown because
                // the adapter was built on the same list object.
                TenderOrderDetail.DestinationOrder destinationOrder = destinationOrders.get(position);
                // Four-option sheet: the shipper's number comes from the order, while the
                // receiver's number and the coordinates come from the tapped destination.
                selectCallArMap(orderDetail.getStartMobile(), destinationOrder.getReceiptMobile(),
                        destinationOrder.getDestinationLat(), destinationOrder.getDestinationLng());
            }
        });
        title.setText(R.string.ord_program);

    }

    @OnClick(R.id.start_layout)
    public void startLayoutClick() {
        if (orderDetail == null) {
            return;
        }
        // The pickup row uses the three-option sheet, where only the shipper can be called, with
        // the pickup coordinates.
        selectCallArMap(orderDetail.getStartMobile(), orderDetail.getStartLat(), orderDetail.getStartLng());
    }

    @OnClick(R.id.cancel_btn)
    public void cancelClick() {

        alertView = new AlertView("提示", "请确认是否拒绝该订单", "取消", null, new String[]{"确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 is the only entry in the others array, the confirm ("确定") button. A
                // reject is sent only while the status is "1" (awaiting acceptance); for any other
                // status the tap does nothing.
                if (position == 0) {//确定
                    if (orderDetail != null && orderDetail.getToStatus().equals("1")) {
                        mPresenter.doTenderOrder(orderDetail.getToId(), "1");
                        type = "1";
                    }
                }
            }
        }).setCancelable(true);
        alertView.show();
    }

    @OnClick(R.id.config_btn)
    public void fonfigOrder() {
        if (orderDetail == null) {
            return;
        }
        // Accepting sends "0" with the same order id; unlike rejecting, there is no status check
        // here.
        mPresenter.doTenderOrder(orderDetail.getToId(), "0");
        type = "0";
    }

    public void selectCallArMap(final String phoneNum, final String lat, final String lng) {
        // Positions follow the array order: 0 calls phoneNum, 1 starts Amap with lat/lng, and 2
        // starts Baidu Map; the cancel button matches no branch.
        alertView = new AlertView(null, null, "取消", null, new String[]{"呼叫发货人", "高德地图导航", "百度地图导航"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

                if (position == 1) {
                    startGaoDeMap(lat, lng);
                } else if (position == 2) {
                    GPSUtil.gcj02_To_Bd09(Double.parseDouble(lat), Double.parseDouble(lng));
                    startBaiduMap(lat, lng);
                } else if (position == 0) {
                    call(phoneNum);
                }
            }
        }).setCancelable(true);
        alertView.show();
    }

    public void selectCallArMap(final String startNUm, final String phoneNum, final String lat, final String lng) {
        // Positions follow the array: 0 calls startNUm (shipper), 1 calls phoneNum (receiver), 2
        // is Amap and 3 is Baidu Map. For example, tapping "百度地图导航" gives 3, which parses both
        // coordinates and then starts Baidu navigation with the original strings.
        alertView = new AlertView(null, null, "取消", null, new String[]{"呼叫发货人", "呼叫收货人", "高德地图导航", "百度地图导航"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 2) {
                    startGaoDeMap(lat, lng);
                } else if (position == 3) {
                    GPSUtil.gcj02_To_Bd09(Double.parseDouble(lat), Double.parseDouble(lng));
                    startBaiduMap(lat, lng);
                } else if (position == 0) {
                    call(startNUm);
                } else if (position == 1) {
                    call(phoneNum);
                }
            }
        }).setCancelable(true);
        alertView.show();
    }

    /**
     * 调起高德地图导航，未安装高德地图时给出提示
     */
    private void startGaoDeMap(String latitude, String longitude) {
        // The coordinates are concatenated into the query as given. setPackage limits the intent
        // to the Amap package, so no other app can answer it.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("androidamap://navi?sourceApplication=amap&lat=" + latitude + "&lon=" + longitude + "&dev=0&style=0"));
        intent.setPackage("com.autonavi.minimap");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The activity starts only if that package is among the installed packages; otherwise a
        // short toast says the Amap client is not installed.
        if (isAvilible(this, "com.autonavi.minimap")) {
            startActivity(intent);
        } else {
            Toast.makeText(this, "没有安装高德地图客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 调起百度地图客户端
     */
    private void startBaiduMap(String latitude, String longitude) {
        Intent intent = null;
        try {
            // Intent.getIntent parses an intent: URI whose "#Intent;…;end" suffix sets the scheme
            // and the target package. coord_type=gcj02 tells Baidu Map to read the raw lat/lng as
            // GCJ-02, so the unconverted strings are passed.
            intent = Intent.getIntent("intent://map/direction?" +
                    "destination=latlng:" + latitude + "," + longitude + "|name:" + "" +
                    "&origin=" + "我的位置" +
                    "&coord_type=gcj02" +
                    "&mode=" + "driving" +
                    "&region=" + "我的位置" +
                    "&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The activity is started only when the Baidu Map package is listed as installed;
        // otherwise a toast says the client is missing.
        if (isAvilible(this, "com.baidu.BaiduMap")) {
            startActivity(intent); //启动调用

        } else {
            Toast.makeText(this, "没有安装百度地图客户端", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Copies the name of every installed package into a list and tests membership. A null list
     * from PackageManager leaves the name list empty, so the result is false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    @OnClick(R.id.get_back)
    public void back() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the activity's reference to the last dialog it built.
        if (alertView != null) {
            alertView = null;
        }

        System.gc();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tender_order_details1;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TenderOrderDetailPresenter();
    }

    @Override
    public void showTenderOrderDetailData(TenderOrderDetail orderDetail1) {
        if (orderDetail1 != null) {
            orderDetail = orderDetail1;
            // Maps status codes to labels. "2", "5" and "6" also hide the bottom layout. "4" and
            // any code not listed leave the label as it was.
            switch (orderDetail.getToStatus()) {
                case "1":
                    toStatusTv.setText("待接单");
                    break;
                case "2":
                    toStatusTv.setText("已拒绝");
                    botomLayout.setVisibility(View.GONE);
                    break;
                case "3":
                    toStatusTv.setText("已改派");
                    break;
                case "4":
                    break;
                case "5":
                    toStatusTv.setText("配送中");
                    botomLayout.setVisibility(View.GONE);
                    break;
                case "6":
                    toStatusTv.setText("已完成");
                    botomLayout.setVisibility(View.GONE);
                    break;
            }
            // A null or empty remark hides the view instead of showing the prefix alone.
            if (orderDetail.getRemark() != null && !orderDetail.getRemark().equals("")) {
                remarkTv.setText("备注：" + orderDetail.getRemark());
            } else {
                remarkTv.setVisibility(View.GONE);
            }
            if (orderDetail.getStartAddr() != null) {
                startAddr.setText(orderDetail.getStartAddr());
            }
            if (orderDetail.getStartAddrDetail() != null) {
                startAddrDetail.setText(orderDetail.getStartAddrDetail());
            }
            if (orderDetail.getStartName() != null) {
                driverName.setText(orderDetail.getStartName());
            }
            // Price and unit are shown as returned; for example, price "120" and unit "t" show
            // "¥120" and "/t".
            price.setText("¥" + orderDetail.getPrice());
            utTv.setText("/" + orderDetail.getUnit());
            // Clearing before addAll makes a repeated delivery replace the rows instead of
            // appending to them; notifyDataSetChanged then redraws the shared list.
            destinationOrders.clear();
            destinationOrders.addAll(orderDetail.getDestinationOrderList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showGetDataError(String msg) {
        showToast(msg);
    }

    @Override
    public void doTenderOrderOK() {
        // Accepting ("0") opens RunTenderOrderActivity for the same toId and closes this screen;
        // rejecting ("1") only closes it.
        if (type.equals("0")) {
            Intent in = new Intent(this, RunTenderOrderActivity.class);
            in.putExtra("toId", toId);
            startActivity(in);
            finish();
        } else if (type.equals("1")) {
            finish();
        }

    }

    @Override
    public void doTenderOrderNO(String msg) {
        showToast(msg);
    }
}
