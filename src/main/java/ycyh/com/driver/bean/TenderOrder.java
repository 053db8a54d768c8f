/*
 * A read-only row of the tender order list, filled by Gson from keys that match the field names.
 * There are no setters, and any absent key leaves null.
 */
package ycyh.com.driver.bean;

/**
 * One tender transport order (tender/getTenderOrderList). toStatus "1".."6"; times are ms text.
 */
public class TenderOrder {

    private String toId;
    private String toStatus;
    private String startTime;
    private String createTime;
    private String startAddr;
    private String endAddr;
    /**
     * price and unit are separate texts. Joining them with + shows "null" for one that is absent.
     */
    private String price;
    private String unit;

    public String getToId() {
        return toId;
    }

    public String getToStatus() {
        return toStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }
}
