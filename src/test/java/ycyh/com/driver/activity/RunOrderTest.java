/*
 * Robolectric tests that drive the order-running and my-orders screens against the in-process
 * server from AppTestSupport, and check both the screen and the stored order JSON after each step.
 * The static helpers do the repeated steps. take logs in and grabs an order through a direct
 * server call. open starts RunOrderActivity1 and blocks until a given status label shows. slide
 * fakes the drag gesture, and addPhoto answers the picker with a real JPEG file. SettleTest reuses
 * take, and position and rows read the adapters behind the lists.
 */
package ycyh.com.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ycyh.com.driver.activity.OrderHallTest.call;
import static ycyh.com.driver.activity.OrderHallTest.field;
import static ycyh.com.driver.activity.OrderHallTest.find;
import static ycyh.com.driver.activity.OrderHallTest.order;
import static ycyh.com.driver.activity.OrderHallTest.tapDialog;
import static ycyh.com.driver.activity.OrderHallTest.waitForToast;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ycyh.com.driver.AppTestSupport;
import ycyh.com.driver.R;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.StateOrder;
import ycyh.com.driver.fragment.OrderStutesFragment;
import ycyh.com.driver.server.StandInServer;
import ycyh.com.driver.widget.MoveLayout;

/** Running a grabbed order step by step, its goods photos, reporting and cancelling; my orders by status. */
@RunWith(RobolectricTestRunner.class)
public class RunOrderTest {

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    /** Logs the driver in and takes the waiting order for him, as his grab would. */
    static DriverInfo take(String driverId, String orderId) {
        DriverInfo driver = OrderHallTest.login(driverId);
        // A reply code of 0 is the only accepted outcome, so a refused grab fails the test here
        // rather than at a later, less clear step.
        assertEquals(0, call("order/grabWaitOrder", "orderId", orderId, "driverId", driverId, "tokenId", driver.getTokenId()).get("code").getAsInt());
        return driver;
    }

    /**
     * The fixed "1200" distance extra is passed as text. The method returns only once the order's
     * details have loaded far enough for runStatu to show the expected label.
     */
    static RunOrderActivity1 open(String orderId, String status) {
        RunOrderActivity1 run = OrderHallTest.open(new Intent(RuntimeEnvironment.getApplication(), RunOrderActivity1.class)
                .putExtra("orderId", orderId).putExtra("distance", "1200"));
        // The whole label must equal status exactly, so a screen still showing an earlier or later
        // step keeps the wait going.
        AppTestSupport.waitFor(() -> status.equals(run.runStatu.getText().toString()));
        return run;
    }

