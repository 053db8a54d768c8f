/*
 * Robolectric tests that drive the driver app's tool, settings, feedback, sharing and lease
 * screens against a local server, whose JSON store they read and change directly. setUp takes the
 * seeded driver by mobile, logs it in only when it has no token, snapshots it with deepCopy, marks
 * it verified and signs it in through HomeTest; tearDown closes every launched screen and restores
 * the snapshot, so each test may edit that driver freely. Each test launches a screen, clicks its
 * views, follows the intent its shadow recorded into the next screen, and then checks toasts, view
 * text and store records. Tests whose screens subscribe to EventBus unregister them at the end, so
 * later posts do not reach them.
 */
package ycyh.com.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.sharesdk.framework.Platform;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import ycyh.com.driver.AppTestSupport;
import ycyh.com.driver.R;
import ycyh.com.driver.bean.MessageEvent;
import ycyh.com.driver.server.StandInServer;
import ycyh.com.driver.utils.CodeUtils;

/** Driver tools and pages. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private StandInServer server;
    /**
     * The seeded driver's record as the store holds it; tests change its properties to steer what
     * the server answers the app.
     */
    private JsonObject driver;
    /**
     * Snapshot taken before setUp changes verifyStatus, handed to HomeTest.restore in tearDown so
     * the next test starts from the seeded state.
     */
    private JsonObject saved;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        driver = server.store.driverByMobile("13800138000");
        // Only logs in when the record carries no tokenId yet, so a token from an earlier login
        // stays in use.
        if (!driver.has("tokenId")) {
            server.store.login(driver);
        }
        saved = driver.deepCopy();
        // Status "2" is the verified state; toolsHubOpensItsPages shows it routing the documents
        // entry to CardActivity1.
        driver.addProperty("verifyStatus", "2");
        HomeTest.signIn(driver);
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
        HomeTest.restore(driver, saved);
    }

    /** A new driver with an id of its own (Store.newId can repeat a seeded driver's id). */
    private JsonObject newDriver(String mobile) {
        JsonObject d = server.store.newDriver(mobile, "abc12345");
        // Worked example: mobile "13600136000" gives substring(7) "6000" and driverId "96000".
        d.addProperty("driverId", "9" + mobile.substring(7));
        return d;
    }

    private static Intent open(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Waits instead of asserting at once, because these toasts follow a server reply that arrives
     * after the click returns.
     */
    private static void toast(String text) {
        AppTestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so a second call returns
     * the next screen started, or null.
     */
    private static String started(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Finds driver 1001's daily-task record under the key "dirverId", as the store spells it;
     * returns null when that driver has no task.
     */
    private JsonObject task() {
        for (JsonElement e : server.store.list("dailyTasks")) {
            if ("1001".equals(e.getAsJsonObject().get("dirverId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Daily goals > my target: set it (each empty field named), then change it. */
    @Test
    public void dailyGoalIsSetThenUpdated() {
        // Deleting the driver's task first makes the goals screen open the target page in state
        // "1" (set) rather than "2" (change); the explicit iterator allows removal while looping.
        for (Iterator<JsonElement> it = server.store.list("dailyTasks").iterator(); it.hasNext(); ) {
            if ("1001".equals(it.next().getAsJsonObject().get("dirverId").getAsString())) {
                it.remove();
            }
        }
        DailyGoalsActivity goals = AppTestSupport.launch(open(DailyGoalsActivity.class));
        AppTestSupport.click(goals.findViewById(R.id.my_task));
        org.robolectric.shadows.ShadowActivity.IntentForResult set = shadowOf(goals).getNextStartedActivityForResult();
        assertEquals("1", set.intent.getStringExtra("state"));
        MyTaskActivity target = AppTestSupport.launch(set.intent);
        // Each confirm with a field still empty shows a toast naming the first empty one, in the
        // order: order count, income, prompt text.
        AppTestSupport.click(target.findViewById(R.id.confirm));
        assertEquals("请输入你的接单目标!", ShadowToast.getTextOfLatestToast());
        target.orderCount.setText("10");
        AppTestSupport.click(target.findViewById(R.id.confirm));
        assertEquals("请输入你的收入目标!", ShadowToast.getTextOfLatestToast());
        target.orderMoney.setText("800");
        AppTestSupport.click(target.findViewById(R.id.confirm));
        assertEquals("请输入你的目标提示语!", ShadowToast.getTextOfLatestToast());
        target.taskPoint.setText("多拉快跑");
        AppTestSupport.click(target.findViewById(R.id.confirm));
        // The page finishes only after the server accepts the target, so the test waits rather
        // than checking at once.
        AppTestSupport.waitFor(target::isFinishing);
        assertEquals(1, shadowOf(target).getResultCode());
        assertEquals("10", task().get("orderCount").getAsString());

        // Robolectric does not pass the result between separately launched screens, so it is
        // handed to the goals screen by hand, which makes it reload the stored task.
        shadowOf(goals).receiveResult(set.intent, 1, null);
        AppTestSupport.waitFor(() -> "10".equals(goals.orderCount.getText().toString()));
        assertEquals("多拉快跑", goals.taskPoint.getText().toString());
        assertEquals("0", goals.realCount.getText().toString());

        AppTestSupport.click(goals.findViewById(R.id.my_task));
        Intent change = shadowOf(goals).getNextStartedActivityForResult().intent;
        // With a task now stored, the same entry opens the target page in state "2", and
        // confirming overwrites both count and money.
        assertEquals("2", change.getStringExtra("state"));
        MyTaskActivity again = AppTestSupport.launch(change);
        again.orderCount.setText("12");
        again.orderMoney.setText("1000");
        again.taskPoint.setText("加油");
        AppTestSupport.click(again.findViewById(R.id.confirm));
        AppTestSupport.waitFor(again::isFinishing);
        assertEquals("12", task().get("orderCount").getAsString());
        assertEquals("1000", task().get("orderMoney").getAsString());
    }

    /** Settings > feedback: a type, the text and the picture code are each required. */
    @Test
    public void feedbackIsSentOnlyWithTypeTextAndTheRightCode() {
        SettingActivity settings = AppTestSupport.launch(open(SettingActivity.class)
                .putExtra("openId", "").putExtra("Mobile", "13800138000").putExtra("nickName", ""));
        AppTestSupport.click(settings.findViewById(R.id.complaint_advice));
        ProblemFeedbackActivity feedback = AppTestSupport.launch(shadowOf(settings).getNextStartedActivity());
        // Count before submitting, so a rejected code can be shown to add nothing and the new
        // record found at exactly this index.
        int before = server.store.list("suggestions").size();

        AppTestSupport.click(feedback.findViewById(R.id.submit_feedback));
        assertEquals("必须选择一个反馈类型", ShadowToast.getTextOfLatestToast());
        // Choosing this type is what makes the stored title "闪退", checked at the end.
        AppTestSupport.click(feedback.issue3B);
        AppTestSupport.click(feedback.findViewById(R.id.submit_feedback));
        assertEquals("请写下问题情况!", ShadowToast.getTextOfLatestToast());
        feedback.inputOpinion.setText("接单页面偶尔闪退");
        AppTestSupport.click(feedback.findViewById(R.id.submit_feedback));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Running the main looper lets the dialog lay out, so the image view has a size and matrix
        // before they are measured.
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ImageView image = dialog.findViewById(R.id.iv_code); // the whole 200x80 code, not cropped or shrunk
        // The drawable's bounds mapped through the image matrix give where the picture lands in
        // the view; it must fit inside the view and stay at least 200 by 80.
        android.graphics.RectF shown = new android.graphics.RectF(image.getDrawable().getBounds());
        image.getImageMatrix().mapRect(shown);
        assertTrue(shown.toString(), shown.left >= 0 && shown.top >= 0 && shown.right <= image.getWidth()
                && shown.bottom <= image.getHeight() && shown.width() >= 200 && shown.height() >= 80);
        EditText code = dialog.findViewById(R.id.et_InputCode);
        code.setText("wrong");
        AppTestSupport.click(dialog.findViewById(R.id.tv_Sumbit));
        assertEquals("输入的验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code is rejected on the screen, so no suggestion record is added.
        assertEquals(before, server.store.list("suggestions").size());

        // CodeUtils keeps the code it drew last; entered upper-cased, so the check must accept it
        // in that case.
        code.setText(CodeUtils.getInstance().getCode().toUpperCase());
        AppTestSupport.click(dialog.findViewById(R.id.tv_Sumbit));
        toast("您的投诉建议已发送,感谢您的关注!");
        assertTrue(feedback.isFinishing());
        JsonObject sent = server.store.list("suggestions").get(before).getAsJsonObject();
        assertEquals("闪退", sent.get("title").getAsString());
        assertEquals("接单页面偶尔闪退", sent.get("content").getAsString());
        // SettingActivity registered itself on EventBus; dropping it keeps later tests' events
        // from reaching it.
        EventBus.getDefault().unregister(settings);
    }

    /** A paste past 200 characters is cut back to 200 at once: one toast, the cursor after the kept text. */
    @Test
    public void longFeedbackPasteIsCutBackOnce() {
        ProblemFeedbackActivity feedback = AppTestSupport.launch(open(ProblemFeedbackActivity.class));
        // new char[200] is filled with '\0', which replace turns into 200 copies of one visible
        // character.
        String full = new String(new char[200]).replace('\0', '车');
        // Cleared so the toast count below counts only toasts caused by this paste.
        ShadowToast.reset();
        // commitText through the input connection delivers the 204 characters as one edit, as a
        // keyboard paste does; the field must trim to 200, put the cursor at 200 and toast once.
        feedback.inputOpinion.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText(full + "多出的字", 1);
        assertEquals(full, feedback.inputOpinion.getText().toString());
        assertEquals(200, feedback.inputOpinion.getSelectionEnd());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("最多输入200字", ShadowToast.getTextOfLatestToast());
    }

    /** The tools hub: a web entry's URL reaches WebViewActivity, the FAQ opens, the documents entry routes by status. */
    @Test
    public void toolsHubOpensItsPages() {
        FunctionActivity tools = AppTestSupport.launch(open(FunctionActivity.class));
        AppTestSupport.click(tools.findViewById(R.id.insurance_layout));
        WebViewActivity web = AppTestSupport.launch(shadowOf(tools).getNextStartedActivity());
        // The insurance entry hands a fixed address to WebViewActivity, read back as the shadow
        // WebView's last loaded URL.
        assertEquals("http://www.epicc.com.cn/m/", shadowOf(web.webView).getLastLoadedUrl());
        AppTestSupport.click(web.findViewById(R.id.back));
        assertTrue(web.isFinishing());

        AppTestSupport.click(tools.findViewById(R.id.problem_layout));
        ProblemActivity faq = AppTestSupport.launch(shadowOf(tools).getNextStartedActivity());
        AppTestSupport.click(faq.findViewById(R.id.back));
        assertTrue(faq.isFinishing());

        // verifyStatus to expected screen: "0" CarToJoinActivity, "1" and "3" DriverInfoActivity,
        // "2" CardActivity1.
        String[][] routes = {{"0", CarToJoinActivity.class.getName()}, {"1", DriverInfoActivity.class.getName()},
                {"2", CardActivity1.class.getName()}, {"3", DriverInfoActivity.class.getName()}};
        for (String[] route : routes) {
            // Set before each fresh hub launch, so the hub reads this status when it loads the
            // driver.
            driver.addProperty("verifyStatus", route[0]);
            FunctionActivity hub = AppTestSupport.launch(open(FunctionActivity.class));
            // A click before the driver's status arrives may start nothing, so the test clicks
            // again until some screen is started.
            AppTestSupport.waitFor(() -> {
                AppTestSupport.click(hub.findViewById(R.id.dv_post_card));
                return shadowOf(hub).peekNextStartedActivity() != null;
            });
            // The status is the assertion message, naming which route failed.
            assertEquals(route[0], route[1], started(hub));
        }
    }

    /** The share-capable page (home promoter banner) shares its address; the help page has no share button. */
    @Test
    public void sharePageSharesItsAddress() {
        String url = "https://m.carrier-app.example/promoter/#/";
        ShareWebViewActivity page = AppTestSupport.launch(open(ShareWebViewActivity.class).putExtra("webUrl", url));
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
        // The share button opens a dialog of targets; the friend-circle entry is chosen.
        AppTestSupport.click(page.tv_ShareFriend);
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_WeChatFriend));
        // Platform.SHARED collects each share in order, newest last; the wait ends once the newest
        // carries the page's address.
        AppTestSupport.waitFor(() -> !Platform.SHARED.isEmpty() && url.equals(Platform.SHARED.get(Platform.SHARED.size() - 1).getUrl()));
        assertEquals("WechatMoments", Platform.SHARED.get(Platform.SHARED.size() - 1).getPlatform());

        HelpWebViewActivity help = AppTestSupport.launch(open(HelpWebViewActivity.class).putExtra("webUrl", "https://api.driver-app.example/api/website/#/rescue"));
        // The help page hides its share button.
        assertEquals(android.view.View.GONE, help.findViewById(R.id.tv_ShareFriend).getVisibility());
    }

    /** The order-taking card shows the driver's card, shares it, and an order event opens the running order. */
    @Test
    public void cardSharesTheDriversCard() {
        // The card image address the share must carry: server address, files path and the driver's
        // id.
        String link = server.url() + "/files/card/" + driver.get("driverId").getAsString() + ".png";
        CardActivity1 card = AppTestSupport.launch(open(CardActivity1.class));
        // The name shows only after the driver's card data arrives from the server.
        AppTestSupport.waitFor(() -> "张师傅".equals(card.name.getText().toString()));
        AppTestSupport.click(card.tivity);
        AppTestSupport.waitFor(() -> !Platform.SHARED.isEmpty()
                && link.equals(Platform.SHARED.get(Platform.SHARED.size() - 1).getUrl()));
        // An order event carrying id "O7001" must make the card screen start RunOrderActivity1
        // with that id and finish itself.
        EventBus.getDefault().post(new MessageEvent("O7001", 9));
        // Idling runs whatever the event posted to the main thread before the started screen is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent run = shadowOf(card).getNextStartedActivity();
        assertEquals(RunOrderActivity1.class.getName(), run.getComponent().getClassName());
        assertEquals("O7001", run.getStringExtra("orderId"));
        assertTrue(card.isFinishing());
        EventBus.getDefault().unregister(card);
    }

    @Test
    public void driverSchoolOpensEachLesson() {
        DriverSchoolActivity school = AppTestSupport.launch(open(DriverSchoolActivity.class));
        // Each row pairs a lesson entry's view id with the string resource its details page must
        // show as title.
        int[][] lessons = {{R.id.place_order, R.string.place_order}, {R.id.order_receiving, R.string.order_receiving},
                {R.id.withdraw_deposit, R.string.withdraw_deposit}};
        for (int[] lesson : lessons) {
            AppTestSupport.click(school.findViewById(lesson[0]));
            DriverSchoolDetailsActivity details = AppTestSupport.launch(shadowOf(school).getNextStartedActivity());
            assertEquals(school.getString(lesson[1]), details.title.getText().toString());
        }
    }

    @Test
    public void agreementsLoadTheirAssets() throws Exception {
        DriverAgreement driverRules = AppTestSupport.launch(open(DriverAgreement.class));
        // Checks both the asset address the WebView loads and, below, that the asset exists with
        // the expected title.
        assertEquals("file:///android_asset/sjxy.html", shadowOf(driverRules.webView).getLastLoadedUrl());
        assertTrue(asset("sjxy.html").contains("<title>司机协议"));
        AgreementActivity platformRules = AppTestSupport.launch(open(AgreementActivity.class));
        assertEquals("file:///android_asset/ptxy.html", shadowOf(platformRules.webView).getLastLoadedUrl());
        assertTrue(asset("ptxy.html").contains("<title>平台协议"));
    }

    private static String asset(String name) throws Exception {
        // Reads the whole asset as UTF-8; try-with-resources closes the stream even when reading
        // fails.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Lease: the contract tab gets the driver's reminder; a driver without a contract is told so; violations open. */
    @Test
    public void leaseScreenListsTheContractReminder() {
        // Cleared so only log entries from this launch count.
        ShadowLog.clear();
        LeaseManagementInformationActivity lease = AppTestSupport.launch(open(LeaseManagementInformationActivity.class).putExtra("type", "0"));
        // The lease screen logs the driver's contract reminder under this tag; its first message
        // is the reminder's address.
        AppTestSupport.waitFor(() -> !ShadowLog.getLogsForTag("tmpType---->").isEmpty());
        assertEquals("深圳市南山区科技园1号", ShadowLog.getLogsForTag("tmpType---->").get(0).msg);
        // Page index 2 holds the violations list whose item is clicked below.
        lease.viewPager.setCurrentItem(2, false); // settled at once: the host draws no frames to animate the scroll
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(lease.findViewById(R.id.break_regulations_item));
        assertEquals(BreakRegulationsDetailsActivity.class.getName(), started(lease));

        // A new driver with no contract signs in; the same screen then reports by toast that there
        // is no reminder.
        HomeTest.signIn(newDriver("13600136000"));
        AppTestSupport.launch(open(LeaseManagementInformationActivity.class).putExtra("type", "0"));
        toast("暂无合同提醒");
    }

    /** Pages nothing starts: each opens with its extras. */
    @Test
    public void standalonePagesOpen() {
        AppTestSupport.launch(open(MyServerActivity.class));
        AppTestSupport.launch(open(ProjectDetailsActivity.class));
        AppTestSupport.launch(open(RadarScanActivity.class));
        AppTestSupport.launch(open(ChangePhoneActivity.class));
        AppTestSupport.launch(open(ContractDetailsActivity.class));
        AppTestSupport.launch(open(InsuranceDetailsActivity.class));
        AppTestSupport.launch(open(BreakRegulationsDetailsActivity.class));
        // State "1" makes info1 show the save label.
        SubmitActivity submit = AppTestSupport.launch(open(SubmitActivity.class).putExtra("state", "1"));
        assertEquals(submit.getString(R.string.save), submit.info1.getText().toString());
        WrittenCodeActivity written = AppTestSupport.launch(open(WrittenCodeActivity.class));
        AppTestSupport.click(written.findViewById(R.id.submit));
        // The screen that submit starts is launched too, to show it opens.
        AppTestSupport.launch(shadowOf(written).getNextStartedActivity());
        IllustrateActivity illustrate = AppTestSupport.launch(open(IllustrateActivity.class));
        // The know button closes the page.
        AppTestSupport.click(illustrate.findViewById(R.id.know));
        assertTrue(illustrate.isFinishing());
    }
}
