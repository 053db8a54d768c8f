// Part of the stand-in backend: its in-memory state, seeded from stubs/server/seed.json.
package ycyh.com.driver.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class Store {

    public static final int LOGIN_EXPIRED = 20303;
    public static final String LOGIN_EXPIRED_TEXT = "用户登录校验信息失效,请重新登录";

    /** Seed path, relative to the project folder (the working directory of tests and the start). */
    static final String SEED = System.getProperty("ycyh.seed", "stubs/server/seed.json");

    private final JsonObject data;
    /** The SMS codes sent, by mobile + "/" + serviceName; tests read them as a driver reads the SMS. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** New ids start above every seeded id. */
    private int nextId = 100000;

    /** Every field a seeded driver has: zero where the seed holds a number (or digits), empty otherwise. */
    private final JsonObject blankDriver = new JsonObject();

    Store(JsonObject data) {
        this.data = data;
        for (String seeded : new String[]{"drivers", "orderDrivers"}) {
            for (JsonElement e : list(seeded)) {
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    JsonPrimitive v = f.getValue().getAsJsonPrimitive();
                    blankDriver.add(f.getKey(), v.isNumber() ? new JsonPrimitive(0)
                            : new JsonPrimitive(v.getAsString().matches("[0-9.]+") ? "0" : ""));
                }
            }
        }
    }

    /** Where the stand-in serves pictures: seeded ones (a plain placeholder) and uploaded ones. */
    static final String FILES = "/files/";
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private String base = "";

    /** Reads the seed; "{server}" in it stands for this server's address. */
    static Store seeded(String base) throws IOException {
        Path seed = Paths.get(SEED);
        String text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8).replace("{server}", base);
        Store store = new Store(new JsonParser().parse(text).getAsJsonObject());
        store.base = base;
        return store;
    }

    /** Keeps an uploaded picture and returns the address it is served at. */
    public String keepFile(String name, byte[] bytes) {
        files.put(FILES + name, bytes);
        return base + FILES + name;
    }

    /** The driver's card: a QR code PNG of the driver's own link (this server's /driver/<driverId>), served under /files/. */
    public String businessCard(String driverId) {
        String name = "card/" + driverId + ".png";
        if (!files.containsKey(FILES + name)) {
            try {
                BitMatrix qr = new QRCodeWriter().encode(base + "/driver/" + driverId, BarcodeFormat.QR_CODE, 240, 240);
                BufferedImage img = new BufferedImage(qr.getWidth(), qr.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < qr.getHeight(); y++) {
                    for (int x = 0; x < qr.getWidth(); x++) {
                        img.setRGB(x, y, qr.get(x, y) ? 0x000000 : 0xFFFFFF);
                    }
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(img, "png", png);
                keepFile(name, png.toByteArray());
            } catch (WriterException | IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return base + FILES + name;
    }

    /** A kept picture, or a small grey placeholder for a seeded one. */
    byte[] file(String path) {
        byte[] kept = files.get(path);
        return kept != null ? kept : PLACEHOLDER;
    }

    /** An 8x8 grey PNG. */
    private static final byte[] PLACEHOLDER = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR4nGM4gQMwDC0JAJwulgGh6TLjAAAAAElFTkSuQmCC");

    /** A seeded list (cities, drivers, orders...), live: changes stay. */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public JsonObject object(String name) {
        return data.getAsJsonObject(name);
    }

    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    /** The first element of a list whose field equals the value, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** "Sends" an SMS code: printed on the console, kept for the check and for tests. */
    public String sendCode(String mobile, String serviceName) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "/" + serviceName, code);
        System.out.println("[stand-in SMS] " + mobile + " (" + serviceName + "): " + code);
        return code;
    }

    /** The last code sent to this mobile for this service, or null. */
    public String lastCode(String mobile, String serviceName) {
        return codes.get(mobile + "/" + serviceName);
    }

    /** Checks and uses up a code sent to this mobile for one of the services. */
    public void useCode(String mobile, String mcode, String... serviceNames) throws StandInServer.Fail {
        for (String service : serviceNames) {
            String key = mobile + "/" + service;
            if (mcode != null && mcode.equals(codes.get(key))) {
                codes.remove(key);
                return;
            }
        }
        throw new StandInServer.Fail("验证码错误");
    }

    public JsonObject driverByMobile(String mobile) {
        return find("drivers", "mobile", mobile);
    }

    /** The driver that driverId and tokenId name, or the login-expired refusal. */
    public JsonObject driver(StandInServer.Req req) throws StandInServer.Fail {
        JsonObject d = find("drivers", "driverId", String.valueOf(req.p("driverId")));
        String token = req.p("tokenId");
        if (d == null || token == null || !d.has("tokenId") || !token.equals(d.get("tokenId").getAsString())) {
            throw new StandInServer.Fail(LOGIN_EXPIRED, LOGIN_EXPIRED_TEXT);
        }
        return d;
    }

    /** Starts a new session for the driver: a fresh tokenId, so older sessions expire. */
    public JsonObject login(JsonObject driver) {
        driver.addProperty("tokenId", UUID.randomUUID().toString().replace("-", ""));
        return view(driver);
    }

    /** The driver as the app sees it (no password). */
    public static JsonObject view(JsonObject driver) {
        JsonObject copy = driver.deepCopy();
        copy.remove("passWord");
        return copy;
    }

    public JsonObject newDriver(String mobile, String passWord) {
        JsonObject d = blankDriver.deepCopy();
        d.addProperty("driverId", newId());
        d.addProperty("mobile", mobile);
        d.addProperty("passWord", passWord);
        d.addProperty("driverName", "");
        d.addProperty("workCity", "");
        d.addProperty("cmId", "");
        d.addProperty("verifyStatus", "0");
        d.addProperty("depositStatus", "0");
        d.addProperty("deposit", "0");
        d.addProperty("driverStatus", "0");
        d.addProperty("balance", "0");
        d.addProperty("toBePresent", "0");
        d.addProperty("totalMoney", "0");
        d.addProperty("monthIncome", 0);
        d.addProperty("cgLeader", 0);
        d.addProperty("inviteCode", "D" + d.get("driverId").getAsString());
        list("drivers").add(d);
        return d;
    }
}
