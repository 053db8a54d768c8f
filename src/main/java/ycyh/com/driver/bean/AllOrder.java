package ycyh.com.driver.bean;

import java.util.List;

/**
 * One waiting order in the order hall (order/getWaitOrderList), as Gson reads it: field names are
 * the reply's keys. orderType "0".."4" (real-time, booked, user-, system-assigned, re-sent),
 * orderStatus "1" already taken, "5" cancelled, other values still open; distance is metres as
 * text; multiDestination "1" = several drop-offs.
 */
public class AllOrder {

    private String orderId;
    private String orderType;
    private String orderStatus;
    private String orderTime;
    private String multiDestination;
    private String remark;
    private String startAddr;
    private String startAddrDetail;
    private String endAddr;
    private String endAddrDetail;
    private String modelName;
    private String totalMoney;
    private String distance;
    private List<OrderType> extraDemandList;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getMultiDestination() {
        return multiDestination;
    }

    public String getRemark() {
        return remark;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public String getStartAddrDetail() {
        return startAddrDetail;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public String getEndAddrDetail() {
        return endAddrDetail;
    }

    public String getModelName() {
        return modelName;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getDistance() {
        return distance;
    }

    public List<OrderType> getExtraDemandList() {
        return extraDemandList;
    }
}
