/*
 * Sends each home-screen request through request(), which hands back either a (code, data) reply
 * or a failure message. Code 0 leads to the view's success callback with the payload, parsed where
 * a type is needed. Other codes lead to a matching failure callback. Calls go through server() and
 * take the token from driver() where the caller does not pass one. Each method stands alone; no
 * state is kept between calls.
 */
package ycyh.com.driver.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ycyh.com.driver.bean.Notification;
import ycyh.com.driver.bean.PromoterBean;
import ycyh.com.driver.bean.Rows;
import ycyh.com.driver.contract.FirstFragmentContract;
import ycyh.com.driver.utils.GsonUtils;

/**
 * Home dashboard requests: the driver's messages, banners, work state and work city (plus the
 * promoter code and login calls of the contract). Arguments come in the callers' order.
 */
public class HomePresenter extends ReplyPresenter<FirstFragmentContract.HomeView> implements FirstFragmentContract.HomePst {


    /**
     * The first 20 messages from start. A refusal passes its code as text, so "20303" (login
     * expired) can be told apart.
     */
    @Override
    public void loadMessage(String driverId, String start) {
        // The page size is fixed at 20 and the offset stays the string the caller gave. The driver
        // id comes from the caller and the token from the saved login.
        request(server().loadMsg(driverId, start, 20, driver().getTokenId()), (code, data) -> {
            if (code == 0) {
                mView.showMessage(GsonUtils.jsonToArrayList(data, Notification.class));
            } else {
                mView.loadMessageFailed(String.valueOf(code));
            }
        }, msg -> mView.loadMessageFailed(msg));
    }

    @Override
    public void checkDriverCode(String driverId, String mobile) {
        request(server().checkDriverCode(driverId, mobile), (code, data) -> {
            if (code == 0) {
                // The raw data string goes to the view without being parsed.
                mView.checkDriverCode(data);
            } else {
                mView.error(data);
            }
        }, msg -> mView.error(msg));
    }

    @Override
    public void getPromoterRegCode1(String phone, String serviceName) {
        request(server().getPromoterRegCode1(phone, serviceName), (code, data) -> {
            if (code == 0) {
                mView.getOCdeOk();
            } else {
                mView.getCOdeError(data);
            }
        }, msg -> mView.getCOdeError(msg));
    }

    @Override
    public void login(String promoterPhone, String mcode) {
        request(server().getPromoterRegCodeLogin(promoterPhone, mcode), (code, data) -> {
            if (code == 0) {
                mView.loginOK(new Gson().fromJson(data, PromoterBean.class));
            } else {
                mView.error(data);
            }
        }, msg -> mView.error(msg));
    }

    /** The banner list arrives as data.rows. */
    @Override
    public void getBanner() {
        request(server().getHomePageBannerList(), (code, data) -> {
            if (code == 0) {
                // data must be a JSON object, or getAsJsonObject throws. An object without a rows
                // key gives getBannerOK(null) rather than an empty list.
                JsonObject page = new JsonParser().parse(data).getAsJsonObject();
                mView.getBannerOK(page.has("rows") ? GsonUtils.jsonToArrayList(page.get("rows").toString(), Rows.class) : null);
            } else {
                mView.getBannerNo(data);
            }
        }, msg -> mView.getBannerNo(msg));
    }

    /** Called as (driverId, state "1" work / "0" rest, tokenId). */
    @Override
    public void changeWorkState(String driverId, String state, String tokenId) {
        // Only success or the refusal text comes back; nothing is read from data on success.
        request(server().changeState(driverId, state, tokenId), (code, data) -> {
            if (code == 0) {
                mView.changeStuteOk();
            } else {
                mView.changStuteNo(data);
            }
        }, msg -> mView.changStuteNo(msg));
    }

    /** Called as (driverId, tokenId, cityCode). */
    @Override
    public void changeWorkCity(String driverId, String tokenId, String cityCode) {
        // Unlike loadMessage, the token here comes from the caller rather than from driver().
        request(server().changeWorkCity(driverId, tokenId, cityCode), (code, data) -> {
            if (code == 0) {
                mView.changworkCityOk();
            } else {
                mView.changWorkCityNo(data);
            }
        }, msg -> mView.changWorkCityNo(msg));
    }
}
