/*
 * Holds one driver's profile as a flat, mutable record in which each private field has one getter
 * and one setter, and none of them convert or check the value passed through. Nearly every value
 * is a String, including amounts, counts, scores, coordinates and dates, so any arithmetic or
 * ordering needs the caller to parse first and to cope with null or non-numeric text. Being
 * Serializable, a whole instance can be written out and read back as one object graph that carries
 * the nested CompanyUser with it.
 */
package ycyh.com.driver.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's members; adding, removing
 * or retyping a field changes it, and bytes serialized before such a change then fail to read back
 * with an InvalidClassException.
 */
public class DriverInfo implements Serializable {
    /**
     * driverId and tokenId are independent fields; nothing here keeps them consistent with each
     * other or with the same-named fields in LoginInfo, so any copy between the two classes is the
     * caller's job, field by field.
     */
    private String driverId;
    private String tokenId;
    private String driverName;
    private String driverAvatar;
    private String idCardNumber;
    private String mobile;
    /**
     * city, workCity, workCityName and bankCity are four separate values; setting one never
     * updates another, so code that relies on workCity and workCityName agreeing has to call both
     * setters.
     */
    private String city;
    private String workCity;
    private String emContactName;
    private String emContactMobile;
    /**
     * Each ...Photo field here has a ...Status field of matching name further down, such as
     * idCardPhoto with idCardStatus and carPhoto with carPhotoStatus; the two are never linked in
     * code, so replacing a photo leaves its status unchanged until that status's own setter is
     * called.
     */
    private String idCardPhoto;
    private String handPhoto;
    private String driverLisencePhoto;
    private String carPhoto;
    /**
     * plateNum and plateNumColor are set independently, so either may be null while the other
     * holds a value.
     */
    private String plateNum;
    private String plateNumColor;
    private String cmId;
    private String dringLisencePhoto;
    /**
     * The bank fields are stored independently; nothing checks that bankName, bankMobile,
     * branchName, bankCity and bankIdNumber belong together or are all present.
     */
    private String bankName;
    private String bankMobile;
    private String branchName;
    private String bankCity;
    private String bankIdNumber;
    /**
     * The status fields accept any text, including empty and null, with no fixed set of values
     * enforced here, so comparisons are best written null-safe, with the constant on the left of
     * equals.
     */
    private String idCardStatus;
    private String handStatus;
    private String driverLisenceStatus;
    private String carPhotoStatus;
    private String dringLisenceStatus;
    private String verifyStatus;
    /**
     * deposit, totalMoney and balance are held as text, unlike monthIncome below which is a
     * double; turning them into numbers needs explicit parsing, and Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on non-numeric text.
     */
    private String deposit;
    private String depositStatus;
    private String totalMoney;
    private String balance;
    /**
     * score, integral and totalNumber are text too, so comparing the raw Strings gives lexical
     * order: "10" sorts before "9" because '1' is less than '9', and a numeric comparison needs
     * both parsed first.
     */
    private String score;
    private String integral;
    private String regType;
    /**
     * regDate is kept as a String, not a date type, so plain string order matches time order only
     * when every value shares one zero-padded format; otherwise it has to be parsed before sorting
     * or date arithmetic.
     */
    private String regDate;
    /**
     * inviteCode and invitationCode are two distinct fields with no link between them; a value
     * stored through setInviteCode is not visible through getInvitationCode, and the reverse.
     */
    private String inviteCode;
    private String driverStatus;
    /**
     * driverLng and driverLat are separate strings, so either can be null while the other is set;
     * for example Double.parseDouble("30.5") gives 30.5, but code building a coordinate pair has
     * to check both first.
     */
    private String driverLng;
    private String driverLat;
    private String company;
    private String driverType;
    private String totalNumber;
    private String invitationCode;
    private String toBePresent;
    private String nickName;
    private String energyType;
    /**
     * Serializing this object succeeds only if the referenced CompanyUser is itself serializable
     * or this field is null; otherwise writing it throws NotSerializableException.
     */
    private CompanyUser companyUser;
    private String modelName;
    private String weights;
    /**
     * passWord is not marked transient, so it is written out along with every other field whenever
     * the object is serialized.
     */
    private String passWord;
    private String workCityName;
    private String businessCard;
    /**
     * version is a String, so compareTo works character by character: "1.10" sorts before "1.9",
     * since after the shared "1." the '1' is less than '9'.
     */
    private String version;
    private String cgId;
    /**
     * cgLeader is an int, unlike the String cgId, so it starts at 0 and an instance whose setter
     * was never called cannot be told apart from one explicitly set to 0.
     */
    private int cgLeader;
    private String board;

    /**
     * A second set of images and statuses laid out like the first: each ...SheetPhoto field and
     * viPhoto has a ...Status field of matching name below it, and each pair is set separately.
     */
    private String driverLisenceSheetPhoto;
    private String dringLisenceSheetPhoto;
    private String viPhoto;
    private String driverLisenceSheetStatus;
    private String dringLisenceSheetStatus;
    private String viStatus;

    /**
     * monthIncome is a binary double, so it starts at 0.0 and a missing value looks like zero;
     * sums also round, for example 0.1 + 0.2 gives 0.30000000000000004 rather than 0.3.
     */
    private double monthIncome;

    /**
     * openId and unionId are plain text with no relation enforced between them; both stay null
     * until set.
     */
    private String openId;
    private String unionId;

