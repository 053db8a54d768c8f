/*
 * Exercises the splash screen and the login screens under Robolectric against the server that
 * AppTestSupport.server() hands out in setUp, with every launched screen closed by closeAll after
 * each test. The splash tests check which screen the splash starts next, depending on the saved
 * login preferences and on the version check's reply. They reroute "driver/getSysVersion" or edit
 * the stored "version" object for one test and put the defaults back in finally blocks, so later
 * tests see them unchanged. The login tests set the screen's fields directly, hand the puzzle's
 * result back with receiveResult, and read the issued code from the server's store.
 */
package ycyh.com.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ycyh.com.driver.AppTestSupport;
import ycyh.com.driver.api.ServerInterceptor;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.presenter.LoginPresenter;
import ycyh.com.driver.server.StandInServer;

/** Start and login against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The login tests expect this number to sign in as driver "1001", and the invalid numbers in
     * phoneIsCheckedBeforeThePuzzle are variations of it.
     */
    static final String MOBILE = "13800138000";
    /**
     * Its routes and store are changed inside single tests and restored before those tests return.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    @After
    public void tearDown() {
        // Runs after every test, including failing ones, so no screen launched in one test is
        // still open in the next.
        AppTestSupport.closeAll();
    }

    /**
     * Passes once the most recent toast has exactly this text, so a different toast shown after it
     * keeps the wait going.
     */
    private static void waitForToast(String text) {
        AppTestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void launchOpensLoginWhenNoDriverIsSaved() {
        FristActivity splash = AppTestSupport.launch(FristActivity.class);
        Intent next = AppTestSupport.nextStarted(splash);
        assertEquals(LoginActivity1.class.getName(), next.getComponent().getClassName());
        // The splash must both start LoginActivity1 and finish itself.
        assertTrue(splash.isFinishing());
        LoginActivity1 login = AppTestSupport.launch(next);
        android.widget.TextView agreement = login.findViewById(ycyh.com.driver.R.id.login_register); // named by the page it opens
        assertEquals("用户协议", agreement.getText().toString());
        AppTestSupport.click(agreement);
        // Tapping the agreement starts a screen whose "webUrl" extra must end with the agreement
        // route.
        assertTrue(AppTestSupport.nextStarted(login).getStringExtra("webUrl").endsWith("#/agreement"));
    }

    @Test
    public void launchOpensMainWhenADriverIsSaved() {
        // commit writes synchronously, so driverId and mobile are stored under "LoginInfo" before
        // the splash below reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginInfo", 0).edit()
                .putString("driverId", "1001").putString("mobile", MOBILE).commit();
        FristActivity splash = AppTestSupport.launch(FristActivity.class);
        assertEquals(MainActivity.class.getName(), AppTestSupport.nextStarted(splash).getComponent().getClassName());
    }

    /** An update check that cannot reach the server, or gets a reply it cannot read, goes on as with no update. */
    @Test
    public void failedUpdateCheckStillOpensLogin() {
        System.setProperty(ServerInterceptor.PROPERTY, "http://127.0.0.1:1"); // nothing listens there: offline
        // The finally restores the address even when the assertion fails, or every later test
        // would run offline.
        try {
            FristActivity offline = AppTestSupport.launch(FristActivity.class);
            assertEquals(LoginActivity1.class.getName(), AppTestSupport.nextStarted(offline).getComponent().getClassName());
        } finally {
            AppTestSupport.server(); // points the app at the stand-in again
        }
        // An empty JSON object is the unreadable reply: it carries none of the version fields.
        server.route("driver/getSysVersion", req -> new StandInServer.Raw(new com.google.gson.JsonObject()));
        try {
            FristActivity unreadable = AppTestSupport.launch(FristActivity.class);
            assertEquals(LoginActivity1.class.getName(), AppTestSupport.nextStarted(unreadable).getComponent().getClassName());
        } finally {
            // Restores the default route, which serves the store's "version" object.
            server.route("driver/getSysVersion", req -> server.store.object("version"));
        }
    }

    /** Leaving the splash while the car still crosses the screen starts no update check and opens nothing. */
    @Test
    public void leavingTheSplashEarlyOpensNothing() throws InterruptedException {
        // Counts every request reaching the version route; leaving early must keep it at 0.
        java.util.concurrent.atomic.AtomicInteger checks = new java.util.concurrent.atomic.AtomicInteger();
        server.route("driver/getSysVersion", req -> {
            checks.incrementAndGet();
            return server.store.object("version");
        });
        try {
            // resumed, not yet shown: showing the window lets Robolectric's clock run the car's whole animation
            ActivityController<FristActivity> splash = Robolectric.buildActivity(FristActivity.class).create().start().resume();
            // Tearing the screen down right after resume ends it before the car animation can
            // finish.
            splash.pause().stop().destroy();
            Thread.sleep(300); // a check started at destroy would reach the stand-in meanwhile
            // Lets any pending main-thread work run before the two assertions.
            AppTestSupport.settle();
            assertEquals(0, checks.get());
            assertNull(shadowOf(splash.get()).getNextStartedActivity());
        } finally {
            server.route("driver/getSysVersion", req -> server.store.object("version"));
        }
    }

    /** A newer forced version on the server holds the app on the splash behind the update dialog. */
    @Test
    public void forcedUpdateHoldsTheSplash() {
        // This is the live object the server replies with, so these edits take effect at once, and
        // the finally puts back "1" and false.
        com.google.gson.JsonObject version = server.store.object("version");
        version.addProperty("version", "2");
        version.addProperty("force", true);
        try {
            FristActivity splash = AppTestSupport.launch(FristActivity.class);
            AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(dialog).getTitle().toString().contains("强制升级"));
            // A non-cancelable dialog cannot be dismissed with Back, so the splash stays held.
            assertFalse(shadowOf(dialog).isCancelable());
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertFalse(splash.isFinishing());
        } finally {
            version.addProperty("version", "1");
            version.addProperty("force", false);
        }
    }

    /** An update whose download address answers "not found" is reported as a failed download, not installed. */
    @Test
    public void updateDownloadThatIsNotFoundIsNotInstalled() {
        com.google.gson.JsonObject version = server.store.object("version");
        version.addProperty("version", "2");
        // The server answers this address with 404, which the expected toast below reports as HTTP
        // 404.
        version.addProperty("downloadUrl", "https://api.example/app/driver-2.apk");
        try {
            FristActivity splash = AppTestSupport.launch(FristActivity.class);
            AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            // Tapping the positive button starts the download.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppTestSupport.waitFor(() -> "下载失败：HTTP 404".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            version.addProperty("version", "1");
            // An empty downloadUrl is the default the other tests expect.
            version.addProperty("downloadUrl", "");
        }
    }

    /** Phone, puzzle, the code the stand-in sent, login: the driver is saved and Main opens. */
    @Test
    public void smsLoginSavesTheDriverAndOpensMain() {
        LoginActivity1 login = AppTestSupport.launch(LoginActivity1.class);
        login.phone.setText(MOBILE);
        AppTestSupport.click(login.tv_ReCode);
        Intent puzzleIntent = shadowOf(login).getNextStartedActivity();
        DragImageCodeActivity puzzle = AppTestSupport.launch(puzzleIntent);
        // Placing the piece exactly on target solves the puzzle, and result code 2 is how the
        // puzzle reports success.
        puzzle.check(puzzle.target);
        assertEquals(2, shadowOf(puzzle).getResultCode());
        // Robolectric does not pass a finished activity's result back to its caller, so the test
        // delivers code 2 itself.
        shadowOf(login).receiveResult(puzzleIntent, 2, null);
        waitForToast("验证码已下发");

        // Uses the code the server stored for this mobile under "login", the same one the request
        // above caused it to issue.
        login.et_InputCode.setText(server.store.lastCode(MOBILE, "login"));
        AppTestSupport.click(login.login);
        assertEquals(MainActivity.class.getName(), AppTestSupport.nextStarted(login).getComponent().getClassName());
        assertEquals("1001", MyApplication.getLoginInfo().getDriverId());
        // A successful login must also save a token for later calls.
        assertNotNull(MyApplication.getLoginInfo().getTokenId());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        LoginActivity1 login = AppTestSupport.launch(LoginActivity1.class);
        login.phone.setText(MOBILE);
        // Any code other than the issued one is refused; the saved driverId stays the empty
        // string.
        login.et_InputCode.setText("000000");
        AppTestSupport.click(login.login);
        waitForToast("验证码错误");
        assertEquals("", MyApplication.getLoginInfo().getDriverId());
    }

    @Test
    public void phoneIsCheckedBeforeThePuzzle() {
        LoginActivity1 login = AppTestSupport.launch(LoginActivity1.class);
        AppTestSupport.click(login.tv_ReCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits is rejected as a wrong number, and so is the eleven-digit "12800138000" on
        // the next try; neither case may open the puzzle.
        login.phone.setText("1380013800");
        AppTestSupport.click(login.tv_ReCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        login.phone.setText("12800138000");
        AppTestSupport.click(login.tv_ReCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void misplacedPieceRetriesAndBackAbandonsThePuzzle() {
        LoginActivity1 login = AppTestSupport.launch(LoginActivity1.class);
        login.phone.setText(MOBILE);
        AppTestSupport.click(login.tv_ReCode);
        Intent puzzleIntent = shadowOf(login).getNextStartedActivity();
        DragImageCodeActivity puzzle = AppTestSupport.launch(puzzleIntent);
        // Moves the piece 50 away from the target on a 0 to 99 scale, e.g. target 30 gives 80 and
        // target 70 gives 20, so the check fails and the puzzle stays open.
        puzzle.check((puzzle.target + 50) % 100);
        assertTrue(!puzzle.isFinishing());
        // Back is the abandon path, and the puzzle reports it with result code 1.
        puzzle.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(puzzle).getResultCode());
        // Disabling the button first makes it observable that result 1 enables it again.
        login.tv_ReCode.setEnabled(false);
        shadowOf(login).receiveResult(puzzleIntent, 1, null);
        assertTrue(login.tv_ReCode.isEnabled());
    }

    @Test
    public void passwordLoginAndMobileJudgeGoThroughThePresenter() {
        LoginActivity1 login = AppTestSupport.launch(LoginActivity1.class);
        LoginPresenter presenter = new LoginPresenter();
        // Attaching the presenter straight to the screen calls the server without going through
        // the screen's buttons.
        presenter.attachView(login);
        presenter.loginPassWord(MOBILE, "wrong");
        waitForToast("账号或密码错误");
        presenter.mobileJudge("13900000000");
        waitForToast("该手机号未注册");
        presenter.mobileJudge(MOBILE);
        // A registered number makes mobileJudge open ForgetPasswordActivity, while an unknown one
        // only shows a toast.
        assertEquals(ForgetPasswordActivity.class.getName(), AppTestSupport.nextStarted(login).getComponent().getClassName());
        presenter.loginPassWord(MOBILE, "abc12345");
        assertEquals(MainActivity.class.getName(), AppTestSupport.nextStarted(login).getComponent().getClassName());
    }
}
