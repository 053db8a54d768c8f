/*
 * Holds one order as a plain bean: identities, status codes, pickup details, distance and price
 * figures, a waiting-fee group and three nested lists. Every scalar is a String, so amounts,
 * coordinates and kilometres arrive and leave as text, and any arithmetic needs parsing by the
 * caller. The class has no logic beyond accessor pairs that store and return field values
 * unchanged, with no checks, defaults or derived values. The list fields hold other beans and are
 * passed by reference, so the order and its callers share the same list objects.
 */
package ycyh.com.driver.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so every field, including the lists, stays
 * null until its setter runs; code that reads this object must expect null for anything not
 * filled.
 */
public class Order  {
    private String  orderId     ;    //订单ID
    private String  userId      ;    //用户ID
    private String  driverId    ;    //接单司机ID
    private String  orderType   ;    //订单类型
    private String  orderStatus ;   //订单状态

    private String  cmId        ;    //配货信息的车辆类型ID
    /**
     * createTime and orderTime are separate Strings with no format rule here, so sorting or
     * comparing them needs the caller to parse them first.
     */
    private String  createTime  ;    //订单生成时间
    private String  orderTime  ;   //用戶下单时间
    private String  startAddr   ;   //开始地点
    private String  startAddrDetail;//开始地点详细地址
    /**
     * Longitude and latitude are text; convert them to numbers before any map or distance use, and
     * expect null when they were never set.
     */
    private String  startLng    ;    //起点经度
    private String  startLat    ;    //起点纬度
    private String  startCityCode;  //开始城市CODE
    private String  startName   ;   //货主姓名
    private String  startMobile ;   //货主电话
    private String  endAddr     ;   //终点地点
    /**
     * initKm, beyondKm and orderKm are stored independently, and nothing here checks them against
     * each other. For example, an orderKm of 12 with an initKm of 5 is not forced to give a
     * beyondKm of 7, so whoever calls the setters must keep them consistent.
     */
    private String  initKm      ;          //起步公里数
    private String  beyondKm    ;          //超出起步公里数
    private String  orderKm     ;          //全程公里数
    /**
     * No amount is derived from another: setting kmPrice or couponMoney never updates beyondMoney,
     * totalMoney or payMoney, each of which is stored exactly as given.
     */
    private String  initMoney   ;      //起步价格
    private String  kmPrice     ;         //公里单价（超出公里单价）
    private String  beyondMoney ;       //超出起步价
    private String  totalMoney  ;       //共计运费
    private String  couponId    ;     //使用优惠券ID
    private String  couponMoney ;       //优惠券金额
    private String  extraMoney  ;       //额外费用
    private String  payMoney    ;        //实付金额
    /**
     * The status fields are Strings, so compare their values with equals; == compares references
     * and can fail for equal text.
     */
    private String  payStatus   ;      //支付状态
    private String  evaluateStatus; //评价状态
    private String  remark      ;           //备注信息
    private String  modelName   ;

    /**
     * weights and systemFlag carry no unit, allowed values or comment in this class, and their
     * setters accept any text, including null.
     */
    private String  weights;
    private String  systemFlag;
    /**
     * The waiting-fee group is stored as given; no fee is computed here from totalTime, timePrice
     * or waitTime.
     */
    private String  timeMoney    ;   //等待费用

    private String  totalTime;    //等待总的时间
    private String  timePrice;    //单价
    private String  timeFree;    //基准费用
    private String  waitTime;    //等待时间
    /**
     * Its elements are OrderType beans, kept apart from the orderType String field above; no code
     * here links the two.
     */
    private List<OrderType>extraDemandList;
    private String  arriveStatus;//到达状态

    /**
     * DestinationOrder is also the element type that StartSiteAdapter binds to rows, so this list
     * can be handed to that adapter directly.
     */
    private List<DestinationOrder> destinationOrderList;
    private List<PicVedioBean> placeOrderInfoList;

