/*
 * Robolectric tests for settling an order: fare confirmation, extra fees, waiting for the
 * shipper's payment, closing, and the details of finished and cancelled orders. delivered reuses
 * RunOrderTest.take and then writes the post-unloading state straight into the server store, so a
 * test can start at confirmation without sliding through every step. Money shown on screen is
 * parsed by money and compared with BigDecimal.compareTo, so "42.5" and "42.50" count as equal.
 */
package ycyh.com.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ycyh.com.driver.activity.OrderHallTest.call;
import static ycyh.com.driver.activity.OrderHallTest.field;
import static ycyh.com.driver.activity.OrderHallTest.order;
import static ycyh.com.driver.activity.OrderHallTest.waitForToast;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ycyh.com.driver.AppTestSupport;
import ycyh.com.driver.bean.MessageEvent;
import ycyh.com.driver.presenter.AwaitPayPresenter;
import ycyh.com.driver.server.StandInServer;

/** Settling a delivered order: fare and extra fees, collection, the shipper's payment, closing; finished and cancelled details. */
@RunWith(RobolectricTestRunner.class)
public class SettleTest {

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    static Intent screen(Class<?> type, String orderId) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("orderId", orderId);
    }

    /** The driver's order as it stands once every destination is unloaded. */
    static void delivered(String driverId, String orderId) {
        RunOrderTest.take(driverId, orderId);
        StandInServer server = AppTestSupport.server();
        // The fields are changed under the store's lock so the server never answers with a
        // half-updated order.
        synchronized (server.store) {
            JsonObject o = server.store.find("orders", "orderId", orderId);
            // One timestamp serves as both arriveTime and finishTime.
            String now = String.valueOf(System.currentTimeMillis());
            o.addProperty("arriveStatus", "2");
            o.addProperty("arriveTime", now);
            for (JsonElement d : o.getAsJsonArray("destinationOrderList")) {
                // Every destination is marked "2" before orderStatus becomes "6", matching what
                // runsAnOrderThroughEveryStep sees after the last unloading.
                d.getAsJsonObject().addProperty("destinationStatus", "2");
            }
            o.addProperty("orderStatus", "6");
            o.addProperty("finishTime", now);
        }
    }

    static BigDecimal money(String text) {
        // Strips the yuan sign and spaces, so "30元" becomes 30. An empty string throws
        // NumberFormatException, which is why callers check the length first.
        return new BigDecimal(text.replace("元", "").trim());
    }

    /**
     * The driver adds fees to the fare and asks for payment; closing is refused while unpaid; the
     * shipper pays (the shipper app's call); the driver closes and the finished order is shown.
     */
    @Test
    public void addsFeesCollectsAndClosesOncePaid() {
        delivered("1004", "20010");
        // The fare is read before any fees are added so the sum can be checked afterwards.
        BigDecimal fare = new BigDecimal(field(order("20010"), "totalMoney"));
        AwaitConirmActivity1 confirm = OrderHallTest.open(screen(AwaitConirmActivity1.class, "20010"));
        AppTestSupport.waitFor(() -> "20010".equals(confirm.tv_OrderNum.getText().toString()));
        assertEquals(0, fare.compareTo(money(confirm.totalPrice.getText().toString())));

        AppTestSupport.click(confirm.otherMoney_layout1);
        AddOrderFreeActivity1 fees = OrderHallTest.open(AppTestSupport.nextStarted(confirm));
        fees.carryMoneyEdt.setText("30");
        fees.bridgeMoneyEdt.setText("12.5");
        AppTestSupport.click(fees.findViewById(ycyh.com.driver.R.id.submit_btn));
        AppTestSupport.waitFor(fees::isFinishing);
        // Traces the fees: 30 carrying plus 12.5 bridge gives 42.5 on top of the original fare.
        BigDecimal total = fare.add(new BigDecimal("42.5"));
        assertEquals(0, total.compareTo(new BigDecimal(field(order("20010"), "totalMoney"))));

        AwaitConirmActivity1 again = OrderHallTest.open(screen(AwaitConirmActivity1.class, "20010"));
        AppTestSupport.waitFor(() -> again.totalPrice.getText().length() > 0 && total.compareTo(money(again.totalPrice.getText().toString())) == 0);
        assertEquals(View.VISIBLE, again.carryMoneyLayout.getVisibility());
        assertEquals("30元", again.carryMoneyTv.getText().toString());
        AppTestSupport.click(again.findViewById(ycyh.com.driver.R.id.touth_pay));
        Intent payIntent = AppTestSupport.nextStarted(again);
        assertEquals(AwaitPayActivity1.class.getName(), payIntent.getComponent().getClassName());
        // Asking the shipper for payment moves the stored orderStatus to "2".
        assertEquals("2", field(order("20010"), "orderStatus"));

        AwaitPayActivity1 pay = OrderHallTest.open(payIntent);
        AppTestSupport.waitFor(() -> "等待用户付款".equals(pay.finishOrderBtn.getText().toString()));
        assertFalse(pay.finishOrderBtn.isEnabled());
        assertFalse(pay.rsv.isShown()); // unpaid: no rating stars
        AppTestSupport.waitFor(() -> pay.iv_Wait.getDrawable() != null);
        // A presenter attached to the pay screen calls fnishOrder directly while the order is
        // unpaid, so the refusal toast comes from the server's answer.
        AwaitPayPresenter presenter = new AwaitPayPresenter();
        presenter.attachView(pay);
        presenter.fnishOrder("20010");
        waitForToast("用户还未支付，不能完成订单");

        // The balance is read from a fresh login before payment, as the baseline for the final
        // check.
        BigDecimal balance = new BigDecimal(OrderHallTest.login("1004").getBalance());
        assertEquals(0, call("appUser/payAppOrder", "appUserId", "9001", "tokenId", "shipper-token-9001", "orderId", "20010").get("code").getAsInt());
        // Posting this event on the default EventBus is what the test does before waiting for the
        // finish button to become enabled.
        EventBus.getDefault().post(new MessageEvent("20010", 3));
        AppTestSupport.waitFor(() -> pay.finishOrderBtn.isEnabled());
        AppTestSupport.click(pay.finishOrderBtn);
        Intent done = AppTestSupport.nextStarted(pay);
        assertEquals(RunOrderDtlActivity1.class.getName(), done.getComponent().getClassName());
        assertEquals("4", field(order("20010"), "orderStatus"));
        StandInServer server = AppTestSupport.server();
        synchronized (server.store) {
            // Closing the order credits the driver with the new total, so the balance must equal
            // the baseline plus the fare plus 42.5.
            assertEquals(0, balance.add(total).compareTo(new BigDecimal(field(server.store.find("drivers", "driverId", "1004"), "balance"))));
        }
    }

    /** Tapping the extra-fee row while the fare is still loading does not end the screen. */
    @Test
    public void extraFeeRowWaitsForTheFare() {
        OrderHallTest.login("1004");
        StandInServer server = AppTestSupport.server();
        AwaitConirmActivity1 confirm;
        synchronized (server.store) { // the fare's reply is held back while the driver taps
            confirm = OrderHallTest.open(screen(AwaitConirmActivity1.class, "20010"));
            AppTestSupport.click(confirm.otherMoney_layout1);
        }
        // No screen was started by the tap made before the fare arrived.
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    /** A finished order without a rating and a cancelled order both show their fees. */
    @Test
    public void finishedAndCancelledDetailsShowTheirFees() {
        OrderHallTest.login("1004");
        RunOrderDtlActivity1 finished = OrderHallTest.open(screen(RunOrderDtlActivity1.class, "20401"));
        AppTestSupport.waitFor(() -> "20401".equals(finished.tv_OrderNum.getText().toString()));
        // The seed order 20401 has carrying and bridge fees but no fuel fee, so only the fuel row
        // is hidden.
        assertEquals(field(order("20401"), "totalMoney"), finished.totalPrice.getText().toString());
        assertEquals("30元", finished.carryMoneyTv.getText().toString());
        assertEquals("15元", finished.bridgeMoneyTv.getText().toString());
        assertEquals(View.GONE, finished.fuelMoneyLayout.getVisibility());
        assertEquals(View.VISIBLE, finished.lay_RatingStar.getVisibility());
        assertTrue(AppTestSupport.texts(finished.stepView).contains("确认到账\n"));

        // The orderStatus extra "5" comes from the intent, not from a server reply, and selects
        // the text for a cancellation by the user.
        CancelOrderActivity1 cancelled = OrderHallTest.open(screen(CancelOrderActivity1.class, "20402").putExtra("orderStatus", "5"));
        AppTestSupport.waitFor(() -> field(order("20402"), "totalMoney").equals(cancelled.totalPrice.getText().toString()));
        assertEquals("订单已被用户取消", cancelled.diangdan.getText().toString());
        // The start price is shown with a space before the yuan sign, unlike the fee rows such as
        // "30元".
        assertEquals(field(order("20402"), "initMoney") + " 元", cancelled.startPrice.getText().toString());
    }
}
