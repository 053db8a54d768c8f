// Part of the stand-in backend: registration, passwords, WeChat sign-in and binding, the phone and
// avatar, the driver's verification (document uploads, submission, the platform's review) and the
// car models.
package ycyh.com.driver.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountsRoutes {

    /** The code driver/loginByWeChat answers for a WeChat account no driver is bound to. */
    static final int WECHAT_NOT_BOUND = 20304;

    /** Verification status of a driver and of each document: none, in review, passed, refused. */
    public static final String NONE = "0", IN_REVIEW = "1", PASSED = "2", REFUSED = "3";

    /**
     * The documents, by the prefix of their fields (idCardPhoto / idCardStatus ...; the car photo is
     * carPhoto / carPhotoStatus), and the upload endpoint of each.
     */
    static final Map<String, String> UPLOADS = new LinkedHashMap<>();

    static {
        UPLOADS.put("driverInfoUpload/idcardVerify", "idCard");
        UPLOADS.put("driverInfoUpload/handVerify", "hand");
        UPLOADS.put("driverInfoUpload/driverLisenceVerify", "driverLisence");
        UPLOADS.put("driverInfoUpload/driverLisenceSheetVerify", "driverLisenceSheet");
        UPLOADS.put("driverInfoUpload/dringLisenceVerify", "dringLisence");
        UPLOADS.put("driverInfoUpload/dringLisenceSheetVerify", "dringLisenceSheet");
        UPLOADS.put("driverInfoUpload/viPhotoVerify", "vi");
        UPLOADS.put("driverInfoUpload/carVerify", "carPhoto");
    }

    /** The electric two- and three-wheelers: they need the ID card only. */
    static final Set<String> BIKES = Set.of("755278219264", "755278219270");

    /** Uploaded photos by their address, as the platform keeps them. */
    static final Map<String, byte[]> PHOTOS = new ConcurrentHashMap<>();

    /** Phones whose SMS code driver/checkDriver accepted, allowed one forgotten-password reset. */
    private static final Set<String> RESET_ALLOWED = ConcurrentHashMap.newKeySet();

    /** WeChat access tokens handed out by the sign-in stand-in: token -> code it was issued for. */
    private static final Map<String, String> WECHAT_TOKENS = new ConcurrentHashMap<>();

    private AccountsRoutes() {
    }

    static void register(StandInServer server, Store store) {
        for (JsonElement d : store.list("drivers")) {
            docs(d.getAsJsonObject());
        }

        // ---- accounts ----
        server.route("user/getCodeByMobileWhenRegister", req -> {
            String mobile = AccountRoutes.mobile(req);
            if (store.driverByMobile(mobile) != null) {
                throw new StandInServer.Fail("该手机号已注册");
            }
            store.sendCode(mobile, req.need("serviceName"));
            return "验证码已发送";
        });
        server.route("driver/register", req -> {
            String mobile = AccountRoutes.mobile(req);
            if (store.driverByMobile(mobile) != null) {
                throw new StandInServer.Fail("该手机号已注册");
            }
            String passWord = password(req.p("passWord"));
            store.useCode(mobile, req.p("mcode"), "register");
            return store.login(newDriver(store, mobile, passWord));
        });
        server.route("driver/checkDriver", req -> {
            String mobile = AccountRoutes.mobile(req);
            if (store.driverByMobile(mobile) == null) {
                return false;
            }
            store.useCode(mobile, req.p("mcode"), "update");
            RESET_ALLOWED.add(mobile);
            return true;
        });
        server.route("driver/driverForgetPassword", req -> {
            String mobile = AccountRoutes.mobile(req);
            JsonObject driver = store.driverByMobile(mobile);
            if (driver == null || !RESET_ALLOWED.contains(mobile)) {
                throw new StandInServer.Fail("请先验证手机号");
            }
            driver.addProperty("passWord", password(req.p("passWord")));
            RESET_ALLOWED.remove(mobile);
            driver.remove("tokenId");
            return "密码设置成功";
        });
        server.route("driver/driverSetPassword", req -> {
            JsonObject driver = store.driver(req);
            if (!text(driver, "mobile").equals(req.p("mobile"))) {
                throw new StandInServer.Fail("手机号与当前账号不符");
            }
            if (!text(driver, "passWord").equals(req.p("oldPassWord"))) {
                throw new StandInServer.Fail("原密码错误");
            }
            driver.addProperty("passWord", password(req.p("newPassWord")));
            driver.remove("tokenId");
            return "密码修改成功";
        });

        // ---- WeChat: sign-in stand-in, login, binding ----
        server.route("oauth2/access_token", req -> {
            // WeChat's sns/oauth2/access_token also requires the app's appid and secret and takes
            // each code only once, but this stub checks neither. Any non-empty code sent with
            // grant_type authorization_code gets a fresh token, and openid and unionid are derived
            // from the code alone, so sending the same code again yields the same account.
            String code = req.p("code");
            if (code == null || code.isEmpty() || !"authorization_code".equals(req.p("grant_type"))) {
                return wechatError(40029, "invalid code");
            }
            String token = "wxtoken" + store.newId();
            WECHAT_TOKENS.put(token, code);
            JsonObject reply = new JsonObject();
            reply.addProperty("access_token", token);
            // The token is reported to last 7200 seconds, yet WECHAT_TOKENS never drops an entry,
            // so the token keeps working here; WeChat stops accepting access tokens once they
            // expire.
            reply.addProperty("expires_in", 7200);
            reply.addProperty("refresh_token", "wxrefresh" + token);
            reply.addProperty("openid", "o_" + code);
            reply.addProperty("scope", "snsapi_userinfo");
            reply.addProperty("unionid", "u_" + code);
            return new StandInServer.Raw(reply);
        });
        server.route("sns/userinfo", req -> {
            // WeChat's sns/userinfo answers with the signed-in user's own profile; in this stub
            // every valid token gets the same made-up profile, with a nickname built from the code
            // and an empty headimgurl.
            String code = WECHAT_TOKENS.get(String.valueOf(req.p("access_token")));
            if (code == null || !("o_" + code).equals(req.p("openid"))) {
                return wechatError(40001, "invalid credential");
            }
            JsonObject user = new JsonObject();
            user.addProperty("openid", "o_" + code);
            user.addProperty("unionid", "u_" + code);
            user.addProperty("nickname", "微信用户" + code);
            user.addProperty("sex", 1);
            user.addProperty("province", "广东");
            user.addProperty("city", "深圳");
            user.addProperty("country", "中国");
            user.addProperty("headimgurl", "");
            return new StandInServer.Raw(user);
        });
        server.route("driver/loginByWeChat", req -> {
            JsonObject driver = store.find("drivers", "unionId", req.need("unionId"));
            if (driver == null) {
                throw new StandInServer.Fail(WECHAT_NOT_BOUND, "该微信未绑定手机号");
            }
            return store.login(driver);
        });
        server.route("driver/doUpdateMobile", req -> {
            String mobile = AccountRoutes.mobile(req);
            String unionId = req.need("unionId");
            JsonObject driver = store.driverByMobile(mobile);
            if (driver != null && driver.has("unionId") && !unionId.equals(text(driver, "unionId"))) {
                throw new StandInServer.Fail("该手机号已绑定其他微信");
            }
            if (store.find("drivers", "unionId", unionId) != null && store.find("drivers", "unionId", unionId) != driver) {
                throw new StandInServer.Fail("该微信已绑定其他手机号");
            }
            store.useCode(mobile, req.p("mcode"), "bind");
            if (driver == null) {
                driver = newDriver(store, mobile, "");
            }
            bindWeChat(driver, req);
            return store.login(driver);
        });
        server.route("driver/doBindWeChat", req -> {
            JsonObject driver = store.find("drivers", "driverId", req.need("driverId"));
            if (driver == null) {
                throw new StandInServer.Fail(Store.LOGIN_EXPIRED, Store.LOGIN_EXPIRED_TEXT);
            }
            JsonObject other = store.find("drivers", "unionId", req.need("unionId"));
            if (other != null && other != driver) {
                throw new StandInServer.Fail("该微信已绑定其他账号");
            }
            bindWeChat(driver, req);
            return "绑定成功";
        });

        // ---- phone and avatar ----
        server.route("driver/updateDriverMobile", req -> {
            JsonObject driver = store.driver(req);
            String mobile = AccountRoutes.mobile(req);
            JsonObject owner = store.driverByMobile(mobile);
            if (owner != null && owner != driver) {
                throw new StandInServer.Fail("该手机号已被注册");
            }
            store.useCode(mobile, req.p("mcode"), "updateMoblie");
            driver.addProperty("mobile", mobile);
            return "修改成功";
        });
        server.route("driver/driverAvatarVerify", req -> {
            JsonObject driver = store.driver(req);
            String url = keep(store, driver, "avatar", photo(req));
            driver.addProperty("driverAvatar", url);
            return url;
        });

        // ---- verification ----
        for (Map.Entry<String, String> upload : UPLOADS.entrySet()) {
            final String doc = upload.getValue();
            server.route(upload.getKey(), req -> {
                JsonObject driver = store.driver(req);
                byte[] photo = photo(req);
                String url = keep(store, driver, doc, photo);
                driver.addProperty(photoField(doc), url);
                driver.addProperty(statusField(doc), IN_REVIEW);
                JsonObject reply = new JsonObject();
                reply.addProperty("fileUrl", url);
                reply.addProperty("verifyFlag", isImage(photo));
                if (doc.equals("dringLisence")) {
                    // the plate number the platform reads from the vehicle licence
                    if (text(driver, "plateNum").length() < 7) {
                        driver.addProperty("plateNum", "粤B" + String.format("%05d", Math.abs(java.util.Arrays.hashCode(photo)) % 100000));
                    }
                    reply.addProperty("plateNum", text(driver, "plateNum"));
                }
                return reply;
            });
        }
        server.route("driverInfoUpload/registerSubmit", req -> {
            JsonObject driver = submittable(store.driver(req));
            String name = req.p("driverName");
            if (name == null || name.trim().isEmpty()) {
                throw new StandInServer.Fail("请输入真实姓名");
            }
            if (!idCardValid(req.p("idCardNumber"))) {
                throw new StandInServer.Fail("身份证号码有误");
            }
            String cmId = req.need("cmId");
            String model = modelName(store, cmId);
            String city = req.p("cityCode") != null ? req.p("cityCode") : text(driver, "workCity");
            JsonObject workCity = store.find("cities", "code", city);
            if (workCity == null) {
                throw new StandInServer.Fail("请选择接单城市");
            }
            boolean bike = BIKES.contains(cmId);
            String plate = req.p("plateNum") == null ? "" : req.p("plateNum").trim();
            if (!bike && plate.isEmpty()) {
                throw new StandInServer.Fail("请填写车牌号");
            }
            for (String doc : bike ? new String[]{"idCard"} : new String[]{"idCard", "dringLisence", "driverLisence", "carPhoto"}) {
                if (text(driver, photoField(doc)).isEmpty()) {
                    throw new StandInServer.Fail("请上传全部证件照片");
                }
            }
            driver.addProperty("driverName", name.trim());
            driver.addProperty("idCardNumber", req.p("idCardNumber").toUpperCase());
            driver.addProperty("cmId", cmId);
            driver.addProperty("modelName", model);
            driver.addProperty("workCity", city);
            driver.addProperty("workCityName", text(workCity, "city"));
            driver.addProperty("plateNum", plate);
            driver.addProperty("board", req.p("board") == null ? "" : req.p("board"));
            driver.addProperty("verifyStatus", IN_REVIEW);
            return "提交成功";
        });
        server.route("driver/doUpdateVerifyStatus", req -> {
            JsonObject driver = submittable(store.driver(req));
            for (String doc : new String[]{"idCard", "hand", "carPhoto", "dringLisence", "driverLisence"}) {
                String status = text(driver, statusField(doc));
                if (status.equals(NONE) || status.equals(REFUSED)) {
                    throw new StandInServer.Fail("请重新上传审核不通过的证件");
                }
            }
            String cmId = req.need("cmId");
            String model = modelName(store, cmId);
            JsonObject workCity = store.find("cities", "code", String.valueOf(req.p("workCity")));
            if (workCity == null) {
                throw new StandInServer.Fail("请选择接单城市");
            }
            driver.addProperty("cmId", cmId);
            driver.addProperty("modelName", model);
            driver.addProperty("workCity", text(workCity, "code"));
            driver.addProperty("workCityName", text(workCity, "city"));
            if (req.p("plateNum") != null && !req.p("plateNum").isEmpty()) {
                driver.addProperty("plateNum", req.p("plateNum"));
            }
            driver.addProperty("verifyStatus", IN_REVIEW);
            return "提交成功";
        });
        server.route("driver/getCarModelList", req -> store.list("carModels"));
    }

    /**
     * The platform's reviewers decide on a driver in review: each document in review passes, or is
     * refused when named in refusedDocs (field prefixes: "idCard", "hand", "driverLisence",
     * "dringLisence", "carPhoto", ...); the driver passes only when nothing is refused.
     */
    public static void review(Store store, String driverId, String... refusedDocs) {
        synchronized (store) {
            JsonObject driver = store.find("drivers", "driverId", driverId);
            if (driver == null || !IN_REVIEW.equals(text(driver, "verifyStatus"))) {
                throw new IllegalStateException("driver " + driverId + " is not in review");
            }
            Set<String> refused = Set.of(refusedDocs);
            for (String doc : UPLOADS.values()) {
                if (IN_REVIEW.equals(text(driver, statusField(doc)))) {
                    driver.addProperty(statusField(doc), refused.contains(doc) ? REFUSED : PASSED);
                }
            }
            driver.addProperty("verifyStatus", refused.isEmpty() ? PASSED : REFUSED);
        }
    }

    /** A new driver (as driver/register makes one), with the profile and document fields. */
    public static JsonObject newDriver(Store store, String mobile, String passWord) {
        synchronized (store) {
            JsonObject driver = store.newDriver(mobile, passWord);
            // store.newId() counts from 1000, where the seeded drivers' ids are too
            while (store.find("drivers", "driverId", text(driver, "driverId")) != driver) {
                driver.addProperty("driverId", store.newId());
                driver.addProperty("inviteCode", "D" + text(driver, "driverId"));
            }
            return docs(driver);
        }
    }

    /** An uploaded photo kept by the platform, by its address (null if there is none). */
    public static byte[] photo(String url) {
        return PHOTOS.get(url);
    }

    /** Fills the fields the app reads of a driver's profile and documents that a record lacks. */
    static JsonObject docs(JsonObject driver) {
        for (String field : new String[]{"driverName", "idCardNumber", "driverAvatar", "plateNum", "plateNumColor", "board",
                "modelName", "workCity", "workCityName"}) {
            if (!driver.has(field) || driver.get(field).isJsonNull()) {
                driver.addProperty(field, "");
            }
        }
        for (String doc : UPLOADS.values()) {
            if (!driver.has(photoField(doc))) {
                driver.addProperty(photoField(doc), "");
            }
            if (!driver.has(statusField(doc))) {
                driver.addProperty(statusField(doc), NONE);
            }
        }
        return driver;
    }

    static String photoField(String doc) {
        return doc.equals("carPhoto") ? doc : doc + "Photo";
    }

    static String statusField(String doc) {
        return doc + "Status";
    }

    /** A driver may submit while unverified or refused; not while in review or once verified. */
    private static JsonObject submittable(JsonObject driver) throws StandInServer.Fail {
        String status = text(driver, "verifyStatus");
        if (status.equals(IN_REVIEW)) {
            throw new StandInServer.Fail("资料审核中,请勿重复提交");
        }
        if (status.equals(PASSED)) {
            throw new StandInServer.Fail("您已通过认证");
        }
        return driver;
    }

    private static String modelName(Store store, String cmId) throws StandInServer.Fail {
        for (JsonElement type : store.list("carModels")) {
            for (JsonElement model : type.getAsJsonObject().getAsJsonArray("carModelList")) {
                if (text(model.getAsJsonObject(), "cmId").equals(cmId)) {
                    return text(model.getAsJsonObject(), "modelName");
                }
            }
        }
        JsonObject vehicles = store.object("vehicleModels");
        if (vehicles != null && vehicles.has(cmId)) {
            return vehicles.get(cmId).getAsString();
        }
        throw new StandInServer.Fail("请选择车辆类型");
    }

    private static void bindWeChat(JsonObject driver, StandInServer.Req req) {
        driver.addProperty("openId", req.p("openId"));
        driver.addProperty("unionId", req.p("unionId"));
        driver.addProperty("nickName", req.p("nickName"));
    }

    /** The login password rule of the app's screens: at least 6 characters, letters and digits. */
    private static String password(String passWord) throws StandInServer.Fail {
        if (passWord == null || passWord.length() < 6) {
            throw new StandInServer.Fail("密码至少为6位字符");
        }
        if (!passWord.matches("[A-Za-z0-9]*[A-Za-z][A-Za-z0-9]*") || !passWord.matches(".*[0-9].*")) {
            throw new StandInServer.Fail("密码必须同时包含字母和数字");
        }
        return passWord;
    }

    /** The one uploaded file of a request. */
    private static byte[] photo(StandInServer.Req req) throws StandInServer.Fail {
        if (req.files.isEmpty() || req.files.values().iterator().next().length == 0) {
            throw new StandInServer.Fail("请选择图片");
        }
        return req.files.values().iterator().next();
    }

    private static String keep(Store store, JsonObject driver, String doc, byte[] photo) {
        String url = store.keepFile("driver/" + text(driver, "driverId") + "/" + doc + "_"
                + Integer.toHexString(java.util.Arrays.hashCode(photo)) + "_" + PHOTOS.size() + ".jpg", photo);
        PHOTOS.put(url, photo);
        return url;
    }

    private static boolean isImage(byte[] b) {
        return b.length > 3 && ((b[0] == (byte) 0xFF && b[1] == (byte) 0xD8) || (b[0] == (byte) 0x89 && b[1] == 'P' && b[2] == 'N'));
    }

    /**
     * An ID number as the app checks it: 18 characters (17 digits and the ISO 7064 check) or the
     * old 15 digits, with a real birth date.
     */
    static boolean idCardValid(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]|\\d{15}")) {
            return false;
        }
        try {
            String date = id.length() == 15 ? "19" + id.substring(6, 12) : id.substring(6, 14);
            LocalDate birth = LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE);
            if (birth.isAfter(LocalDate.now()) || birth.getYear() < 1900) {
                return false;
            }
        } catch (RuntimeException e) {
            return false;
        }
        if (id.length() == 15) {
            return true;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** WeChat's refusal: {"errcode":n,"errmsg":"..."}. */
    static StandInServer.Raw wechatError(int errcode, String errmsg) {
        JsonObject error = new JsonObject();
        error.addProperty("errcode", errcode);
        error.addProperty("errmsg", errmsg);
        return new StandInServer.Raw(error);
    }
}
