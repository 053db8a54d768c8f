// Part of the stand-in backend: the home dashboard (work state, work city, banners, position, the Me
// menu), the driver's messages, the daily target, feedback and the lease contract reminder.
package ycyh.com.driver.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class HomeRoutes {

    /** Message types: 2 activity, 3 finance, 4 project, 5 order, 6 system. Public ones have no driverId. */
    static final String SYSTEM = "6";
    static final String FINANCE = "3";

    private HomeRoutes() {
    }

    static void register(StandInServer server, Store store) {
        server.route("driver/updateDriverStatus", req -> {
            JsonObject driver = store.driver(req);
            String status = req.need("driverStatus");
            if (!status.equals("0") && !status.equals("1")) {
                throw new StandInServer.Fail("状态错误");
            }
            if (status.equals("1") && !"2".equals(str(driver, "verifyStatus"))) {
                throw new StandInServer.Fail("请先完成司机认证");
            }
            if (status.equals("1") && !"1".equals(str(driver, "depositStatus"))) {
                throw new StandInServer.Fail("请先缴纳保证金");
            }
            driver.addProperty("driverStatus", status);
            return "修改成功";
        });
        server.route("driver/driverWorkCityUpdate", req -> {
            JsonObject driver = store.driver(req);
            JsonObject city = store.find("cities", "code", req.need("workCity"));
            if (city == null) {
                throw new StandInServer.Fail("暂未开通该城市");
            }
            driver.addProperty("workCity", str(city, "code"));
            driver.addProperty("workCityName", str(city, "city"));
            return "修改成功";
        });
        server.route("driver/updatePosition", req -> {
            JsonObject driver = store.driver(req);
            try {
                driver.addProperty("lng", Double.parseDouble(req.need("lng")));
                driver.addProperty("lat", Double.parseDouble(req.need("lat")));
            } catch (NumberFormatException e) {
                throw new StandInServer.Fail("位置错误");
            }
            driver.addProperty("positionTime", System.currentTimeMillis());
            return "上传成功";
        });
        server.route("zshopBanner/getHomePageBannerList", req -> {
            JsonObject page = new JsonObject();
            page.addProperty("total", store.list("banners").size());
            page.add("rows", store.list("banners"));
            return page;
        });
        server.route("app/menu", req -> {
            JsonArray menu = new JsonArray();
            for (JsonElement e : store.list("appMenu")) {
                if (str(e.getAsJsonObject(), "type").equals(req.p("type"))) {
                    menu.add(e);
                }
            }
            if (menu.size() == 0) {
                throw new StandInServer.Fail("暂无菜单");
            }
            return menu;
        });

        // Messages, newest first, paged by start/limit.
        server.route("driver/getDriverMessageList", req -> {
            String id = str(store.driver(req), "driverId");
            return page(store, req, m -> visibleTo(m, id));
        });
        server.route("driver/getDriverPublicMessageList", req -> {
            store.driver(req);
            String type = req.need("messageType");
            return page(store, req, m -> isPublic(m) && type.equals(str(m, "messageType")));
        });
        server.route("driver/getDriverPersonalMessageList", req -> {
            String id = str(store.driver(req), "driverId");
            String type = req.need("messageType");
            return page(store, req, m -> id.equals(str(m, "driverId")) && type.equals(str(m, "messageType")));
        });
        server.route("driver/getSystemMessageList", req -> {
            String id = str(store.driver(req), "driverId");
            return page(store, req, m -> visibleTo(m, id) && SYSTEM.equals(str(m, "messageType")));
        });
        server.route("driver/getNoticeMessageList", req -> {
            store.driver(req);
            return page(store, req, HomeRoutes::isPublic);
        });
        server.route("driver/getFinanceMessageList", req -> {
            String id = str(store.driver(req), "driverId");
            return page(store, req, m -> id.equals(str(m, "driverId")) && FINANCE.equals(str(m, "messageType")));
        });
        server.route("driver/getDriverIndexMessage", req -> {
            int count = 0;
            for (JsonElement e : store.list("messages")) {
                count += isPublic(e.getAsJsonObject()) ? 1 : 0;
            }
            return count;
        });

        // The daily target; its progress counts the driver's orders closed today (status 4) and their pay.
        server.route("driver/getDailyTask", req -> {
            JsonObject driver = store.driver(req);
            JsonObject task = todaysTask(store, str(driver, "driverId"));
            return task == null ? null : withProgress(store, task);
        });
        server.route("driver/doAddDailyTask", req -> {
            JsonObject driver = store.driver(req);
            if (todaysTask(store, str(driver, "driverId")) != null) {
                throw new StandInServer.Fail("今日目标已设置");
            }
            JsonObject task = new JsonObject();
            task.addProperty("ddtId", store.newId());
            task.addProperty("dirverId", str(driver, "driverId"));
            task.addProperty("taskDate", LocalDate.now().toString());
            setTarget(task, req);
            store.list("dailyTasks").add(task);
            return "设置成功";
        });
        server.route("driver/doUpdateDailyTask", req -> {
            JsonObject driver = store.driver(req);
            JsonObject task = todaysTask(store, str(driver, "driverId"));
            if (task == null) {
                throw new StandInServer.Fail("今日目标未设置");
            }
            setTarget(task, req);
            return "修改成功";
        });

        server.route("driver/suggestMail", req -> {
            JsonObject driver = store.driver(req);
            JsonObject mail = new JsonObject();
            mail.addProperty("suggestId", store.newId());
            mail.addProperty("driverId", str(driver, "driverId"));
            mail.addProperty("title", required(req, "title", "请选择反馈类型"));
            mail.addProperty("content", required(req, "content", "请填写反馈内容"));
            mail.addProperty("createTime", System.currentTimeMillis());
            store.list("suggestions").add(mail);
            return "提交成功";
        });

        // The lease contract of the driver (by mobile) that ends soonest.
        server.route("driver/contractRemindList", req -> {
            JsonObject driver = store.driver(req);
            JsonObject next = null;
            for (JsonElement e : store.list("contracts")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "mobile").equals(str(driver, "mobile"))
                        && (next == null || c.get("contractEndDate").getAsLong() < next.get("contractEndDate").getAsLong())) {
                    next = c;
                }
            }
            if (next == null) {
                throw new StandInServer.Fail("暂无合同提醒");
            }
            return next;
        });
    }

    /** Adds a message for one driver (driverId) or for all (driverId null); other routes may call it. */
    public static JsonObject addMessage(Store store, String driverId, String messageType, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("messageId", store.newId());
        m.addProperty("driverId", driverId == null ? "" : driverId);
        m.addProperty("messageType", messageType);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("creatTime", String.valueOf(System.currentTimeMillis()));
        m.addProperty("messageUrl", "");
        m.addProperty("messagePhoto", "");
        store.list("messages").add(m);
        return m;
    }

    static boolean isPublic(JsonObject m) {
        return str(m, "driverId").isEmpty();
    }

    static boolean visibleTo(JsonObject m, String driverId) {
        return isPublic(m) || driverId.equals(str(m, "driverId"));
    }

    static JsonArray page(Store store, StandInServer.Req req, Predicate<JsonObject> which) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.list("messages")) {
            if (which.test(e.getAsJsonObject())) {
                all.add(e.getAsJsonObject());
            }
        }
        all.sort((a, b) -> Long.compare(Long.parseLong(str(b, "creatTime")), Long.parseLong(str(a, "creatTime"))));
        int start = Math.max(0, req.num("start", 0));
        int limit = Math.max(1, req.num("limit", 20));
        JsonArray out = new JsonArray();
        for (int i = start; i < all.size() && i < start + limit; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static JsonObject todaysTask(Store store, String driverId) {
        for (JsonElement e : store.list("dailyTasks")) {
            JsonObject t = e.getAsJsonObject();
            if (driverId.equals(str(t, "dirverId")) && LocalDate.now().toString().equals(str(t, "taskDate"))) {
                return t;
            }
        }
        return null;
    }

    static void setTarget(JsonObject task, StandInServer.Req req) throws StandInServer.Fail {
        String count = required(req, "orderCount", "请输入你的接单目标");
        String money = required(req, "orderMoney", "请输入你的收入目标");
        try {
            if (Integer.parseInt(count) <= 0 || new BigDecimal(money).signum() <= 0) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            throw new StandInServer.Fail("目标须为大于0的数字");
        }
        task.addProperty("orderCount", count);
        task.addProperty("orderMoney", money);
        task.addProperty("taskPoint", required(req, "taskPoint", "请输入你的目标提示语"));
    }

    static JsonObject withProgress(Store store, JsonObject task) {
        int count = 0;
        BigDecimal money = BigDecimal.ZERO;
        for (JsonElement e : store.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "driverId").equals(str(task, "dirverId")) && "4".equals(str(o, "orderStatus"))
                    && !str(o, "closeTime").isEmpty() && isToday(Long.parseLong(str(o, "closeTime")))) {
                count++;
                money = money.add(new BigDecimal(str(o, "payMoney").isEmpty() ? "0" : str(o, "payMoney")));
            }
        }
        JsonObject out = task.deepCopy();
        out.addProperty("realCount", String.valueOf(count));
        out.addProperty("realMoney", money.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        return out;
    }

    static boolean isToday(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
    }

    static String required(StandInServer.Req req, String name, String refusal) throws StandInServer.Fail {
        String v = req.p(name);
        if (v == null || v.trim().isEmpty()) {
            throw new StandInServer.Fail(refusal);
        }
        return v;
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
