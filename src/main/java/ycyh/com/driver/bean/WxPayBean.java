package ycyh.com.driver.bean;

/**
 * A WeChat pay order prepared by the server (deposit or tender deposit): the id to query its
 * result with, and the signed fields of the WeChat PayReq.
 */
public class WxPayBean {

    private String depositPaymentId;
    private String tenderDepositPaymentId;
    private String appid;
    private String partnerid;
    private String prepay_id;
    private String nonceStr;
    private String timestamp;
    private String sign;

    public String getDepositPaymentId() {
        return depositPaymentId;
    }

    public String getTenderDepositPaymentId() {
        return tenderDepositPaymentId;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
