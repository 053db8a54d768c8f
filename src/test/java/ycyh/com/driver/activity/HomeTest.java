/*
 * Robolectric tests of the home screen, MainActivity with its three tab fragments, and of the
 * background services and JPush receivers it starts or relies on. setUp takes the seed driver with
 * mobile 13800138000 from the shared server's store and snapshots it. It then sets the driver to
 * rest, deposit paid and work city 440300 (Shenzhen), signs it in and marks the first-run guide as
 * seen. tearDown closes the screens, clears MainActivity's static SELECT_TAG and orderId, and
 * writes the snapshot back into the same record, because other test classes use it too. Tests
 * change that live JsonObject directly, so a change made here is what the server works from next,
 * and the server's own writes (status, city, position) show up in it.
 */
package ycyh.com.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.iflytek.cloud.SpeechSynthesizer;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ycyh.com.driver.AppTestSupport;
import ycyh.com.driver.R;
import ycyh.com.driver.Reciver.KeepliveService;
import ycyh.com.driver.Reciver.LocationService;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.City;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.fragment.FirstFragment1;
import ycyh.com.driver.fragment.FragmentMe1;
import ycyh.com.driver.fragment.TenderListFragment;
import ycyh.com.driver.server.StandInServer;
import ycyh.com.driver.server.Store;
import ycyh.com.driver.service.GuardService;
import ycyh.com.driver.service.JobWakeUpService;
import ycyh.com.driver.service.MessageService;

