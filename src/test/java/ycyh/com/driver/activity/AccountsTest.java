/*
 * Exercises the account screens end to end against the test server. setUp fetches the shared
 * server and clears the saved login, and tearDown closes what AppTestSupport.launch opened. The
 * helpers reach screens as a user would (fromLogin, fromMe), pass the slide puzzle by feeding back
 * result 2, read SMS codes straight from server.store, and fake WeChat's replies by building
 * WXEntryActivity with the intent from weChatSignIn. Assertions check the toasts, the started
 * intents, MyApplication's saved login and the driver record the server keeps.
 */
package ycyh.com.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ycyh.com.driver.AppTestSupport;
import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.fragment.FragmentMe1;
import ycyh.com.driver.presenter.LoginPresenter;
import ycyh.com.driver.server.AccountsRoutes;
import ycyh.com.driver.server.StandInServer;
import ycyh.com.driver.wxapi.WXEntryActivity;

/** Register, forgotten and changed passwords, WeChat sign-in and binding, settings and log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * The server is one per JVM, so its store keeps drivers made by earlier tests; each test
     * therefore uses its own mobile number.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        // Only screens opened through AppTestSupport.launch are on closeAll's list; controllers
        // built here with Robolectric.buildActivity are not.
        AppTestSupport.closeAll();
    }

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // Every test starts logged out; a test that needs a driver calls logIn.
        MyApplication.cleanLoginInfo();
    }

    private static void toast(String text) {
        // Server replies arrive after the click, so the latest toast is polled for up to 20 s.
        // Only the latest toast is compared, so a matching toast that is followed by another one
        // does not count.
        AppTestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen opened the slide puzzle for request 1; the driver solves it (result 2). */
    static void solvePuzzle(Activity screen) {
        // Reading the for-result record takes the puzzle start off it; receiveResult below matches
        // that intent to its request and hands result code 2 to the screen's onActivityResult.
        Intent puzzle = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(DragImageCodeActivity.class.getName(), puzzle.getComponent().getClassName());
        // Clears the other recorded starts, so a later nextStarted sees only what the screen opens
        // after the puzzle.
        drain(screen);
        shadowOf(screen).receiveResult(puzzle, 2, null);
    }

    /** Forgets the activities started so far (Robolectric keeps one list for the application). */
    static void drain(Activity any) {
        // Each round removes one entry from the plain record and one from the for-result record,
        // stopping when a plain read returns null.
        while (shadowOf(any).getNextStartedActivity() != null) {
            shadowOf(any).getNextStartedActivityForResult();
        }
    }

    /** Opens the login screen, taps the link and returns the screen it opens. */
    private static <T extends Activity> T fromLogin(int link) {
        // Built directly, so it is not on closeAll's list; it is destroyed below once its link has
        // been followed.
        ActivityController<LoginActivity1> login = Robolectric.buildActivity(LoginActivity1.class).setup();
        AppTestSupport.click(login.get().findViewById(link));
        // launch puts the new screen on closeAll's list, so the test need not destroy it.
        T screen = AppTestSupport.launch(AppTestSupport.nextStarted(login.get()));
        login.destroy();
        return screen;
    }

    /**
     * Opens the home screen as the app does after login, taps the row of its Me tab and returns
     * the screen that row opens; the home screen is closed once its requests have been answered.
     */
    static Intent fromMe(int row) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Index 2 is the third tab, the Me tab that holds FragmentMe1.
        main.get().bottomBar.selectTab(2);
        FragmentMe1 me = (FragmentMe1) main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentMe1).findFirst().get();
        // totalMoney stays empty until the Me tab's request is answered, so text there means the
        // reply has been handled.
        AppTestSupport.waitFor(() -> me.totalMoney.getText().length() > 0);
        // Drops any start made while the home screen set up, so nextStarted returns the one the
        // row's tap makes.
        drain(main.get());
        AppTestSupport.click(me.getView().findViewById(row));
        Intent next = AppTestSupport.nextStarted(main.get());
        // Runs the looper 400 ms longer so the replies still under way are handled before the home
        // screen is destroyed.
        long settled = System.currentTimeMillis() + 400;
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > settled);
        // Goes through pause and stop before destroy, in the order Android uses.
        main.pause().stop().destroy();
        return next;
    }

    private static String started(Activity activity) {
        // Fails through waitFor's 20 s timeout when the activity starts nothing.
        return AppTestSupport.nextStarted(activity).getComponent().getClassName();
    }

    private JsonObject driver(String mobile) {
        return server.store.driverByMobile(mobile);
    }

    /**
     * Creates the driver and its login view directly in the store and saves them as the app does
     * after a login answer, skipping the login screens. The lock is held across both calls, so for
     * other code that locks the same store the new driver and its login appear together.
     */
    private void logIn(String mobile, String passWord) {
        JsonObject view;
        synchronized (server.store) {
            view = server.store.login(AccountsRoutes.newDriver(server.store, mobile, passWord));
        }
        // Gson maps the store's login view onto DriverInfo, the type MyApplication saves.
        MyApplication.saveLoginInfo(new Gson().fromJson(view, DriverInfo.class));
    }

    /** Logs in by password as LoginActivity1's presenter does; true when Main opens. */
    private static boolean passwordLogin(String mobile, String passWord) {
        ActivityController<LoginActivity1> controller = Robolectric.buildActivity(LoginActivity1.class).setup();
        LoginActivity1 login = controller.get();
        // Starts recorded during setup must not satisfy the wait below.
        drain(login);
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(login);
        // Clears earlier toasts, so a wrong-password toast from a previous call cannot end the
        // wait at once.
        ShadowToast.reset();
        presenter.loginPassWord(mobile, passWord);
        // Waits for either outcome. peekNextStartedActivity looks without removing, so the read
        // below still finds the started intent.
        AppTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null
                || "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        Intent next = shadowOf(login).getNextStartedActivity();
        controller.destroy();
        // A refusal starts nothing, so next is null and the result is false.
        return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
    }

    /** The answer the WeChat app sends back to a sign-in (SendAuth) request, as it delivers it. */
    static Intent weChatSignIn(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "ycyh_wx_login";
        Bundle extras = new Bundle();
        // Writes the response's fields, errCode, code and state, into the extras.
        resp.toBundle(extras);
        // The same content, sdkVersion and package name are also the arguments for the
        // _mmessage_checksum extra below, so they must be changed together.
        String content = "weixin://sendresp?appid=" + MyApplication.whcartAppId;
        int sdkVersion = 0x27000D00;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        // With COMMAND_SENDAUTH, the response read from these extras has the type that
        // WXEntryActivity.onResp sends to signIn.
        intent.putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
        return intent;
    }

    @Test
    public void registerFromTheLoginScreenThenLogIn() {
        String mobile = "13910000001";
        // Registering starts from the login screen's link, as a new user would.
        RegisterActivity register = fromLogin(R.id.login_register_immediately);
        register.phone.setText(mobile);
        AppTestSupport.click(register.getCodes);
        // Tapping getCodes opens the puzzle first; the SMS request follows only once the puzzle
        // returns.
        solvePuzzle(register);
        toast("验证码已发送!");
        // The server stores each code by mobile and purpose, here "register".
        register.noteCode.setText(server.store.lastCode(mobile, "register"));
        register.enterPassword.setText("road2024");
        register.enterPassword1.setText("road2024");
        AppTestSupport.click(register.findViewById(R.id.register));
        toast("注册成功!");
        assertTrue(register.isFinishing());
        assertEquals(mobile, MyApplication.getLoginInfo().getMobile());
        // A freshly registered driver is saved with verifyStatus "0".
        assertEquals("0", MyApplication.getLoginInfo().getVerifyStatus());
        assertTrue(passwordLogin(mobile, "road2024"));
        JoinTeamActivity join = FleetTest.joinScreen();
        // A new driver belongs to no fleet, so the join screen hides teamState1 and shows its
        // form.
        AppTestSupport.waitFor(() -> join.teamState1.getVisibility() == android.view.View.GONE); // no fleet yet: the join form
    }

    @Test
    public void forgottenPasswordIsResetAfterTheSmsCheck() {
        String mobile = "13910000002";
        // The driver must already exist for the reset code to be sent.
        AccountsRoutes.newDriver(server.store, mobile, "abc123");
        ForgetPasswordActivity forget = fromLogin(R.id.login_forget_password);
        forget.phone.setText(mobile);
        AppTestSupport.click(forget.codes);
        solvePuzzle(forget);
        toast("验证码已发送");
        // The forgotten-password code is stored under the purpose "update".
        forget.noteCode.setText(server.store.lastCode(mobile, "update"));
        AppTestSupport.click(forget.findViewById(R.id.reset_password));
        // The checked mobile travels to SetNewPassword as the "phone" extra.
        Intent next = AppTestSupport.nextStarted(forget);
        assertEquals(mobile, next.getStringExtra("phone"));
        SetNewPassword reset = AppTestSupport.launch(next);
        reset.newPw.setText("fresh2024");
        reset.affirmPw.setText("fresh2024");
        AppTestSupport.click(reset.resetPassword);
        toast("密码设置成功!");
        assertEquals(LoginActivity1.class.getName(), started(reset));
        // The store keeps the password as typed, so a plain string comparison checks it.
        assertEquals("fresh2024", driver(mobile).get("passWord").getAsString());
        assertTrue(passwordLogin(mobile, "fresh2024"));
        // The old password is refused, which passwordLogin detects through the wrong-password
        // toast.
        assertTrue(!passwordLogin(mobile, "abc123"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginPasswordIsChangedFromAccountSecurity() {
        String mobile = "13910000003";
        logIn(mobile, "abc123");
        // fromMe returns the intent the Me tab's setting row starts, and it is built here as the
        // settings screen.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, fromMe(R.id.setting)).setup();
        AppTestSupport.click(settings.get().findViewById(R.id.account_security));
        AccountSecurityActivity security = AppTestSupport.launch(AppTestSupport.nextStarted(settings.get()));
        assertEquals(mobile, security.phoneTv.getText().toString());

        AppTestSupport.click(security.findViewById(R.id.ll_SetPayPas));
        Intent payIntent = AppTestSupport.nextStarted(security);
        // type 1 opens the pay-password screen in its set mode, with the title checked below.
        assertEquals(1, payIntent.getIntExtra("type", 0));
        SetPayPasActivity pay = AppTestSupport.launch(payIntent);
        assertEquals("设置支付密码", ((TextView) pay.findViewById(R.id.set_layout_name)).getText().toString());
        assertEquals(mobile, ((TextView) pay.findViewById(R.id.phoneTv)).getText().toString());

        AppTestSupport.click(security.findViewById(R.id.set_login_password));
        SetLoginPasswordActivity change = AppTestSupport.launch(AppTestSupport.nextStarted(security));
        AppTestSupport.click(change.findViewById(R.id.forget_old_password));
        // Confirming the forgot-old-password dialog sends the driver to the reset screen instead.
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.affirm));
        assertEquals(ForgetPasswordActivity.class.getName(), started(change));

        change.ordPwd.setText("abc123");
        for (TextView field : new TextView[]{change.newPwd, change.newPwd1}) { // typed as a keyboard does, hidden as a password
            // Text committed through an input connection takes the keyboard's path rather than
            // setText.
            field.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText("abc456", 1);
            assertTrue(field.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        }
        AppTestSupport.click(change.findViewById(R.id.accomplish));
        toast("密码修改成功!");
        assertEquals(LoginActivity1.class.getName(), started(change));
        // A successful change clears the saved login, so the driver must log in again with the new
        // password.
        assertEquals("", MyApplication.getLoginInfo().getDriverId());
        assertEquals("abc456", driver(mobile).get("passWord").getAsString());
        settings.destroy();
    }

    @Test
    public void weChatSignInBindsAPhoneOnceThenLogsIn() {
        String mobile = "13910000004";
        ActivityController<LoginActivity1> first = Robolectric.buildActivity(LoginActivity1.class).setup();
        AppTestSupport.click(first.get().findViewById(R.id.login_wx));
        // The server answers the code "bob" with unionId "u_bob"; as no driver holds that id yet,
        // the login screen opens the bind screen.
        WXEntryActivity callback = Robolectric.buildActivity(WXEntryActivity.class, weChatSignIn("bob")).setup().get();
        Intent bindIntent = AppTestSupport.nextStarted(first.get());
        assertTrue(callback.isFinishing());
        assertEquals(BindPhoneActivity.class.getName(), bindIntent.getComponent().getClassName());
        assertEquals("u_bob", bindIntent.getStringExtra("unionId"));
        first.destroy();

        BindPhoneActivity bind = AppTestSupport.launch(bindIntent);
        bind.phoneEdt.setText(mobile);
        AppTestSupport.click(bind.getCoedBtn);
        // Binding sends its code without a puzzle, so the test waits until the store holds it.
        AppTestSupport.waitFor(() -> server.store.lastCode(mobile, "bind") != null);
        bind.codeEdt.setText(server.store.lastCode(mobile, "bind"));
        AppTestSupport.click(bind.findViewById(R.id.bind_login));
        assertEquals(MainActivity.class.getName(), started(bind));
        String driverId = MyApplication.getLoginInfo().getDriverId();
        assertEquals(driverId, driver(mobile).get("driverId").getAsString());
        assertEquals("u_bob", MyApplication.getLoginInfo().getUnionId());

        // After logging out, the same WeChat answer finds "u_bob" bound and goes straight to
        // MainActivity with the same driverId.
        MyApplication.cleanLoginInfo();
        ActivityController<LoginActivity1> second = Robolectric.buildActivity(LoginActivity1.class).setup();
        Robolectric.buildActivity(WXEntryActivity.class, weChatSignIn("bob")).setup();
        assertEquals(MainActivity.class.getName(), started(second.get()));
        assertEquals(driverId, MyApplication.getLoginInfo().getDriverId());
        second.destroy();
    }

    @Test
    public void settingsBindWeChatCleanCacheOpenLinksAndLogOut() {
        String mobile = "13910000005";
        logIn(mobile, "abc123");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class, fromMe(R.id.setting)).setup();
        SettingActivity settings = controller.get();
        assertEquals("未绑定", settings.binding.getText().toString());
        AppTestSupport.click(settings.bindg);
        // affirm2 confirms the bind; the WeChat answer that follows is built as WeChat would
        // deliver it.
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.affirm2));
        Robolectric.buildActivity(WXEntryActivity.class, weChatSignIn("carol")).setup();
        toast("绑定成功");
        // The settings screen shows the WeChat nickname from the answer, and the server now keeps
        // "u_carol" on the driver.
        assertEquals("微信用户carol", settings.binding.getText().toString());
        assertEquals("u_carol", driver(mobile).get("unionId").getAsString());

        AppTestSupport.click(settings.findViewById(R.id.clean_cache));
        assertTrue(settings.cacheTv.getText().length() > 0);
        AppTestSupport.click(settings.findViewById(R.id.driver_agmt_layout));
        // The driver agreement opens a web page whose URL ends in "sjxy".
        assertTrue(AppTestSupport.nextStarted(settings).getStringExtra("webUrl").endsWith("sjxy"));
        AppTestSupport.click(settings.findViewById(R.id.about_us));
        assertEquals(WebViewActivity.class.getName(), started(settings));

        AppTestSupport.click(settings.findViewById(R.id.log_out));
        Intent login = AppTestSupport.nextStarted(settings);
        assertEquals(LoginActivity1.class.getName(), login.getComponent().getClassName());
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with the two flags checks that both are set while allowing any others, so back
        // cannot return into the cleared task.
        assertEquals(newTask, login.getFlags() & newTask);
        assertEquals("", MyApplication.getLoginInfo().getDriverId());
        controller.destroy();
    }

    @Test
    public void olderPasswordAndSettingsScreensWorkWhenStarted() {
        NewPassWordActivity newPassWord = Robolectric.buildActivity(NewPassWordActivity.class).setup().get();
        assertEquals(newPassWord.getString(R.string.set_login_password), newPassWord.title.getText().toString());
        AppTestSupport.click(newPassWord.findViewById(R.id.accomplish));
        // This screen toasts success without checking any input.
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());

        logIn("13910000009", "abc123");
        SetiingActivity settings = Robolectric.buildActivity(SetiingActivity.class).setup().get();
        assertTrue(settings.versionTv.getText().toString().startsWith("当前版本："));
        AppTestSupport.click(settings.findViewById(R.id.clean_cache));
        assertTrue(settings.cacheTv.getText().length() > 0);
        AppTestSupport.click(settings.findViewById(R.id.ceack_version));
        // The check-version tap shows its answer in a dialog, which is why the test waits for that
        // dialog's text.
        AppTestSupport.waitFor(() -> AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("还没有新版本哦"));
        AppTestSupport.click(settings.findViewById(R.id.driver_agmt_layout));
        assertEquals(DriverAgreement.class.getName(), started(settings));
        AppTestSupport.click(settings.findViewById(R.id.about_us));
        assertEquals(WebViewActivity.class.getName(), started(settings));
        AppTestSupport.click(settings.findViewById(R.id.quit_login)); // logging out clears the saved driver and opens login
        assertEquals(LoginActivity1.class.getName(), started(settings));
        assertEquals("", MyApplication.getLoginInfo().getDriverId());
        // The back view finishes the old settings screen.
        AppTestSupport.click(settings.findViewById(R.id.back));
        assertTrue(settings.isFinishing());
    }

    /** The register form's checks in order, then the server's refusals the screen shows. */
    @Test
    public void registerRulesAndRefusals() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each row makes the first failing check a different one, so the screen's checks must keep
        // this order. For example, "1391000000" has ten digits and stops at the length check
        // before the format check.
        String[][] cases = {
                {"", "", "", "", "手机号不能为空"},
                {"1391000000", "", "", "", "手机号应为11位"},
                {"12910000006", "", "", "", "请输入正确手机号!"},
                {"13910000006", "", "", "", "验证码不能为空!"},
                {"13910000006", "123456", "a1b2c", "a1b2c", "密码至少为6位字符!"},
                {"13910000006", "123456", "abcdef", "abcdef", "密码必须同时包含字母和数字!"},
                {"13910000006", "123456", "abc-123", "abc-123", "密码必须同时包含字母和数字!"},
                {"13910000006", "123456", "abc123", "abc124", "输入密码和确认密码必须相同!"},
        };
        for (String[] c : cases) {
            register.phone.setText(c[0]);
            register.noteCode.setText(c[1]);
            register.enterPassword.setText(c[2]);
            register.enterPassword1.setText(c[3]);
            AppTestSupport.click(register.findViewById(R.id.register));
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // With every local check passed, only the server can refuse, here because 123456 is not
        // the code it sent.
        register.enterPassword1.setText("abc123");
        AppTestSupport.click(register.findViewById(R.id.register));
        toast("验证码错误");
        // A refused registration creates no driver.
        assertNull(driver("13910000006"));

        // LoginTest.MOBILE is already registered, so the code request is refused after the puzzle.
        register.phone.setText(LoginTest.MOBILE);
        AppTestSupport.click(register.getCodes);
        // The code button is disabled while the request runs and enabled again after the refusal.
        assertTrue(!register.getCodes.isEnabled());
        solvePuzzle(register);
        toast("该手机号已注册");
        assertTrue(register.getCodes.isEnabled());
    }

    /** Wrong SMS code, a reset without the SMS check, weak and mismatched passwords, wrong old password. */
    @Test
    public void passwordScreensRefuseWhatTheRulesForbid() {
        String mobile = "13910000007";
        logIn(mobile, "abc123");
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        forget.phone.setText(mobile);
        // An SMS code that was never sent is refused, and the screen stays open.
        forget.noteCode.setText("000000");
        AppTestSupport.click(forget.findViewById(R.id.reset_password));
        toast("验证码错误");
        assertNull(shadowOf(forget).getNextStartedActivity());
        forget.phone.setText("13800008000"); // digits 4-7 all 0: no check code can be made
        AppTestSupport.click(forget.codes);
        solvePuzzle(forget);
        toast("请输入正确的手机号");
        assertTrue(forget.codes.isEnabled());

        // Opening the reset screen directly skips the SMS check, so once the local rules pass the
        // server answers "请先验证手机号".
        Intent resetIntent = new Intent(RuntimeEnvironment.getApplication(), SetNewPassword.class).putExtra("phone", mobile);
        SetNewPassword reset = Robolectric.buildActivity(SetNewPassword.class, resetIntent).setup().get();
        String[][] resets = {{"abcdef", "abcdef", "密码必须同时包含字母和数字!"}, {"abc12", "abc12", "密码至少为6位字符"},
                {"abc123", "abc321", "新密码和确认密码不相同"}};
        for (String[] c : resets) {
            reset.newPw.setText(c[0]);
            reset.affirmPw.setText(c[1]);
            AppTestSupport.click(reset.resetPassword);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        reset.affirmPw.setText("abc123");
        AppTestSupport.click(reset.resetPassword);
        toast("请先验证手机号");

        Intent changeIntent = new Intent(RuntimeEnvironment.getApplication(), SetLoginPasswordActivity.class).putExtra("Mobile", mobile);
        SetLoginPasswordActivity change = Robolectric.buildActivity(SetLoginPasswordActivity.class, changeIntent).setup().get();
        // The rows hit, in turn, a new password equal to the old one, a new password that is not
        // letters plus digits, and a wrong old password.
        String[][] changes = {{"abc123", "abc123", "旧密码和新密码不能相同"}, {"abc123", "abcdefg", "新密码必须同时包含字母和数字!"},
                {"abc999", "abc456", "原密码错误"}};
        for (String[] c : changes) {
            change.ordPwd.setText(c[0]);
            change.newPwd.setText(c[1]);
            change.newPwd1.setText(c[1]);
            AppTestSupport.click(change.findViewById(R.id.accomplish));
            toast(c[2]);
        }
        // None of the refused changes altered the stored password.
        assertEquals("abc123", driver(mobile).get("passWord").getAsString());
        // Unlike a successful change, a refused one keeps the saved login.
        assertEquals(mobile, MyApplication.getLoginInfo().getMobile());
    }

    @Test
    public void bindPhoneRefusesAWrongCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("openId", "o_dave").putExtra("unionId", "u_dave").putExtra("nickName", "dave");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        // An empty mobile is refused on the screen before any request is made.
        AppTestSupport.click(bind.findViewById(R.id.bind_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        bind.phoneEdt.setText("13910000008");
        bind.codeEdt.setText("000000");
        AppTestSupport.click(bind.findViewById(R.id.bind_login));
        toast("验证码错误");
        assertNull(shadowOf(bind).getNextStartedActivity());
        // A wrong code creates no driver for the number.
        assertNull(driver("13910000008"));
    }
}
