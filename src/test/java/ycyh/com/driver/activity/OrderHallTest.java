package ycyh.com.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.amap.api.maps.AMap;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;

import ycyh.com.driver.AppTestSupport;
import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.AllOrder;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.presenter.OrderPresenter;
import ycyh.com.driver.server.StandInServer;

/** The order hall: the work city's waiting orders, an order's detail and route, grabbing and refusing. */
@RunWith(RobolectricTestRunner.class)
public class OrderHallTest {

    static final double LNG = 114.05;
    static final double LAT = 22.54;

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    // ---- shared by the order tests ----

    /** Builds, starts and shows the screen the intent names; closed after the test. */
    static <T extends Activity> T open(Intent intent) {
        return AppTestSupport.launch(intent);
    }

    /**
     * Logs the driver in as the app saves a login, and returns the saved driver. The replies to the
     * driver logged in before arrive first: a screen saving its driver on a late reply (the order
     * detail's refresh) would put that driver back over this one.
     */
    static DriverInfo login(String driverId) {
        AppTestSupport.settle();
        StandInServer server = AppTestSupport.server();
        JsonObject driver;
        synchronized (server.store) {
            driver = server.store.login(server.store.find("drivers", "driverId", driverId));
        }
        DriverInfo info = new Gson().fromJson(driver, DriverInfo.class);
        MyApplication.saveLoginInfo(info);
        return info;
    }

    /** One call to the stand-in, as another phone (the shipper's, another driver's) makes it. */
    static JsonObject call(String path, String... params) {
        StringBuilder url = new StringBuilder(AppTestSupport.server().url()).append("/cargoods/").append(path).append('?');
        for (int i = 0; i < params.length; i += 2) {
            url.append(params[i]).append('=').append(params[i + 1]).append('&');
        }
        try {
            String body = new OkHttpClient().newCall(new Request.Builder().url(url.toString())
                    .post(RequestBody.create(null, new byte[0])).build()).execute().body().string();
            return new JsonParser().parse(body).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stand-in's record of an order. */
    static JsonObject order(String orderId) {
        StandInServer server = AppTestSupport.server();
        synchronized (server.store) {
            return server.store.find("orders", "orderId", orderId).deepCopy();
        }
    }

    static String field(JsonObject o, String name) {
        return o.get(name).getAsString();
    }

    /** A location fix, as the location SDK hands it over. */
    static AMapLocation fix() {
        AMapLocation location = new AMapLocation("gps");
        location.setErrorCode(0);
        location.setLongitude(LNG);
        location.setLatitude(LAT);
        location.setCity("深圳市");
        return location;
    }

    /** Puts the device at the position, and has Android's geocoder name its city (as the location stand-in asks it). */
    static void locate(double lat, double lng, String city) {
        android.location.Location position = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        position.setLatitude(lat);
        position.setLongitude(lng);
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, position);
        android.location.Address address = new android.location.Address(java.util.Locale.CHINA);
        address.setLocality(city);
        shadowOf(AMapLocationClient.geocoder(RuntimeEnvironment.getApplication())).setFromLocation(java.util.Collections.singletonList(address));
    }

    /** A new waiting order (like 20001, the newest in the hall) that the system assigned to the driver. */
    static String assignedTo(String driverId) {
        StandInServer server = AppTestSupport.server();
        synchronized (server.store) {
            JsonObject o = server.store.find("orders", "orderId", "20001").deepCopy();
            o.addProperty("orderId", server.store.newId());
            o.addProperty("orderStatus", "0");
            o.addProperty("orderType", "3");
            o.addProperty("assignId", driverId);
            o.addProperty("orderTime", String.valueOf(System.currentTimeMillis()));
            server.store.list("orders").add(o);
            return field(o, "orderId");
        }
    }

    static void waitForToast(String text) {
        AppTestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for a dialog showing the text, and taps its button labelled label. */
    static void tapDialog(String text, String label) {
        AppTestSupport.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
        });
        AppTestSupport.click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
    }

