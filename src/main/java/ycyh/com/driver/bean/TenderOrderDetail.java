package ycyh.com.driver.bean;

import java.util.List;

/**
 * Reply of tender/getTenderOrderDetail: one tender transport order with its start point and drop-
 * off points. toStatus "1".."6"; arriveStatus "0" not at the start, "1" arrived, "2" loaded; times
 * are ms text; totalTime is minutes as integer text; price is text shown as it comes.
 */
public class TenderOrderDetail {

    private String toId;
    private String toStatus;
    private String arriveStatus;
    private String remark;
    private String confirmTime;
    private String createTime;
    private String arriveTime;
    private String totalTime;
    private String startAddr;
    private String startAddrDetail;
    private String startName;
    private String startMobile;
    private String startLng;
    private String startLat;
    private String price;
    private String unit;
    private List<RunPic> startPhotoList;
    private List<DestinationOrder> destinationOrderList;

    public String getToId() {
        return toId;
    }

    public String getToStatus() {
        return toStatus;
    }

    public String getArriveStatus() {
        return arriveStatus;
    }

    public String getRemark() {
        return remark;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public String getStartAddrDetail() {
        return startAddrDetail;
    }

    public String getStartName() {
        return startName;
    }

    public String getStartMobile() {
        return startMobile;
    }

    public String getStartLng() {
        return startLng;
    }

    public String getStartLat() {
        return startLat;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public List<RunPic> getStartPhotoList() {
        return startPhotoList;
    }

    public List<DestinationOrder> getDestinationOrderList() {
        return destinationOrderList;
    }

    /** One drop-off point of the tender order, as an order's (DestinationOrder). */
    public static class DestinationOrder extends ycyh.com.driver.bean.DestinationOrder {
    }
}
