package ycyh.com.driver.activity;

import ycyh.com.driver.api.RequestApi;
import ycyh.com.driver.basemvp.MyApplication;

/**
 * The promoter's face-to-face invitation: a QR code of the promoter's share page (extra
 * "promoterId", else the logged-in promoter) and a send button that shares it to a WeChat friend.
 */
public class SweepCodeActivity2 extends SweepCodeActivity {

    @Override
    protected String inviteLink() {
        String promoterId = getIntent().getStringExtra("promoterId");
        if (promoterId == null || promoterId.equals("")) {
            promoterId = MyApplication.getPromoterInfo().getPromoterId();
        }
        return RequestApi.SHARE_URL + promoterId;
    }

    @Override
    protected String shareTitle() {
        return "加入快运通，发单接单都能赚！";
    }

    @Override
    protected String shareText() {
        return "我在快运通赚零钱！ 送你58元现金红包";
    }
}
