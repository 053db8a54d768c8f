/*
 * Carries a promoter's invitation counters and profile in one bean: success, road, get, userCount
 * and driverCount are Strings, and the profile adds identity, invite, QR code and bank fields. The
 * counter fields and their accessors come first, then the profile fields and theirs; this split
 * has no effect on behaviour. Each accessor only reads or writes its own field, with no checks.
 */
package ycyh.com.driver.bean;

public class PromoterBean {
    /**
     * success :   邀请成功个数
     * road :	   进行中个数
     * userCount : 邀请用户数量
     * driverCount : 邀请司机数量
     */
    private String success;
    private String road;
    /**
     * get is not covered by the note above. Under JavaBeans naming, its accessors getGet and
     * setGet expose it as a property named get, so keep those names if a mapper fills this bean.
     */
    private String get;
    private String userCount;
    private String driverCount;
    private String openId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public String getDriverCount() {
        return driverCount;
    }

    public void setDriverCount(String driverCount) {
        this.driverCount = driverCount;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public String getGet() {
        return get;
    }

    public void setGet(String get) {
        this.get = get;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * This second field group is declared after the counter accessors; Java lets fields follow
     * methods, so the order changes nothing.
     */
    private String  promoterId;
    private String  name;
    private String  mobile;
    private String tokenId;
    private String  inviteCode;
    /**
     * promoterStatus, totalMoney and balance are ints, so they default to 0 when never set and
     * zero cannot be told apart from missing; totalMoney and balance also hold whole numbers only.
     */
    private int promoterStatus;
    private int totalMoney;
    private int balance;
    private String qrCode;
    private String bankIdNumber;
    private String bankName;

    public String getPromoterId() {
        return promoterId;
    }

    public void setPromoterId(String promoterId) {
        this.promoterId = promoterId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getPromoterStatus() {
        return promoterStatus;
    }

    public void setPromoterStatus(int promoterStatus) {
        this.promoterStatus = promoterStatus;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getBankIdNumber() {
        return bankIdNumber;
    }

    public void setBankIdNumber(String bankIdNumber) {
        this.bankIdNumber = bankIdNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
