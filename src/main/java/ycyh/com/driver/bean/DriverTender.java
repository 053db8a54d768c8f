package ycyh.com.driver.bean;

/**
 * One tender the driver has signed up for (tender/getDriverTenderList). signStatus "0" signed up,
 * "1" won, "2" not chosen; tenderType "0" public, "1" company; createTime is ms text.
 */
public class DriverTender {

    private String tenderId;
    private String tenderName;
    private String cmNames;
    private String goodsType;
    private String startArea;
    private String endArea;
    private String price;
    private String unit;
    private String createTime;
    private String signStatus;
    private String tenderType;

    public String getTenderId() {
        return tenderId;
    }

    public String getTenderName() {
        return tenderName;
    }

    public String getCmNames() {
        return cmNames;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getStartArea() {
        return startArea;
    }

    public String getEndArea() {
        return endArea;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public String getTenderType() {
        return tenderType;
    }
}