    /** Drags the slide-to-confirm handle to the end, as a finger would. */
    static void slide(MoveLayout m) {
        // The down, move and up events share the down time t and are stamped 0, 50 and 100 ms
        // after it, so they form one continuous gesture.
        long t = SystemClock.uptimeMillis();
        float y = m.getHeight() / 2f;
        // The finger lands 2 px inside the left padding at the vertical middle, and then moves to
        // and lifts at the full width, which is the right end of the bar.
        m.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, m.getPaddingLeft() + 2, y, 0));
        m.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, m.getWidth(), y, 0));
        m.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, m.getWidth(), y, 0));
        // Running the main looper lets any work the gesture posted finish before the caller checks
        // the next status.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int photos(RunOrderActivity1 run) {
        // Counts the adapter's data list rather than laid-out child views, so the count does not
        // depend on layout having run.
        return ((BaseQuickAdapter<?, ?>) run.picListView.getAdapter()).getData().size();
    }

    /** Adds a goods photo through the add tile and the picker, as the driver picks one. */
    static void addPhoto(RunOrderActivity1 run) {
        int before = photos(run);
        // Layout must run first so the add tile's text can be found inside the RecyclerView.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // find returns the text view, and the tile that takes the click is its parent.
        AppTestSupport.click((View) find(run.picListView, "+ 添加照片").getParent());
        // The intent started for a result is kept because receiveResult needs that same intent to
        // route the answer back to the activity.
        Intent pick = shadowOf(run).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "goods.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a 64x48 JPEG at quality 90 into the cache dir, so the returned file URI
            // points at a file that can really be decoded under NATIVE graphics.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(run).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Waits for exactly one photo more than before the tap: 0 to 1 on the first call, 1 to 2
        // on the second.
        AppTestSupport.waitFor(() -> photos(run) == before + 1);
    }

    /** Start, loading with photos (one deleted), the destination, unloading: then the fare confirmation opens. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start class: the picked photos are decoded for real
    public void runsAnOrderThroughEveryStep() {
        // The driver record is kept for its tokenId, which the direct arriveDestination call needs
        // later.
        DriverInfo driver = take("1004", "20006");
        RunOrderActivity1 run = open("20006", "到达起始点");
        AppTestSupport.reach(run.title);
        // Once the title has been reached, the map must hold exactly one polyline.
        assertEquals(1, run.mMapView.getMap().getPolylines().size());
        slide(run.runBtn);
        AppTestSupport.waitFor(() -> "完成装货".equals(run.runStatu.getText().toString()));
        // The first slide moves arriveStatus from the arrival step to "1".
        assertEquals("1", field(order("20006"), "arriveStatus"));

        slide(run.runBtn);
        // A second slide with no photo is refused with a toast, and the label stays on the loading
        // step.
        waitForToast("请至少上传一张装货现场图片");
        addPhoto(run);
        addPhoto(run);
        // Lets the RecyclerView lay out so that the view holder at position 0 exists before its
        // delete button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppTestSupport.click(run.picListView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_pic));
        AppTestSupport.waitFor(() -> photos(run) == 1);
        // Two photos were added and one was deleted, and the server's startPhotoList holds 1, so
        // the deletion reached the server and not only the screen.
        assertEquals(1, order("20006").getAsJsonArray("startPhotoList").size());
        slide(run.runBtn);
        AppTestSupport.waitFor(() -> "到达目的地".equals(run.runStatu.getText().toString()));
        assertEquals("2", field(order("20006"), "arriveStatus"));

        // Loaded goods can't be cancelled.
        AppTestSupport.click(run.tivity);
        tapDialog("取消订单", "取消订单");
        tapDialog("确定取消该订单吗？", "确定");
        waitForToast("货物已装车，不能取消订单");

        // A step made meanwhile from another phone: the screen's next step is refused with the server's message.
        String doId = field(order("20006").getAsJsonArray("destinationOrderList").get(0).getAsJsonObject(), "doId");
        // The order is advanced behind the open screen, so the screen's label is now stale and its
        // next slide is refused.
        call("order/control/arriveDestination", "doId", doId, "orderId", "20006", "driverId", "1004", "tokenId", driver.getTokenId());
        slide(run.runBtn);
        waitForToast("订单当前状态不能进行此操作");

        // A fresh screen loads the server's advanced state, which shows the unloading step.
        RunOrderActivity1 again = open("20006", "完成卸货");
        addPhoto(again);
        slide(again.runBtn);
        // A one-element array lets the lambda store the intent it finds, since locals captured by
        // a lambda must be effectively final.
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes one intent per call, so the loop skips intents without a
        // component until the explicit confirmation screen appears.
        AppTestSupport.waitFor(() -> (started[0] = shadowOf(again).getNextStartedActivity()) != null && started[0].getComponent() != null);
        Intent confirm = started[0];
        assertEquals(AwaitConirmActivity1.class.getName(), confirm.getComponent().getClassName());
        assertEquals("20006", confirm.getStringExtra("orderId"));
        // After the final unloading the stored orderStatus is "6", the state SettleTest.delivered
        // writes directly.
        assertEquals("6", field(order("20006"), "orderStatus"));
    }

    /**
     * On the way to the start the driver calls the shipper and navigates to the start; the menu
     * reports the order abnormal from the driver's position, and cancels it before loading.
     */
    @Test
    public void callsNavigatesReportsAndCancels() {
        take("1004", "20007");
        RunOrderActivity1 run = open("20007", "到达起始点");
        // With CALL_PHONE granted, the call button's intent is checked for a tel: URI built from
        // startMobile.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        AppTestSupport.click(run.findViewById(R.id.call));
        assertEquals("tel:" + field(order("20007"), "startMobile"), AppTestSupport.nextStarted(run).getDataString());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering a package under that name makes the navigation dialog offer the option
        // tapped below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        AppTestSupport.click(run.findViewById(R.id.navigation));
        tapDialog("高德地图导航", "高德地图导航");
        String navi = AppTestSupport.nextStarted(run).getDataString();
        // The message argument prints the whole URI if the start coordinates are missing from it.
        assertTrue(navi, navi.contains("lat=" + field(order("20007"), "startLat") + "&lon=" + field(order("20007"), "startLng")));

        AppTestSupport.click(run.tivity);
        tapDialog("上报异常", "上报异常");
        // The report's toast is awaited only after a fix from OrderHallTest.fix() is fed to
        // onLocationChanged.
        run.onLocationChanged(OrderHallTest.fix());
        waitForToast("异常已上报");
        JsonObject report = order("20007").getAsJsonArray("abnormalList").get(0).getAsJsonObject();
        // An orderAddrType of "0" and an endLng equal to the order's startLng tie the report to
        // the start point, as the order has not been loaded yet.
        assertEquals("0", field(report, "orderAddrType"));
        assertEquals(field(order("20007"), "startLng"), field(report, "endLng"));

        AppTestSupport.click(run.tivity);
        tapDialog("取消订单", "取消订单");
        tapDialog("确定取消该订单吗？", "确定");
        waitForToast("订单已取消");
        assertTrue(run.isFinishing());
        // Cancelling before loading both finishes the screen and sets the stored orderStatus to
        // "8".
        assertEquals("8", field(order("20007"), "orderStatus"));
    }

    /** The three tabs list the driver's orders by status, and each row opens the screen for its status. */
    @Test
    public void myOrdersListByStatusAndOpenTheirScreens() {
        take("1004", "20008");
        OrderManageActivity manage = OrderHallTest.open(new Intent(RuntimeEnvironment.getApplication(), OrderManageActivity.class));
        // Each tab's expected order id and the activity its row must open: running, finished and
        // cancelled, in tab order.
        String[][] rows = {{"20008", RunOrderActivity1.class.getName()}, {"20401", RunOrderDtlActivity1.class.getName()},
                {"20402", CancelOrderActivity1.class.getName()}};
        for (int tab = 0; tab < 3; tab++) {
            manage.viewPager.setCurrentItem(tab, false); // settled at once: the host draws no frames to animate the scroll
            OrderStutesFragment list = (OrderStutesFragment) manage.frgmentList.get(tab);
            String orderId = rows[tab][0];
            // The fragment's recyclerView is null until the fragment has created its views, so it
            // is checked before position is called.
            AppTestSupport.waitFor(() -> list.recyclerView != null && position(list.recyclerView, orderId) >= 0);
            for (Object o : ((BaseQuickAdapter<?, ?>) list.recyclerView.getAdapter()).getData()) {
                String status = ((StateOrder) o).getOrderStatus();
                // Lists the status digits each tab may hold: tab 0 allows 1, 2, 3, 6 and 9, tab 1
                // allows 4, and tab 2 allows 5 and 8. For example, status "6" passes on tab 0
                // because "12369".contains("6").
                assertTrue(tab + ": " + status, (tab == 0 ? "12369" : tab == 1 ? "4" : "58").contains(status));
            }
            // Lets the list lay out so that findViewHolderForAdapterPosition returns a holder for
            // the found position.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AppTestSupport.click(list.recyclerView.findViewHolderForAdapterPosition(position(list.recyclerView, orderId)).itemView);
            Intent next = AppTestSupport.nextStarted(manage);
            assertEquals(rows[tab][1], next.getComponent().getClassName());
            assertEquals(orderId, next.getStringExtra("orderId"));
        }
    }

    /** A tab lists 20 orders a page, and loading more appends the next page. */
    @Test
    public void myOrdersLoadMoreAppendsTheNextPage() {
        StandInServer server = AppTestSupport.server();
        // Holding the store's lock keeps the server from reading the orders list while the 25
        // copies are added.
        synchronized (server.store) {
            for (int i = 0; i < 25; i++) {
                // Deep copies of finished order 20401 get fresh ids and driver 1002. The first
                // page then shows 20 of them, and loading more brings the total to 25.
                JsonObject done = server.store.find("orders", "orderId", "20401").deepCopy();
                done.addProperty("orderId", server.store.newId());
                done.addProperty("driverId", "1002");
                server.store.list("orders").add(done);
            }
        }
        OrderHallTest.login("1002");
        OrderManageActivity manage = OrderHallTest.open(new Intent(RuntimeEnvironment.getApplication(), OrderManageActivity.class));
        // Index 1 of frgmentList is the finished tab, which shows status 4 like the copied order.
        OrderStutesFragment done = (OrderStutesFragment) manage.frgmentList.get(1);
        AppTestSupport.waitFor(() -> done.recyclerView != null && rows(done) == 20);
        done.smartRefreshLayout.autoLoadMore();
        AppTestSupport.waitFor(() -> rows(done) == 25);
    }

    static int rows(OrderStutesFragment list) {
        return ((BaseQuickAdapter<?, ?>) list.recyclerView.getAdapter()).getData().size();
    }

    /**
     * Returns the adapter index of the row whose orderId matches, or -1 when it is absent; callers
     * wait for a result of 0 or more.
     */
    static int position(RecyclerView list, String orderId) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (orderId.equals(((StateOrder) data.get(i)).getOrderId())) {
                return i;
            }
        }
        return -1;
    }
}
