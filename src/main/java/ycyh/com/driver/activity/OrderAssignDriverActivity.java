/*
 * Lets a user search for drivers and assign the current order to one of them. init reads the order
 * id, keyword and start coordinates from the launching Intent and, when a keyword is present,
 * starts getDriverList; that fetch runs on a worker thread and passes the response's data field to
 * handler, which parses it into tmpDriverList and rebuilds the adapter. Tapping a row asks for
 * confirmation and calls the presenter's leaderSendOrder. On sendSuccess the screen posts a type 1
 * ActivityFinishEvent, opens WaittingForOrdersActivity with the order, start and driver details,
 * and finishes.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.luck.picture.lib.tools.ToastManage;

import io.reactivex.annotations.Nullable;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import ycyh.com.driver.Event.ActivityFinishEvent;
import ycyh.com.driver.R;
import ycyh.com.driver.api.ServerInterceptor;
import ycyh.com.driver.adapter.OrderLocationDriverAdapter;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.AllOrder;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.bean.OrderLocationDriver;
import ycyh.com.driver.contract.OrderContract;
import ycyh.com.driver.decoration.DividerItemDecoration;
import ycyh.com.driver.presenter.OrderPresenter;
import ycyh.com.driver.utils.GsonUtils;
import ycyh.com.driver.utils.LogUtils;

public class OrderAssignDriverActivity extends BaseMvpActivity<OrderPresenter> implements OrderContract.OrderView {

    /**
     * Stays null until the first result with a nonzero total reaches handler, which is why the
     * search click checks it before notifying.
     */
    OrderLocationDriverAdapter orderLocationDriverAdapter;
    /**
     * Bound with an optional lookup in the binding class, so it stays null if the layout has no
     * List_view id.
     */
    @Nullable
    @BindView(R.id.List_view)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_Del)
    ImageView iv_Del;
    @BindView(R.id.tv_Search)
    TextView tv_Search;
    @BindView(R.id.et_Keyword)
    EditText et_Keyword;
    private Intent intent;
    /**
     * The order id, keyword and start coordinates come from the Intent in init. The driver
     * coordinates and mobile are set only when a row is tapped, and sendSuccess forwards whatever
     * they hold at that point.
     */
    String lngTmp,latTmp,keywordTmp,orderIdTmp,mobile,driverLngTmp,driverLatTmp;
    int pageNum = 0;
    /**
     * Replaced by a freshly parsed list in handler, and cleared before a new search so the rows of
     * the previous search disappear.
     */
    private List<OrderLocationDriver> tmpDriverList = new ArrayList<>();


    @Override
    protected int getLayout() {
        return R.layout.activity_appoint_driver;
    }

    /**
     * Builds a new adapter on each call instead of updating the old one, then registers the row
     * and call listeners on it. A row tap stores that driver's coordinates and mobile before the
     * dialog opens, so they hold the last tapped driver even if that dialog is cancelled.
     */
    private void initViewRecycler(List<OrderLocationDriver> tmpList) {
        LogUtils.E("tmpList---->" + tmpList.size());
        orderLocationDriverAdapter = new OrderLocationDriverAdapter(mContext, R.layout.item_driver_list, tmpList);
        recyclerView.setAdapter(orderLocationDriverAdapter);
        orderLocationDriverAdapter.notifyDataSetChanged();
        orderLocationDriverAdapter.setOnLayoutClickListener(new OrderLocationDriverAdapter.OnLayoutClickListener() {
            @Override
            public void onClick(final OrderLocationDriver item) {
                driverLngTmp = item.getDriverLng();
                driverLatTmp = item.getDriverLat();
                mobile = item.getMobile();
                AlertView alertView = new AlertView("该订单指派给司机", item.getDriverName() + "  " +
                        item.getPlatenum() + "   " + item.getMobile(),
                        "取消", null, new String[]{"确定"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // The button array has one entry, so position 0 is its confirm button and
                        // only that position assigns the order.
                        if (position == 0) {
                            LogUtils.E("getDriverId--------->" + item.getDriverId());
                            //指派订单给某个司机
                            mPresenter.leaderSendOrder(item.getDriverId(), orderIdTmp);
                        }
                    }
                }).setCancelable(true);
                alertView.show();
            }

            @Override
            public void onCall(final OrderLocationDriver item) {
                AlertView alertView = new AlertView("司机电话", item.getMobile(),
                        "取消", null, new String[]{"拨打"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Position 0 is the single dial button in the array, so only that position
                        // places the call.
                        if (position == 0) {
                            call(item.getMobile());
                        }
                    }
                }).setCancelable(true);
                alertView.show();
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        // Registered here and unregistered in onDestroy, so messageEventBus can finish this screen
        // when any screen posts a type 1 event.
        EventBus.getDefault().register(this);
        orderIdTmp = getIntent().getStringExtra("orderId");
        keywordTmp = getIntent().getStringExtra("keyword");
        lngTmp = getIntent().getStringExtra("lng");
        latTmp = getIntent().getStringExtra("lat");
        LogUtils.E("指派---lngTmp--->" + lngTmp);
        LogUtils.E("指派----latTmp-->" + latTmp);
        // With no keyword extra, no fetch is made and the list stays empty until the user
        // searches.
        if (keywordTmp != null) {
            getDriverList(keywordTmp);
        }
        // The fetch started above returns only through handler, whose message runs on the main
        // thread after init returns, so the layout manager is set before the first adapter is
        // attached.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        hideSystemKeyBroad();
    }

    /**
     * Fetches drivers on a new thread with a blocking call. Only page 1 is requested, with at most
     * 20 entries. Only the keyword is URL-encoded; the coordinates are inserted as given. On
     * IOException or JSONException only a failure toast is posted, so the list keeps whatever it
     * held. After a search, that means it stays empty.
     */
    private void getDriverList(final String keywordTmp) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each fetch builds its own client, adding the shared ServerInterceptor instance.
                OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(ServerInterceptor.getInstance()).build();

                try {
                    Request request = new Request.Builder()
                            .url("https://api.driver-service.example/api/driver/list?lng=" + lngTmp + "&lat=" + latTmp +
                                    "&keyword=" + URLEncoder.encode(keywordTmp, "UTF-8") +
                                    "&driverId=" + MyApplication.getLoginInfo().getDriverId() +
                                    "&tokenId=" + MyApplication.getLoginInfo().getTokenId() +
                                    "&page=" + 1 +
                                    "&limit=" + 20)
                            .get()
                            .build();
                    // execute blocks until the response arrives, which is why the request runs on
                    // its own thread and not on the main thread.
                    Response response = okHttpClient.newCall(request).execute();
                    String getInfo = response.body().string();
                    LogUtils.E("getInfo------>" + getInfo);
                    JSONObject getObj = new JSONObject(getInfo);
                    // Only the top-level data value is passed on, as a string, and handler parses
                    // it again. For example, {"data":{"total":2,"data":[...]}} forwards
                    // {"total":2,"data":[...]}.
                    String data = getObj.getString("data");
                    // what 0 selects the driver list branch of handler, and the message moves the
                    // result onto the main thread, where views may be changed.
                    handler.sendMessage(handler.obtainMessage(0, data));
                } catch (IOException e) {
                    e.printStackTrace();
                    showDriverListFailed();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showDriverListFailed();
                }
            }
        }).start();
    }

    private void showDriverListFailed() {
        // Posted through handler because it is called from the worker thread, so the toast is
        // shown on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastManage.s(mContext, "获取司机列表失败");
            }
        });
    }

    /**
     * One method handles all three clicks, each wired by the binding class. Back finishes the
     * screen, the delete icon empties the field and restores its hint, and search checks the text
     * before fetching.
     */
    @OnClick({R.id.get_back, R.id.iv_Del, R.id.tv_Search})
    void OnItemClick(View view) {
        switch (view.getId()) {
            case R.id.get_back:
                finish();
                break;
            case R.id.iv_Del:
                et_Keyword.setText("");
                et_Keyword.setHint("司机名/车牌号/手机号/车辆类型");
                break;
            case R.id.tv_Search:
                hideSystemKeyBroad();
                LogUtils.E("et_Keyword.getText().toString()------>" + et_Keyword.getText().toString());
                // An empty field only shows a prompt toast and sends no request.
                if (et_Keyword.getText().toString() == null || et_Keyword.getText().toString().equals("")) {
                    LogUtils.E("et_Keyword.getText().toString()---111--->");
                    ToastManage.s(mContext, "请输入要查询的内容");
                } else {
                    // The old rows are cleared and the adapter notified before the fetch, so
                    // results of an earlier search vanish at once. If no adapter exists yet, there
                    // is nothing to refresh.
                    if (tmpDriverList != null) {
                        tmpDriverList.clear();
                        if (orderLocationDriverAdapter != null) {
                            orderLocationDriverAdapter.notifyDataSetChanged();
                        }
                    }
                    LogUtils.E("et_Keyword.getText().toString()---222--->");
                    getDriverList(et_Keyword.getText().toString());
                }
                break;
        }
    }

    /**
     * Created with the default constructor during construction of the activity, so its messages
     * and posted runnables run on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Object model = null;
            switch (msg.what) {
                //参数 获取司机列表
                case 0:
                    model = msg.obj;
                    LogUtils.E("-------------->" + model.toString());
                    try {
                        JSONObject obj = new JSONObject(model.toString());
                        // A total of 0, as in {"total":0}, shows a no-result toast and leaves the
                        // current list as it is. A missing total or data field goes to the catch
                        // and shows the failure toast.
                        if (obj.getInt("total") != 0) {
                            String data = obj.getString("data");
                            // The field now points to the newly parsed list, so the adapter built
                            // next and any later search clear act on this list.
                            tmpDriverList = GsonUtils.jsonToArrayList(data, OrderLocationDriver.class);
                            LogUtils.E("-------tmp------->" + tmpDriverList);
                            initViewRecycler(tmpDriverList);
                        } else {
                            ToastManage.s(mContext, "暂无此相关信息");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastManage.s(mContext, "获取司机列表失败");
                    }
                    break;
                case 1:
                    model = msg.obj;
                    LogUtils.E("-------------->" + model.toString());
                    JSONObject objOrder = null;
                    try {
                        objOrder = new JSONObject(model.toString());
                        // With a nonzero total, this branch redisplays the current tmpDriverList.
                        // The data value is read but not kept, and a parse error is only logged.
                        if (objOrder.getInt("total") != 0) {
                            objOrder.getString("data");
                            LogUtils.E("-------tmp------->" + tmpDriverList);
                            initViewRecycler(tmpDriverList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OrderPresenter();
    }

    @Override
    public void showOrderlist(List<AllOrder> orderlistResponseMessage) {

    }

    @Override
    public void onGetOrderFailed(String msg) {

    }

    @Override
    public void showMessage(List<Notification> notifications) {

    }

    @Override
    public void changworkCityOk() {

    }

    @Override
    public void changWorkCityNo(String msg) {

    }

    @Override
    public void loadMessageFailed(String msg) {

    }

    /**
     * Runs after leaderSendOrder reports success. The type 1 event asks every subscribed screen to
     * finish, this one included. The next screen receives the order id, the start coordinates, and
     * the coordinates and mobile of the last tapped driver.
     */
    @Override
    public void sendSuccess(String msg) {
        EventBus.getDefault().post(new ActivityFinishEvent("finish",1));
        intent = new Intent(mContext, WaittingForOrdersActivity.class);
        intent.putExtra("orderId", orderIdTmp);
        intent.putExtra("startLng", lngTmp);
        intent.putExtra("startLat", latTmp);
        intent.putExtra("driverLng",driverLngTmp);
        intent.putExtra("driverLat",driverLatTmp);
        intent.putExtra("mobile", mobile);
        startActivity(intent);
        finish();
    }

    @Override
    public void sendFailed(String msg) {
        ToastManage.s(mContext, msg);
    }

    @Override
    public void cancelOrderSuccess() {

    }

    @Override
    public void cancelOrderFailed() {

    }
    @Override
    public void checkOrderStatusSuccess(OrderLocationDriver orderLocationDriver) {
    }

    @Override
    public void checkOrderStatusFailed() {
    }

    /**
     * Acts only when some view has focus, since its window token is needed to hide the keyboard.
     * With no focused view, nothing happens.
     */
    public void hideSystemKeyBroad() {
        View view = mContext.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * Delivered on the main thread. Only type 1 finishes the screen; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(ActivityFinishEvent event){
        if (event.getType() == 1) {
            finish();
        }
    }
}
