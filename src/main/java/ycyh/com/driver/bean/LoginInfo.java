/*
 * Holds 25 driver fields, each with a same-named String field in DriverInfo, in a flat mutable
 * record with nothing beyond getters and setters. Unlike DriverInfo it is not Serializable, so
 * passing it to Java serialization throws NotSerializableException, and it has no nested objects.
 * Nothing here copies values between the two classes, so any conversion maps each field by hand,
 * and fields DriverInfo has but this class lacks are simply not carried.
 */
package ycyh.com.driver.bean;

public class LoginInfo {
    /**
     * driverId and tokenId are separate strings; nothing here checks that either is set before the
     * other fields are read.
     */
    private String driverId;
    private String tokenId;
    private String driverName;
    private String mobile;
    private String emContactMobile;
    /**
     * plateNumColor is kept without plateNum, and emContactMobile above without emContactName, so
     * code needing those values has to take them from elsewhere, such as a DriverInfo.
     */
    private String plateNumColor;
    private String cmId;
    /**
     * The status fields come without the matching photo fields that DriverInfo stores beside them,
     * so only the status text is available from this class.
     */
    private String idCardStatus;
    private String handStatus;
    private String driverLisenceStatus;
    private String carPhotoStatus;
    private String dringLisenceStatus;
    private String verifyStatus;
    /**
     * deposit, totalMoney and balance are text here as in DriverInfo, so a caller parsing them
     * meets the same cases: a null balance makes Double.parseDouble throw NullPointerException,
     * and non-numeric text a NumberFormatException.
     */
    private String deposit;
    private String depositStatus;
    private String totalMoney;
    private String balance;
    private String score;
    private String integral;
    private String regType;
    private String driverStatus;
    /**
     * driverLng and driverLat are independent strings; either can be null while the other is set,
     * so code building a coordinate pair from them has to check both.
     */
    private String driverLng;
    private String driverLat;
    private String driverType;
    private String totalNumber;

    /**
     * Each getter below returns its field unchanged and each setter overwrites it without checks,
     * so the record reflects whatever the last setter call stored.
     */
    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmContactMobile() {
        return emContactMobile;
    }

    public void setEmContactMobile(String emContactMobile) {
        this.emContactMobile = emContactMobile;
    }

    public String getPlateNumColor() {
        return plateNumColor;
    }

    public void setPlateNumColor(String plateNumColor) {
        this.plateNumColor = plateNumColor;
    }

    public String getCmId() {
        return cmId;
    }

    public void setCmId(String cmId) {
        this.cmId = cmId;
    }

    public String getIdCardStatus() {
        return idCardStatus;
    }

    public void setIdCardStatus(String idCardStatus) {
        this.idCardStatus = idCardStatus;
    }

    public String getHandStatus() {
        return handStatus;
    }

    public void setHandStatus(String handStatus) {
        this.handStatus = handStatus;
    }

    public String getDriverLisenceStatus() {
        return driverLisenceStatus;
    }

    public void setDriverLisenceStatus(String driverLisenceStatus) {
        this.driverLisenceStatus = driverLisenceStatus;
    }

    public String getCarPhotoStatus() {
        return carPhotoStatus;
    }

    public void setCarPhotoStatus(String carPhotoStatus) {
        this.carPhotoStatus = carPhotoStatus;
    }

    public String getDringLisenceStatus() {
        return dringLisenceStatus;
    }

    public void setDringLisenceStatus(String dringLisenceStatus) {
        this.dringLisenceStatus = dringLisenceStatus;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(String depositStatus) {
        this.depositStatus = depositStatus;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getRegType() {
        return regType;
    }

    public void setRegType(String regType) {
        this.regType = regType;
    }

    public String getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(String driverStatus) {
        this.driverStatus = driverStatus;
    }

    public String getDriverLng() {
        return driverLng;
    }

    public void setDriverLng(String driverLng) {
        this.driverLng = driverLng;
    }

    public String getDriverLat() {
        return driverLat;
    }

    public void setDriverLat(String driverLat) {
        this.driverLat = driverLat;
    }

    public String getDriverType() {
        return driverType;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }
}
