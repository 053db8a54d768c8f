// Part of the stand-in backend: cold-chain tenders. Browse by work city, sign up with a listed car
// model (after paying the intention money by WeChat pay, which answers unpaid until a test marks
// it paid), my tenders by sign status, and tender orders: accept or reject, then run them step by
// step (arrive, load with photos, each destination in turn, unload); steps out of order are refused.
package ycyh.com.driver.server;

import static ycyh.com.driver.server.WalletRoutes.mine;
import static ycyh.com.driver.server.WalletRoutes.page;
import static ycyh.com.driver.server.WalletRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TenderRoutes {

    /** At most this many goods photos per leg. */
    static final int MAX_PHOTOS = 5;

    private TenderRoutes() {
    }

    static void register(StandInServer server, Store store) {
        server.route("tender/getTenderList", req -> {
            JsonObject driver = store.driver(req);
            String city = req.p("workCityCode");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.list("tenders")) {
                JsonObject t = e.getAsJsonObject();
                if (city == null || city.isEmpty() || city.equals(str(t, "workCityCode"))) {
                    rows.add(0, view(store, t, driver));
                }
            }
            return page(rows, req);
        });
        server.route("tender/getTenderDetail", req -> view(store, tender(store, req), store.driver(req)));
        server.route("tender/doSignTender", req -> {
            JsonObject driver = store.driver(req);
            JsonObject tender = tender(store, req);
            if (!"2".equals(str(driver, "verifyStatus"))) {
                throw new StandInServer.Fail("请先通过身份认证");
            }
            if (!Arrays.asList(str(tender, "cmIds").split(",")).contains(req.need("cmId"))) {
                throw new StandInServer.Fail("您的车辆型号不符合本项目");
            }
            if (!str(tender, "signEnd").isEmpty() && Long.parseLong(str(tender, "signEnd")) < System.currentTimeMillis()) {
                throw new StandInServer.Fail("报名已截止");
            }
            if (sign(store, tender, driver) != null) {
                throw new StandInServer.Fail("您已报名该项目");
            }
            if (!intentionPaid(store, tender, driver)) {
                throw new StandInServer.Fail("请先支付诚意金");
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("tenderId", str(tender, "tenderId"));
            sign.addProperty("driverId", str(driver, "driverId"));
            sign.addProperty("signStatus", "0");
            sign.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            store.list("tenderSigns").add(sign);
            return "报名成功";
        });
        server.route("pay/doPayTenderDepositPayment", req -> {
            JsonObject driver = store.driver(req);
            JsonObject tender = tender(store, req);
            if (intentionPaid(store, tender, driver)) {
                throw new StandInServer.Fail("您已支付诚意金");
            }
            if (!str(tender, "intentionMoney").equals(req.p("payMoney"))) {
                throw new StandInServer.Fail("支付金额不正确");
            }
            JsonObject pay = new JsonObject();
            pay.addProperty("tenderDepositPaymentId", store.newId());
            pay.addProperty("tenderId", str(tender, "tenderId"));
            pay.addProperty("driverId", str(driver, "driverId"));
            pay.addProperty("payMoney", str(tender, "intentionMoney"));
            pay.addProperty("paid", false);
            store.list("tenderDepositPayments").add(pay);
            JsonObject params = WalletRoutes.payParams(str(pay, "tenderDepositPaymentId"));
            params.addProperty("tenderDepositPaymentId", str(pay, "tenderDepositPaymentId"));
            return params;
        });
        server.route("pay/searchTenderDepositPaymentResult", req ->
                WalletRoutes.paid(store, req, "tenderDepositPayments", "tenderDepositPaymentId"));
        server.route("tender/getDriverTenderList", req -> {
            JsonObject driver = store.driver(req);
            String status = req.p("signStatus");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sign : mine(store.list("tenderSigns"), driver)) {
                if (status == null || status.isEmpty() || status.equals("999") || status.equals(str(sign, "signStatus"))) {
                    JsonObject row = view(store, store.find("tenders", "tenderId", str(sign, "tenderId")), driver);
                    row.addProperty("signStatus", str(sign, "signStatus"));
                    row.addProperty("tenderType", str(row, "type"));
                    rows.add(row);
                }
            }
            return page(rows, req);
        });
        server.route("tender/getTenderOrderList", req -> {
            String status = req.p("toStatus");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : mine(store.list("tenderOrders"), store.driver(req))) {
                String s = str(order, "toStatus");
                // list filters: 999 all, 1 waiting for an answer, 2 accepted (confirmed, delivering, done)
                if (status == null || status.isEmpty() || status.equals("999") || (!status.equals("2") && status.equals(s))
                        || (status.equals("2") && (s.equals("4") || s.equals("5") || s.equals("6")))) {
                    JsonObject row = order.deepCopy();
                    JsonArray dests = order.getAsJsonArray("destinationOrderList");
                    row.addProperty("endAddr", str(dests.get(dests.size() - 1).getAsJsonObject(), "destinationAddr"));
                    rows.add(row);
                }
            }
            return page(rows, req);
        });
        server.route("tender/getTenderOrderDetail", req -> order(store, req));
        server.route("tender/driverConfirm", req -> {
            JsonObject order = order(store, req);
            if (!"1".equals(str(order, "toStatus"))) {
                throw new StandInServer.Fail("订单状态已变更");
            }
            String type = req.need("type");
            if (type.equals("0")) {
                order.addProperty("toStatus", "4");
                order.addProperty("arriveStatus", "0");
                order.addProperty("confirmTime", String.valueOf(System.currentTimeMillis()));
            } else if (type.equals("1")) {
                order.addProperty("toStatus", "2");
            } else {
                throw new StandInServer.Fail("参数错误");
            }
            return "操作成功";
        });
        server.route("tender/arriveStart", req -> {
            JsonObject order = order(store, req);
            step(order, "4", "0", "arriveStatus");
            order.addProperty("arriveStatus", "1");
            order.addProperty("arriveTime", String.valueOf(System.currentTimeMillis()));
            return "操作成功";
        });
        server.route("tender/finishStartLoading", req -> {
            JsonObject order = order(store, req);
            step(order, "4", "1", "arriveStatus");
            if (order.getAsJsonArray("startPhotoList").size() == 0) {
                throw new StandInServer.Fail("请至少上传一张装货现场图片");
            }
            addWait(order, str(order, "arriveTime"));
            order.addProperty("arriveStatus", "2");
            order.addProperty("toStatus", "5");
            order.addProperty("startTime", String.valueOf(System.currentTimeMillis()));
            return "操作成功";
        });
        server.route("tender/arriveDestination", req -> {
            JsonObject order = order(store, req);
            JsonObject dest = current(order, req);
            step(dest, null, "0", "destinationStatus");
            dest.addProperty("destinationStatus", "1");
            dest.addProperty("arriveTime", String.valueOf(System.currentTimeMillis()));
            return "操作成功";
        });
        server.route("tender/finishDestinationLoading", req -> {
            JsonObject order = order(store, req);
            JsonObject dest = current(order, req);
            step(dest, null, "1", "destinationStatus");
            if (dest.getAsJsonArray("photoUrlList").size() == 0) {
                throw new StandInServer.Fail("请至少上传一张卸货现场图片");
            }
            addWait(order, str(dest, "arriveTime"));
            dest.addProperty("destinationStatus", "2");
            if (nextDestination(order) == null) {
                finish(order);
            }
            return "操作成功";
        });
        server.route("tender/finishService", req -> {
            JsonObject order = order(store, req);
            if (!"5".equals(str(order, "toStatus")) || nextDestination(order) != null) {
                throw new StandInServer.Fail("还有未完成的目的地");
            }
            finish(order);
            return "操作成功";
        });
        server.route("tender/uploadGoodsPhoto", req -> {
            JsonObject order = order(store, req);
            JsonArray photos;
            if (req.p("doId") == null) {
                step(order, "4", "1", "arriveStatus");
                photos = order.getAsJsonArray("startPhotoList");
            } else {
                JsonObject dest = current(order, req);
                step(dest, null, "1", "destinationStatus");
                photos = dest.getAsJsonArray("photoUrlList");
            }
            if (req.files.isEmpty()) {
                throw new StandInServer.Fail("请选择图片");
            }
            if (photos.size() >= MAX_PHOTOS) {
                throw new StandInServer.Fail("最多上传" + MAX_PHOTOS + "张图片");
            }
            JsonObject pic = new JsonObject();
            pic.addProperty("pictureId", store.newId());
            pic.addProperty("pictureUrl", store.keepFile("tender/" + str(pic, "pictureId") + ".jpg", req.files.values().iterator().next()));
            photos.add(pic);
            return pic;
        });
        server.route("tender/deleteGoodsPhotoByPrimaryKey", req -> {
            String pictureId = req.need("pictureId");
            for (JsonObject order : mine(store.list("tenderOrders"), store.driver(req))) {
                if ("4".equals(str(order, "toStatus")) && "1".equals(str(order, "arriveStatus"))
                        && remove(order.getAsJsonArray("startPhotoList"), pictureId)) {
                    return "删除成功";
                }
                for (JsonElement e : order.getAsJsonArray("destinationOrderList")) {
                    JsonObject dest = e.getAsJsonObject();
                    if ("1".equals(str(dest, "destinationStatus")) && remove(dest.getAsJsonArray("photoUrlList"), pictureId)) {
                        return "删除成功";
                    }
                }
            }
            throw new StandInServer.Fail("图片不可删除");
        });
    }

    /** Test hook (the payment service's notice): the driver's intention money for the tender was paid. */
    public static void markTenderDepositPaid(Store store, String driverId, String tenderId) {
        synchronized (store) {
            for (JsonElement e : store.list("tenderDepositPayments")) {
                JsonObject pay = e.getAsJsonObject();
                if (str(pay, "driverId").equals(driverId) && str(pay, "tenderId").equals(tenderId)) {
                    pay.addProperty("paid", true);
                }
            }
        }
    }

    private static JsonObject tender(Store store, StandInServer.Req req) throws StandInServer.Fail {
        JsonObject tender = store.find("tenders", "tenderId", req.need("tenderId"));
        if (tender == null) {
            throw new StandInServer.Fail("项目不存在");
        }
        return tender;
    }

    /** The tender as the driver sees it: sign-ups counted, intention money paid or not ("1"/"0"). */
    private static JsonObject view(Store store, JsonObject tender, JsonObject driver) {
        JsonObject v = tender.deepCopy();
        int signed = 0;
        for (JsonElement e : store.list("tenderSigns")) {
            signed += str(e.getAsJsonObject(), "tenderId").equals(str(tender, "tenderId")) ? 1 : 0;
        }
        v.addProperty("signNumber", String.valueOf(signed));
        v.addProperty("depositStatus", intentionPaid(store, tender, driver) && !"0".equals(str(tender, "intentionMoney")) ? "1" : "0");
        return v;
    }

    private static JsonObject sign(Store store, JsonObject tender, JsonObject driver) {
        for (JsonObject sign : mine(store.list("tenderSigns"), driver)) {
            if (str(sign, "tenderId").equals(str(tender, "tenderId"))) {
                return sign;
            }
        }
        return null;
    }

    private static boolean intentionPaid(Store store, JsonObject tender, JsonObject driver) {
        if (WalletRoutes.money(str(tender, "intentionMoney")).signum() == 0) {
            return true;
        }
        for (JsonObject pay : mine(store.list("tenderDepositPayments"), driver)) {
            if (str(pay, "tenderId").equals(str(tender, "tenderId")) && pay.get("paid").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** The driver's tender order named by toId. */
    private static JsonObject order(Store store, StandInServer.Req req) throws StandInServer.Fail {
        JsonObject driver = store.driver(req);
        JsonObject order = store.find("tenderOrders", "toId", req.need("toId"));
        if (order == null || !str(order, "driverId").equals(str(driver, "driverId"))) {
            throw new StandInServer.Fail("订单不存在");
        }
        return order;
    }

    /** Refuses a step unless the order (or leg) has the given status and sub-status. */
    private static void step(JsonObject o, String toStatus, String status, String statusField) throws StandInServer.Fail {
        if ((toStatus != null && !toStatus.equals(str(o, "toStatus"))) || !status.equals(str(o, statusField))) {
            throw new StandInServer.Fail("订单当前状态不能进行此操作");
        }
    }

    private static JsonObject nextDestination(JsonObject order) {
        for (JsonElement e : order.getAsJsonArray("destinationOrderList")) {
            if (!"2".equals(str(e.getAsJsonObject(), "destinationStatus"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The destination doId, which must be the first one not yet unloaded of a delivering order. */
    private static JsonObject current(JsonObject order, StandInServer.Req req) throws StandInServer.Fail {
        JsonObject next = nextDestination(order);
        if (!"5".equals(str(order, "toStatus")) || next == null || !str(next, "doId").equals(req.need("doId"))) {
            throw new StandInServer.Fail("请按顺序完成各目的地");
        }
        return next;
    }

    /** Adds the minutes waited since the arrival to the order's total waiting time. */
    private static void addWait(JsonObject order, String arriveTime) {
        long minutes = arriveTime.isEmpty() ? 0 : (System.currentTimeMillis() - Long.parseLong(arriveTime)) / 60000;
        order.addProperty("totalTime", String.valueOf(Integer.parseInt("0" + str(order, "totalTime")) + minutes));
    }

    private static void finish(JsonObject order) {
        order.addProperty("toStatus", "6");
        order.addProperty("finishTime", String.valueOf(System.currentTimeMillis()));
    }

    private static boolean remove(JsonArray photos, String pictureId) {
        for (int i = 0; i < photos.size(); i++) {
            if (str(photos.get(i).getAsJsonObject(), "pictureId").equals(pictureId)) {
                photos.remove(i);
                return true;
            }
        }
        return false;
    }
}
