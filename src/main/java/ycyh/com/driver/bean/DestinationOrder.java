package ycyh.com.driver.bean;

import java.util.List;

/**
 * One drop-off point of an order: address, position (text coordinates), receiver, and for a
 * running order its id, state ("0" not reached, "1" arrived, "2" unloaded), arrival time (ms text)
 * and the photos taken there.
 */
public class DestinationOrder {

    private String doId;
    private String destinationStatus;
    private String destinationAddr;
    private String destinationAddrDetail;
    private String destinationLng;
    private String destinationLat;
    private String receiptName;
    private String receiptMobile;
    private String arriveTime;
    private List<RunPic> photoUrlList;

    public String getDoId() {
        return doId;
    }

    public String getDestinationStatus() {
        return destinationStatus;
    }

    public String getDestinationAddr() {
        return destinationAddr;
    }

    public String getDestinationAddrDetail() {
        return destinationAddrDetail;
    }

    public String getDestinationLng() {
        return destinationLng;
    }

    public String getDestinationLat() {
        return destinationLat;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public String getReceiptMobile() {
        return receiptMobile;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public List<RunPic> getPhotoUrlList() {
        return photoUrlList;
    }
}
