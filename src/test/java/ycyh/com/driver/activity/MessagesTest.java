/*
 * Tests the message screens with the driver whose mobile is "13800138000" signed in through
 * HomeTest.signIn in setUp. The page helper moves MessageActivity's ViewPager to a tab, runs the
 * main looper, and picks that tab's fragment by its TABS class. The rows helper then waits for the
 * tab's list to fill before handing back its Notification rows. The tests seed messages into the
 * server's store and check the messageType each tab shows, paging in steps of 20, recovery after a
 * refused page, the empty state, where tapping a row leads, and the older spinner screen. count
 * reads the store directly to compute the expected totals.
 */
package ycyh.com.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ycyh.com.driver.AppTestSupport;
import ycyh.com.driver.R;
import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.fragment.ActivityMsgNotifyFragment;
import ycyh.com.driver.fragment.FinanceMsgNotifyFragment;
import ycyh.com.driver.fragment.FirstFragment1;
import ycyh.com.driver.fragment.OrderMsgNotifyFragment;
import ycyh.com.driver.fragment.ProjectMsgNotifyFragment;
import ycyh.com.driver.fragment.SystemMsgNotifyFragment;
import ycyh.com.driver.server.HomeRoutes;
import ycyh.com.driver.server.StandInServer;
import ycyh.com.driver.server.Store;