    /** The first view under root whose text is the given text. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Intent detail(String orderId, String orderType) {
        return new Intent(RuntimeEnvironment.getApplication(), OrderDetilsActivity1.class)
                .putExtra("lat", LAT).putExtra("lng", LNG).putExtra("orderId", orderId).putExtra("orderType", orderType);
    }

    static OrderDetilsActivity1 openDetail(String orderId, String orderType) {
        OrderDetilsActivity1 detail = open(detail(orderId, orderType));
        AppTestSupport.waitFor(() -> detail.startAddrTv.getText().length() > 0);
        return detail;
    }

    static String started(Activity activity) {
        return AppTestSupport.nextStarted(activity).getComponent().getClassName();
    }

    /** The order ids a hall list shows. */
    static List<String> ids(android.support.v7.widget.RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(((AllOrder) o).getOrderId());
        }
        return ids;
    }

    /** Opens the hall's city picker, lets the driver choose there, and hands the choice back. */
    static void pickCity(OrderActivity hall, java.util.function.Consumer<SelectSiteActivity> choose) {
        AppTestSupport.click(hall.cityTv);
        Intent pick = shadowOf(hall).getNextStartedActivityForResult().intent;
        SelectSiteActivity site = open(pick);
        android.support.v7.widget.RecyclerView cities = site.findViewById(R.id.recyclerView_main);
        AppTestSupport.waitFor(() -> cities.getAdapter().getItemCount() > 0);
        choose.accept(site);
        assertEquals(2, shadowOf(site).getResultCode());
        shadowOf(hall).receiveResult(pick, 2, shadowOf(site).getResultIntent());
    }

    // ---- jobs ----

    /**
     * The hall lists 20 of the work city's waiting orders, the next page holds others; a city
     * searched in the city picker that has no orders shows the empty view, which goes when the
     * located city is picked and its orders arrive.
     */
    @Test
    public void hallListsTheWorkCitysOrdersAndFollowsTheCityPicker() {
        login("1001");
        String mine = assignedTo("1001");
        String others = assignedTo("1002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        OrderActivity hall = open(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        hall.onLocationChanged(fix());
        AppTestSupport.waitFor(() -> ids(hall.recyclerView).size() == 20);
        List<String> first = ids(hall.recyclerView);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View top = hall.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        AppTestSupport.reach(top);
        assertTrue(AppTestSupport.texts(top), AppTestSupport.texts(top).contains("ord_address: " + field(order(first.get(0)), "startAddr")));
        assertFalse("another city's order", first.contains("20101"));
        assertTrue("assigned to this driver", first.contains(mine));
        assertFalse("assigned to another driver", first.contains(others));
        OrderPresenter pages = new OrderPresenter();
        pages.attachView(hall);
        pages.loadOrderList(20, LNG, LAT);
        AppTestSupport.waitFor(() -> !ids(hall.recyclerView).isEmpty() && !first.contains(ids(hall.recyclerView).get(0)));

        pickCity(hall, site -> {
            ((TextView) site.findViewById(R.id.seach_edt)).setText("上海");
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            AppTestSupport.click(find(site.findViewById(R.id.recyclerView_main), "上海市"));
        });
        AppTestSupport.waitFor(() -> "上海市".equals(hall.cityTv.getText().toString()));
        hall.smartRefreshLayout.autoRefresh();
        AppTestSupport.waitFor(() -> hall.multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_EMPTY);
        View empty = hall.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());

        pickCity(hall, site -> {
            locate(LAT, LNG, "深圳市"); // the device's first fix comes in after the city list
            TextView located = site.findViewById(R.id.loction_city);
            AppTestSupport.waitFor(() -> {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
                return "深圳市".equals(located.getText().toString());
            });
            AppTestSupport.click(located);
        });
        AppTestSupport.waitFor(() -> "深圳市".equals(hall.cityTv.getText().toString()));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        hall.smartRefreshLayout.autoRefresh();
        AppTestSupport.waitFor(() -> hall.multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_CONTENT);
        assertEquals(View.GONE, empty.getVisibility());
    }

    /** The city picker says so when its city list cannot be fetched. */
    @Test
    public void cityPickerSaysWhenTheCityListFails() {
        login("1001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        OrderActivity hall = open(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        AppTestSupport.click(hall.cityTv);
        Intent pick = shadowOf(hall).getNextStartedActivityForResult().intent;
        System.setProperty(ycyh.com.driver.api.ServerInterceptor.PROPERTY, "http://127.0.0.1:1"); // nothing listens there: offline
        try {
            open(pick);
            AppTestSupport.waitFor(() -> ShadowToast.showedToast("获取城市信息失败"));
        } finally {
            AppTestSupport.server(); // points the app at the stand-in again
        }
    }

    /** A driver who turns location down (without "don't ask again") is told so, not asked again at once. */
    @Test
    public void hallTakesNoForLocation() {
        login("1001");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION, true);
        open(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        waitForToast("您已拒绝位置访问权限");
    }

    /** The detail shows the order, and once located the route from the start to the end on the map. */
    @Test
    public void detailShowsTheOrderAndItsRoute() {
        login("1001");
        OrderDetilsActivity1 detail = openDetail("20005", "0");
        JsonObject o = order("20005");
        assertEquals(field(o, "startAddr"), detail.startAddrTv.getText().toString());
        assertEquals(field(o, "endAddr"), detail.endAddr.getText().toString());
        assertEquals(field(o, "modelName"), detail.modelName.getText().toString());
        assertFalse("no extra demands", detail.ordCarry.isShown() || detail.ord_wb.isShown());
        detail.onLocationChanged(fix());
        AMap map = detail.mMapView.getMap();
        AppTestSupport.waitFor(() -> map.getPolylines().size() == 1);
        AppTestSupport.reach(detail.mMapView);
        AppTestSupport.reach(detail.endAddr);
        AppTestSupport.reach(detail.tv_TotalDistance);
        assertTrue(detail.tv_TotalDistance.getText().toString().startsWith("总里程："));
        assertNotNull(map.getLastCameraUpdate());
    }

    /**
     * An unpaid deposit sends the driver to the wallet; once a test marks the deposit paid the grab
     * goes through, the running-order screen opens and the order leaves the hall.
     */
    @Test
    public void grabNeedsThePaidDepositThenTakesTheOrder() {
        login("1002");
        OrderDetilsActivity1 detail = openDetail("20002", "0");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        AppTestSupport.reach(detail.siteList.getChildAt(0)); // the stop between start and end
        AppTestSupport.click(detail.loobOrder);
        waitForToast("请先缴纳押金，方可抢单！");
        assertEquals(WalletActivityT1.class.getName(), started(detail));
        assertEquals("0", field(order("20002"), "orderStatus"));

        StandInServer server = AppTestSupport.server();
        synchronized (server.store) {
            server.store.find("drivers", "driverId", "1002").addProperty("depositStatus", "1");
        }
        AppTestSupport.click(detail.loobOrder);
        tapDialog("抢单成功", "确定");
        Intent run = AppTestSupport.nextStarted(detail);
        assertEquals(RunOrderActivity1.class.getName(), run.getComponent().getClassName());
        assertEquals("20002", run.getStringExtra("orderId"));
        assertEquals(3, MainActivity.SELECT_TAG);
        MainActivity.SELECT_TAG = 0;
        JsonObject o = order("20002");
        assertEquals("1", field(o, "orderStatus"));
        assertEquals("1002", field(o, "driverId"));
        JsonObject hall = call("order/getWaitOrderList", "start", "0", "limit", "100", "workCityCode", "440300");
        assertFalse(hall.get("data").toString().contains("\"20002\""));
    }

    /** Verification states route the grab; an order taken meanwhile shows the server's refusal. */
    @Test
    public void grabGatesOnVerificationAndRefusesATakenOrder() {
        StandInServer server = AppTestSupport.server();
        String[][] gates = {{"1", AuditActivity.class.getName()}, {"0", CarToJoinActivity.class.getName()}};
        for (String[] gate : gates) {
            synchronized (server.store) {
                server.store.find("drivers", "driverId", "1005").addProperty("verifyStatus", gate[0]);
            }
            login("1005");
            OrderDetilsActivity1 detail = openDetail("20004", "0");
            AppTestSupport.click(detail.loobOrder);
            assertEquals(gate[1], started(detail));
        }
        synchronized (server.store) {
            server.store.find("drivers", "driverId", "1005").addProperty("verifyStatus", "3");
        }
        OrderDetilsActivity1 refused = openDetail("20004", "0");
        AppTestSupport.click(refused.loobOrder);
        tapDialog("您的资料审核不通过，还不能抢单哦", "确定");
        synchronized (server.store) {
            server.store.find("drivers", "driverId", "1005").addProperty("verifyStatus", "1");
        }
        assertEquals("0", field(order("20004"), "orderStatus"));

        DriverInfo other = login("1004");
        login("1001");
        OrderDetilsActivity1 detail = openDetail("20003", "0");
        assertEquals(0, call("order/grabWaitOrder", "orderId", "20003", "driverId", "1004", "tokenId", other.getTokenId()).get("code").getAsInt());
        AppTestSupport.click(detail.loobOrder);
        tapDialog("老铁，您下手太慢了，订单已被抢", "确定");
        assertEquals("1004", field(order("20003"), "driverId"));
    }

    /** The driver refuses a system assignment and a shipper's scan assignment. */
    @Test
    public void refusesAssignedOrders() {
        login("1001");
        String[][] assigned = {{"20201", "3"}, {"20202", "2"}};
        for (String[] a : assigned) {
            OrderDetilsActivity1 detail = openDetail(a[0], a[1]);
            AppTestSupport.click(detail.findViewById(R.id.ord_refuse));
            tapDialog("订单拒绝成功!", "确定");
            assertTrue(detail.isFinishing());
            assertEquals("8", field(order(a[0]), "orderStatus"));
        }
        OrderDetilsActivity1 gone = open(detail("20201", "3"));
        waitForToast("该订单已被抢或已取消");
    }
}
