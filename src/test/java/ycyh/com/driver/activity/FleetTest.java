/*
 * Robolectric tests of the fleet flows against the shared server from AppTestSupport. In one flow
 * a driver joins a fleet through JoinTeamActivity and then leaves it. In the others a fleet leader
 * assigns an order to a driver and follows it on WaittingForOrdersActivity until the driver
 * refuses, the driver accepts or the leader cancels. Each test switches the acting user with
 * login, opens screens through OrderHallTest helpers, and checks both the screens and the server's
 * stored records (a driver's cgId; an order's orderStatus, sendId, driverId and refuseStatus). The
 * server's data is shared across tests, so each assignment test uses its own order id (20301,
 * 20302, 20303).
 */
package ycyh.com.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ycyh.com.driver.activity.OrderHallTest.field;
import static ycyh.com.driver.activity.OrderHallTest.find;
import static ycyh.com.driver.activity.OrderHallTest.login;
import static ycyh.com.driver.activity.OrderHallTest.order;
import static ycyh.com.driver.activity.OrderHallTest.tapDialog;
import static ycyh.com.driver.activity.OrderHallTest.waitForToast;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ycyh.com.driver.AppTestSupport;
import ycyh.com.driver.R;
import ycyh.com.driver.fragment.OrderStutesFragment;
import ycyh.com.driver.presenter.JoinTeamPresenter;
import ycyh.com.driver.presenter.OrderPresenter;
import ycyh.com.driver.server.StandInServer;

/** Joining and leaving a fleet; the fleet leader sending an order to a driver of his fleet and following it. */
@RunWith(RobolectricTestRunner.class)
public class FleetTest {

    @After
    public void tearDown() {
        // Runs the shared cleanup after every test, since the next test, and other test classes,
        // reuse the same server.
        AppTestSupport.closeAll();
    }

    /**
     * Reads the driver's cgId straight from the server's stored drivers record rather than from
     * any screen, so the waits below see the server's own state.
     */
    static String cgId(String driverId) {
        StandInServer server = AppTestSupport.server();
        // Holds the store's lock for the read so it can't interleave with other code that also
        // locks server.store while changing it.
        synchronized (server.store) {
            return field(server.store.find("drivers", "driverId", driverId), "cgId");
        }
    }

    /**
     * Each call opens a new JoinTeamActivity for whoever is logged in, so one test can see the
     * join form before joining and the fleet card after.
     */
    static JoinTeamActivity joinScreen() {
        return OrderHallTest.open(new Intent(RuntimeEnvironment.getApplication(), JoinTeamActivity.class));
    }

    /**
     * Builds the intent for the assignment screen of one order. The keyword and the fixed lng/lat
     * travel as string extras, and the keyword may be null.
     */
    static Intent assign(String orderId, String keyword) {
        return new Intent(RuntimeEnvironment.getApplication(), OrderAssignDriverActivity.class).putExtra("orderId", orderId)
                .putExtra("keyword", keyword).putExtra("lng", "114.05").putExtra("lat", "22.54");
    }

