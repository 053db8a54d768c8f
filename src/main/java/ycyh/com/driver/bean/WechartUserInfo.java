package ycyh.com.driver.bean;

/**
 * The WeChat user behind a sign-in (the sns/userinfo reply, keys as WeChat names them), posted on
 * EventBus after a WeChat authorisation.
 */
public class WechartUserInfo {

    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;
    private String province;
    private String city;
    private String country;
    private int sex;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public int getSex() {
        return sex;
    }
}
