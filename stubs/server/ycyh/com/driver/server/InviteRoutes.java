// Part of the stand-in backend: the invite campaigns. The driver anniversary campaign (invitees by
// type, reward totals, prize winners, share count) and the promoter programme (quick login by SMS
// code, figures and invitees, WeChat binding, withdrawals and their records).
package ycyh.com.driver.server;

import static ycyh.com.driver.server.WalletRoutes.page;
import static ycyh.com.driver.server.WalletRoutes.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class InviteRoutes {

    private InviteRoutes() {
    }

    static void register(StandInServer server, Store store) {
        server.route("celebrate/getInviteeRegistList", req -> {
            String type = req.need("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.list("invitees")) {
                JsonObject i = e.getAsJsonObject();
                if (str(i, "driverId").equals(req.p("driverId")) && (type.equals("999") || type.equals(str(i, "type")))) {
                    rows.add(i);
                }
            }
            return rows;
        });
        server.route("celebrate/getInviteeMoneyInfo", req -> {
            int count = 0;
            double got = 0;
            double onRoad = 0;
            for (JsonElement e : store.list("invitees")) {
                JsonObject i = e.getAsJsonObject();
                if (str(i, "driverId").equals(req.need("driverId"))) {
                    int reward = driverReward(i.get("status").getAsInt());
                    count++;
                    got += reward;
                    onRoad += reward == 0 ? 8 : 0;
                }
            }
            JsonObject money = new JsonObject();
            money.addProperty("count", count);
            money.addProperty("getMoney", got);
            money.addProperty("onRoadMoney", onRoad);
            return money;
        });
        server.route("celebrate/getPageList", req -> store.list("prizes"));
        server.route("promoter/getPageList", req -> store.list("prizes"));
        server.route("celebrate/getVariable", req -> {
            JsonObject variable = new JsonObject();
            variable.addProperty("variable", "1"); // the campaign is on
            return variable;
        });
        server.route("celebrate/doInviteeH5", req -> {
            JsonObject driver = store.find("drivers", "driverId", req.need("driverId"));
            if (driver == null) {
                throw new StandInServer.Fail("司机不存在");
            }
            driver.addProperty("inviteShares", driver.has("inviteShares") ? driver.get("inviteShares").getAsInt() + 1 : 1);
            return true;
        });
        server.route("celebrate/createQRCode", req -> "https://app.example/webpage/#/invitation?driverId=" + req.need("driverId"));

        server.route("user/getCode", req -> {
            store.sendCode(AccountRoutes.mobile(req), req.need("serviceName"));
            return "验证码已发送";
        });
        server.route("promoter/promoterLogin", req -> {
            String mobile = AccountRoutes.mobile(req);
            store.useCode(mobile, req.p("mcode"), "promoter");
            JsonObject promoter = store.find("promoters", "mobile", mobile);
            if (promoter == null) {
                promoter = new JsonObject();
                promoter.addProperty("promoterId", "P" + store.newId());
                promoter.addProperty("mobile", mobile);
                promoter.addProperty("name", "");
                promoter.addProperty("promoterStatus", 1);
                promoter.addProperty("totalMoney", 0);
                promoter.addProperty("balance", 0);
                promoter.addProperty("openId", "");
                store.list("promoters").add(promoter);
            }
            promoter.addProperty("tokenId", UUID.randomUUID().toString().replace("-", ""));
            return view(store, promoter);
        });
        server.route("promoter/getPromoterById", req -> view(store, promoter(store, req)));
        server.route("promoter/getInviteeListById", req -> {
            JsonObject promoter = promoter(store, req);
            String type = req.need("inviteeType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : invitees(store, promoter)) {
                if (type.equals("999") || type.equals(str(i, "inviteeType"))) {
                    rows.add(i);
                }
            }
            return rows;
        });
        server.route("promoter/doBindWeChat", req -> {
            JsonObject promoter = promoter(store, req);
            promoter.addProperty("openId", req.need("openId"));
            return "绑定成功";
        });
        server.route("promoter/doPromoterRefund", req -> {
            JsonObject promoter = promoter(store, req);
            int amount = req.num("refundMoney", 0);
            if (str(promoter, "openId").isEmpty()) {
                throw new StandInServer.Fail("请先绑定微信");
            }
            if (amount <= 0) {
                throw new StandInServer.Fail("提现金额不正确");
            }
            if (amount > promoter.get("balance").getAsInt()) {
                throw new StandInServer.Fail("余额不足");
            }
            promoter.addProperty("balance", promoter.get("balance").getAsInt() - amount);
            JsonObject record = new JsonObject();
            record.addProperty("promoterId", str(promoter, "promoterId"));
            record.addProperty("mobile", str(promoter, "mobile"));
            record.addProperty("refundStatus", 0);
            record.addProperty("refundMoney", String.valueOf(amount));
            record.addProperty("applyTime", String.valueOf(System.currentTimeMillis()));
            store.list("promoterRefunds").add(record);
            return true;
        });
        server.route("promoter/getPromoterRefund", req -> page(refunds(store, promoter(store, req), null, null, null), req));
        server.route("promoterRefund/selectPromoterRefundList", req -> page(refunds(store, promoter(store, req),
                req.p("refundStatus"), req.p("startTime"), req.p("endTime")), req));
    }

    /** The reward in yuan an invitee of the driver campaign has earned at this status. */
    static int driverReward(int status) {
        return status == 1 ? 8 : status == 2 ? 26 : status == 3 ? 56 : status == 5 ? 10 : 0;
    }

    /** The reward in yuan a promoter's invitee has earned: drivers (type 0) and users (type 1). */
    static int promoterReward(int type, int status) {
        return type == 0 && status == 2 ? 10 : type == 0 && status == 4 ? 20 : type == 1 && status == 3 ? 10 : 0;
    }

    private static JsonObject promoter(Store store, StandInServer.Req req) throws StandInServer.Fail {
        String id = req.p("promoterId");
        if (id == null || id.isEmpty()) {
            throw new StandInServer.Fail("参数不能为空");
        }
        JsonObject promoter = store.find("promoters", "promoterId", id);
        if (promoter == null) {
            throw new StandInServer.Fail("系统错误");
        }
        return promoter;
    }

    private static List<JsonObject> invitees(Store store, JsonObject promoter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("promoterInvitees")) {
            if (str(e.getAsJsonObject(), "promoterId").equals(str(promoter, "promoterId"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The promoter with the invitation figures: in progress (road), rewarded (success) and earned (get). */
    private static JsonObject view(Store store, JsonObject promoter) {
        JsonObject v = promoter.deepCopy();
        int road = 0, success = 0, got = 0, users = 0, drivers = 0;
        for (JsonObject i : invitees(store, promoter)) {
            int type = i.get("inviteeType").getAsInt();
            int reward = promoterReward(type, i.get("inviteeStatus").getAsInt());
            road += reward == 0 ? 1 : 0;
            success += reward == 0 ? 0 : 1;
            got += reward;
            users += type == 1 ? 1 : 0;
            drivers += type == 0 ? 1 : 0;
        }
        v.addProperty("road", String.valueOf(road));
        v.addProperty("success", String.valueOf(success));
        v.addProperty("get", String.valueOf(got));
        v.addProperty("userCount", String.valueOf(users));
        v.addProperty("driverCount", String.valueOf(drivers));
        return v;
    }

    /** The promoter's withdrawals, newest first, filtered by status and by apply time (ms) when given. */
    private static List<JsonObject> refunds(Store store, JsonObject promoter, String status, String from, String to) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("promoterRefunds")) {
            JsonObject r = e.getAsJsonObject();
            long applied = Long.parseLong(str(r, "applyTime"));
            if (str(r, "promoterId").equals(str(promoter, "promoterId"))
                    && (status == null || status.isEmpty() || status.equals(str(r, "refundStatus")))
                    && (from == null || from.isEmpty() || applied >= Long.parseLong(from))
                    && (to == null || to.isEmpty() || applied <= Long.parseLong(to))) {
                rows.add(0, r);
            }
        }
        return rows;
    }
}