    /** Search a fleet by name and join it; the screen then shows it; leave it; an unknown name finds none. */
    @Test
    public void joinsAndLeavesAFleet() {
        // Driver 1001 starts with no fleet, so the join form's teamState must be visible before a
        // name is typed.
        login("1001");
        JoinTeamActivity join = joinScreen();
        AppTestSupport.waitFor(() -> join.teamState.getVisibility() == View.VISIBLE);
        join.team.setText("顺路");
        AppTestSupport.click(join.findViewById(R.id.Confirm));
        // The search answers with a dialog listing the matching fleets, and the wait covers the
        // server round trip.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog team = ShadowDialog.getLatestDialog();
        assertTrue(find(team.getWindow().getDecorView(), "深圳顺路车队") != null);
        AppTestSupport.click(team.findViewById(R.id.affirm));
        // The toast ends the join screen, and the server already stores cgId 31 for driver 1001.
        waitForToast("申请加入车队成功,等待审核!");
        assertTrue(join.isFinishing());
        assertEquals("31", cgId("1001"));

        // For a driver with a fleet, a new screen shows the fleet's card (name and leader) instead
        // of the form.
        JoinTeamActivity mine = joinScreen();
        AppTestSupport.waitFor(() -> "深圳顺路车队".equals(mine.carName.getText().toString()));
        assertTrue(mine.carName.isShown() && !mine.team.isShown()); // the fleet's card, not the join form
        assertEquals("李队长", mine.names.getText().toString());
        // Leaving goes through JoinTeamPresenter directly. Attaching the live screen gives the
        // presenter a view for its reply, and the server resets cgId to "0".
        JoinTeamPresenter leave = new JoinTeamPresenter();
        leave.attachView(mine);
        leave.unbindTeam("1001", "31", "深圳顺路车队");
        AppTestSupport.waitFor(() -> "0".equals(cgId("1001")));

        // With a name that matches nothing, the wait looks for a dialog showing the info7 string.
        JoinTeamActivity none = joinScreen();
        AppTestSupport.waitFor(() -> none.teamState.getVisibility() == View.VISIBLE);
        none.team.setText("没有这个车队");
        AppTestSupport.click(none.findViewById(R.id.Confirm));
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), none.getString(R.string.info7)) != null);
    }

    /**
     * The leader finds a driver of his fleet and sends him the order; the waiting screen has the
     * driver's number; the driver refuses in the order detail; the leader's poll shows the refusal.
     */
    @Test
    public void leaderSendsAnOrderAndSeesTheDriverRefuse() {
        // Driver 1003 is the leader. The keyword narrows the search so exactly one driver is
        // listed.
        login("1003");
        OrderAssignDriverActivity drivers = OrderHallTest.open(assign("20301", "赵"));
        AppTestSupport.waitFor(() -> drivers.recyclerView.getAdapter() != null && drivers.recyclerView.getAdapter().getItemCount() == 1);
        // Gives the list time to lay out, so the distance text and the row's view holder exist
        // before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("1004 is 3 km from the order", find(drivers.recyclerView, "3.0km") != null);
        AppTestSupport.click(drivers.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_Lay));
        tapDialog("该订单指派给司机", "确定");
        // Confirming starts the waiting screen with the driver's mobile number. The order now has
        // status 9 and sendId 1004, the driver it went to.
        Intent waiting = AppTestSupport.nextStarted(drivers);
        assertEquals(WaittingForOrdersActivity.class.getName(), waiting.getComponent().getClassName());
        assertEquals("13800138003", waiting.getStringExtra("mobile"));
        assertEquals("9", field(order("20301"), "orderStatus"));
        assertEquals("1004", field(order("20301"), "sendId"));

        // Switches to driver 1004, who refuses in the order detail and confirms the success
        // dialog.
        login("1004");
        OrderDetilsActivity1 detail = OrderHallTest.openDetail("20301", "4");
        AppTestSupport.click(detail.findViewById(R.id.ord_refuse));
        tapDialog("订单拒绝成功!", "确定");

        login("1003");
        // Reopens the leader's waiting screen from the same intent. Its poll finds the refusal and
        // starts the status screen with type "2", and the order is back at status 1.
        WaittingForOrdersActivity follow = OrderHallTest.open(waiting);
        Intent outcome = AppTestSupport.nextStarted(follow);
        assertEquals(OrderAssignStatusActivity.class.getName(), outcome.getComponent().getClassName());
        assertEquals("2", outcome.getStringExtra("type"));
        OrderAssignStatusActivity status = OrderHallTest.open(outcome);
        assertEquals("该司机已经拒绝指派", status.tv_OrderStatus.getText().toString());
        assertEquals("1", field(order("20301"), "orderStatus"));
    }

    /**
     * Only a leader sends, only to his fleet; the pending assignment in the leader's orders opens the
     * waiting screen, which calls the driver and cancels the assignment.
     */
    @Test
    public void sendingIsTheLeadersToHisFleetAndCanBeCancelled() {
        // Driver 1001 is no leader, so the server refuses the send with a toast.
        login("1001");
        OrderAssignDriverActivity notLeader = OrderHallTest.open(assign("20302", null));
        // One presenter serves the whole test, and attachView switches which screen receives its
        // replies.
        OrderPresenter send = new OrderPresenter();
        send.attachView(notLeader);
        send.leaderSendOrder("1004", "20302");
        waitForToast("您不是车队长，不能指派订单");

        login("1003");
        OrderAssignDriverActivity drivers = OrderHallTest.open(assign("20302", null));
        send.attachView(drivers);
        // Driver 1002 is outside leader 1003's fleet, so the send is refused.
        send.leaderSendOrder("1002", "20302");
        waitForToast("只能指派给本车队的司机");
        send.leaderSendOrder("1004", "20302");
        // The successful send starts the waiting screen and also finishes the notLeader screen
        // still open from the first attempt.
        AppTestSupport.nextStarted(drivers);
        assertTrue("the finish event closes the flow's other screens", notLeader.isFinishing());
        assertEquals("9", field(order("20302"), "orderStatus"));

        // The leader's order list; its first fragment must contain the pending order 20302.
        OrderManageActivity mine = OrderHallTest.open(new Intent(RuntimeEnvironment.getApplication(), OrderManageActivity.class));
        OrderStutesFragment going = (OrderStutesFragment) mine.frgmentList.get(0);
        // RunOrderTest.position gives the row of the order id. It must be non-negative before the
        // row can be clicked.
        AppTestSupport.waitFor(() -> going.recyclerView != null && RunOrderTest.position(going.recyclerView, "20302") >= 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppTestSupport.click(going.recyclerView.findViewHolderForAdapterPosition(RunOrderTest.position(going.recyclerView, "20302")).itemView);
        Intent sent = AppTestSupport.nextStarted(mine);
        // From the list, the waiting screen gets type as an int, 9, unlike the string type the
        // status screen receives.
        assertEquals(9, sent.getIntExtra("type", 0));
        WaittingForOrdersActivity waiting = OrderHallTest.open(sent);
        // CALL_PHONE is granted on the application before the call dialog's button is tapped, and
        // the dial intent then carries tel: and the number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        AppTestSupport.waitFor(() -> "13800138003".equals(waiting.mobile));
        AppTestSupport.click(waiting.findViewById(R.id.ll_CallDriver));
        tapDialog("13800138003", "拨打");
        assertEquals("tel:13800138003", AppTestSupport.nextStarted(waiting).getDataString());
        // Cancelling finishes the waiting screen and leaves the order at status 1 with
        // refuseStatus 3.
        AppTestSupport.click(waiting.ll_CancelOrder);
        AppTestSupport.waitFor(waiting::isFinishing);
        assertEquals("1", field(order("20302"), "orderStatus"));
        assertEquals("3", field(order("20302"), "refuseStatus"));
    }

    /** The driver accepts the leader's assignment: it becomes his running order, and the leader's poll shows the acceptance. */
    @Test
    public void driverAcceptsTheAssignment() {
        // Sends straight through the presenter, without the search list, and keeps the waiting
        // intent for the leader's check later.
        login("1003");
        OrderAssignDriverActivity drivers = OrderHallTest.open(assign("20303", null));
        OrderPresenter send = new OrderPresenter();
        send.attachView(drivers);
        send.leaderSendOrder("1004", "20303");
        Intent waiting = AppTestSupport.nextStarted(drivers);

        login("1004");
        OrderDetilsActivity1 detail = OrderHallTest.openDetail("20303", "4");
        // Accepting shows the same success dialog as grabbing an order and opens
        // RunOrderActivity1. The order becomes status 1 with driverId 1004.
        AppTestSupport.click(detail.findViewById(R.id.ord_accept));
        tapDialog("抢单成功", "确定");
        assertEquals(RunOrderActivity1.class.getName(), OrderHallTest.started(detail));
        // SELECT_TAG is a static read when MainActivity resumes, so it is reset here to keep it
        // from steering later screens.
        MainActivity.SELECT_TAG = 0;
        assertEquals("1", field(order("20303"), "orderStatus"));
        assertEquals("1004", field(order("20303"), "driverId"));

        // Back as the leader, the poll now reports type "1" and the accepted text.
        login("1003");
        WaittingForOrdersActivity follow = OrderHallTest.open(waiting);
        Intent outcome = AppTestSupport.nextStarted(follow);
        assertEquals("1", outcome.getStringExtra("type"));
        assertEquals("该司机已经接受指派", OrderHallTest.<OrderAssignStatusActivity>open(outcome).tv_OrderStatus.getText().toString());
    }
}