/** Home: the tabs, the dashboard, the Me hub, the background services and push. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private StandInServer server;
    /**
     * The store's own record for the seed driver, not a copy: changing it changes what the server
     * holds.
     */
    private JsonObject driver;
    /**
     * A deep copy taken after any login, so it includes the token; restore puts it back into the
     * driver object itself.
     */
    private JsonObject saved;
    private Application app;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        driver = server.store.driverByMobile("13800138000");
        if (!driver.has("tokenId")) {
            server.store.login(driver);
        }
        // The copy is taken before the changes below, so tearDown restores the seeded values.
        saved = driver.deepCopy();
        driver.addProperty("driverStatus", "0");
        driver.addProperty("depositStatus", "1");
        driver.addProperty("workCity", "440300");
        driver.addProperty("workCityName", "深圳市");
        signIn(driver);
        // isGuide 1 skips the first-run guide layers; firstRunGuideShowsOnceThenLoadsTheDriver
        // sets it to 0 to get them.
        app.getSharedPreferences("guide", 0).edit().putInt("isGuide", 1).commit();
        MainActivity.SELECT_TAG = 0;
    }

    /** Signs the driver in, keeping its session if it has one (a new one would expire requests still under way). */
    static void signIn(JsonObject who) {
        if (!who.has("tokenId")) {
            AppTestSupport.server().store.login(who);
        }
        // The app's saved login is a DriverInfo that Gson builds from Store.view of the record, so
        // it carries the record's current fields and token.
        MyApplication.saveLoginInfo(new Gson().fromJson(Store.view(who), DriverInfo.class));
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
        // These statics outlive a test in the same JVM and would otherwise steer the next
        // MainActivity.
        MainActivity.SELECT_TAG = 0;
        MainActivity.orderId = null;
        restore(driver, saved);
    }

    /** Puts the seed driver back as it was (other test classes share the stand-in). */
    static void restore(JsonObject driver, JsonObject saved) {
        // Removes over a copy of the keys, because removing entries while iterating the object's
        // own keySet would break the iteration.
        for (String key : new ArrayList<>(driver.keySet())) {
            driver.remove(key);
        }
        // Adds the saved entries into the same instance, keeping every existing reference to the
        // record valid.
        for (Map.Entry<String, JsonElement> e : saved.entrySet()) {
            driver.add(e.getKey(), e.getValue());
        }
    }

    private MainActivity openMain() {
        MainActivity main = AppTestSupport.launch(new Intent(app, MainActivity.class));
        FirstFragment1 home = fragment(main, FirstFragment1.class);
        // Home counts as ready once the work-state label has text and the city label shows
        // workCityName, both filled from the server's reply.
        AppTestSupport.waitFor(() -> home.guide1_1.getText().length() > 0 && home.cityTv.getText().toString().equals(str("workCityName")));
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private String str(String field) {
        return driver.get(field).getAsString();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Lets the voice prompt's sound finish, so the spoken text follows. */
    private static void playSound() {
        // Advances the main looper by 200 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Runs the action; true when the app tried to end the process (AppTestSupport turns System.exit into an exception). */
    private static boolean exits(Runnable action) {
        try {
            action.run();
            return false;
        } catch (SecurityException e) {
            return true;
        }
    }

    @Test
    public void homeShowsThreeTabsAndBackTwiceExits() {
        MainActivity main = openMain();
        FirstFragment1 home = fragment(main, FirstFragment1.class);
        TenderListFragment tenders = fragment(main, TenderListFragment.class);
        FragmentMe1 me = fragment(main, FragmentMe1.class);
        assertTrue(home.isVisible() && tenders.isHidden() && me.isHidden());
        // Selecting a tab queues a fragment transaction, and idling the looper runs it before
        // visibility is checked.
        main.bottomBar.selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tenders.isVisible() && home.isHidden() && me.isHidden());
        main.bottomBar.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(me.isVisible() && home.isHidden() && tenders.isHidden());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows the toast. The second, straight after,
        // ends the process and finishes Main.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertTrue(exits(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, back)));
        assertTrue(main.isFinishing());
    }

    /** Turning the phone rebuilds home with its restored tabs, not a second set over them. */
    @Test
    public void recreatedHomeKeepsOneSetOfTabs() {
        // setup() runs create, start and resume. recreate() then rebuilds the activity as a
        // configuration change would, with its saved fragments restored.
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        long tabs = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FirstFragment1 || f instanceof TenderListFragment || f instanceof FragmentMe1).count();
        // Exactly 3 tab fragments after the rebuild: the restored set, with no second set added on
        // top.
        assertEquals(3, tabs);
        controller.get().bottomBar.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(controller.get(), FragmentMe1.class).isVisible());
        // Takes the controller through pause, stop and destroy so no live activity remains.
        controller.pause().stop().destroy();
    }

    /** The driver comes back to home and leaves it before its refreshes answer: the late replies reach no screen. */
    @Test
    public void leavingHomeDuringARefreshThrowsNothing() {
        List<Throwable> thrown = new ArrayList<>(); // what the main thread's replies throw
        // Errors that RxJava sends to its global handler are collected here, so a late reply
        // hitting a destroyed screen fails the assertion below.
        RxJavaPlugins.setErrorHandler(thrown::add);
        try {
            org.robolectric.android.controller.ActivityController<MainActivity> controller =
                    Robolectric.buildActivity(MainActivity.class).setup();
            FirstFragment1 home = fragment(controller.get(), FirstFragment1.class);
            // Waits for the initial load to settle on the server before starting the refreshes
            // under test.
            AppTestSupport.waitFor(() -> home.cityTv.getText().toString().equals(str("workCityName")) && !server.busyWithin(200));
            controller.pause().resume(); // the Me and tender tabs refresh
            // One more request, from the home fragment, issued just before the activity is
            // destroyed.
            home.getInfo();
            controller.pause().stop().destroy();
            AppTestSupport.closeAll(); // the replies arrive
        } finally {
            // Resets the handler in finally, so it doesn't carry over to other tests even when the
            // body throws.
            RxJavaPlugins.reset();
        }
        // The collected list is the failure message, so a failure shows what was thrown.
        assertTrue(thrown.toString(), thrown.isEmpty());
    }

    /** Each SELECT_TAG value another screen leaves opens its screen when Main resumes, once. */
    @Test
    public void selectTagSteersMainOnResume() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each row holds a SELECT_TAG value, the screen it must start and the expected msg extra
        // (null means the extra is not checked). For example, 10 starts MessageActivity with msg
        // "1".
        Object[][] screens = {{2, OrderActivity.class, null}, {4, MessageActivity.class, "0"}, {6, MytenderManagerActivity.class, null},
                {7, TenterOrderActivity.class, null}, {8, BillsActivity.class, null}, {10, MessageActivity.class, "1"},
                {11, MessageActivity.class, "0"}, {12, MessageActivity.class, "4"}, {13, MessageActivity.class, "2"},
                {14, MessageActivity.class, "3"}};
        for (Object[] screen : screens) {
            MainActivity.SELECT_TAG = (Integer) screen[0];
            // Pause and resume run onResume, where Main reads SELECT_TAG.
            controller.pause().resume();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(String.valueOf(screen[0]), ((Class<?>) screen[1]).getName(), next.getComponent().getClassName());
            if (screen[2] != null) {
                assertEquals(screen[2], next.getStringExtra("msg"));
            }
            // Main sets the tag back to 0 after acting on it, so a value opens its screen only
            // once.
            assertEquals(0, MainActivity.SELECT_TAG);
        }
        // Each getNextStartedActivity call above used up one start, so an empty queue here means
        // no value started a second screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Pairs of SELECT_TAG and expected tab: 5 selects tab 1, 3 selects tab 2 and 1 selects tab
        // 0.
        int[][] tabs = {{5, 1}, {3, 2}, {1, 0}};
        for (int[] tab : tabs) {
            MainActivity.SELECT_TAG = tab[0];
            controller.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab[1], main.bottomBar.getCurrentSelectedPosition());
        }
    }

    /** First run: the ten-page guide; its last page records it and loads the driver. */
    @Test
    public void firstRunGuideShowsOnceThenLoadsTheDriver() {
        // isGuide 0 makes Main show the guide over home when it launches.
        app.getSharedPreferences("guide", 0).edit().putInt("isGuide", 0).commit();
        MainActivity main = AppTestSupport.launch(new Intent(app, MainActivity.class));
        FirstFragment1 home = fragment(main, FirstFragment1.class);
        android.view.ViewGroup decor = (android.view.ViewGroup) main.getWindow().getDecorView();
        int pages = 0;
        // Each guide page is an extra layer on the decor view. Clicking the first child of the top
        // layer moves on, until only the content remains, and each click is counted as one page.
        while (decor.getChildCount() > 1) {
            android.view.ViewGroup layer = (android.view.ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
            AppTestSupport.click(layer.getChildAt(0));
            pages++;
        }
        assertEquals(10, pages);
        assertEquals(1, app.getSharedPreferences("guide", 0).getInt("isGuide", 0));
        // After the guide, the driver loads and the label shows the rest text hint6_1.
        AppTestSupport.waitFor(() -> text(R.string.hint6_1).equals(home.guide1_1.getText().toString()));
    }

    /** The dashboard: driver, banners, notices, nearby orders; rest to work and back, each on the server too. */
    @Test
    public void goingOnAndOffDutyChangesTheServerAndTheLabel() {
        MainActivity main = openMain();
        FirstFragment1 home = fragment(main, FirstFragment1.class);
        // setUp set driverStatus "0", so home starts at rest and speaks the rest prompt once the
        // sound has played.
        assertEquals(text(R.string.hint6_1), home.guide1_1.getText().toString());
        playSound();
        assertTrue(SpeechSynthesizer.spoken().contains("您已切换为休息状态，辛苦啦"));
        // Three banner children and a marquee starting with 【 show that the banners and the
        // notices have loaded.
        AppTestSupport.waitFor(() -> home.banner.getChildCount() == 3);
        TextView marquee = home.getView().findViewById(R.id.simpleMarqueeView);
        AppTestSupport.waitFor(() -> marquee.getText().toString().startsWith("【"));
        assertTrue(main.msgNum > 0);
        // Error code 0 marks a successful AMap fix. Passing it to the fragment fetches the nearby
        // orders, whose count appears in tv_RedDot.
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLatitude(22.54);
        fix.setLongitude(114.06);
        fix.setCity("深圳市");
        home.onLocationChanged(fix);
        TextView nearby = home.getView().findViewById(R.id.tv_RedDot);
        AppTestSupport.waitFor(() -> nearby.getText().length() > 0);
        assertTrue(Integer.parseInt(nearby.getText().toString()) > 0);
        assertEquals(android.view.View.VISIBLE, nearby.getVisibility());

        // guide3 switches between work and rest, and the wait checks the server's stored status
        // together with the label.
        AppTestSupport.click(home.guide3);
        // the label turns at once; a refresh still under way may turn it back until the server's answer is in
        AppTestSupport.waitFor(() -> "1".equals(str("driverStatus")) && text(R.string.hint6).equals(home.guide1_1.getText().toString()));
        // Going to work also starts OrderActivity for a result.
        assertEquals(OrderActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        playSound();
        assertTrue(SpeechSynthesizer.spoken().contains("您已切换为工作状态，开始接单！"));

        AppTestSupport.click(home.guide3);
        AppTestSupport.waitFor(() -> "0".equals(str("driverStatus")) && text(R.string.hint6_1).equals(home.guide1_1.getText().toString()));
    }

    /** The server refuses work without the deposit: the screen stays at rest (it showed work before the mend). */
    @Test
    public void refusedWorkStateRevertsToRest() {
        MainActivity main = openMain();
        FirstFragment1 home = fragment(main, FirstFragment1.class);
        // Clears the deposit on the server's record, so the server refuses the next switch to
        // work.
        driver.addProperty("depositStatus", "0");
        AppTestSupport.click(home.guide3);
        AppTestSupport.waitFor(() -> "请先缴纳保证金".equals(ShadowToast.getTextOfLatestToast()));
        // The stored status, the label and iswordOrRest all stay at rest.
        assertEquals("0", str("driverStatus"));
        assertEquals(text(R.string.hint6_1), home.guide1_1.getText().toString());
        assertFalse(home.iswordOrRest);
    }

    @Test
    public void pickingTheWorkCityChangesItOnTheServer() {
        MainActivity main = openMain();
        FirstFragment1 home = fragment(main, FirstFragment1.class);
        AppTestSupport.click(home.cityTv);
        // The city label starts SelectSiteActivity for a result. The test answers it with result
        // code 2 and a City extra.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SelectSiteActivity.class.getName(), pick.intent.getComponent().getClassName());
        City beijing = new Gson().fromJson("{\"city\":\"北京市\",\"code\":\"110100\"}", City.class);
        // receiveResult delivers the answer to Main as if the picker had returned.
        shadowOf(main).receiveResult(pick.intent, 2, new Intent().putExtra("city", beijing));
        AppTestSupport.waitFor(() -> "北京市".equals(home.cityTv.getText().toString()));
        assertEquals("110100", str("workCity"));

        AppTestSupport.click(home.cityTv);
        pick = shadowOf(main).getNextStartedActivityForResult();
        // The server has no such city. The toast appears and workCity stays 110100, so nothing
        // changed.
        City nowhere = new Gson().fromJson("{\"city\":\"无名市\",\"code\":\"999999\"}", City.class);
        shadowOf(main).receiveResult(pick.intent, 2, new Intent().putExtra("city", nowhere));
        AppTestSupport.waitFor(() -> "暂未开通该城市".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("110100", str("workCity"));
    }

    /** The dashboard's tiles (as the binding wires them) open their screens; an unverified driver goes to the audit page instead. */
    @Test
    public void shortcutTilesOpenTheirScreens() {
        MainActivity main = openMain();
        FirstFragment1 home = fragment(main, FirstFragment1.class);
        // Pairs of tile and expected screen, for the driver's seeded verifyStatus.
        Object[][] tiles = {{home.guide1, MessageActivity.class}, {home.guide5, CardActivity1.class},
                {home.guide6, DailyGoalsActivity.class}, {home.guide7, OrderManageActivity.class},
                {home.guide9, DriverSchoolActivity.class}, {home.guide10, WebViewActivity.class}};
        opens(main, tiles);
        // After verifyStatus "1" and a new sign-in updates the saved login, the card tile opens
        // AuditActivity instead of CardActivity1.
        driver.addProperty("verifyStatus", "1");
        signIn(driver);
        opens(main, new Object[][]{{home.guide5, AuditActivity.class}});
    }

    /** Clicks each {view, screen} pair's view and checks that its screen is the one started. */
    private static void opens(android.app.Activity from, Object[][] pairs) {
        for (Object[] pair : pairs) {
            AppTestSupport.click((android.view.View) pair[0]);
            // getNextStartedActivity removes the start from the queue, so each pair checks only
            // the start its own click caused.
            assertEquals(((Class<?>) pair[1]).getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The Me tab: the driver's figures, the server menu, each tile's screen and the hotline (the lease tile named a missing class). */
    @Test
    public void meTabShowsTheDriverItsMenuAndItsTiles() {
        MainActivity main = openMain();
        main.bottomBar.selectTab(2);
        FragmentMe1 me = fragment(main, FragmentMe1.class);
        AppTestSupport.waitFor(() -> "张师傅".equals(me.nameTv.getText().toString()));
        // Uses the app's own getMoneyStr, so the check holds for whatever balance is seeded.
        assertEquals(ycyh.com.driver.utils.StringUtlis.getMoneyStr(str("balance")), me.balance.getText().toString());
        android.support.v7.widget.RecyclerView menu = me.getView().findViewById(R.id.List_view);
        // The store's menu has 3 entries. The first opens HelpWebViewActivity with its URL.
        AppTestSupport.waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 3);
        // Lets the list lay out so the first row's view holder exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppTestSupport.click(menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_Bg));
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpWebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("https://api.driver-app.example/api/website/#/rescue", help.getStringExtra("webUrl"));
        android.view.View root = me.getView();
        opens(main, new Object[][]{{root.findViewById(R.id.my_info), MyMessageActivity.class}, {root.findViewById(R.id.setting), SettingActivity.class},
                {root.findViewById(R.id.look_bill), BillsActivity.class}, {root.findViewById(R.id.withdraw_deposit), WalletActivityT1.class},
                {root.findViewById(R.id.my_order), OrderManageActivity.class}, {root.findViewById(R.id.more_InvitePrizes), ShareWebViewActivity2.class}});
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE);
        AppTestSupport.click(root.findViewById(R.id.call_center));
        // The hotline dialog's button with this label starts a tel: intent for the number.
        AppTestSupport.click(label(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨打"));
        assertEquals("tel:4000000000", shadowOf(main).getNextStartedActivity().getDataString());

        AppTestSupport.click(root.findViewById(R.id.lease_management));
        Intent lease = shadowOf(main).getNextStartedActivity();
        assertEquals(LeaseManagementInformationActivity.class.getName(), lease.getComponent().getClassName());
        LeaseManagementInformationActivity screen = AppTestSupport.launch(lease);
        // The lease screen has 3 pages, and the insurance item is on the second.
        assertEquals(3, screen.viewPager.getAdapter().getCount());
        screen.viewPager.setCurrentItem(1, false); // settled at once: the host draws no frames to animate the scroll
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(screen.findViewById(R.id.insurance_item));
        assertEquals(InsuranceDetailsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Without a server menu the service grid shows; its tiles open their own pages (the first two were swapped). */
    @Test
    public void serviceGridTilesOpenTheirPages() {
        // Empties the store's appMenu in place, the same array the server reads, so the Me tab
        // falls back to the service grid. The finally block puts the entries back.
        com.google.gson.JsonArray menu = server.store.list("appMenu");
        com.google.gson.JsonArray kept = menu.deepCopy();
        while (menu.size() > 0) {
            menu.remove(0);
        }
        try {
            MainActivity main = openMain();
            main.bottomBar.selectTab(2);
            FragmentMe1 me = fragment(main, FragmentMe1.class);
            android.view.View grid = me.getView().findViewById(R.id.vp_grid_view);
            AppTestSupport.waitFor(() -> grid.getVisibility() == android.view.View.VISIBLE && cell(grid, "维修保养") != null);
            AppTestSupport.click(cell(grid, "维修保养"));
            Intent repair = shadowOf(main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), repair.getComponent().getClassName());
            assertEquals("https://cargoods.driver-app.example/webpage/#/repairstation", repair.getStringExtra("webUrl"));
            // Having no further start shows that the tile opened exactly one page.
            assertNull(shadowOf(main).getNextStartedActivity());
            AppTestSupport.click(cell(grid, "找充电桩"));
            Intent charging = shadowOf(main).getNextStartedActivity();
            // The charging tile opens an outside page through ACTION_VIEW rather than an in-app
            // web screen.
            assertEquals(Intent.ACTION_VIEW, charging.getAction());
            assertEquals("https://oil.baidu.com/static/chargemap/index.html", charging.getDataString());
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            menu.addAll(kept);
        }
    }

    /** The grid cell whose label is the text. */
    private static android.view.View cell(android.view.View view, String text) {
        // The parent of the matching label is the clickable cell, or null when no label matches.
        android.view.View label = label(view, text);
        return label == null ? null : (android.view.View) label.getParent();
    }

    /** The text view under view that shows the text. */
    private static android.view.View label(android.view.View view, String text) {
        // A depth-first search in child order where the first match wins. contentEquals compares
        // the CharSequence without converting it to a String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = label(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void mainStartsTheServicesAndLocationReportsThePosition() {
        // Location permission is granted after Main opens, and OrderHallTest.locate then feeds a
        // fix for Shenzhen.
        FirstFragment1 home = fragment(openMain(), FirstFragment1.class);
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        OrderHallTest.locate(22.54, 114.06, "深圳市");
        // Each poll advances the looper 500 ms so timed location work can run. The wait ends when
        // the code preferences hold cityCode 440300.
        AppTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return "440300".equals(app.getSharedPreferences("code", 0).getString("cityCode", ""));
        });
        assertEquals("深圳市", home.cityTv.getText().toString());
        List<String> started = new ArrayList<>();
        // Drains every service start recorded so far into a list of class names, and each of the
        // five services must appear in it.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        for (Class<?> s : new Class<?>[]{KeepliveService.class, LocationService.class, MessageService.class,
                GuardService.class, JobWakeUpService.class}) {
            assertTrue(s.getSimpleName(), started.contains(s.getName()));
        }

        // startCommand(0, 1) runs onStartCommand with flags 0 and start id 1, after which a
        // foreground notification must exist.
        KeepliveService keeplive = Robolectric.buildService(KeepliveService.class).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(keeplive).getLastForegroundNotification());
        JobWakeUpService job = Robolectric.buildService(JobWakeUpService.class).create().startCommand(0, 1).get();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Starting JobWakeUpService leaves exactly one pending job.
        assertEquals(1, scheduler.getAllPendingJobs().size());
        // Empties the started-service queue, so the checks below see only what onStartJob starts.
        while (shadowOf(app).getNextStartedService() != null) {
            // services started so far (AMap's own among them)
        }
        // Called with null parameters, the job starts MessageService and then GuardService, in
        // that order.
        job.onStartJob(null);
        assertEquals(MessageService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(GuardService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Robolectric.buildService(MessageService.class).create().destroy(); // it restarts itself: its loop must end
        // Waits until no thread has a stack frame in an inner class of MessageService, meaning its
        // loop has stopped after destroy.
        AppTestSupport.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> java.util.Arrays.stream(t.getStackTrace())
                .anyMatch(f -> f.getClassName().startsWith(MessageService.class.getName() + "$"))));

        LocationService location = Robolectric.buildService(LocationService.class).create().get();
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLatitude(22.54);
        fix.setLongitude(114.06);
        // The service reports the fix, and the server writes lat and lng onto the driver's record.
        location.onLocationChanged(fix);
        AppTestSupport.waitFor(() -> driver.has("lat") && driver.get("lat").getAsDouble() == 22.54);
        assertEquals(114.06, driver.get("lng").getAsDouble(), 1e-9);
    }

    /**
     * JPush delivers to the manifest's receivers: a message is posted and read out, a notification opens the order
     * screen (LiveReceiver had no intent-filter), opening one steers Main.
     */
    @Test
    public void pushOpensTheOrderScreen() {
        // A JPush broadcast with the app's package as its category reaches the manifest's
        // receivers. EXTRA carries JSON with type and orderId.
        Intent message = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory("ycyh.com.driver")
                .putExtra("cn.jpush.android.TITLE", "新订单")
                .putExtra("cn.jpush.android.MESSAGE", "您有一个新的订单")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"3\",\"orderId\":\"O9001\"}");
        app.sendBroadcast(message);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertTrue(SpeechSynthesizer.spoken().contains("您有一个新的订单"));
        // Type "3" leaves SELECT_TAG 3 and orderId O9001 for Main; by selectTagSteersMainOnResume,
        // 3 selects tab 2.
        assertEquals(3, MainActivity.SELECT_TAG);
        assertEquals("O9001", MainActivity.orderId);

        // A notification with numeric type 2 is read aloud and starts OrderActivity.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").addCategory("ycyh.com.driver")
                .putExtra("cn.jpush.android.ALERT", "新订单待接").putExtra("cn.jpush.android.EXTRA", "{\"type\":2}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpeechSynthesizer.spoken().contains("新订单待接"));
        assertEquals(OrderActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("ycyh.com.driver")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":2}"));
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the notification starts Main, which on launch starts OrderActivity and sets
        // SELECT_TAG back to 0.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        MainActivity main = AppTestSupport.launch(open);
        assertEquals(OrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, MainActivity.SELECT_TAG);
    }

    /** Another login elsewhere expires this one: Main sends the driver back to login. */
    @Test
    public void expiredLoginReturnsToLogin() {
        // A second login of the same driver on the server expires the session the app saved in
        // setUp, and tearDown's restore brings the old token back.
        server.store.login(driver);
        MainActivity main = AppTestSupport.launch(new Intent(app, MainActivity.class));
        // Main's next start is LoginActivity1, and Main itself finishes.
        Intent next = AppTestSupport.nextStarted(main);
        assertEquals(LoginActivity1.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
