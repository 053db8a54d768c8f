/*
 * A read-only row of the driver's order list: Gson fills the private fields from the matching keys
 * and only getters follow, so any absent key leaves null.
 */
package ycyh.com.driver.bean;

/**
 * One of the driver's own orders (order/getDriverOrderList). orderStatus "0".."9", orderType
 * "0".."4" as in AllOrder; startTime is ms text.
 */
public class StateOrder {

    private String orderId;
    private String orderStatus;
    private String orderType;
    private String startTime;
    private String modelName;
    private String startAddr;
    private String endAddr;
    /**
     * totalMoney is text shown as it comes; any arithmetic needs parsing, which fails on null or
     * empty text.
     */
    private String totalMoney;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getModelName() {
        return modelName;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public String getTotalMoney() {
        return totalMoney;
    }
}
