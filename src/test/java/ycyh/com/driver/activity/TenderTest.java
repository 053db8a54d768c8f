/*
 * Robolectric tests of the tender flows: browsing and signing up, the car-model check, paging,
 * taps made before data has loaded, and running, rejecting and calling on tender orders. setUp
 * creates a fresh driver through WalletTest.newDriver. Tests host fragments, open activities and
 * read private fields by name through WalletTest helpers. orderLike copies seed tender orders to
 * that driver, while frames, clickRow, slide and addPhoto perform the gestures. Several tests hold
 * the server store's lock to delay replies until a block ends, and loadMore removes its added
 * tenders in a finally block so they are gone whether it passes or fails.
 */
package ycyh.com.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ycyh.com.driver.activity.OrderHallTest.find;
import static ycyh.com.driver.activity.OrderHallTest.tapDialog;
import static ycyh.com.driver.activity.OrderHallTest.waitForToast;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ycyh.com.driver.AppTestSupport;
import ycyh.com.driver.R;
import ycyh.com.driver.fragment.MyTenderFragment;
import ycyh.com.driver.fragment.MyTenderOrderFragment;
import ycyh.com.driver.fragment.TenderListFragment;
import ycyh.com.driver.server.StandInServer;
import ycyh.com.driver.server.TenderRoutes;

/** Tenders: browse, sign up and pay, my tenders, answer and run tender orders. */
@RunWith(RobolectricTestRunner.class)
public class TenderTest {

    /**
     * Set anew before each test from AppTestSupport.server().
     */
    private StandInServer server;
    /**
     * The JSON record from WalletTest.newDriver; one test changes its cmId in place between
     * screens.
     */
    private JsonObject driver;