/** Messages: the five tabs by kind, paging, a notice's detail, the older spinner screen. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private StandInServer server;
    /**
     * The signed-in driver's stored record; aRefusedLoadMoreCanBePulledAgain logs it in again on
     * the server to end the app's session.
     */
    private JsonObject driver;

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        driver = server.store.driverByMobile("13800138000");
        HomeTest.signIn(driver);
    }

    /** The tab pages in the screen's order: system, activity, project, order, finance. */
    private static final Class<?>[] TABS = {SystemMsgNotifyFragment.class, ActivityMsgNotifyFragment.class,
            ProjectMsgNotifyFragment.class, OrderMsgNotifyFragment.class, FinanceMsgNotifyFragment.class};

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(MessageActivity screen, int tab) {
        screen.viewPager.setCurrentItem(tab, false); // settled at once: the host draws no frames to animate the scroll
        // Running the looper to idle attaches the tab's fragment before the fragment list is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first attached fragment of the tab's class, and fails the test if none has
        // been attached yet.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (TABS[tab].isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** The rows the tab lists once its first page has arrived. */
    @SuppressWarnings("unchecked")
    private static List<Notification> rows(MessageActivity screen, int tab) {
        RecyclerView list = page(screen, tab).getView().findViewById(R.id.List_view);
        // Only a tab with at least one row ever meets this wait.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return ((BaseQuickAdapter<Notification, ?>) list.getAdapter()).getData();
    }

    private static void clickRow(RecyclerView list, int position) {
        // Gives the list 100 ms to lay out; before that, findViewHolderForAdapterPosition has no
        // holder for the position.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        AppTestSupport.click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void allOf(List<Notification> rows, String type) {
        for (Notification n : rows) {
            // The row's title is the failure message, so a wrongly filed notice is named.
            assertEquals(n.getTitle(), type, n.getMessageType());
        }
    }

    /** From the home notices (msg "0"): each tab lists its own kind from the stand-in. */
    @Test
    public void eachTabListsItsKind() {
        RuntimeEnvironment.getApplication().getSharedPreferences("guide", 0).edit().putInt("isGuide", 1).commit();
        MainActivity main = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // MainActivity's first fragment is the home page, whose notice marquee opens the messages.
        FirstFragment1 home = (FirstFragment1) main.getSupportFragmentManager().getFragments().get(0);
        AppTestSupport.click(home.getView().findViewById(R.id.simpleMarqueeView));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("0", open.getStringExtra("msg"));
        MessageActivity screen = AppTestSupport.launch(open);

        // Tab index to messageType: 0 shows "6", 1 "2", 2 "4", 3 "5" and 4 "3".
        allOf(rows(screen, 0), "6");
        allOf(rows(screen, 1), "2");
        allOf(rows(screen, 2), "4");
        allOf(rows(screen, 3), "5");
        allOf(rows(screen, 4), "3");
        assertEquals("投标结果通知", rows(screen, 2).get(1).getTitle());
    }

    /** Load-more appends the next 20 (offsets 0, 20, ...) until a page comes back empty. */
    @Test
    public void loadMoreAppendsTheNextPage() {
        // Counted before the 21 are added, so the whole list is before + 21, e.g. 5 stored system
        // notices give 26: a first page of 20, then 6 more.
        int before = count("", "6");
        for (int i = 0; i < 21; i++) {
            HomeRoutes.addMessage(server.store, null, "6", "系统通知" + i, "内容" + i);
        }
        MessageActivity screen = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("msg", "0"));
        SystemMsgNotifyFragment system = page(screen, 0);
        AppTestSupport.waitFor(() -> system.recyclerView.getAdapter().getItemCount() == 20);
        system.smartRefreshLayout.autoLoadMore();
        AppTestSupport.waitFor(() -> system.recyclerView.getAdapter().getItemCount() == before + 21);
        // A refresh starts again at offset 0 and leaves a single page of 20.
        system.smartRefreshLayout.autoRefresh();
        AppTestSupport.waitFor(() -> system.recyclerView.getAdapter().getItemCount() == 20);
    }

    /** A load-more the stand-in refuses (the session expired) ends, and the next pull asks that page again. */
    @Test
    public void aRefusedLoadMoreCanBePulledAgain() {
        for (int i = 0; i < 21; i++) {
            HomeRoutes.addMessage(server.store, null, "6", "系统通知" + i, "内容" + i);
        }
        // Counted after the additions, so at least 21 system notices are stored and a second page
        // exists.
        int all = count("", "6");
        MessageActivity screen = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("msg", "0"));
        SystemMsgNotifyFragment system = page(screen, 0);
        // Also waits for busyWithin(200) to be false before the session is replaced below.
        AppTestSupport.waitFor(() -> system.recyclerView.getAdapter().getItemCount() == 20 && !server.busyWithin(200));
        synchronized (server.store) {
            server.store.login(driver); // signed in on another phone
        }
        system.smartRefreshLayout.autoLoadMore();
        // The refused page must end with the server's expired-login text.
        AppTestSupport.waitFor(() -> Store.LOGIN_EXPIRED_TEXT.equals(ShadowToast.getTextOfLatestToast()));
        // Saves the driver's new login in the app, so the next pull is accepted.
        HomeTest.signIn(driver);
        system.smartRefreshLayout.autoLoadMore();
        // Two pages hold at most 40, e.g. 25 stored gives 25 and 45 stored gives 40.
        AppTestSupport.waitFor(() -> system.recyclerView.getAdapter().getItemCount() == Math.min(all, 40));
    }

    /** The finance tab ("msg" 4 selects it) steps by 20 as well (it asked for offset 1, overlapping the first page). */
    @Test
    public void financeLoadMoreAsksForTheNextOffset() {
        for (int i = 0; i < 20; i++) {
            HomeRoutes.addMessage(server.store, "1001", "3", "提现通知" + i, "提现" + i);
        }
        // Counts the finance notices for "1001", at least the 20 just added, and all of them must
        // fit in the two pages loaded below.
        int all = count("1001", "3");
        MessageActivity screen = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("msg", "4"));
        // The "msg" extra "4" must open the screen on tab index 4.
        assertEquals(4, screen.viewPager.getCurrentItem());
        FinanceMsgNotifyFragment finance = page(screen, 4);
        AppTestSupport.waitFor(() -> finance.recyclerView.getAdapter().getItemCount() == 20);
        finance.smartRefreshLayout.autoLoadMore();
        AppTestSupport.waitFor(() -> finance.recyclerView.getAdapter().getItemCount() == all);
    }

    /** A driver with no project notices sees the empty view. */
    @Test
    public void noNoticesShowTheEmptyView() {
        // A new driver with its own id has no project notices to list.
        JsonObject stranger = server.store.newDriver("13700137000", "abc12345");
        stranger.addProperty("driverId", "97000");
        HomeTest.signIn(stranger);
        MessageActivity screen = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("msg", "2"));
        ProjectMsgNotifyFragment project = page(screen, 2);
        MultipleStatusView status = project.multipleStatusView;
        // An empty reply puts the status view into STATUS_ERROR, not STATUS_EMPTY.
        AppTestSupport.waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_ERROR);
        assertEquals(0, project.recyclerView.getAdapter().getItemCount());
    }

    /** A notice without a link opens its detail; one with a link opens the web page; order and project notices open those lists. */
    @Test
    public void aNoticeOpensItsDetailOrItsLink() {
        MessageActivity screen = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("msg", "1"));
        List<Notification> activity = rows(screen, 1);
        RecyclerView list = page(screen, 1).getView().findViewById(R.id.List_view);
        // These hold the last linked and the last plain row, so the activity tab must list at
        // least one of each.
        int linked = -1;
        int plain = -1;
        for (int i = 0; i < activity.size(); i++) {
            String url = activity.get(i).getMessageUrl();
            if (url != null && url.startsWith("http")) {
                linked = i;
            } else {
                plain = i;
            }
        }
        clickRow(list, plain);
        MessageDtlActivity detail = AppTestSupport.launch(shadowOf(screen).getNextStartedActivity());
        assertEquals(activity.get(plain).getTitle(), detail.msgTitle.getText().toString());
        assertEquals(activity.get(plain).getContent(), detail.msgContent.getText().toString());

        clickRow(list, linked);
        WebViewActivity web = AppTestSupport.launch(shadowOf(screen).getNextStartedActivity());
        assertEquals(activity.get(linked).getMessageUrl(), shadowOf(web.webView).getLastLoadedUrl());

        // Each pair is a tab index and the screen a tap on that tab's first row must start.
        Object[][] lists = {{3, OrderManageActivity.class}, {2, MytenderManagerActivity.class}};
        for (Object[] tab : lists) {
            // Called only to wait for the tab's rows before its first row is clicked.
            rows(screen, (Integer) tab[0]);
            clickRow(page(screen, (Integer) tab[0]).getView().findViewById(R.id.List_view), 0);
            assertEquals(((Class<?>) tab[1]).getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The driver's own withdrawal posts a finance notice (the stand-in created none). */
    @Test
    public void aWithdrawalPostsAFinanceNotice() {
        JsonObject payee = server.store.newDriver("13700137001", "abc12345");
        payee.addProperty("driverId", "97001");
        // A balance of 300.00 covers the withdrawal of 120 below, and the bank number is what the
        // screen must show before submitting.
        payee.addProperty("balance", "300.00");
        payee.addProperty("bankIdNumber", "6222020200112233");
        HomeTest.signIn(payee);
        WithDrawActivity withdraw = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class).putExtra("type", 1));
        AppTestSupport.waitFor(() -> "6222020200112233".equals(withdraw.cardNum.getText().toString()));
        withdraw.wdNum.setText("120");
        AppTestSupport.click(withdraw.withdrawBtn);
        AppTestSupport.waitFor(() -> "提现申请成功".equals(ShadowToast.getTextOfLatestToast()));
        MessageActivity screen = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("msg", "4"));
        // The withdrawal notice must be listed first on the finance tab.
        assertEquals("提现申请", rows(screen, 4).get(0).getTitle());
    }

    /** The older spinner screen loads the category its "msg" preselects (it loaded the first one). */
    @Test
    public void olderScreenLoadsThePreselectedCategory() {
        MessageNotificationActivity screen = AppTestSupport.launch(
                new Intent(RuntimeEnvironment.getApplication(), MessageNotificationActivity.class).putExtra("msg", "3"));
        // The "msg" extra "3" selects spinner index 3, and every row loaded must then be of
        // messageType "3".
        assertEquals(3, screen.spinner.getSelectedIndex());
        AppTestSupport.waitFor(() -> screen.recyclerView.getAdapter().getItemCount() > 0);
        @SuppressWarnings("unchecked")
        List<Notification> rows = ((BaseQuickAdapter<Notification, ?>) screen.recyclerView.getAdapter()).getData();
        allOf(rows, "3");
    }

    /**
     * Counts stored messages whose driverId and messageType strings equal the arguments, e.g. ("",
     * "6") counts system notices with an empty driverId.
     */
    private int count(String driverId, String type) {
        int n = 0;
        for (com.google.gson.JsonElement e : server.store.list("messages")) {
            JsonObject m = e.getAsJsonObject();
            n += driverId.equals(m.get("driverId").getAsString()) && type.equals(m.get("messageType").getAsString()) ? 1 : 0;
        }
        return n;
    }
}
