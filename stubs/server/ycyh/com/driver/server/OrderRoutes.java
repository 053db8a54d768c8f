// Part of the stand-in backend: freight orders (the order hall, grabbing and refusing, running an
// order step by step with goods photos, fees, collection and the shipper's payment, closing) and
// fleets (joining one, the leader sending an order to a driver of his fleet and following it).
package ycyh.com.driver.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Order statuses: "0" waiting (in the hall, or assigned to one driver and not yet accepted), "1"
 * taken and running, "2" fare asked for (awaiting the shipper's payment), "3" paid, "4" closed,
 * "5" cancelled by the shipper, "6" delivered (fare to be confirmed), "8" refused or cancelled by
 * the driver, "9" sent by a fleet leader to a driver of his fleet, awaiting that driver's answer.
 * While running, arriveStatus is "0" on the way to the start, "1" arrived and loading, "2" loaded;
 * each destination's destinationStatus is "0" on the way, "1" arrived and unloading, "2" done.
 * Order types: "0" real time, "1" booked, "2" assigned by a shipper's scan, "3" assigned by the
 * system, "4" sent by the fleet leader.
 */
public final class OrderRoutes {

    /** At most this many goods photos per address. */
    static final int MAX_PHOTOS = 5;
    static final String NOT_NOW = "订单当前状态不能进行此操作";

    private OrderRoutes() {
    }

    static void register(StandInServer server, Store store) {
        seed(store);

        // ---- the order hall ----
        server.route("order/getWaitOrderList", req -> {
            String city = req.p("workCityCode");
            double lng = number(req.p("lng"));
            double lat = number(req.p("lat"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(store)) {
                if ("0".equals(str(o, "orderStatus")) && (str(o, "assignId").isEmpty() || str(o, "assignId").equals(req.p("driverId")))
                        && (city == null || city.equals(str(o, "startCityCode")))) {
                    JsonObject row = o.deepCopy();
                    row.addProperty("distance", String.valueOf(distance(lng, lat, o)));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((JsonObject o) -> Long.parseLong(str(o, "orderTime"))).reversed());
            return WalletRoutes.page(rows, req);
        });
        server.route("order/getWaitOrderDetail", req -> {
            JsonObject driver = byToken(store, req);
            JsonObject o = order(store, req);
            boolean waiting = "0".equals(str(o, "orderStatus"))
                    && (str(o, "assignId").isEmpty() || str(o, "assignId").equals(id(driver)));
            boolean sentToMe = "9".equals(str(o, "orderStatus")) && str(o, "sendId").equals(id(driver));
            if (!waiting && !sentToMe) {
                throw new StandInServer.Fail("该订单已被抢或已取消");
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("lastSecond", 0);
            detail.addProperty("distance", String.valueOf(distance(number(req.p("lng")), number(req.p("lat")), o)));
            detail.add("order", o.deepCopy());
            return detail;
        });
        server.route("order/getOrder", req -> {
            store.driver(req);
            return order(store, req);
        });
        server.route("order/grabWaitOrder", req -> {
            JsonObject driver = store.driver(req);
            JsonObject o = order(store, req);
            mayTakeOrders(driver);
            if (!"0".equals(str(o, "orderStatus")) || !(str(o, "assignId").isEmpty() || str(o, "assignId").equals(id(driver)))) {
                throw new StandInServer.Fail("老铁，您下手太慢了，订单已被抢");
            }
            take(o, driver);
            HomeRoutes.addMessage(store, id(driver), "5", "抢单成功", "您已抢到订单" + str(o, "orderId") + "，请按时到达装货地点。");
            return "抢单成功";
        });
        server.route("order/grabWaitOrderScan", req -> {
            JsonObject driver = store.driver(req);
            JsonObject o = order(store, req);
            mayTakeOrders(driver);
            if ("9".equals(str(o, "orderStatus")) && str(o, "sendId").equals(id(driver))) {
                o.addProperty("refuseStatus", "1");
                o.addProperty("orderType", str(o, "fromType"));
            } else if (!"0".equals(str(o, "orderStatus")) || !str(o, "assignId").equals(id(driver))) {
                throw new StandInServer.Fail("该订单已被取消");
            }
            take(o, driver);
            return "接单成功";
        });
        server.route("control/refuseOrderWhenSystem", req -> refuse(store.driver(req), order(store, req), "3"));
        server.route("control/refuseOrderWhenScan", req -> {
            JsonObject driver = store.driver(req);
            JsonObject o = order(store, req);
            if ("9".equals(str(o, "orderStatus")) && str(o, "sendId").equals(id(driver))) {
                // Back to the leader, who may send it to another driver.
                o.addProperty("refuseStatus", "2");
                o.addProperty("orderStatus", "1");
                o.addProperty("orderType", str(o, "fromType"));
                return "拒单成功";
            }
            return refuse(driver, o, "2");
        });

        // ---- my orders and running one ----
        server.route("order/getDriverOrderList", req -> {
            JsonObject driver = store.driver(req);
            String tab = String.valueOf(req.num("status", 0));
            String statuses = "0".equals(tab) ? "12369" : "1".equals(tab) ? "4" : "58";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(store)) {
                String status = str(o, "orderStatus");
                boolean mine = id(driver).equals(str(o, "driverId")) || "9".equals(status) && id(driver).equals(str(o, "leaderId"));
                if (mine && status.length() == 1 && statuses.contains(status)) {
                    rows.add(o);
                }
            }
            rows.sort(Comparator.comparing((JsonObject o) -> Long.parseLong(str(o, "startTime").isEmpty() ? "0" : str(o, "startTime"))).reversed());
            return WalletRoutes.page(rows, req);
        });
        server.route("order/getDriverOrderDetail", req -> mine(store, req));
        server.route("control/arriveStartAddr", req -> {
            JsonObject o = running(store, req);
            step(o, "arriveStatus", "0", "1");
            o.addProperty("arriveTime", now());
            return "已到达起点";
        });
        server.route("control/finishStartLoading", req -> {
            JsonObject o = running(store, req);
            if ("1".equals(str(o, "arriveStatus")) && o.getAsJsonArray("startPhotoList").size() == 0) {
                throw new StandInServer.Fail("请至少上传一张装货现场图片");
            }
            step(o, "arriveStatus", "1", "2");
            return "装货完成";
        });
        server.route("control/arriveDestination", req -> {
            JsonObject o = running(store, req);
            JsonObject d = destination(o, req);
            step(d, "destinationStatus", "0", "1");
            d.addProperty("arriveTime", now());
            return "已到达目的地";
        });
        server.route("control/finishDestinationLoading", req -> {
            JsonObject o = running(store, req);
            JsonObject d = destination(o, req);
            if ("1".equals(str(d, "destinationStatus")) && d.getAsJsonArray("photoUrlList").size() == 0) {
                throw new StandInServer.Fail("请至少上传一张卸货现场图片");
            }
            step(d, "destinationStatus", "1", "2");
            if (next(o) == null) {
                o.addProperty("orderStatus", "6");
                o.addProperty("finishTime", now());
            }
            return "卸货完成";
        });
        server.route("control/uploadGoodsPhoto", req -> {
            JsonObject o = running(store, req);
            JsonArray photos = photos(o, req.p("doId"));
            if (photos == null) {
                throw new StandInServer.Fail("请到达后再上传现场图片");
            }
            if (photos.size() >= MAX_PHOTOS) {
                throw new StandInServer.Fail("最多上传" + MAX_PHOTOS + "张图片");
            }
            byte[] file = req.files.get("file");
            if (file == null || file.length == 0) {
                throw new StandInServer.Fail("请选择图片");
            }
            JsonObject pic = new JsonObject();
            pic.addProperty("pictureId", store.newId());
            pic.addProperty("pictureUrl", "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(file));
            photos.add(pic);
            return pic.get("pictureId").getAsString();
        });
        server.route("control/deleteGoodsPhotoByPrimaryKey", req -> {
            JsonObject driver = store.driver(req);
            String pictureId = req.need("pictureId");
            for (JsonObject o : orders(store)) {
                if (!id(driver).equals(str(o, "driverId")) || !"1".equals(str(o, "orderStatus"))) {
                    continue;
                }
                List<JsonArray> open = new ArrayList<>();
                if ("1".equals(str(o, "arriveStatus"))) {
                    open.add(o.getAsJsonArray("startPhotoList"));
                }
                JsonObject d = next(o);
                if ("2".equals(str(o, "arriveStatus")) && d != null && "1".equals(str(d, "destinationStatus"))) {
                    open.add(d.getAsJsonArray("photoUrlList"));
                }
                for (JsonArray photos : open) {
                    for (int i = 0; i < photos.size(); i++) {
                        if (pictureId.equals(str(photos.get(i).getAsJsonObject(), "pictureId"))) {
                            photos.remove(i);
                            return "删除成功";
                        }
                    }
                }
            }
            throw new StandInServer.Fail("图片不存在或已不能删除");
        });
        server.route("order/doOrderAbnormal", req -> {
            JsonObject o = running(store, req);
            JsonObject report = new JsonObject();
            for (String field : new String[]{"driverLng", "driverLat", "endLng", "endLat", "orderAddrType"}) {
                report.addProperty(field, req.need(field));
            }
            report.addProperty("createTime", now());
            o.getAsJsonArray("abnormalList").add(report);
            return "上报成功";
        });
        server.route("order/driverCancelOrder", req -> {
            JsonObject o = running(store, req);
            if ("2".equals(str(o, "arriveStatus"))) {
                throw new StandInServer.Fail("货物已装车，不能取消订单");
            }
            o.addProperty("orderStatus", "8");
            o.addProperty("cancelTime", now());
            return "取消成功";
        });

        // ---- settling ----
        server.route("control/updateOtherMoney", req -> {
            JsonObject o = mine(store, req);
            if (!"6".equals(str(o, "orderStatus"))) {
                throw new StandInServer.Fail(NOT_NOW);
            }
            JsonObject fees = new JsonObject();
            for (String field : new String[]{"carryMoney", "bridgeMoney", "fuelMoney", "otherMoney"}) {
                String v = req.p(field);
                if (v != null && !v.matches("\\d+(\\.\\d{1,2})?")) {
                    throw new StandInServer.Fail("费用格式不正确");
                }
                fees.addProperty(field, v == null ? "0" : v);
            }
            o.add("otherMoney", fees);
            total(o);
            return "修改成功";
        });
        server.route("control/initiateCollection", req -> {
            JsonObject o = mine(store, req);
            if (!"6".equals(str(o, "orderStatus"))) {
                throw new StandInServer.Fail(NOT_NOW);
            }
            o.addProperty("orderStatus", "2");
            return "已发起收款";
        });
        server.route("order/getPayQrcode", req -> {
            JsonObject o = mine(store, req);
            if (!"2".equals(str(o, "orderStatus"))) {
                throw new StandInServer.Fail("订单不在待支付状态");
            }
            return payCode(str(o, "orderId") + ":" + str(o, "totalMoney"));
        });
        server.route("appUser/payAppOrder", req -> {
            JsonObject shipper = store.find("shippers", "appUserId", String.valueOf(req.p("appUserId")));
            if (shipper == null || !str(shipper, "tokenId").equals(req.p("tokenId"))) {
                throw new StandInServer.Fail(Store.LOGIN_EXPIRED, Store.LOGIN_EXPIRED_TEXT);
            }
            JsonObject o = order(store, req);
            if (!str(o, "userId").equals(str(shipper, "appUserId"))) {
                throw new StandInServer.Fail("订单不存在");
            }
            if (!"2".equals(str(o, "orderStatus"))) {
                throw new StandInServer.Fail("订单不在待支付状态");
            }
            o.addProperty("orderStatus", "3");
            o.addProperty("payStatus", "1");
            o.addProperty("payMoney", str(o, "totalMoney"));
            o.addProperty("payTime", now());
            return "支付成功";
        });
        server.route("order/driverCloseOrder", req -> {
            JsonObject driver = store.driver(req);
            JsonObject o = mine(store, req);
            if ("2".equals(str(o, "orderStatus"))) {
                throw new StandInServer.Fail("用户还未支付，不能完成订单");
            }
            if (!"3".equals(str(o, "orderStatus"))) {
                throw new StandInServer.Fail(NOT_NOW);
            }
            o.addProperty("orderStatus", "4");
            o.addProperty("closeTime", now());
            BigDecimal pay = WalletRoutes.money(str(o, "payMoney"));
            driver.addProperty("balance", WalletRoutes.money(str(driver, "balance")).add(pay).setScale(2, RoundingMode.HALF_UP).toPlainString());
            driver.addProperty("totalMoney", WalletRoutes.money(str(driver, "totalMoney")).add(pay).setScale(2, RoundingMode.HALF_UP).toPlainString());
            JsonObject bill = new JsonObject();
            bill.addProperty("driverId", id(driver));
            bill.addProperty("accountType", "0");
            bill.addProperty("accountMoney", pay.setScale(2, RoundingMode.HALF_UP).toPlainString());
            bill.addProperty("orderType", "1".equals(str(o, "orderType")) ? "预约订单" : "实时订单");
            bill.addProperty("orderId", str(o, "orderId"));
            bill.addProperty("remark", "用户支付收入");
            bill.addProperty("createTime", now());
            store.list("bills").add(bill);
            return "订单已完成";
        });

        // ---- fleets ----
        server.route("driver/getCompanyGroupByGroupName", req -> {
            store.driver(req);
            String name = req.need("groupName").trim();
            for (JsonElement e : store.list("companyGroups")) {
                if (str(e.getAsJsonObject(), "groupName").contains(name)) {
                    return joinTeam(e.getAsJsonObject());
                }
            }
            return null;
        });
        server.route("driver/getCompanyGroup", req -> {
            JsonObject driver = store.driver(req);
            JsonObject group = store.find("companyGroups", "cgId", str(driver, "cgId"));
            return group == null ? null : joinTeam(group);
        });
        server.route("driver/driverBindGroup", req -> {
            JsonObject driver = store.driver(req);
            if (!"0".equals(str(driver, "cgId"))) {
                throw new StandInServer.Fail("您已加入车队，请先退出当前车队");
            }
            JsonObject group = store.find("companyGroups", "cgId", req.need("cgId"));
            if (group == null || !str(group, "userId").equals(req.p("userId")) || !str(group, "groupName").equals(req.p("groupName"))) {
                throw new StandInServer.Fail("车队信息有误");
            }
            driver.addProperty("cgId", str(group, "cgId"));
            JsonObject companyUser = joinTeam(group);
            companyUser.remove("userId");
            driver.add("companyUser", companyUser);
            return "加入成功";
        });
        server.route("driver/driverUnbindGroup", req -> {
            JsonObject driver = store.driver(req);
            if ("0".equals(str(driver, "cgId")) || !str(driver, "cgId").equals(req.p("cgId"))) {
                throw new StandInServer.Fail("您不在该车队");
            }
            if (driver.get("cgLeader").getAsInt() == 1) {
                throw new StandInServer.Fail("车队长不能退出车队");
            }
            driver.addProperty("cgId", "0");
            driver.remove("companyUser");
            return "已退出车队";
        });
        server.route("driver/list", req -> {
            JsonObject leader = leader(store, req);
            String keyword = req.p("keyword") == null ? "" : req.p("keyword").trim();
            double lng = number(req.p("lng"));
            double lat = number(req.p("lat"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.list("drivers")) {
                JsonObject d = e.getAsJsonObject();
                String text = str(d, "driverName") + str(d, "plateNum") + str(d, "mobile") + str(d, "modelName");
                if (d != leader && str(d, "cgId").equals(str(leader, "cgId")) && text.contains(keyword)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("driverId", id(d));
                    row.addProperty("driverName", str(d, "driverName"));
                    row.addProperty("platenum", str(d, "plateNum"));
                    row.addProperty("mobile", str(d, "mobile"));
                    row.addProperty("modelName", str(d, "modelName"));
                    row.addProperty("tadayOrder", String.valueOf(todayOrders(store, d)));
                    row.addProperty("driverLng", str(d, "lng"));
                    row.addProperty("driverLat", str(d, "lat"));
                    row.addProperty("distance", BigDecimal.valueOf(metres(lng, lat, number(str(d, "lng")), number(str(d, "lat"))), 3)
                            .setScale(1, RoundingMode.HALF_UP).toPlainString());
                    row.addProperty("driverStatus", (int) number(str(d, "driverStatus")));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((JsonObject o) -> new BigDecimal(str(o, "distance"))));
            int limit = Math.max(1, req.num("limit", 20));
            int from = Math.max(0, req.num("page", 1) - 1) * limit;
            JsonObject page = new JsonObject();
            page.addProperty("total", rows.size());
            JsonArray data = new JsonArray();
            for (JsonObject row : rows.subList(Math.min(from, rows.size()), Math.min(rows.size(), from + limit))) {
                data.add(row);
            }
            page.add("data", data);
            return page;
        });
        server.route("order/leaderSendOrder", req -> {
            JsonObject leader = leader(store, req);
            JsonObject o = order(store, req);
            JsonObject target = store.find("drivers", "driverId", req.need("sendId"));
            if (target == null || target == leader || !str(target, "cgId").equals(str(leader, "cgId"))) {
                throw new StandInServer.Fail("只能指派给本车队的司机");
            }
            if (!id(leader).equals(str(o, "driverId")) || !"1".equals(str(o, "orderStatus")) || !"0".equals(str(o, "arriveStatus"))) {
                throw new StandInServer.Fail("该订单不能指派");
            }
            o.addProperty("leaderId", id(leader));
            o.addProperty("sendId", id(target));
            o.addProperty("sendTime", now());
            o.addProperty("refuseStatus", "0");
            o.addProperty("fromType", str(o, "orderType"));
            o.addProperty("orderType", "4");
            o.addProperty("orderStatus", "9");
            return "指派成功";
        });
        server.route("order/leaderOrderStatus", req -> {
            JsonObject leader = store.driver(req);
            JsonObject o = order(store, req);
            if (!id(leader).equals(str(o, "leaderId"))) {
                throw new StandInServer.Fail("订单不存在");
            }
            JsonObject target = store.find("drivers", "driverId", str(o, "sendId"));
            JsonObject status = new JsonObject();
            status.addProperty("driverId", id(target));
            status.addProperty("driverName", str(target, "driverName"));
            status.addProperty("platenum", str(target, "plateNum"));
            status.addProperty("mobile", str(target, "mobile"));
            status.addProperty("modelName", str(target, "modelName"));
            status.addProperty("driverLng", str(target, "lng"));
            status.addProperty("driverLat", str(target, "lat"));
            status.addProperty("startLng", str(o, "startLng"));
            status.addProperty("startLat", str(o, "startLat"));
            status.addProperty("sendTime", str(o, "sendTime"));
            status.addProperty("refuseStatus", str(o, "refuseStatus"));
            status.addProperty("driverStatus", 2);
            return status;
        });
        server.route("order/leaderCancelOrder", req -> {
            JsonObject leader = store.driver(req);
            JsonObject o = order(store, req);
            if (!id(leader).equals(str(o, "leaderId")) || !"9".equals(str(o, "orderStatus"))) {
                throw new StandInServer.Fail("司机已处理该指派，不能取消");
            }
            o.addProperty("refuseStatus", "3");
            o.addProperty("orderStatus", "1");
            o.addProperty("orderType", str(o, "fromType"));
            return "取消指派成功";
        });
    }

    // ---- seed and shapes ----

    /**
     * Adds the drivers of this part to the seeded ones, gives each driver a fleet field ("0" = no
     * fleet), and completes the seeded orders: times from minutes ago, the fields every order has,
     * fees and totals from the order's car model.
     */
    private static void seed(Store store) {
        for (JsonElement e : store.list("orderDrivers")) {
            if (store.find("drivers", "driverId", str(e.getAsJsonObject(), "driverId")) == null) {
                store.list("drivers").add(e.getAsJsonObject());
            }
        }
        for (JsonElement e : store.list("drivers")) {
            JsonObject d = e.getAsJsonObject();
            if (!d.has("cgId")) {
                d.addProperty("cgId", "0");
            }
            JsonObject group = store.find("companyGroups", "cgId", str(d, "cgId"));
            if (group != null && !d.has("companyUser")) {
                JsonObject companyUser = joinTeam(group);
                companyUser.remove("userId");
                d.add("companyUser", companyUser);
            }
        }
        long now = System.currentTimeMillis();
        for (JsonObject o : orders(store)) {
            long created = now - 60000L * (o.has("minutesAgo") ? o.get("minutesAgo").getAsLong() : 0);
            o.remove("minutesAgo");
            defaults(o, "createTime", String.valueOf(created));
            defaults(o, "orderTime", String.valueOf(created));
            for (String field : new String[]{"driverId", "assignId", "remark", "startAddrDetail", "endAddrDetail", "arriveTime",
                    "confirmTime", "startTime", "finishTime", "payTime", "closeTime", "weights", "multiDestination"}) {
                defaults(o, field, "");
            }
            for (String field : new String[]{"couponId", "couponMoney", "discountMoney", "extraMoney", "timeMoney", "totalTime",
                    "beyondMoney", "beyondKm", "evaluateScore", "evaluateStatus", "payStatus", "arriveStatus", "payMoney"}) {
                defaults(o, field, "0");
            }
            defaults(o, "orderType", "0");
            defaults(o, "orderStatus", "0");
            for (String list : new String[]{"extraDemandList", "placeOrderInfoList", "startPhotoList", "abnormalList"}) {
                if (!o.has(list)) {
                    o.add(list, new JsonArray());
                }
            }
            int n = 0;
            for (JsonElement e : o.getAsJsonArray("destinationOrderList")) {
                JsonObject d = e.getAsJsonObject();
                defaults(d, "doId", str(o, "orderId") + "-" + (++n));
                defaults(d, "destinationStatus", "0");
                defaults(d, "destinationAddrDetail", "");
                defaults(d, "arriveTime", "");
                if (!d.has("photoUrlList")) {
                    d.add("photoUrlList", new JsonArray());
                }
            }
            JsonArray destinations = o.getAsJsonArray("destinationOrderList");
            JsonObject last = destinations.get(destinations.size() - 1).getAsJsonObject();
            defaults(o, "endAddr", str(last, "destinationAddr"));
            defaults(o, "endAddrDetail", str(last, "destinationAddrDetail"));
            if (n > 1) {
                o.addProperty("multiDestination", "1");
            }
            model(store, o);
            if (!o.has("otherMoney")) {
                JsonObject fees = new JsonObject();
                for (String field : new String[]{"carryMoney", "bridgeMoney", "fuelMoney", "otherMoney"}) {
                    fees.addProperty(field, "0");
                }
                o.add("otherMoney", fees);
            }
            total(o);
        }
    }

    /** The car model's name, free waiting time and prices; the start price and km fare from the order's km. */
    private static void model(Store store, JsonObject o) {
        for (JsonElement type : store.list("carModels")) {
            for (JsonElement m : type.getAsJsonObject().getAsJsonArray("carModelList")) {
                JsonObject model = m.getAsJsonObject();
                if (str(model, "cmId").equals(str(o, "cmId"))) {
                    defaults(o, "modelName", str(model, "modelName"));
                    defaults(o, "initMoney", str(model, "initMoney"));
                    defaults(o, "initKm", str(model, "initKm"));
                    defaults(o, "kmPrice", str(model, "kmPrice"));
                    defaults(o, "timeFree", str(model, "timeFree"));
                    defaults(o, "timePrice", str(model, "timePrice"));
                    BigDecimal beyondKm = WalletRoutes.money(str(o, "orderKm")).subtract(WalletRoutes.money(str(o, "initKm"))).max(BigDecimal.ZERO);
                    o.addProperty("beyondKm", beyondKm.toPlainString());
                    o.addProperty("beyondMoney", beyondKm.multiply(WalletRoutes.money(str(o, "kmPrice"))).setScale(2, RoundingMode.HALF_UP).toPlainString());
                }
            }
        }
        for (String field : new String[]{"modelName", "initMoney", "initKm", "kmPrice", "timeFree", "timePrice", "orderKm"}) {
            defaults(o, field, "0");
        }
    }

    /** totalMoney: start price + beyond-km fare + mark-up + waiting fee + the extra fees - the coupon. */
    static void total(JsonObject o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String field : new String[]{"initMoney", "beyondMoney", "extraMoney", "timeMoney"}) {
            sum = sum.add(WalletRoutes.money(str(o, field)));
        }
        JsonObject fees = o.getAsJsonObject("otherMoney");
        for (String field : new String[]{"carryMoney", "bridgeMoney", "fuelMoney", "otherMoney"}) {
            sum = sum.add(WalletRoutes.money(str(fees, field)));
        }
        sum = sum.subtract(WalletRoutes.money(str(o, "discountMoney"))).max(BigDecimal.ZERO);
        o.addProperty("totalMoney", sum.setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    private static JsonObject joinTeam(JsonObject group) {
        JsonObject t = new JsonObject();
        for (String field : new String[]{"userId", "cgId", "groupName", "chargePeople", "mobile", "companyName"}) {
            t.addProperty(field, str(group, field));
        }
        return t;
    }

    /** A PNG of the payment code: a grid of cells drawn from the payload's bits (a placeholder, not a scannable QR). */
    static String payCode(String payload) {
        int cells = 21;
        int size = 8;
        BufferedImage img = new BufferedImage(cells * size, cells * size, BufferedImage.TYPE_INT_RGB);
        int hash = payload.hashCode();
        for (int y = 0; y < cells; y++) {
            for (int x = 0; x < cells; x++) {
                boolean finder = (x < 7 || x >= cells - 7) && y < 7 || x < 7 && y >= cells - 7;
                boolean dark = finder ? (Math.min(Math.min(x, y), Math.min(Math.abs(x - (x < 7 ? 6 : cells - 7)), Math.abs(y - (y < 7 ? 6 : cells - 7)))) != 1)
                        : Integer.bitCount((x * 31 + y * 17) ^ hash) % 2 == 0;
                int rgb = dark ? Color.BLACK.getRGB() : Color.WHITE.getRGB();
                for (int i = 0; i < size; i++) {
                    for (int j = 0; j < size; j++) {
                        img.setRGB(x * size + i, y * size + j, rgb);
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }

    // ---- rules ----

    /** The deposit and verification gates of taking an order. */
    private static void mayTakeOrders(JsonObject driver) throws StandInServer.Fail {
        if (!"2".equals(str(driver, "verifyStatus"))) {
            throw new StandInServer.Fail("您的资料还未审核通过，不能接单");
        }
        if (!"1".equals(str(driver, "depositStatus"))) {
            throw new StandInServer.Fail("请先缴纳押金，方可抢单！");
        }
    }

    private static void take(JsonObject o, JsonObject driver) {
        o.addProperty("driverId", id(driver));
        o.addProperty("orderStatus", "1");
        o.addProperty("arriveStatus", "0");
        o.addProperty("confirmTime", now());
        o.addProperty("startTime", now());
    }

    /** The driver refuses an order of the given type assigned to him while it still waits. */
    private static String refuse(JsonObject driver, JsonObject o, String type) throws StandInServer.Fail {
        if (!"0".equals(str(o, "orderStatus")) || !type.equals(str(o, "orderType")) || !str(o, "assignId").equals(id(driver))) {
            throw new StandInServer.Fail("该订单已被取消");
        }
        o.addProperty("driverId", id(driver));
        o.addProperty("orderStatus", "8");
        o.addProperty("cancelTime", now());
        return "拒单成功";
    }

    /** Moves field from one value to the next, or refuses a step out of order. */
    private static void step(JsonObject o, String field, String from, String to) throws StandInServer.Fail {
        if (!from.equals(str(o, field))) {
            throw new StandInServer.Fail(NOT_NOW);
        }
        o.addProperty(field, to);
    }

    /** The first destination not yet done, or null when all are. */
    private static JsonObject next(JsonObject o) {
        for (JsonElement e : o.getAsJsonArray("destinationOrderList")) {
            if (!"2".equals(str(e.getAsJsonObject(), "destinationStatus"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The destination doId, which must be the next one once the goods are loaded. */
    private static JsonObject destination(JsonObject o, StandInServer.Req req) throws StandInServer.Fail {
        JsonObject d = next(o);
        if (!"2".equals(str(o, "arriveStatus")) || d == null || !str(d, "doId").equals(req.p("doId"))) {
            throw new StandInServer.Fail(NOT_NOW);
        }
        return d;
    }

    /** The photo list open for uploads: the start's while loading, the next destination's while unloading. */
    private static JsonArray photos(JsonObject o, String doId) {
        if (doId == null || doId.isEmpty()) {
            return "1".equals(str(o, "arriveStatus")) ? o.getAsJsonArray("startPhotoList") : null;
        }
        JsonObject d = next(o);
        return "2".equals(str(o, "arriveStatus")) && d != null && doId.equals(str(d, "doId"))
                && "1".equals(str(d, "destinationStatus")) ? d.getAsJsonArray("photoUrlList") : null;
    }

    // ---- look-ups ----

    static List<JsonObject> orders(Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("orders")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject order(Store store, StandInServer.Req req) throws StandInServer.Fail {
        JsonObject o = store.find("orders", "orderId", req.need("orderId"));
        if (o == null) {
            throw new StandInServer.Fail("订单不存在");
        }
        return o;
    }

    /** An order of the requesting driver (or one he sent to a driver of his fleet). */
    private static JsonObject mine(Store store, StandInServer.Req req) throws StandInServer.Fail {
        JsonObject driver = store.driver(req);
        JsonObject o = order(store, req);
        if (!id(driver).equals(str(o, "driverId")) && !id(driver).equals(str(o, "leaderId"))) {
            throw new StandInServer.Fail("订单不存在");
        }
        return o;
    }

    /** An order the requesting driver is running (taken, not yet delivered). */
    private static JsonObject running(Store store, StandInServer.Req req) throws StandInServer.Fail {
        JsonObject o = mine(store, req);
        if (!"1".equals(str(o, "orderStatus")) || !id(store.driver(req)).equals(str(o, "driverId"))) {
            throw new StandInServer.Fail(NOT_NOW);
        }
        return o;
    }

    /** The driver a tokenId names (some calls carry no driverId). */
    private static JsonObject byToken(Store store, StandInServer.Req req) throws StandInServer.Fail {
        JsonObject d = store.find("drivers", "tokenId", String.valueOf(req.p("tokenId")));
        if (d == null) {
            throw new StandInServer.Fail(Store.LOGIN_EXPIRED, Store.LOGIN_EXPIRED_TEXT);
        }
        return d;
    }

    private static JsonObject leader(Store store, StandInServer.Req req) throws StandInServer.Fail {
        JsonObject d = store.driver(req);
        if (!d.has("cgLeader") || d.get("cgLeader").getAsInt() != 1) {
            throw new StandInServer.Fail("您不是车队长，不能指派订单");
        }
        return d;
    }

    private static int todayOrders(Store store, JsonObject driver) {
        long dayStart = System.currentTimeMillis() - System.currentTimeMillis() % 86400000L;
        int n = 0;
        for (JsonObject o : orders(store)) {
            if (id(driver).equals(str(o, "driverId")) && !str(o, "startTime").isEmpty() && Long.parseLong(str(o, "startTime")) >= dayStart) {
                n++;
            }
        }
        return n;
    }

    // ---- small helpers ----

    private static String id(JsonObject driver) {
        return str(driver, "driverId");
    }

    static String str(JsonObject o, String field) {
        return WalletRoutes.str(o, field);
    }

    private static void defaults(JsonObject o, String field, String value) {
        if (!o.has(field) || o.get(field).isJsonNull()) {
            o.addProperty(field, value);
        }
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Metres from lng/lat to the order's start (0 when no position is given). */
    private static long distance(double lng, double lat, JsonObject o) {
        return lng == 0 && lat == 0 ? 0 : metres(lng, lat, number(str(o, "startLng")), number(str(o, "startLat")));
    }

    static long metres(double lng1, double lat1, double lng2, double lat2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
