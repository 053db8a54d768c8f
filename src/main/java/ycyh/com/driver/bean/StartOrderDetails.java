/*
 * Holds one parsed order-detail reply for display. Gson sets each private field straight from the
 * reply key with the same name, and the class offers getters only, so nothing here changes after
 * parsing. A key that is absent or JSON null leaves its field null, so any getter may return null
 * and callers must check before use. Renaming a field changes the key it is read from.
 */
package ycyh.com.driver.bean;

import java.util.List;

/**
 * Reply of order/getDriverOrderDetail: one of the driver's orders with its fees, its progress
 * times and its stops, as Gson reads it (field names are the reply's keys). Besides the fields of
 * Order it carries the figures of the bill (discountMoney and evaluateScore as decimal text,
 * otherMoney as an object of the extra fees, OtherMoney), the times of each step (startTime,
 * arriveTime, finishTime, payTime, closeTime: ms text), the photos taken at the start and, per
 * drop-off point, the DestinationOrder with its id and state. All amounts and counts are text,
 * shown as they come.
 */
public class StartOrderDetails {

    /**
     * Gson's String adapter also accepts a JSON number, so an id sent as 1024 is stored as "1024".
     * Code that compares ids must compare them as text.
     */
    private String orderId;
    private String userId;
    private String driverId;
    private String orderType;
    private String orderStatus;
    private String cmId;
    private String createTime;
    private String orderTime;
    private String startAddr;
    private String startAddrDetail;
    /**
     * The start coordinates arrive as text. A map call needs them parsed, e.g.
     * Double.parseDouble("30.5") gives 30.5. A null field makes that throw NullPointerException,
     * and an empty one NumberFormatException.
     */
    private String startLng;
    private String startLat;
    private String startCityCode;
    private String startName;
    private String startMobile;
    private String endAddr;
    private String endAddrDetail;
    /**
     * The distance and price figures stay text. Any sum over them must parse first: joining two
     * amounts such as "10" + "5" yields "105", not 15.
     */
    private String initKm;
    private String beyondKm;
    private String orderKm;
    private String initMoney;
    private String kmPrice;
    private String beyondMoney;
    private String totalMoney;
    /**
     * couponId and couponMoney are null when the reply carries no coupon keys, so a coupon line
     * must be guarded before display.
     */
    private String couponId;
    private String couponMoney;
    private String discountMoney;
    private String extraMoney;
    private String payMoney;
    private String payStatus;
    private String evaluateStatus;
    private String evaluateScore;
    private String remark;
    private String modelName;
    private String weights;
    private String systemFlag;
    private String timeMoney;
    private String totalTime;
    private String timePrice;
    private String timeFree;
    private String waitTime;
    private String arriveStatus;
    private String multiDestination;
    /**
     * The step times are text. Long.parseLong turns one into a long that java.util.Date accepts,
     * but a key absent from the reply leaves its field null, so check before parsing.
     */
    private String confirmTime;
    private String startTime;
    private String arriveTime;
    private String finishTime;
    private String payTime;
    private String closeTime;
    /**
     * otherMoney is a nested object, not text. Gson builds an OtherMoney from the object under
     * this key and leaves the field null when the key is missing.
     */
    private OtherMoney otherMoney;
    /**
     * Each list is null, not empty, when its key is absent, while an empty JSON array gives an
     * empty list. Check for null before iterating or reading the size.
     */
    private List<OrderType> extraDemandList;
    private List<PicVedioBean> placeOrderInfoList;
    private List<RunPic> startPhotoList;
    private List<DestinationOrder> destinationOrderList;

    public String getOrderId() {
        return orderId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getCmId() {
        return cmId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public String getStartAddrDetail() {
        return startAddrDetail;
    }

    public String getStartLng() {
        return startLng;
    }

    public String getStartLat() {
        return startLat;
    }

    public String getStartCityCode() {
        return startCityCode;
    }

    public String getStartName() {
        return startName;
    }

    public String getStartMobile() {
        return startMobile;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public String getEndAddrDetail() {
        return endAddrDetail;
    }

    public String getInitKm() {
        return initKm;
    }

    public String getBeyondKm() {
        return beyondKm;
    }

    public String getOrderKm() {
        return orderKm;
    }

    public String getInitMoney() {
        return initMoney;
    }

    public String getKmPrice() {
        return kmPrice;
    }

    public String getBeyondMoney() {
        return beyondMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getExtraMoney() {
        return extraMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getEvaluateStatus() {
        return evaluateStatus;
    }

    public String getEvaluateScore() {
        return evaluateScore;
    }

    public String getRemark() {
        return remark;
    }

    public String getModelName() {
        return modelName;
    }

    public String getWeights() {
        return weights;
    }

    public String getSystemFlag() {
        return systemFlag;
    }

    public String getTimeMoney() {
        return timeMoney;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getTimePrice() {
        return timePrice;
    }

    public String getTimeFree() {
        return timeFree;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public String getArriveStatus() {
        return arriveStatus;
    }

    public String getMultiDestination() {
        return multiDestination;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public OtherMoney getOtherMoney() {
        return otherMoney;
    }

    public List<OrderType> getExtraDemandList() {
        return extraDemandList;
    }

    public List<PicVedioBean> getPlaceOrderInfoList() {
        return placeOrderInfoList;
    }

    public List<RunPic> getStartPhotoList() {
        return startPhotoList;
    }

    /**
     * Returns the list held here, not a copy, so a caller that adds or removes items changes this
     * object's list as well.
     */
    public List<DestinationOrder> getDestinationOrderList() {
        return destinationOrderList;
    }
}