    public int getCgLeader() {
        return cgLeader;
    }

    public void setCgLeader(int cgLeader) {
        this.cgLeader = cgLeader;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getToBePresent() {
        return toBePresent;
    }

    public void setToBePresent(String toBePresent) {
        this.toBePresent = toBePresent;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEnergyType() {
        return energyType;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    /**
     * Returns the same CompanyUser reference passed to setCompanyUser, not a copy, so changes made
     * through it are seen by every holder of this DriverInfo; null if none was set.
     */
    public CompanyUser getCompanyUser() {
        return companyUser;
    }

    public void setCompanyUser(CompanyUser companyUser) {
        this.companyUser = companyUser;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCgId() {
        return cgId;
    }

    public void setCgId(String cgId) {
        this.cgId = cgId;
    }

    public double getMonthIncome() {
        return monthIncome;
    }

    /**
     * Accepts any double, including negative values, NaN and infinity, since the argument is
     * stored without a check.
     */
    public void setMonthIncome(double monthIncome) {
        this.monthIncome = monthIncome;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getWorkCityName() {
        return workCityName;
    }

    public void setWorkCityName(String workCityName) {
        this.workCityName = workCityName;
    }

    public String getBusinessCard() {
        return businessCard;
    }

    public void setBusinessCard(String businessCard) {
        this.businessCard = businessCard;
    }

    /**
     * Like every accessor in this class, these only read or write one field: setters accept null
     * and empty strings, and a later call always replaces the earlier value.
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

    public String getDriverAvatar() {
        return driverAvatar;
    }

    public void setDriverAvatar(String driverAvatar) {
        this.driverAvatar = driverAvatar;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWorkCity() {
        return workCity;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    public String getEmContactName() {
        return emContactName;
    }

    public void setEmContactName(String emContactName) {
        this.emContactName = emContactName;
    }

    public String getEmContactMobile() {
        return emContactMobile;
    }

    public void setEmContactMobile(String emContactMobile) {
        this.emContactMobile = emContactMobile;
    }

    public String getIdCardPhoto() {
        return idCardPhoto;
    }

    public void setIdCardPhoto(String idCardPhoto) {
        this.idCardPhoto = idCardPhoto;
    }

    public String getHandPhoto() {
        return handPhoto;
    }

    public void setHandPhoto(String handPhoto) {
        this.handPhoto = handPhoto;
    }

    public String getDriverLisencePhoto() {
        return driverLisencePhoto;
    }

    public void setDriverLisencePhoto(String driverLisencePhoto) {
        this.driverLisencePhoto = driverLisencePhoto;
    }

    public String getPlateNumColor() {
        return plateNumColor;
    }

    public void setPlateNumColor(String plateNumColor) {
        this.plateNumColor = plateNumColor;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public String getCmId() {
        return cmId;
    }

    public void setCmId(String cmId) {
        this.cmId = cmId;
    }

    public String getCarPhoto() {
        return carPhoto;
    }

    public void setCarPhoto(String carPhoto) {
        this.carPhoto = carPhoto;
    }

    public String getDringLisencePhoto() {
        return dringLisencePhoto;
    }

    public void setDringLisencePhoto(String dringLisencePhoto) {
        this.dringLisencePhoto = dringLisencePhoto;
    }

    public String getBankIdNumber() {
        return bankIdNumber;
    }

    public void setBankIdNumber(String bankIdNumber) {
        this.bankIdNumber = bankIdNumber;
    }

    public String getBankCity() {
        return bankCity;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBankMobile() {
        return bankMobile;
    }

    public void setBankMobile(String bankMobile) {
        this.bankMobile = bankMobile;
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

    /**
     * Both totals come back as text; subtracting a balance of "30.50" from a total of "100.00"
     * needs both parsed first, giving 69.5 as a double.
     */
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

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(String driverStatus) {
        this.driverStatus = driverStatus;
    }

    /**
     * Returns the stored text as is; no parsing or range check is made here.
     */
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

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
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

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getWeights() {
        return weights;
    }

    public void setWeights(String weights) {
        this.weights = weights;
    }

    public String getDriverLisenceSheetPhoto() {
        return driverLisenceSheetPhoto;
    }

    public void setDriverLisenceSheetPhoto(String driverLisenceSheetPhoto) {
        this.driverLisenceSheetPhoto = driverLisenceSheetPhoto;
    }

    public String getDringLisenceSheetPhoto() {
        return dringLisenceSheetPhoto;
    }

    public void setDringLisenceSheetPhoto(String dringLisenceSheetPhoto) {
        this.dringLisenceSheetPhoto = dringLisenceSheetPhoto;
    }

    public String getViPhoto() {
        return viPhoto;
    }

    public void setViPhoto(String viPhoto) {
        this.viPhoto = viPhoto;
    }

    public String getDriverLisenceSheetStatus() {
        return driverLisenceSheetStatus;
    }

    public void setDriverLisenceSheetStatus(String driverLisenceSheetStatus) {
        this.driverLisenceSheetStatus = driverLisenceSheetStatus;
    }

    public String getDringLisenceSheetStatus() {
        return dringLisenceSheetStatus;
    }

    public void setDringLisenceSheetStatus(String dringLisenceSheetStatus) {
        this.dringLisenceSheetStatus = dringLisenceSheetStatus;
    }

    public String getViStatus() {
        return viStatus;
    }

    public void setViStatus(String viStatus) {
        this.viStatus = viStatus;
    }
}
