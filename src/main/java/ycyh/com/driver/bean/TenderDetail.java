package ycyh.com.driver.bean;

/**
 * Reply of tender/getTenderDetail. Times are ms text (serviceStart/serviceEnd are date text for
 * TimeUtils.dateToDay); cmIds is the list of car model ids the tender accepts, as one text;
 * depositStatus and intentionMoney ("0" = none) decide whether signing up needs a payment; type is
 * a number: 0 public, 1 company.
 */
public class TenderDetail {

    private String tenderId;
    private String tenderName;
    private String cmIds;
    private String cmNames;
    private String startArea;
    private String endArea;
    private String serviceStart;
    private String serviceEnd;
    private String sendPlan;
    private String goodsType;
    private String carryType;
    private String extraMark;
    private String demandNumber;
    private String signNumber;
    private String signEnd;
    private String price;
    private String unit;
    private String contactName;
    private String contactMobile;
    private String company;
    private String createTime;
    private String intentionMoney;
    private String depositStatus;
    private int type;

    public String getTenderId() {
        return tenderId;
    }

    public String getTenderName() {
        return tenderName;
    }

    public String getCmIds() {
        return cmIds;
    }

    public String getCmNames() {
        return cmNames;
    }

    public String getStartArea() {
        return startArea;
    }

    public String getEndArea() {
        return endArea;
    }

    public String getServiceStart() {
        return serviceStart;
    }

    public String getServiceEnd() {
        return serviceEnd;
    }

    public String getSendPlan() {
        return sendPlan;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getCarryType() {
        return carryType;
    }

    public String getExtraMark() {
        return extraMark;
    }

    public String getDemandNumber() {
        return demandNumber;
    }

    public String getSignNumber() {
        return signNumber;
    }

    public String getSignEnd() {
        return signEnd;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getCompany() {
        return company;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIntentionMoney() {
        return intentionMoney;
    }

    public String getDepositStatus() {
        return depositStatus;
    }

    public int getType() {
        return type;
    }
}
