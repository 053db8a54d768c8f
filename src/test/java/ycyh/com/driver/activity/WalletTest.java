/*
 * Robolectric tests of the wallet screens (new and older wallet, withdrawal, bills, bank card)
 * against the local server, plus static helpers that other tests reuse. Each test makes its own
 * driver with newDriver, which writes a fresh record into the shared store under the store's lock
 * and saves its login into MyApplication, so screens read that driver. A WeChat reply is imitated
 * by weChatAnswers, which sends the response bundle through the SDK's MMessageActV2 to the app's
 * callback screen and launches the intent that send started. Screens opened with open() are kept
 * in SCREENS; tearDown unregisters them from EventBus and closes all screens, so events of one
 * test reach no screen of an earlier one.
 */
package ycyh.com.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static ycyh.com.driver.activity.OrderHallTest.tapDialog;
import static ycyh.com.driver.activity.OrderHallTest.waitForToast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ycyh.com.driver.AppTestSupport;
import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.fragment.BillFragment;
import ycyh.com.driver.fragment.FragmentMe1;
import ycyh.com.driver.fragment.RefundRecordFragment;
import ycyh.com.driver.server.StandInServer;
import ycyh.com.driver.server.WalletRoutes;

/** Wallet: deposit by WeChat pay and refund, withdrawals, bills, bank card. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private final StandInServer server = AppTestSupport.server();

    @After
    public void tearDown() {
        unsubscribe();
        AppTestSupport.closeAll();
    }

    /** A new verified driver of car model 1 in Shenzhen with this balance, logged in on the app. */
    static JsonObject newDriver(StandInServer server, String balance) {
        synchronized (server.store) {
            // The mobile is "137" plus the new id padded to eight digits: id "42" gives
            // "13700000042"; parseLong requires newId to be numeric.
            JsonObject d = server.store.newDriver(String.format("137%08d", Long.parseLong(server.store.newId())), "abc12345");
            d.addProperty("verifyStatus", "2");
            d.addProperty("balance", balance);
            d.addProperty("cmId", "755278219269");
            d.addProperty("workCity", "440300");
            d.addProperty("toBePresent", "0.00");
            // The login reply is parsed into DriverInfo and saved, so the app treats this driver
            // as signed in.
            MyApplication.saveLoginInfo(new Gson().fromJson(server.store.login(d), DriverInfo.class));
            return d;
        }
    }

    /** The WeChat app's answer to a request: it opens the app's callback screen with the response. */
    static void weChatAnswers(BaseResp resp, String entry) {
        Bundle bundle = new Bundle();
        // The response writes its fields into the bundle, which is carried to the callback class
        // named in the wxapi package.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "ycyh.com.driver";
        args.targetClassName = "ycyh.com.driver.wxapi." + entry;
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        AppTestSupport.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token"));
    }

    static void weChatAnswersPay() {
        // An empty PayResp; the wallet then asks the server for the deposit state, so what it
        // shows depends on the store, as the deposit test shows.
        weChatAnswers(new PayResp(), "WXPayEntryActivity");
    }

    /** The user grants the sign-in in WeChat: SendAuth answers with a code. */
    static void weChatAnswersSignIn(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "ycyh_wx_login";
        weChatAnswers(resp, "WXEntryActivity");
    }

    static Object field(Object target, String name) {
        try {
            // Only fields declared on the object's own class are found, not inherited ones;
            // failures become unchecked so wait lambdas can call this.
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A tab of the home screen (Me, Tenders), shown as MainActivity shows it, in a plain screen. */
    static AppCompatActivity host(Fragment tab) {
        AppCompatActivity home = AppTestSupport.launch(AppCompatActivity.class);
        // commitNow adds the tab at once, so its views exist when this returns.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return home;
    }

    /** Clicks the view and opens the screen that the click starts. */
    static <T extends Activity> T openFrom(Activity from, int viewId) {
        AppTestSupport.click(from.findViewById(viewId));
        return open(AppTestSupport.nextStarted(from));
    }

    /**
     * Static, so it outlives each test; unsubscribe empties it.
     */
    private static final List<Activity> SCREENS = new ArrayList<>();

    /** Opens a screen as AppTestSupport.launch does, and remembers it for unsubscribe(). */
    static <T extends Activity> T open(Intent intent) {
        T screen = AppTestSupport.launch(intent);
        SCREENS.add(screen);
        return screen;
    }

    /** Screens that wait on EventBus stay subscribed (nothing destroys them): drop them, so later events reach only later screens. */
    static void unsubscribe() {
        for (Activity screen : SCREENS) {
            if (EventBus.getDefault().isRegistered(screen)) {
                EventBus.getDefault().unregister(screen);
            }
        }
        SCREENS.clear();
    }

    @Test
    public void depositStaysUnpaidUntilThePaymentGoesThroughAndIsRefunded() {
        JsonObject driver = newDriver(server, "320.50");
        WalletActivityT1 wallet = openFrom(host(new FragmentMe1()), R.id.withdraw_deposit);
        // monthIncome turning "0.00" marks the wallet's server data as loaded.
        AppTestSupport.waitFor(() -> "0.00".equals(wallet.monthIncome.getText().toString()));
        assertEquals("320.50", wallet.balanceTv.getText().toString());
        // The refund button stays hidden while no deposit is paid.
        assertEquals(View.GONE, wallet.tv_ExitPay.getVisibility());
        AppTestSupport.click(wallet.tv_DepositPay);
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.rela_wechat));
        // Waiting for a payment id makes sure the payment order exists before WeChat answers.
        AppTestSupport.waitFor(() -> field(wallet, "depositPaymentId") != null);

        // Cleared so the wait below sees text written after this answer, not text left from
        // loading.
        wallet.tv_DepositPayToast.setText("");
        weChatAnswersPay();
        // Nothing marked the deposit paid yet, so the answer leaves the screen unpaid and the
        // grab-order entry hidden.
        AppTestSupport.waitFor(() -> "需缴纳押金方可抢单".equals(wallet.tv_DepositPayToast.getText().toString()));
        assertEquals(View.VISIBLE, wallet.tv_DepositPay.getVisibility());
        assertEquals(View.GONE, wallet.ll_ToOrder.getVisibility());

        // Marking the deposit paid on the server makes the second, identical answer turn the
        // screen to paid.
        WalletRoutes.markDepositPaid(server.store, driver.get("driverId").getAsString());
        weChatAnswersPay();
        AppTestSupport.waitFor(() -> wallet.ll_ToOrder.getVisibility() == View.VISIBLE);
        assertEquals("已缴纳押金，可以开始抢单", wallet.tv_DepositPayToast.getText().toString());
        assertEquals(View.VISIBLE, wallet.tv_DepositPayToast.getVisibility());
        AppTestSupport.click(wallet.ll_ToOrder);
        assertEquals(OrderActivity.class.getName(), AppTestSupport.nextStarted(wallet).getComponent().getClassName());

        AppTestSupport.click(wallet.tv_ExitPay);
        waitForToast("已原路退回支付帐号");
        assertEquals(View.VISIBLE, wallet.tv_DepositPay.getVisibility());
        // The refund sets the record's depositStatus back to "0" and the pay button returns.
        assertEquals("0", driver.get("depositStatus").getAsString());
    }

    /** Paying needs a verified driver; a refund the server refuses gives the button back. */
    @Test
    public void depositNeedsVerificationAndARefusedRefundKeepsItPaid() {
        JsonObject driver = newDriver(server, "0");
        driver.addProperty("verifyStatus", "1");
        WalletActivityT1 wallet = open(new Intent(RuntimeEnvironment.getApplication(), WalletActivityT1.class));
        // The wallet refreshes the saved login from the server, which now carries status "1".
        AppTestSupport.waitFor(() -> "1".equals(MyApplication.getLoginInfo().getVerifyStatus()));
        AppTestSupport.click(wallet.tv_DepositPay);
        Intent verify = AppTestSupport.nextStarted(wallet);
        assertEquals(AuthenticationInformationActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("1", verify.getStringExtra("verifystatus"));
        // Without verification the pay button sends the driver to verification instead of paying.
        assertEquals("请先通过身份认证", ShadowToast.getTextOfLatestToast());

        driver.addProperty("depositStatus", "1");
        WalletActivityT1 paid = open(new Intent(RuntimeEnvironment.getApplication(), WalletActivityT1.class));
        AppTestSupport.waitFor(() -> "0.00".equals(paid.monthIncome.getText().toString()));
        assertEquals(View.VISIBLE, paid.tv_ExitPay.getVisibility());
        // Back to unpaid before the refund is tapped, so the server refuses it; the refund button
        // must be enabled again afterwards.
        driver.addProperty("depositStatus", "0");
        AppTestSupport.click(paid.tv_ExitPay);
        waitForToast("退押金失败");
        assertEquals(true, paid.tv_ExitPay.isEnabled());
    }

    /** Withdraw tapped while the driver's details are still on their way does nothing yet (it crashed). */
    @Test
    public void withdrawTappedBeforeTheDetailsArrive() {
        newDriver(server, "320.50");
        Intent toCard = new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class).putExtra("type", 1);
        synchronized (server.store) { // the stand-in answers nothing meanwhile
            WalletActivityT1 wallet = open(new Intent(RuntimeEnvironment.getApplication(), WalletActivityT1.class));
            AppTestSupport.click(wallet.findViewById(R.id.go_withdraw));
            WalletActivityT older = open(new Intent(wallet, WalletActivityT.class));
            AppTestSupport.click(older.findViewById(R.id.go_withdraw));
            // Picks the bank card as destination in the older wallet's dialog.
            AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tx_card_layout));
            WithDrawActivity withdraw = open(toCard);
            withdraw.wdNum.setText("120");
            AppTestSupport.click(withdraw.withdrawBtn);
            // Both wallets' withdraw taps, made before any reply, must start no screen.
            assertEquals(null, shadowOf(wallet).getNextStartedActivity());
            assertEquals(null, shadowOf(older).getNextStartedActivity());
        }
    }

    @Test
    public void bindWeChatThenAWithdrawalLowersTheBalanceAndListsARecord() {
        JsonObject driver = newDriver(server, "320.50");
        WalletActivityT1 wallet = open(new Intent(RuntimeEnvironment.getApplication(), WalletActivityT1.class));
        AppTestSupport.waitFor(() -> "320.50".equals(wallet.balanceTv.getText().toString()));
        AppTestSupport.click(wallet.findViewById(R.id.go_withdraw));
        // With no WeChat bound, withdraw asks to bind first; tapDialog presses the bind button.
        tapDialog("您还没有绑定微信，是否立即绑定", "绑定");
        weChatAnswersSignIn("w" + driver.get("driverId").getAsString());
        waitForToast("绑定成功");
        // The wallet's own info must carry the openId before withdraw opens the withdrawal screen.
        AppTestSupport.waitFor(() -> ((DriverInfo) field(wallet, "info")).getOpenId() != null);
        WithDrawActivity withdraw = openFrom(wallet, R.id.go_withdraw);
        AppTestSupport.waitFor(() -> "¥320.50".equals(withdraw.balanceNum.getText().toString()));
        assertEquals("微信零钱", withdraw.cardNum.getText().toString());

        withdraw.wdNum.setText("500");
        AppTestSupport.click(withdraw.withdrawBtn);
        // 500 exceeds the 320.50 balance.
        waitForToast("余额不足");
        withdraw.wdNum.setText("150");
        AppTestSupport.click(withdraw.withdrawBtn);
        waitForToast("提现申请成功");
        // 320.50 minus 150 leaves 170.50 on the record.
        assertEquals("170.50", driver.get("balance").getAsString());

        BillsActivity bills = open(new Intent(wallet, BillsActivity.class).putExtra("type", 1));
        // The records fragment is found by type, not by position among the fragments.
        RefundRecordFragment records = (RefundRecordFragment) bills.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RefundRecordFragment).findFirst().get();
        RecyclerView list = records.getView().findViewById(R.id.List_view);
        // One record, for the 150 withdrawal; the older wallet lists the same one.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        WalletActivityT olderWallet = open(new Intent(wallet, WalletActivityT.class));
        AppTestSupport.waitFor(() -> olderWallet.listview.getAdapter().getItemCount() == 1);
    }

    /** The screen refuses below a balance of 100 and amounts with three decimals; the stand-in refuses amounts below 100 and needs a bank card. */
    @Test
    public void withdrawalRulesOfTheScreenAndTheServer() {
        JsonObject driver = newDriver(server, "99.50");
        Intent toCard = new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class).putExtra("type", 1);
        WithDrawActivity low = open(toCard);
        AppTestSupport.waitFor(() -> "¥99.50".equals(low.balanceNum.getText().toString()));
        low.wdNum.setText("50");
        AppTestSupport.click(low.withdrawBtn);
        // Checked at once with no wait: the under-100 balance is refused on the screen before any
        // request.
        assertEquals("您的余额不足100元，不能提现", ShadowToast.getTextOfLatestToast());

        driver.addProperty("balance", "300");
        WithDrawActivity noCard = open(toCard);
        // The balance is shown with two decimals, 300 as "¥300.00".
        AppTestSupport.waitFor(() -> "¥300.00".equals(noCard.balanceNum.getText().toString()));
        noCard.wdNum.setText("120");
        AppTestSupport.click(noCard.withdrawBtn);
        // Enough balance but no bankIdNumber on the record, so the server refuses.
        waitForToast("请先完善银行卡信息");

        driver.addProperty("bankIdNumber", "6222020200112233");
        WithDrawActivity card = open(toCard);
        AppTestSupport.waitFor(() -> "6222020200112233".equals(card.cardNum.getText().toString()));
        card.wdNum.setText("120.555");
        AppTestSupport.click(card.withdrawBtn);
        // An amount with three decimals counts as no amount entered.
        assertEquals("您还没有输入提现金额", ShadowToast.getTextOfLatestToast());
        card.wdNum.setText("99");
        AppTestSupport.click(card.withdrawBtn);
        // 99 passes the screen's checks but the server refuses amounts under 100.
        waitForToast("提现金额不能少于100元");
        assertEquals("300", driver.get("balance").getAsString());
        // No refused attempt may leave a withdrawal record for this driver.
        for (JsonElement record : server.store.list("withdrawals")) {
            assertNotEquals(driver.get("driverId"), record.getAsJsonObject().get("driverId"));
        }
    }

    @Test
    public void billsShowTheFirstPageOfIncomeAlsoOnTheOlderWallet() {
        JsonObject driver = newDriver(server, "320.50");
        // Copies driver 1001's bills under the new driver's id; looping over a deep copy allows
        // adding to the list, and the lock keeps the server from reading it half-filled.
        synchronized (server.store) {
            for (JsonElement bill : server.store.list("bills").deepCopy()) {
                if ("1001".equals(bill.getAsJsonObject().get("driverId").getAsString())) {
                    bill.getAsJsonObject().addProperty("driverId", driver.get("driverId").getAsString());
                    server.store.list("bills").add(bill);
                }
            }
        }
        WalletActivityT1 wallet = open(new Intent(RuntimeEnvironment.getApplication(), WalletActivityT1.class));
        AppTestSupport.waitFor(() -> "0.00".equals(wallet.monthIncome.getText().toString()));
        BillsActivity bills = openFrom(wallet, R.id.tivity);
        BillFragment income = (BillFragment) bills.getSupportFragmentManager().getFragments().get(0);
        // Only the first page, 20 rows, is expected in the income list.
        AppTestSupport.waitFor(() -> income.recyclerView.getAdapter().getItemCount() == 20);

        WalletActivityT olderWallet = open(new Intent(wallet, WalletActivityT.class));
        // The older wallet shows the balance with the "元" suffix.
        AppTestSupport.waitFor(() -> "320.50元".equals(olderWallet.balanceTv.getText().toString()));
        BillActivity older = openFrom(olderWallet, R.id.bill_btn);
        AppTestSupport.waitFor(() -> older.recyclerView.getAdapter().getItemCount() == 20);
    }

    @Test
    public void bankCardIsShownAndEdited() {
        JsonObject driver = newDriver(server, "320.50");
        // The name on the record is what the card screen must show as holder.
        driver.addProperty("driverName", "王师傅");
        WalletActivityT1 wallet = open(new Intent(RuntimeEnvironment.getApplication(), WalletActivityT1.class));
        AppTestSupport.waitFor(() -> "0.00".equals(wallet.monthIncome.getText().toString()));
        DriverBankCardActivity card = openFrom(wallet, R.id.back_card);
        AppTestSupport.waitFor(() -> "王师傅".equals(card.opMan.getText().toString()));
        EditBackCardActivity edit = openFrom(card, R.id.edt_bank_card);
        edit.cardNumEdt.setText("6222-0202");
        edit.opCityEdt.setText("深圳市");
        edit.opBankEdt.setText("工商银行");
        edit.opSbBankEdt.setText("科技园支行");
        edit.backPhoneEdt.setText("13712345678");
        AppTestSupport.click(edit.findViewById(R.id.submit_btn));
        // A number with a dash is refused before the card is saved.
        waitForToast("银行卡号格式不正确");
        edit.cardNumEdt.setText("6222020200112233");
        AppTestSupport.click(edit.findViewById(R.id.submit_btn));
        AppTestSupport.waitFor(edit::isFinishing);
        // The server stored the edited branch on the driver's record.
        assertEquals("科技园支行", driver.get("branchName").getAsString());

        // A fresh card screen shows the saved values read back from the server.
        DriverBankCardActivity again = open(new Intent(wallet, DriverBankCardActivity.class));
        AppTestSupport.waitFor(() -> "6222020200112233".equals(again.cardNum.getText().toString()));
        assertEquals("工商银行", again.opBank.getText().toString());
    }
}
