// Part of the stand-in backend: the driver's wallet. Deposit paid by WeChat pay (answers unpaid
// until a test marks the payment paid) and refunded, withdrawals to the bank card or WeChat (bound
// through driver/doBindWeChat, in AccountsRoutes), the bank card, and the paged bills and
// withdrawal records.
package ycyh.com.driver.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class WalletRoutes {

    /** The deposit a driver pays before grabbing orders. */
    static final String DEPOSIT = "500.00";
    /** The smallest withdrawal. */
    static final BigDecimal MIN_WITHDRAW = new BigDecimal("100");
    static final String WECHAT_CARD = "申请提现到微信";

    private WalletRoutes() {
    }

    static void register(StandInServer server, Store store) {
        server.route("pay/depositPayment", req -> {
            JsonObject driver = store.driver(req);
            if ("1".equals(str(driver, "depositStatus"))) {
                throw new StandInServer.Fail("您已缴纳押金");
            }
            if (!"2".equals(str(driver, "verifyStatus"))) {
                throw new StandInServer.Fail("请先通过身份认证");
            }
            JsonObject pay = new JsonObject();
            pay.addProperty("depositPaymentId", store.newId());
            pay.addProperty("driverId", str(driver, "driverId"));
            pay.addProperty("payMoney", DEPOSIT);
            pay.addProperty("paid", false);
            store.list("depositPayments").add(pay);
            JsonObject params = payParams(str(pay, "depositPaymentId"));
            params.addProperty("depositPaymentId", str(pay, "depositPaymentId"));
            return params;
        });
        server.route("pay/searchDepositPaymentResult", req -> paid(store, req, "depositPayments", "depositPaymentId"));
        server.route("pay/returnDepositPayment", req -> {
            JsonObject driver = store.driver(req);
            if (!"1".equals(str(driver, "depositStatus"))) {
                throw new StandInServer.Fail("您还未缴纳押金");
            }
            driver.addProperty("depositStatus", "0");
            driver.addProperty("deposit", "0");
            return true;
        });
        server.route("driver/refundApply", req -> {
            JsonObject driver = store.driver(req);
            if (str(driver, "bankIdNumber").isEmpty()) {
                throw new StandInServer.Fail("请先完善银行卡信息");
            }
            return withdraw(store, driver, req.p("refundMoney"), str(driver, "bankIdNumber"));
        });
        server.route("driver/weChatWithdraw", req -> {
            JsonObject driver = store.driver(req);
            if (str(driver, "openId").isEmpty()) {
                throw new StandInServer.Fail("请先绑定微信");
            }
            return withdraw(store, driver, req.p("money"), WECHAT_CARD);
        });
        server.route("driver/getAcRecordList", req ->
                page(mine(store.list("bills"), store.driver(req)), req));
        server.route("driver/getRefundRecordList", req ->
                page(mine(store.list("withdrawals"), store.driver(req)), req));
        server.route("driver/setDriverBankInfo", req -> {
            JsonObject driver = store.driver(req);
            if (!req.need("bankIdNumber").matches("\\d{12,19}")) {
                throw new StandInServer.Fail("银行卡号格式不正确");
            }
            if (!req.need("bankMobile").matches("1\\d{10}")) {
                throw new StandInServer.Fail("预留手机号格式不正确");
            }
            for (String field : new String[]{"bankIdNumber", "bankCity", "bankName", "branchName", "bankMobile"}) {
                driver.addProperty(field, req.need(field));
            }
            return "设置成功";
        });
    }

    /** Test hook (the payment service's notice): the driver's last deposit payment went through. */
    public static void markDepositPaid(Store store, String driverId) {
        synchronized (store) {
            List<JsonObject> pays = mine(store.list("depositPayments"), store.find("drivers", "driverId", driverId));
            if (pays.isEmpty()) {
                throw new IllegalStateException("no deposit payment started by driver " + driverId);
            }
            JsonObject last = pays.get(0);
            last.addProperty("paid", true);
            JsonObject driver = store.find("drivers", "driverId", driverId);
            driver.addProperty("depositStatus", "1");
            driver.addProperty("deposit", str(last, "payMoney"));
        }
    }

    /** Takes the amount from the balance into "to be paid out", and records it as a withdrawal and a bill. */
    private static Object withdraw(Store store, JsonObject driver, String amountText, String card) throws StandInServer.Fail {
        BigDecimal amount;
        try {
            amount = new BigDecimal(amountText.trim());
        } catch (RuntimeException e) {
            throw new StandInServer.Fail("提现金额格式不正确");
        }
        if (amount.compareTo(MIN_WITHDRAW) < 0) {
            throw new StandInServer.Fail("提现金额不能少于100元");
        }
        BigDecimal balance = money(str(driver, "balance"));
        if (amount.compareTo(balance) > 0) {
            throw new StandInServer.Fail("余额不足");
        }
        driver.addProperty("balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        driver.addProperty("toBePresent", money(str(driver, "toBePresent")).add(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        String now = String.valueOf(System.currentTimeMillis());
        String money = amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
        JsonObject record = new JsonObject();
        record.addProperty("rrId", store.newId());
        record.addProperty("driverId", str(driver, "driverId"));
        record.addProperty("refundStatus", "0");
        record.addProperty("bankIdNumber", card);
        record.addProperty("applyTime", now);
        record.addProperty("refundMoney", money);
        store.list("withdrawals").add(record);
        JsonObject bill = new JsonObject();
        bill.addProperty("driverId", str(driver, "driverId"));
        bill.addProperty("accountType", "1");
        bill.addProperty("accountMoney", money);
        bill.addProperty("remark", "提现");
        bill.addProperty("createTime", now);
        store.list("bills").add(bill);
        HomeRoutes.addMessage(store, str(driver, "driverId"), "3", "提现申请", "您申请提现" + money + "元，已提交审核。");
        return "提现申请成功";
    }

    /** Whether the driver's payment that the request names by idField (in the list of that name) went through. */
    static boolean paid(Store store, StandInServer.Req req, String list, String idField) throws StandInServer.Fail {
        JsonObject driver = store.driver(req);
        JsonObject pay = store.find(list, idField, String.valueOf(req.p(idField)));
        if (pay == null || !str(pay, "driverId").equals(str(driver, "driverId"))) {
            throw new StandInServer.Fail("支付记录不存在");
        }
        return pay.get("paid").getAsBoolean();
    }

    /** The WeChat pay parameters of a prepay order, as the pay service would sign them. */
    static JsonObject payParams(String paymentId) {
        JsonObject p = new JsonObject();
        p.addProperty("appid", "YOUR_WECHAT_APP_ID");
        p.addProperty("partnerid", "1900000109");
        // The prepay_id is built here from the payment id and the current time, unlike WeChat Pay,
        // where the prepay_id comes back from its unified order request.
        p.addProperty("prepay_id", "wx" + paymentId + System.currentTimeMillis());
        p.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is the uppercase hex of Java's String hashCode over prepay_id and nonceStr
        // only. WeChat Pay instead signs all the sorted request parameters with the merchant key,
        // by MD5 or HMAC-SHA256, so this value would not pass WeChat's own check.
        p.addProperty("sign", Integer.toHexString((str(p, "prepay_id") + str(p, "nonceStr")).hashCode()).toUpperCase());
        return p;
    }

    /** The entries of the driver, newest first (the list keeps them oldest first). */
    static List<JsonObject> mine(JsonArray list, JsonObject driver) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (driver != null && str(o, "driverId").equals(str(driver, "driverId"))) {
                out.add(0, o);
            }
        }
        return out;
    }

    /** The rows from start, at most limit (20 when not given). */
    static List<JsonObject> page(List<JsonObject> rows, StandInServer.Req req) {
        int start = Math.max(0, req.num("start", 0));
        int limit = req.num("limit", 20);
        return rows.subList(Math.min(start, rows.size()), Math.min(rows.size(), start + Math.max(0, limit)));
    }

    static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    static BigDecimal money(String text) {
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }
}