    /**
     * Returns the held list itself, not a copy, so adding or removing items through the result
     * changes this order; the other two list getters behave the same way.
     */
    public List<PicVedioBean> getPlaceOrderInfoList() {
        return placeOrderInfoList;
    }

    /**
     * Stores the caller's reference, so later edits to that list show up in this order, and
     * passing null clears it.
     */
    public void setPlaceOrderInfoList(List<PicVedioBean> placeOrderInfoList) {
        this.placeOrderInfoList = placeOrderInfoList;
    }

    public String getArriveStatus() {
        return arriveStatus;
    }

    public void setArriveStatus(String arriveStatus) {
        this.arriveStatus = arriveStatus;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(String waitTime) {
        this.waitTime = waitTime;
    }

    public String getTimeFree() {
        return timeFree;
    }

    public void setTimeFree(String timeFree) {
        this.timeFree = timeFree;
    }

    public String getTimePrice() {
        return timePrice;
    }

    public void setTimePrice(String timePrice) {
        this.timePrice = timePrice;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getTimeMoney() {
        return timeMoney;
    }

    public void setTimeMoney(String timeMoney) {
        this.timeMoney = timeMoney;
    }

    public String getSystemFlag() {
        return systemFlag;
    }

    public void setSystemFlag(String systemFlag) {
        this.systemFlag = systemFlag;
    }

    public String getWeights() {
        return weights;
    }

    public void setWeights(String weights) {
        this.weights = weights;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCmId() {
        return cmId;
    }

    public void setCmId(String cmId) {
        this.cmId = cmId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public void setStartAddr(String startAddr) {
        this.startAddr = startAddr;
    }

    public String getStartAddrDetail() {
        return startAddrDetail;
    }

    public void setStartAddrDetail(String startAddrDetail) {
        this.startAddrDetail = startAddrDetail;
    }

    public String getStartLng() {
        return startLng;
    }

    public void setStartLng(String startLng) {
        this.startLng = startLng;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartCityCode() {
        return startCityCode;
    }

    public void setStartCityCode(String startCityCode) {
        this.startCityCode = startCityCode;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getStartMobile() {
        return startMobile;
    }

    public void setStartMobile(String startMobile) {
        this.startMobile = startMobile;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
    }

    public String getInitKm() {
        return initKm;
    }

    public void setInitKm(String initKm) {
        this.initKm = initKm;
    }

    public String getBeyondKm() {
        return beyondKm;
    }

    public void setBeyondKm(String beyondKm) {
        this.beyondKm = beyondKm;
    }

    public String getOrderKm() {
        return orderKm;
    }

    public void setOrderKm(String orderKm) {
        this.orderKm = orderKm;
    }

    public String getInitMoney() {
        return initMoney;
    }

    public void setInitMoney(String initMoney) {
        this.initMoney = initMoney;
    }

    public String getKmPrice() {
        return kmPrice;
    }

    public void setKmPrice(String kmPrice) {
        this.kmPrice = kmPrice;
    }

    public String getBeyondMoney() {
        return beyondMoney;
    }

    public void setBeyondMoney(String beyondMoney) {
        this.beyondMoney = beyondMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getExtraMoney() {
        return extraMoney;
    }

    public void setExtraMoney(String extraMoney) {
        this.extraMoney = extraMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getEvaluateStatus() {
        return evaluateStatus;
    }

    public void setEvaluateStatus(String evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * May return null when the list was never set, since no field initializer creates an empty
     * list.
     */
    public List<OrderType> getExtraDemandList() {
        return extraDemandList;
    }

    public void setExtraDemandList(List<OrderType> extraDemandList) {
        this.extraDemandList = extraDemandList;
    }

    public List<DestinationOrder> getDestinationOrderList() {
        return destinationOrderList;
    }

    public void setDestinationOrderList(List<DestinationOrder> destinationOrderList) {
        this.destinationOrderList = destinationOrderList;
    }
}
