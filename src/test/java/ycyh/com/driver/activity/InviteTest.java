/*
 * Exercises the driver-side invite campaign pages and the promoter programme end to end against
 * the shared test server, whose store each test seeds under its lock before opening a page. Each
 * test drives real activities through Robolectric, waits on their views to fill from server
 * responses, and checks the server-side records changed by clicks. qrCodeAndSend decodes the QR
 * bitmap a face-to-face page draws and checks that its send button shares that same URL to WeChat.
 * tearDown undoes subscriptions and open pages so tests do not leak into each other.
 */
package ycyh.com.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ycyh.com.driver.activity.OrderHallTest.tapDialog;
import static ycyh.com.driver.activity.OrderHallTest.waitForToast;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ycyh.com.driver.AppTestSupport;
import ycyh.com.driver.R;
import ycyh.com.driver.api.RequestApi;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.fragment.FragmentMe1;
import ycyh.com.driver.server.StandInServer;

/** Invite campaigns: the driver anniversary invites and the promoter programme. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    /**
     * One server instance comes from AppTestSupport. Its store is a mutable JSON store also read
     * by request handlers, so every write here is wrapped in synchronized (server.store).
     */
    private final StandInServer server = AppTestSupport.server();

    @After
    public void tearDown() {
        // Runs WalletTest's unsubscribe helper and then closes whatever AppTestSupport opened, so
        // the next test starts with no leftover pages or listeners.
        WalletTest.unsubscribe();
        AppTestSupport.closeAll();
    }

    /** The text of the QR code a face-to-face page draws, and what its send button shares to WeChat. */
    private static String qrCodeAndSend(SweepCodeActivity page) throws Exception {
        // Assumes the QR is set as a BitmapDrawable; any other drawable type fails here with a
        // ClassCastException.
        Bitmap qr = ((BitmapDrawable) page.iv_RedEnvelopesCenterBg.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Copies the bitmap into packed ARGB ints in row-major order with stride equal to the
        // width; a 300x300 code gives 90000 entries, matching what RGBLuminanceSource expects.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing binarises the luminance and reads the code; if no QR code is found, decode throws
        // and the test fails.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        AppTestSupport.click(page.tv_SendMsgToFreind);
        // The most recent entry in Platform.SHARED is what the send button just shared, so this
        // must be read straight after the click.
        Platform.ShareParams sent = Platform.SHARED.get(Platform.SHARED.size() - 1);
        assertEquals(Wechat.NAME, sent.getPlatform());
        // Requiring the shared URL to equal the decoded text proves the drawn code and the sent
        // link agree.
        assertEquals(text, sent.getUrl());
        return text;
    }

    @Test
    public void driverInviteTabsEachShowTheirOwnListOrErrorAndTheFaceToFaceCode() throws Exception {
        JsonObject driver = WalletTest.newDriver(server, "0");
        String driverId = driver.get("driverId").getAsString();
        // The invitee must be stored before the page opens, because the page fetches its list on
        // creation.
        synchronized (server.store) {
            JsonObject user = new JsonObject();
            user.addProperty("driverId", driverId);
            user.addProperty("inviteeMobile", "137****0001");
            user.addProperty("status", 1);
            user.addProperty("type", 1);
            server.store.list("invitees").add(user);
        }
        AnnualEventActivity event = WalletTest.open(new Intent(RuntimeEnvironment.getApplication(), AnnualEventActivity.class));
        AppTestSupport.waitFor(() -> event.annualEventAdapter.getItemCount() == 1);
        AppTestSupport.waitFor(() -> "1".equals(event.tv_InvitationNum.getText().toString()));
        // Read without waiting, relying on the invite count above having already loaded in the
        // same response.
        assertEquals("8.0", event.tv_AlreadyObtainedNum.getText().toString());
        // The ticker row uses a different masked number than the seeded invitee, so it comes from
        // the server's own data rather than from this test's row.
        AppTestSupport.waitFor(() -> AppTestSupport.texts(event.rollingText).contains("用户138****0001已获得56元奖励"));
        // Waits until layout has run and the list has a laid-out child, since the size checks
        // below need real view bounds.
        AppTestSupport.waitFor(() -> TenderTest.frames() && event.lv_Reg.getChildCount() == 1);
        android.view.View tick = event.rollingText.getCurrentView(), row = event.lv_Reg.getChildAt(0);
        // Measures the ticker's current row at its exact width with an unspecified height, giving
        // the height the row wants; it must fit inside the ticker's height so no text is clipped.
        tick.measure(android.view.View.MeasureSpec.makeMeasureSpec(tick.getWidth(), android.view.View.MeasureSpec.EXACTLY), 0);
        assertTrue("the ticker shows its whole row", tick.getMeasuredHeight() <= event.rollingText.getHeight());
        assertTrue("the list shows its whole row", row.getBottom() <= event.lv_Reg.getHeight());
        AppTestSupport.click(event.iv_Share);
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_WeChat));
        assertEquals("https://app.example/webpage/#/invitation?driverId=" + driverId, Platform.SHARED.get(Platform.SHARED.size() - 1).getUrl());
        // Polls the driver record returned by newDriver until the server adds inviteShares to it,
        // confirming the share was reported back.
        AppTestSupport.waitFor(() -> driver.has("inviteShares"));

        AppTestSupport.click(event.tv_Driver);
        // Switching to the driver tab makes its order list fail into the error state, while the
        // registration list must keep its content.
        AppTestSupport.waitFor(() -> event.msv_Order.getViewStatus() == MultipleStatusView.STATUS_ERROR);
        assertEquals(MultipleStatusView.STATUS_CONTENT, event.msv_Reg.getViewStatus());
        AppTestSupport.click(event.tv_InvitationOk);
        AppTestSupport.waitFor(() -> event.envelopeAdapter.getItemCount() == 1);

        AppTestSupport.click(event.tv_Annualevent);
        // The face-to-face page must encode the same invitation URL that the WeChat share above
        // sent.
        SweepCodeActivity face = WalletTest.open(AppTestSupport.nextStarted(event));
        assertEquals("https://app.example/webpage/#/invitation?driverId=" + driverId, qrCodeAndSend(face));
    }

    /** Back from the rules page, the driver invite page shows its rows again. */
    @Test
    public void driverInviteRowsStayAfterComingBack() {
        JsonObject driver = WalletTest.newDriver(server, "0");
        synchronized (server.store) {
            JsonObject user = new JsonObject();
            user.addProperty("driverId", driver.get("driverId").getAsString());
            user.addProperty("inviteeMobile", "137****0002");
            user.addProperty("status", 2);
            user.addProperty("type", 1);
            server.store.list("invitees").add(user);
        }
        // Built through a controller rather than WalletTest.open so the test can pause and resume
        // the page itself.
        ActivityController<AnnualEventActivity> controller = Robolectric.buildActivity(AnnualEventActivity.class).setup();
        AnnualEventActivity event = controller.get();
        AppTestSupport.waitFor(() -> event.lv_Reg.getAdapter().getItemCount() == 1);
        AppTestSupport.click(event.tv_Rule);
        // Takes the rules page intent without opening it; pause then resume stands in for coming
        // back from it, and the single row must still be there.
        AppTestSupport.nextStarted(event);
        controller.pause().resume();
        AppTestSupport.waitFor(() -> event.lv_Reg.getAdapter().getItemCount() == 1);
        controller.pause().stop().destroy();
    }

    @Test
    public void promoterQuickLoginStatsBindWeChatWithdrawAndRecords() throws Exception {
        String mobile;
        JsonObject promoter = new JsonObject();
        synchronized (server.store) {
            // Derives a unique mobile from a fresh numeric store id; for example, id 42 gives
            // 13600000042. A non-numeric id would throw here.
            mobile = String.format("136%08d", Long.parseLong(server.store.newId()));
            promoter.addProperty("promoterId", "P" + server.store.newId());
            promoter.addProperty("mobile", mobile);
            promoter.addProperty("promoterStatus", 1);
            promoter.addProperty("totalMoney", 300);
            promoter.addProperty("balance", 200);
            // An empty openId is what later makes the wallet ask to bind WeChat before
            // withdrawing.
            promoter.addProperty("openId", "");
            server.store.list("promoters").add(promoter);
            // Iterates a deep copy so the live list can be appended to during the loop. Each P2001
            // invitee is cloned and reassigned to the new promoter.
            for (JsonElement seed : server.store.list("promoterInvitees").deepCopy()) {
                if ("P2001".equals(seed.getAsJsonObject().get("promoterId").getAsString())) {
                    seed.getAsJsonObject().add("promoterId", promoter.get("promoterId"));
                    server.store.list("promoterInvitees").add(seed);
                }
            }
        }
        String promoterId = promoter.get("promoterId").getAsString();
        AnnualEventActivity2 event = WalletTest.open(new Intent(RuntimeEnvironment.getApplication(), AnnualEventActivity2.class));
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.login_phone)).setText(mobile);
        AppTestSupport.click(login.findViewById(R.id.tv_ReCode));
        // Answers the activity the send-code button started for a result with result code 2 and no
        // data; only after that does the code request go out.
        shadowOf(event).receiveResult(shadowOf(event).getNextStartedActivityForResult().intent, 2, null);
        waitForToast("验证码已下发");
        ((EditText) login.findViewById(R.id.et_InputCode)).setText(server.store.lastCode(mobile, "promoter"));
        AppTestSupport.click(login.findViewById(R.id.tv_Login));
        AppTestSupport.waitFor(() -> event.annualEventAdapter.getItemCount() == 2);
        assertEquals("2", event.tv_InvitationNum.getText().toString());
        assertEquals("1", event.tv_NotObtainedNum.getText().toString());
        AppTestSupport.click(event.findViewById(R.id.rl_Driver));
        AppTestSupport.waitFor(() -> event.lv_Order.getAdapter().getItemCount() == 1);
        synchronized (server.store) {
            JsonObject user = new JsonObject();
            user.add("promoterId", promoter.get("promoterId"));
            user.addProperty("inviteeType", 1);
            user.addProperty("inviteeMobile", "135****9004");
            user.addProperty("inviteeStatus", 0);
            server.store.list("promoterInvitees").add(user);
        }
        // The shipper tab must show 3 rows, counting the row inserted just above after login, so
        // clicking the tab reloads from the server.
        AppTestSupport.click(event.findViewById(R.id.rl_Shipper));
        AppTestSupport.waitFor(() -> event.lv_Reg.getAdapter().getItemCount() == 3);

        AppTestSupport.click(event.ll_ShareWx);
        AppTestSupport.waitFor(() -> true);
        assertTrue(Platform.SHARED.get(Platform.SHARED.size() - 1).getUrl().endsWith("promoterId=" + promoterId));
        AppTestSupport.click(event.ll_FaceShare);
        SweepCodeActivity2 face = WalletTest.open(AppTestSupport.nextStarted(event));
        // The face-to-face page for promoters encodes RequestApi.SHARE_URL followed directly by
        // the promoter id.
        assertEquals(RequestApi.SHARE_URL + promoterId, qrCodeAndSend(face));
        AppTestSupport.click(event.tv_Rule);
        AnnualRuleActivity rules = WalletTest.open(AppTestSupport.nextStarted(event));
        AppTestSupport.click(rules.iv_Back);
        assertTrue(rules.isFinishing());

        AppTestSupport.click(event.ll_ToWallet);
        Intent toWallet = AppTestSupport.nextStarted(event);
        // The wallet is told which promoter to load only through this extra.
        assertEquals(promoterId, toWallet.getStringExtra("promoterId"));
        AnnualWalletActivity wallet = WalletTest.open(toWallet);
        AppTestSupport.waitFor(() -> "200".equals(wallet.tv_Balance.getText().toString()));
        AppTestSupport.click(wallet.findViewById(R.id.ll_Cash));
        // Because openId is still empty, the cash button shows the bind prompt instead of the
        // withdrawal dialog.
        tapDialog("您还没有绑定微信，是否立即绑定", "绑定");
        WalletTest.weChatAnswersSignIn("p" + promoterId);
        waitForToast("绑定成功");
        // The server writes the bound openId into the same promoter object held in the store,
        // which is why it can be read back here.
        assertEquals("o_p" + promoterId, promoter.get("openId").getAsString());

        // Waits for the app's cached promoter info to pick up the openId; otherwise the next tap
        // would show the bind prompt again.
        AppTestSupport.waitFor(() -> MyApplication.getPromoterInfo().getOpenId().length() > 0);
        AppTestSupport.click(wallet.findViewById(R.id.ll_Cash));
        Dialog cash = ShadowDialog.getLatestDialog();
        ((EditText) cash.findViewById(R.id.et_Price)).setText("50");
        AppTestSupport.click(cash.findViewById(R.id.tv_Commit));
        waitForToast("提现申请成功");
        // Balance drops from the seeded 200 by the 50 withdrawn, to 150.
        assertEquals(150, promoter.get("balance").getAsInt());
        AppTestSupport.click(wallet.ll_Record);
        AnnualWalletRecordActivity records = WalletTest.open(AppTestSupport.nextStarted(wallet));
        // The record list holds the one withdrawal just made.
        AppTestSupport.waitFor(() -> records.annualRecordAdapter.getItemCount() == 1);
    }

    /** On a first launch the promoter page asks for location once, and loads after the driver answers. */
    @Test
    public void promoterPageLoadsAfterTheLocationQuestionIsAnswered() {
        WalletTest.newDriver(server, "0");
        ShareWebViewActivity2 page = WalletTest.openFrom(WalletTest.host(new FragmentMe1()), R.id.more_InvitePrizes);
        String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        // Two permissions are requested; both are granted in the shadow and reported back with
        // request code 1, after which the page loads its web app.
        assertEquals(2, asked.length);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        page.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("https://api.driver-app.example/api/promoter/#/", shadowOf(page.webView).getLastLoadedUrl());
    }

    /** Me's invite row opens the promoter page, whose "pay" link opens the promoter wallet of that promoter. */
    @Test
    public void meInviteRowReachesThePromoterWallet() {
        WalletTest.newDriver(server, "0");
        ShareWebViewActivity2 page = WalletTest.openFrom(WalletTest.host(new FragmentMe1()), R.id.more_InvitePrizes);
        // Feeds the web page's custom pay link to the WebView client directly; the promoter id
        // follows the dollar sign and is passed on to the wallet.
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "ycyh:pay$promoterId=P2001");
        Intent toWallet = AppTestSupport.nextStarted(page);
        assertEquals("P2001", toWallet.getStringExtra("promoterId"));
        AnnualWalletActivity wallet = WalletTest.open(toWallet);
        // Total money 300 belongs to the promoter P2001 in the server's own data, not to anything
        // this test seeded.
        AppTestSupport.waitFor(() -> "300".equals(wallet.tv_TotalMoney.getText().toString()));
    }
}
