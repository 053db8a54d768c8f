/*
 * Holds the tender fields shared with DriverTender and TenderDetail, which extend it. Gson also
 * fills inherited fields, so those replies set these same keys. Because the fields are private,
 * subclasses reach them only through the getters.
 */
package ycyh.com.driver.bean;

/**
 * One open tender project (tender/getTenderList). type is a number: 0 public, 1 company;
 * createTime is ms text.
 */
public class Tender {

    private String tenderId;
    private String tenderName;
    private String cmNames;
    private String goodsType;
    private String startArea;
    private String endArea;
    private String signNumber;
    private String demandNumber;
    private String price;
    private String unit;
    private String createTime;
    /**
     * type is a primitive int, so a reply without the key leaves 0, which reads the same as a
     * public tender.
     */
    private int type;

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

    public String getSignNumber() {
        return signNumber;
    }

    public String getDemandNumber() {
        return demandNumber;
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

    public int getType() {
        return type;
    }
}
