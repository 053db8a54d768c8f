package ycyh.com.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ycyh.com.driver.AppTestSupport;
import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.City;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.server.AccountsRoutes;
import ycyh.com.driver.server.StandInServer;

/** The driver's verification (submit, review, resubmit), the profile, the phone and the avatar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start class: the picked photos are decoded for real
public class ProfileTest {

    /** A 1x1 PNG, the photo the driver picks in these tests. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    private StandInServer server;
    /**
     * File in the app's cache dir holding the decoded PNG; pick hands its file Uri back as the
     * picker's answer.
     */
    private File photo;

    /**
     * Runs after every test, including one whose assertion failed, so closeAll always happens
     * before the next test.
     */
    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    @Before
    public void setUp() throws IOException {
        server = AppTestSupport.server();
        // Clears the saved login, so the only driver the screens see is the one logIn saves later.
        MyApplication.cleanLoginInfo();
        // Empties the "code" preferences file; commit writes synchronously, so it is already empty
        // when the first screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("code", 0).edit().clear().commit();
        // Granting camera and storage up front lets the chooser go straight to the picker with no
        // permission prompt; albumOpensOnePicker counts on exactly one started activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A new file in the cache dir on each run, so the picked photo is always these bytes.
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "document.png");
        // try-with-resources closes the stream even when the write throws; the IOException then
        // fails setUp.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
    }

    /**
     * Returns the record that newDriver put into the store. The tests treat it as the store's own
     * object: field reads the server's later changes through it, and submittedDriver writes into
     * it directly.
     */
    private JsonObject logIn(String mobile) {
        JsonObject driver;
        JsonObject view;
        // Both calls hold the store's lock, the same lock field and submittedDriver take, so no
        // other access to the store sees the driver half made.
        synchronized (server.store) {
            driver = AccountsRoutes.newDriver(server.store, mobile, "abc123");
            view = server.store.login(driver);
        }
        // Gson maps the login view's JSON onto DriverInfo, which becomes the app's current login.
        // Later edits to the store record do not reach this saved copy.
        MyApplication.saveLoginInfo(new Gson().fromJson(view, DriverInfo.class));
        return driver;
    }

    /**
     * Static, so it locks the store of AppTestSupport.server() rather than the field. If the field
     * is missing, get returns null and getAsString throws NullPointerException.
     */
    private static String field(JsonObject driver, String name) {
        // Takes the store's lock so the read does not overlap the server changing the same record.
        synchronized (AppTestSupport.server().store) {
            return driver.get(name).getAsString();
        }
    }

    /**
     * Builds a City through Gson from a small JSON text. For example, city("上海市", "310100") parses
     * {"city":"上海市","code":"310100"}. The values are pasted into the text as they are.
     */
    private static City city(String name, String code) {
        return new Gson().fromJson("{\"city\":\"" + name + "\",\"code\":\"" + code + "\"}", City.class);
    }

    /** Lets the main looper's clock run on, so layout passes and delayed posts happen. */
    private static void settle() {
        // Advances the shadow main looper's clock by 200 ms and runs whatever falls due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The screen opened SelectSiteActivity for a result; the driver picks the city there. */
    private static void pickCity(Activity screen, City city) {
        // Robolectric only records startActivityForResult, so the intent is taken here and
        // answered by hand. receiveResult matches it to the request code the screen used.
        Intent site = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Makes sure the screen opened the city picker and not some other screen.
        assertEquals(SelectSiteActivity.class.getName(), site.getComponent().getClassName());
        // Every helper runs AccountsTest.drain on a screen before delivering a result to it or
        // tapping it.
        AccountsTest.drain(screen);
        // Result code 2 with the City under the "city" extra is the answer these screens take as a
        // picked city.
        shadowOf(screen).receiveResult(site, 2, new Intent().putExtra("city", city));
    }

    /** Picks the test photo for a slot: the screen's chooser sheet, its album entry, the picker's answer. */
    private void pick(Activity screen, View slot, BooleanSupplier uploaded) {
        // Steps: tap the slot, tap the album entry (photo_tv) in the chooser dialog it opened,
        // take the picker intent the screen started, then answer it with RESULT_OK and the photo's
        // file Uri.
        AccountsTest.drain(screen);
        AppTestSupport.click(slot);
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.photo_tv));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        AccountsTest.drain(screen);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The caller's condition decides when the upload counts as done; in most calls it is that
        // the slot is visible and the store's status for that document reads "1".
        AppTestSupport.waitFor(uploaded);
    }

    /**
     * Depth-first walk in child order that adds each view of the type to into and returns the same
     * list. choose depends on that order to tell the picker's levels apart.
     */
    private static <T extends View> List<T> find(View root, Class<T> type, List<T> into) {
        // The root is checked first, so a matching ViewGroup comes before its own children.
        if (type.isInstance(root)) {
            into.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, into);
            }
        }
        return into;
    }

    /** In the open options picker, picks the given position of each level and confirms. */
    private static void choose(int... positions) {
        // Takes the latest dialog to be the open picker. ListView number level gets
        // positions[level], with the position also passed as the id. For example, choose(2, 0, 0)
        // taps item 2 in the first list and item 0 in the second and third. If there are fewer
        // lists than positions, get throws.
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        for (int level = 0; level < positions.length; level++) {
            ListView list = find(root, ListView.class, new ArrayList<>()).get(level);
            list.performItemClick(null, positions[level], positions[level]);
        }
        // Taps every TextView whose text is exactly "确定". If none is found, nothing is tapped and
        // the picker stays open.
        for (TextView text : find(root, TextView.class, new ArrayList<>())) {
            if ("确定".contentEquals(text.getText())) {
                AppTestSupport.click(text);
            }
        }
    }

    /** In SelectCarTypeActivity, taps the model of the car type. */
    private static void chooseModel(SelectCarTypeActivity select, String carType, String model) {
        // The car types arrive from the server, so this waits until the adapter has items before
        // reading its data.
        AppTestSupport.waitFor(() -> select.typeList.getAdapter().getItemCount() > 0);
        // The adapter is cast to BaseQuickAdapter to reach its data list; each item is a
        // CarTypeBean.
        List<?> types = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) select.typeList.getAdapter()).getData();
        // Scrolls to the row of that car type; if several rows match, the last one wins. A
        // RecyclerView only has child views for rows it has laid out.
        for (int i = 0; i < types.size(); i++) {
            if (carType.equals(((ycyh.com.driver.bean.CarTypeBean) types.get(i)).getCarType())) {
                select.typeList.scrollToPosition(i);
            }
        }
        // Lets the scroll's layout pass run, so the wanted row exists as a child before it is
        // searched.
        settle();
        for (int i = 0; i < select.typeList.getChildCount(); i++) {
            View row = select.typeList.getChildAt(i);
            // Among the rows now on screen, finds the one whose title is the car type and searches
            // its nested model list.
            if (carType.contentEquals(((TextView) row.findViewById(R.id.tv_CarType)).getText())) {
                RecyclerView models = row.findViewById(R.id.type_list);
                for (int j = 0; j < models.getChildCount(); j++) {
                    // Tests whether the wanted model starts with the shown name. A shown "厢式中货车"
                    // therefore matches "厢式中货车", and an empty name would match any model.
                    if (model.startsWith(((TextView) models.getChildAt(j).findViewById(R.id.tv_CarName)).getText().toString())) {
                        AppTestSupport.click(models.getChildAt(j));
                        return;
                    }
                }
            }
        }
        // Reached when no shown row and model match, so the test fails here instead of at a later
        // assertion.
        throw new AssertionError("no " + carType + " / " + model);
    }

    /** A driver whose documents are all uploaded and submitted, waiting for the review. */
    private JsonObject submittedDriver(String mobile) {
        // The documents are written straight into the store after logIn, so the login info the app
        // saved still has none of them.
        JsonObject driver = logIn(mobile);
        synchronized (server.store) {
            // Document keys map onto two fields each. For example, "idCard" gives idCardPhoto and
            // idCardStatus. "carPhoto" keeps its name, giving carPhoto and carPhotoStatus.
            for (String doc : new String[]{"idCard", "hand", "driverLisence", "dringLisence", "carPhoto"}) {
                driver.addProperty(doc.equals("carPhoto") ? doc : doc + "Photo", "https://img.freightdriver.example/" + doc + ".jpg");
                driver.addProperty(doc + "Status", AccountsRoutes.IN_REVIEW);
            }
            driver.addProperty("driverName", "赵师傅");
            driver.addProperty("cmId", "755278219269");
            driver.addProperty("modelName", "厢式小货车");
            driver.addProperty("workCity", "440300");
            driver.addProperty("workCityName", "深圳市");
            driver.addProperty("plateNum", "粤B54321");
            // The overall status is set to in review too, matching a driver who has already
            // submitted.
            driver.addProperty("verifyStatus", AccountsRoutes.IN_REVIEW);
        }
        return driver;
    }

    @Test
    public void verificationIsSubmittedReviewedAndShownInTheProfile() {
        // A new driver's record passes through the whole flow, from entry screen to signing a
        // tender.
        JsonObject driver = logIn("13920000001");
        CarToJoinActivity entry = AppTestSupport.launch(AccountsTest.fromMe(R.id.my_car));
        AppTestSupport.click(entry.findViewById(R.id.have_car));
        Intent next = AppTestSupport.nextStarted(entry);
        // A driver that has never submitted is sent on with verifystatus "0".
        assertEquals("0", next.getStringExtra("verifystatus"));
        ActivityController<AuthenticationInformationActivity> controller =
                Robolectric.buildActivity(AuthenticationInformationActivity.class, next).setup();
        AuthenticationInformationActivity form = controller.get();
        // The form is only filled in once its isFirst flag has cleared.
        AppTestSupport.waitFor(() -> !form.isFirst);

        form.et_DriverName.setText("王师傅");
        form.et_DriverIdCard.setText("31011519850615201X");
        AppTestSupport.click(form.ll_LocationCity);
        pickCity(form, city("上海市", "310100"));
        AppTestSupport.click(form.carLin);
        // Picks three levels of the vehicle picker; the assertion that follows shows which model
        // this path gives.
        choose(2, 0, 0);
        assertEquals("厢式小货车", form.car1.getText().toString());
        AppTestSupport.click(form.carNumbLin);
        Intent plateIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        LicenseNumberActivity plate = AppTestSupport.launch(plateIntent);
        plate.plateNumb.setText("沪A12345");
        AppTestSupport.click(plate.findViewById(R.id.affirm));
        // The plate screen's result code and intent are relayed to the form by hand, since
        // Robolectric does not pass results between activities.
        shadowOf(form).receiveResult(plateIntent, shadowOf(plate).getResultCode(), shadowOf(plate).getResultIntent());

        assertTrue(!form.photo7.isShown()); // a truck needs no guarantee letter: its section is hidden
        // slots and docs are parallel arrays: slot i uploads document i. For example, i = 3 is
        // photo4 with driverLisenceSheetStatus. photo7 is left out because its section is hidden.
        View[] slots = {form.photo1, form.photo2, form.photo3, form.photo4, form.photo5, form.photo6, form.photo8};
        String[] docs = {"idCard", "hand", "driverLisence", "driverLisenceSheet", "dringLisence", "dringLisenceSheet", "carPhoto"};
        for (int i = 0; i < slots.length; i++) {
            final View slot = slots[i];
            final String status = docs[i] + "Status";
            pick(form, slot, () -> slot.getVisibility() == View.VISIBLE && field(driver, status).equals("1"));
        }
        // Waits until the saved login info has a car photo, set by the last upload, before
        // submitting.
        AppTestSupport.waitFor(() -> !MyApplication.getLoginInfo().getCarPhoto().isEmpty());
        AppTestSupport.click(form.confirms);
        // After confirms, submission completes once the dialog shows its know button; tapping it
        // opens AuditActivity.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.know) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.know).getVisibility() == View.VISIBLE);
        AccountsTest.drain(form);
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.know));
        assertEquals(AuditActivity.class.getName(), AppTestSupport.nextStarted(form).getComponent().getClassName());
        // The store now holds the picked city code and typed plate, the overall status "1", and a
        // cmId set from the chosen model.
        assertEquals("1", field(driver, "verifyStatus"));
        assertEquals("310100", field(driver, "workCity"));
        assertEquals("755278219269", field(driver, "cmId"));
        assertEquals("沪A12345", field(driver, "plateNum"));
        controller.destroy();
        // Errors thrown on the main thread go through RxJava's global error handler, so they are
        // collected here instead of crashing the test.
        List<Throwable> thrown = new ArrayList<>(); // what the late reply throws on the main thread
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(thrown::add);
        try {
            synchronized (server.store) { // the details' reply is held back until the driver has left the screen
                // Holding the store's lock stops the server from answering until the screen is
                // destroyed; settle then lets the late reply arrive.
                Robolectric.buildActivity(DriverInfoActivity.class).setup().pause().stop().destroy();
            }
            AppTestSupport.settle();
        } finally {
            // Restores RxJava's default handler even if the block fails, so later tests are not
            // affected.
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
        // Passes only if the reply arriving after destroy threw nothing; the message lists
        // whatever did.
        assertTrue(thrown.toString(), thrown.isEmpty());
        DriverInfoActivity waiting = Robolectric.buildActivity(DriverInfoActivity.class).setup().get();
        // A new profile shows the status 审核中 while the review is pending.
        AppTestSupport.waitFor(() -> "审核中".contentEquals(waiting.allStateTv.getText()));

        // Called with no document names; the profile built after it shows every listed document as
        // passed.
        AccountsRoutes.review(server.store, field(driver, "driverId"));
        DriverInfoActivity profile = Robolectric.buildActivity(DriverInfoActivity.class).setup().get();
        AppTestSupport.waitFor(() -> "认证司机".contentEquals(profile.allStateTv.getText()));
        for (TextView state : new TextView[]{profile.idCardStateTv, profile.handCardStateTv, profile.driverStateTv,
                profile.dringStateTv, profile.car45PicStateTv}) {
            assertEquals("已通过", state.getText().toString());
        }
        assertEquals("王师傅", profile.nameTv.getText().toString());
        assertEquals("上海市", profile.city_tv.getText().toString());
        assertEquals("厢式小货车", profile.carType.getText().toString());
        // With nothing refused, the profile hides the edit button; the next test shows it once a
        // document is refused.
        assertEquals(View.GONE, profile.editBtn.getVisibility());
        AccountsTest.drain(profile);
        AppTestSupport.click(profile.idCardPicLayout);
        Intent picIntent = AppTestSupport.nextStarted(profile);
        assertTrue(AccountsRoutes.photo(picIntent.getStringExtra("picUrl")).length > 0);
        PicActivity pic = AppTestSupport.launch(picIntent);
        assertEquals("身份证照片", pic.titleTv.getText().toString());

        TenderDetailsActivity tender = AppTestSupport.launch(new Intent(pic, TenderDetailsActivity.class).putExtra("tenderId", "T3001"));
        // Signing is only tapped once the tender screen holds strCarId and carIdTmp.
        AppTestSupport.waitFor(() -> WalletTest.field(tender, "strCarId") != null && WalletTest.field(tender, "carIdTmp") != null);
        AccountsTest.drain(tender);
        AppTestSupport.click(tender.findViewById(R.id.doSignTender));
        assertEquals(MytenderManagerActivity.class.getName(), AppTestSupport.nextStarted(tender).getComponent().getClassName());
    }

    @Test
    public void refusedDocumentIsUploadedAgainWithANewCarTypeAndCity() {
        JsonObject driver = submittedDriver("13920000002");
        // Naming "hand" refuses only the hand-held ID photo; the profile shows the other documents
        // passed.
        AccountsRoutes.review(server.store, field(driver, "driverId"), "hand");
        DriverInfoActivity profile = Robolectric.buildActivity(DriverInfoActivity.class).setup().get();
        AppTestSupport.waitFor(() -> "未通过".contentEquals(profile.handCardStateTv.getText()));
        assertEquals("已通过", profile.idCardStateTv.getText().toString());
        assertEquals(View.VISIBLE, profile.editBtn.getVisibility());
        AccountsTest.drain(profile);
        AppTestSupport.click(profile.editBtn);
        EdtDriverInfoActivity edit = AppTestSupport.launch(AppTestSupport.nextStarted(profile));
        AppTestSupport.waitFor(() -> "审核不通过".contentEquals(edit.hdPicStateTv.getText()));
        // On the edit screen only the refused slot can be tapped, so the passed ID card photo
        // cannot be replaced.
        assertTrue(edit.idCardHdPic.isEnabled() && !edit.idCardPic.isEnabled());
        AppTestSupport.click(edit.findViewById(R.id.next));
        // Submitting before the refused photo is uploaded again stops with this toast and changes
        // nothing.
        assertEquals("您还没有正确上传手持身份证照片！", ShadowToast.getTextOfLatestToast());

        pick(edit, edit.idCardHdPic, () -> edit.idCardHdPic.getVisibility() == View.VISIBLE && field(driver, "handStatus").equals("1"));
        AccountsTest.drain(edit);
        AppTestSupport.click(edit.findViewById(R.id.select_car_type));
        Intent typeIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        ActivityController<SelectCarTypeActivity> types = Robolectric.buildActivity(SelectCarTypeActivity.class, typeIntent).setup();
        chooseModel(types.get(), "中货车", "厢式中货车");
        // Tapping a model finishes the type screen, so its result is only read after the tap.
        assertTrue(types.get().isFinishing());
        // The car type result is relayed to the edit screen by hand, in the same way as the plate
        // result.
        shadowOf(edit).receiveResult(typeIntent, shadowOf(types.get()).getResultCode(), shadowOf(types.get()).getResultIntent());
        types.destroy();
        assertEquals("厢式中货车", edit.carTypeEdt.getText().toString());
        AccountsTest.drain(edit);
        AppTestSupport.click(edit.findViewById(R.id.select_city));
        pickCity(edit, city("杭州市", "330100"));
        assertEquals("杭州市", edit.workCity.getText().toString());

        AppTestSupport.click(edit.findViewById(R.id.next));
        AppTestSupport.waitFor(edit::isFinishing);
        // Resubmitting puts the driver back in review with the new model's cmId and the new city
        // code.
        assertEquals("1", field(driver, "verifyStatus"));
        assertEquals("755278219267", field(driver, "cmId"));
        assertEquals("330100", field(driver, "workCity"));
        // A static flag the edit screen sets when it submits, so it stays set after the screen is
        // gone.
        assertTrue(DriverInfoActivity.isRefrashInfo);
    }

    /** The edit screen could not load the driver (no network); submitting then says so instead of crashing. */
    @Test
    public void editScreenSubmitWithoutLoadedInfoSaysSo() {
        submittedDriver("13920000007");
        // Points the app's requests at a local address where the edit screen's load fails.
        System.setProperty(ycyh.com.driver.api.ServerInterceptor.PROPERTY, "http://127.0.0.1:9");
        // Clears earlier toasts, so the wait below reacts only to the failed load.
        ShadowToast.reset();
        EdtDriverInfoActivity edit = AppTestSupport.launch(EdtDriverInfoActivity.class);
        AppTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        // Calls AppTestSupport.server() again before submitting; the reload that submitting starts
        // then succeeds, as the final wait shows.
        AppTestSupport.server();
        AppTestSupport.click(edit.findViewById(R.id.next));
        // With no driver loaded, submitting shows a network error toast.
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        AppTestSupport.waitFor(() -> "待审核".contentEquals(edit.hdPicStateTv.getText())); // loaded again
    }

    @Test
    public void joinScreenUploadsTheFiveDocumentsAndSubmits() {
        JsonObject driver = logIn("13920000003");
        ActivityController<JoinUserInfoActivity> controller = Robolectric.buildActivity(JoinUserInfoActivity.class, AccountsTest.fromMe(R.id.more)).setup();
        JoinUserInfoActivity join = controller.get();
        // Waits for the screen's first load, which shows the ID card as not yet submitted.
        AppTestSupport.waitFor(() -> "未提交".contentEquals(join.idCardStateTv.getText()));
        AppTestSupport.click(join.findViewById(R.id.next));
        // The car type is checked before the photos, so an empty form stops on it first.
        assertEquals("您还没有选择车辆类型", ShadowToast.getTextOfLatestToast());

        AccountsTest.drain(join);
        AppTestSupport.click(join.carTypeEdt);
        Intent typeIntent = shadowOf(join).getNextStartedActivityForResult().intent;
        ActivityController<SelectCarTypeActivity> types = Robolectric.buildActivity(SelectCarTypeActivity.class, typeIntent).setup();
        chooseModel(types.get(), "面包车", "中型面包车");
        types.destroy();
        assertEquals("中型面包车", join.carTypeEdt.getText().toString());
        AppTestSupport.click(join.findViewById(R.id.select_city));
        pickCity(join, city("成都市", "510100"));
        AppTestSupport.click(join.findViewById(R.id.next));
        // Once type and city are set, the check moves on to the first photo slot.
        assertEquals("您还没有正确上传身份证照片！", ShadowToast.getTextOfLatestToast());

        // Parallel arrays again: slot i uploads document i, and the upload counts as done once
        // that document's status is "1".
        View[] slots = {join.idCardPic, join.idCardHdPic, join.driverCardPic, join.dringLisencePhoto, join.carPhoto};
        String[] docs = {"idCard", "hand", "driverLisence", "dringLisence", "carPhoto"};
        for (int i = 0; i < slots.length; i++) {
            final View slot = slots[i];
            final String status = docs[i] + "Status";
            pick(join, slot, () -> slot.getVisibility() == View.VISIBLE && field(driver, status).equals("1"));
        }
        AppTestSupport.click(join.findViewById(R.id.next));
        AppTestSupport.waitFor(join::isFinishing);
        assertEquals("1", field(driver, "verifyStatus"));
        // cmId follows the chosen model, so it differs from the value in the verification test.
        assertEquals("755278219266", field(driver, "cmId"));
        assertEquals("510100", field(driver, "workCity"));
        // The login info saved in the app has been updated with the store's plate.
        assertEquals(field(driver, "plateNum"), MyApplication.getLoginInfo().getPlateNum());
        controller.destroy();
    }

    /** With camera and storage allowed, one tap on the album opens one picker, not one per permission. */
    @Test
    public void albumOpensOnePicker() {
        logIn("13920000006");
        JoinUserInfoActivity join = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), JoinUserInfoActivity.class));
        AppTestSupport.waitFor(() -> "未提交".contentEquals(join.idCardStateTv.getText()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationInformationActivity.class)
                .putExtra("verifystatus", "0");
        AuthenticationInformationActivity form = AppTestSupport.launch(intent);
        AppTestSupport.waitFor(() -> !form.isFirst);
        // Each row pairs a screen with its first photo slot; the same chooser flow runs on both
        // screens.
        for (Object[] screen : new Object[][]{{join, join.idCardPic}, {form, form.photo1}}) {
            Activity activity = (Activity) screen[0];
            AccountsTest.drain(activity);
            AppTestSupport.click((View) screen[1]);
            AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.photo_tv));
            // getNextStartedActivity takes the intent off the started queue, so the assertNull
            // that follows checks that nothing else was started.
            assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
            assertNull(activity.getClass().getSimpleName(), shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void phoneIsChangedAfterTheSmsCheckAndTheAvatarUploaded() {
        String mobile = "13920000004";
        String newMobile = "13920000014";
        JsonObject driver = logIn(mobile);
        MyMessageActivity me = AppTestSupport.launch(AccountsTest.fromMe(R.id.my_info));
        // The Me screen shows the number masked: the first three and last four digits with ****
        // between them.
        assertEquals("139****0004", me.phones.getText().toString());
        AccountsTest.drain(me);
        AppTestSupport.click(me.findViewById(R.id.modification));
        Intent changeIntent = shadowOf(me).getNextStartedActivityForResult().intent;
        ModificationPhoneActivity change = AppTestSupport.launch(changeIntent);
        assertEquals(mobile, change.dirPhone.getText().toString());
        change.newPhoto.setText(newMobile);
        AppTestSupport.click(change.getCode);
        // The code is only sent after the slide puzzle is solved.
        AccountsTest.solvePuzzle(change);
        AppTestSupport.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        change.code.setText(server.store.lastCode(newMobile, "updateMoblie"));
        AppTestSupport.click(change.findViewById(R.id.submit));
        AppTestSupport.waitFor(change::isFinishing);
        // The change screen finishes with result code 2, which Me takes as a changed phone number.
        assertEquals(2, shadowOf(change).getResultCode());
        // Relayed by hand, after which Me shows the new number masked.
        shadowOf(me).receiveResult(changeIntent, 2, shadowOf(change).getResultIntent());
        assertEquals("139****0014", me.phones.getText().toString());
        assertEquals(newMobile, field(driver, "mobile"));

        // Uses the same chooser flow as the document slots; done once the store holds a non-empty
        // driverAvatar.
        pick(me, me.findViewById(R.id.head_portrait1), () -> !field(driver, "driverAvatar").isEmpty());
        assertTrue(AccountsRoutes.photo(field(driver, "driverAvatar")).length > 0);
    }

    /** The form's checks as the screen runs them: name, the ID number (IDCard rules), car, photos. */
    @Test
    public void verificationFormRefusesInvalidEntries() {
        JsonObject driver = logIn("13920000005");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationInformationActivity.class)
                .putExtra("verifystatus", "0");
        ActivityController<AuthenticationInformationActivity> controller =
                Robolectric.buildActivity(AuthenticationInformationActivity.class, intent).setup();
        AuthenticationInformationActivity form = controller.get();
        AppTestSupport.waitFor(() -> !form.isFirst);
        // Each row is name, ID number and expected toast, checked in order. An empty name is
        // caught first, then an empty ID. The next four IDs fail: one differs from the valid ID
        // only in its last character, one has month 13, one starts 99, and one has 16 digits. A
        // lower-case x and a 15-digit number pass the ID check and stop at the car type.
        String[][] cases = {
                {"", "31011519850615201X", "请输入真实姓名!"},
                {"王师傅", "", "请输入您的身份证号码!"},
                {"王师傅", "310115198506152011", "您输入的身份证有误"},
                {"王师傅", "31011519851315201X", "您输入的身份证有误"},
                {"王师傅", "99011519850615201X", "您输入的身份证有误"},
                {"王师傅", "3101151985061520", "您输入的身份证有误"},
                {"王师傅", "31011519850615201x", "请选择车辆类型"},
                {"王师傅", "310115850615201", "请选择车辆类型"},
        };
        for (String[] c : cases) {
            form.et_DriverName.setText(c[0]);
            form.et_DriverIdCard.setText(c[1]);
            AppTestSupport.click(form.confirms);
            // The ID number is the failure message, so a failing row can be told apart.
            assertEquals(c[1], c[2], ShadowToast.getTextOfLatestToast());
        }
        AppTestSupport.click(form.carLin);
        // Picks position 1 on both levels, which is enough for the car check to pass.
        choose(1, 1);
        // Typing the plate straight into car_numbs avoids going through the plate screen.
        form.car_numbs.setText("沪A12345");
        AppTestSupport.click(form.confirms);
        assertEquals("请上传身份证照片!", ShadowToast.getTextOfLatestToast());
        // A refused submit leaves the store's status at "0" and starts no screen.
        assertEquals("0", field(driver, "verifyStatus"));
        assertNull(shadowOf(form).getNextStartedActivity());
        controller.destroy();
    }
}