    @After
    public void tearDown() {
        // The WalletTest subscription is ended before AppTestSupport.closeAll runs.
        WalletTest.unsubscribe();
        AppTestSupport.closeAll();
    }

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        driver = WalletTest.newDriver(server, "0");
    }

    /** Gives the driver a copy of a seed tender order, under a new toId. */
    private String orderLike(String seedToId) {
        // The seed is deep-copied under the lock so it stays unchanged and the list is never read
        // mid-add. The copy's toId is "TO" followed by a new store id.
        synchronized (server.store) {
            JsonObject order = server.store.find("tenderOrders", "toId", seedToId).deepCopy();
            order.addProperty("toId", "TO" + server.store.newId());
            order.addProperty("driverId", driver.get("driverId").getAsString());
            server.store.list("tenderOrders").add(order);
            return order.get("toId").getAsString();
        }
    }

    /** Lets the screens lay out their views (the frames of a few tenths of a second). */
    static boolean frames() {
        // Returns true so it can lead an && inside waitFor, advancing 300 ms of main-looper time
        // on each poll before the real check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return true;
    }

    private static void clickRow(RecyclerView list, String text) {
        AppTestSupport.waitFor(() -> frames() && find(list, text) != null);
        View row = find(list, text);
        // Climbs from the matched text view to the list's direct child, which is the row whose
        // click opens the next screen. The found view must lie inside list.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        AppTestSupport.click(row);
    }

    /** The driver drags the slide-to-confirm bar to its end. */
    private static void slide(View bar) {
        // Unlike RunOrderTest.slide, all three events carry the same time t, and layout runs first
        // so the bar has a width and height to aim at.
        frames();
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getPaddingLeft() + 2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.getWidth(), y, 0));
        AppTestSupport.waitFor(() -> true);
    }

    /** The driver takes a goods photo with the camera; then the photo list shows this many entries (with the add button). */
    private static void addPhoto(RunTenderOrderActivity running, int entries) throws IOException {
        // footView, read by name, is the add tile. Clicking it opens a dialog whose op_cm item
        // starts the camera for a result.
        AppTestSupport.click((View) WalletTest.field(running, "footView"));
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.op_cm));
        // The uptime suffix gives each photo its own file name across the several calls in one
        // test.
        File file = new File(running.getCacheDir(), "goods" + SystemClock.uptimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent camera = shadowOf(running).getNextStartedActivityForResult().intent;
        shadowOf(running).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // entries counts child views including the add tile, so one photo plus the tile makes 2.
        AppTestSupport.waitFor(() -> frames() && running.picListView.getChildCount() == entries);
    }

    @Test
    public void browseTheWorkCityAndSignUpAfterPayingTheIntentionMoney() {
        // The one seeded tender order is what the badge counts as "1", next to the three tenders
        // listed.
        orderLike("TO5001");
        TenderListFragment tenders = new TenderListFragment();
        AppCompatActivity home = WalletTest.host(tenders);
        TextView badge = home.findViewById(R.id.tv_RedDot);
        AppTestSupport.waitFor(() -> tenders.recyclerView.getAdapter().getItemCount() == 3 && "1".equals(badge.getText().toString()));
        clickRow(tenders.recyclerView, "深圳医药冷链专线");
        TenderDetailsActivity detail = WalletTest.open(AppTestSupport.nextStarted(home));
        AppTestSupport.waitFor(() -> "安康医药物流".equals(detail.companyTv.getText().toString())
                && WalletTest.field(detail, "strCarId") != null);

        AppTestSupport.click(detail.findViewById(R.id.doSignTender));
        // The first sign-up asks for the 200 deposit, is confirmed, and starts a payment whose id
        // the screen stores in tenderDepositPaymentId.
        tapDialog("本项目需要支付诚意金￥200", "确定");
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.rela_wechat));
        AppTestSupport.waitFor(() -> WalletTest.field(detail, "tenderDepositPaymentId") != null);
        WalletTest.weChatAnswersPay();
        AppTestSupport.click(detail.findViewById(R.id.doSignTender));
        // After the payment answer, signing up still asks for the deposit, because the server has
        // not recorded it yet; this time the dialog is cancelled.
        tapDialog("本项目需要支付诚意金￥200", "取消");

        // Once the server marks the deposit for T3002 as paid and the payment is answered again,
        // intentionMoneyTmp becomes "0" and the next tap goes straight to the driver's tenders.
        TenderRoutes.markTenderDepositPaid(server.store, driver.get("driverId").getAsString(), "T3002");
        WalletTest.weChatAnswersPay();
        AppTestSupport.waitFor(() -> "0".equals(WalletTest.field(detail, "intentionMoneyTmp")));
        AppTestSupport.click(detail.findViewById(R.id.doSignTender));
        MytenderManagerActivity mine = WalletTest.open(AppTestSupport.nextStarted(detail));

        MyTenderFragment all = (MyTenderFragment) mine.getSupportFragmentManager().getFragments().get(0);
        clickRow(all.recyclerView, "深圳医药冷链专线");
        MyTenderDtlActivity signed = WalletTest.open(AppTestSupport.nextStarted(mine));
        AppTestSupport.waitFor(() -> "王主管".equals(signed.contactNameTv.getText().toString()));
        AppTestSupport.click(find(mine.tenderMagicIndicator, "已中标"));
        // The won tab's fragment exists only after its tab is chosen, so the test waits for at
        // least three fragments before taking index 2.
        AppTestSupport.waitFor(() -> mine.getSupportFragmentManager().getFragments().size() >= 3);
        MyTenderFragment won = (MyTenderFragment) mine.getSupportFragmentManager().getFragments().get(2);
        // The won tab shows its empty background and no rows for this driver.
        AppTestSupport.waitFor(() -> won.bgLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, won.recyclerView.getAdapter().getItemCount());
    }

    /** The screen checks the car model against the models cmIds lists, as the stand-in does. */
    @Test
    public void signUpIsRefusedForACarModelTheTenderDoesNotList() {
        driver.addProperty("cmId", "755278219265");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TenderDetailsActivity.class).putExtra("tenderId", "T3001");
        TenderDetailsActivity detail = WalletTest.open(intent);
        // Both the driver's model id and the tender's model list must have loaded before the tap,
        // or the check has nothing to compare.
        AppTestSupport.waitFor(() -> "755278219265".equals(WalletTest.field(detail, "strCarId")) && WalletTest.field(detail, "carIdTmp") != null);
        AppTestSupport.click(detail.findViewById(R.id.doSignTender));
        // The first refusal is read at once from the latest toast, with no wait.
        assertEquals("您的车辆型号不符合本项目", ShadowToast.getTextOfLatestToast());

        driver.addProperty("cmId", "755278219269");
        TenderDetailsActivity frozen = WalletTest.open(intent.putExtra("tenderId", "T3003"));
        AppTestSupport.waitFor(() -> "755278219269".equals(WalletTest.field(frozen, "strCarId")) && WalletTest.field(frozen, "carIdTmp") != null);
        // Clearing the toasts ensures waitForToast below matches a new refusal rather than the
        // previous one.
        ShadowToast.reset();
        AppTestSupport.click(frozen.findViewById(R.id.doSignTender));
        waitForToast("您的车辆型号不符合本项目");
        // No sign-up record exists for this driver after either refusal.
        assertEquals(null, server.store.find("tenderSigns", "driverId", driver.get("driverId").getAsString()));
    }

    /** More than a page of tenders in the work city: pulling up adds the next page under the first. */
    @Test
    public void loadMoreAddsTheNextPageOfTenders() {
        JsonArray added = new JsonArray();
        synchronized (server.store) {
            // The 20 copies plus the three tenders already listed give 23: a first page of 20,
            // then 3 more on load more.
            for (int i = 0; i < 20; i++) {
                JsonObject tender = server.store.find("tenders", "tenderId", "T3001").deepCopy();
                tender.addProperty("tenderId", "T" + server.store.newId());
                added.add(tender);
            }
            server.store.list("tenders").addAll(added);
        }
        try {
            TenderListFragment tenders = new TenderListFragment();
            WalletTest.host(tenders);
            AppTestSupport.waitFor(() -> tenders.recyclerView.getAdapter().getItemCount() == 20);
            tenders.smartRefreshLayout.autoLoadMore();
            // Waits until server.busyWithin(200) is false, so the count is read after the
            // load-more reply.
            AppTestSupport.waitFor(() -> !server.busyWithin(200));
            assertEquals(23, tenders.recyclerView.getAdapter().getItemCount());
        } finally {
            synchronized (server.store) {
                for (JsonElement tender : added) {
                    server.store.list("tenders").remove(tender);
                }
            }
        }
    }

    /** On a slow network the driver taps the start point, accept and reject before the order has loaded: nothing is sent yet. */
    @Test
    public void tapsBeforeTheOrderHasLoadedAreIgnored() {
        String toId = orderLike("TO5002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TenderOrderDetailsActivity.class).putExtra("toId", toId);
        TenderOrderDetailsActivity detail;
        synchronized (server.store) { // the stand-in answers once this block ends
            detail = WalletTest.open(intent);
            AppTestSupport.click(detail.findViewById(R.id.start_layout));
            AppTestSupport.click(detail.findViewById(R.id.config_btn));
            AppTestSupport.click(detail.findViewById(R.id.cancel_btn));
            tapDialog("请确认是否拒绝该订单", "确定");
        }
        // After the lock is released the order loads as awaiting acceptance, and its stored
        // toStatus is still "1", so none of the early taps reached the server.
        AppTestSupport.waitFor(() -> "待接单".equals(detail.toStatusTv.getText().toString()));
        assertEquals("1", server.store.find("tenderOrders", "toId", toId).get("toStatus").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start class: the picked photos are decoded for real
    public void acceptAnOrderAndRunItThroughToFinishedAndRejectAnother() throws IOException {
        String run = orderLike("TO5002");
        String refuse = orderLike("TO5001");
        // The waiting tab, at fragment index 0, lists just the two copies made for this driver.
        TenterOrderActivity orders = WalletTest.openFrom(WalletTest.host(new TenderListFragment()), R.id.rl_program);
        MyTenderOrderFragment waiting = (MyTenderOrderFragment) orders.getSupportFragmentManager().getFragments().get(0);
        AppTestSupport.waitFor(() -> waiting.recyclerView.getAdapter().getItemCount() == 2);

        clickRow(waiting.recyclerView, "东莞市塘厦镇");
        TenderOrderDetailsActivity detail = WalletTest.open(AppTestSupport.nextStarted(orders));
        AppTestSupport.waitFor(() -> "待接单".equals(detail.toStatusTv.getText().toString()));
        AppTestSupport.click(detail.findViewById(R.id.config_btn));
        RunTenderOrderActivity running = WalletTest.open(AppTestSupport.nextStarted(detail));
        AppTestSupport.waitFor(() -> "到达起始点".equals(running.runStatu.getText().toString()));

        slide(running.moveLayout);
        // After the arrival slide the label moves to the loading step, where a slide without a
        // photo is refused.
        AppTestSupport.waitFor(() -> "完成装卸".equals(running.runStatu.getText().toString()));
        slide(running.moveLayout);
        assertEquals("请至少上传一张装货现场图片", ShadowToast.getTextOfLatestToast());
        addPhoto(running, 2);
        AppTestSupport.click(running.picListView.getChildAt(0).findViewById(R.id.delete_pic));
        // After the only photo is deleted, the adapter holds just the add tile, so the count falls
        // from 2 to 1.
        AppTestSupport.waitFor(() -> running.picListView.getAdapter().getItemCount() == 1);
        // After the reset, getTextOfLatestToast reports only a toast shown by the next slide, so
        // the assertion proves the refusal came again.
        ShadowToast.reset();
        slide(running.moveLayout);
        assertEquals("请至少上传一张装货现场图片", ShadowToast.getTextOfLatestToast());
        addPhoto(running, 2);
        slide(running.moveLayout);
        AppTestSupport.waitFor(() -> "到达目的地".equals(running.runStatu.getText().toString()));
        // Reaching the destination switches the location text to the order's destination.
        assertEquals("东莞市塘厦镇", running.loactionTv.getText().toString());
        slide(running.moveLayout);
        AppTestSupport.waitFor(() -> "完成装卸".equals(running.runStatu.getText().toString()));
        addPhoto(running, 2);
        slide(running.moveLayout);
        Intent next;
        do {
            // Camera requests have no component, so the loop skips them until it finds the finish
            // screen's explicit intent.
            next = AppTestSupport.nextStarted(running); // past the camera requests
        } while (next.getComponent() == null);
        TendorderFnishActivity done = WalletTest.open(next);
        AppTestSupport.waitFor(() -> "1200".equals(done.priceTv.getText().toString()));
        // The finished run has toStatus "6", and its finish screen shows the price "1200".
        assertEquals("6", server.store.find("tenderOrders", "toId", run).get("toStatus").getAsString());

        TenderOrderDetailsActivity other = WalletTest.open(new Intent(orders, TenderOrderDetailsActivity.class).putExtra("toId", refuse));
        AppTestSupport.waitFor(() -> "待接单".equals(other.toStatusTv.getText().toString()));
        AppTestSupport.click(other.findViewById(R.id.cancel_btn));
        tapDialog("请确认是否拒绝该订单", "确定");
        AppTestSupport.waitFor(other::isFinishing);
        // Rejecting sets toStatus to "2" and finishes the details screen.
        assertEquals("2", server.store.find("tenderOrders", "toId", refuse).get("toStatus").getAsString());
        TenterOrderActivity again = WalletTest.open(new Intent(orders, TenterOrderActivity.class));
        AppTestSupport.click(find(again.myTenderOrderViewPager, "已接单"));
        AppTestSupport.waitFor(() -> again.getSupportFragmentManager().getFragments().size() >= 3);
        MyTenderOrderFragment accepted = (MyTenderOrderFragment) again.getSupportFragmentManager().getFragments().get(2);
        AppTestSupport.waitFor(() -> frames() && accepted.recyclerView.getAdapter().getItemCount() == 1); // the refused one is not "accepted"
    }

    /** Each call entry of a destination dials the person its label names. */
    @Test
    public void callEntriesDialThePersonTheirLabelNames() {
        String toId = orderLike("TO5002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TenderOrderDetailsActivity detail = WalletTest.open(new Intent(RuntimeEnvironment.getApplication(), TenderOrderDetailsActivity.class).putExtra("toId", toId));
        // The copied order has one site. The same row is tapped twice, and the dialog option
        // chooses whether the shipper's or the receiver's number is dialled.
        AppTestSupport.waitFor(() -> detail.siteList.getAdapter().getItemCount() == 1);
        frames();
        AppTestSupport.click(detail.siteList.getChildAt(0));
        tapDialog("呼叫发货人", "呼叫发货人");
        assertEquals("tel:13611112222", AppTestSupport.nextStarted(detail).getDataString());
        frames();
        AppTestSupport.click(detail.siteList.getChildAt(0));
        tapDialog("呼叫收货人", "呼叫收货人");
        assertEquals("tel:13900006003", AppTestSupport.nextStarted(detail).getDataString());
    }
}
