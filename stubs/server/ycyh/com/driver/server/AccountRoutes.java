// Part of the stand-in backend: version check, cities, SMS codes, login and the driver's record.
package ycyh.com.driver.server;

import com.google.gson.JsonObject;

final class AccountRoutes {

    private AccountRoutes() {
    }

    /** The check code the app sends with user/getCodeByMobile, computed as the app computes it. */
    static long checkCode(String mobile) {
        long phoneNumber = Long.parseLong(mobile.trim());
        int middleDigits = Integer.parseInt(mobile.substring(3, 7));
        int divisor = middleDigits << 3 | middleDigits << 4 & middleDigits << 5;
        return phoneNumber % divisor;
    }

    static void register(StandInServer server, Store store) {
        server.route("driver/getSysVersion", req -> store.object("version"));
        server.route("driver/getCityCodeList", req -> store.list("cities"));

        server.route("code/getMcodeByMobile", req -> {
            store.sendCode(mobile(req), req.need("serviceName"));
            return "验证码已发送";
        });
        server.route("user/getCodeByMobile", req -> {
            String mobile = mobile(req);
            try {
                if (Long.parseLong(req.need("checkCode")) != checkCode(mobile)) {
                    throw new StandInServer.Fail("校验码错误");
                }
            } catch (NumberFormatException | ArithmeticException e) {
                throw new StandInServer.Fail("校验码错误");
            }
            store.sendCode(mobile, req.need("serviceName"));
            return "验证码已发送";
        });

        server.route("driver/loginByMobile", req -> {
            String mobile = mobile(req);
            JsonObject driver = store.driverByMobile(mobile);
            if (driver == null) {
                throw new StandInServer.Fail("该手机号未注册");
            }
            store.useCode(mobile, req.p("mcode"), "login");
            return store.login(driver);
        });
        server.route("driver/login", req -> {
            JsonObject driver = store.driverByMobile(mobile(req));
            if (driver == null || !req.need("passWord").equals(driver.get("passWord").getAsString())) {
                throw new StandInServer.Fail("账号或密码错误");
            }
            return store.login(driver);
        });
        server.route("driver/mobileJudge", req -> {
            if (store.driverByMobile(mobile(req)) == null) {
                throw new StandInServer.Fail("该手机号未注册");
            }
            return "司机存在";
        });
        server.route("driver/refreshDriverInfo", req -> {
            JsonObject driver = Store.view(store.driver(req));
            driver.addProperty("businessCard", store.businessCard(driver.get("driverId").getAsString()));
            return driver;
        });
    }

    static String mobile(StandInServer.Req req) throws StandInServer.Fail {
        String mobile = req.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new StandInServer.Fail("手机号格式不正确");
        }
        return mobile;
    }
}
