package ycyh.com.driver.bean;

/**
 * Reply of tender/getTenderDetail: the tender as listed, and more. Times are ms text
 * (serviceStart/serviceEnd are date text for TimeUtils.dateToDay); cmIds is the list of car model
 * ids the tender accepts, as one text; depositStatus and intentionMoney ("0" = none) decide
 * whether signing up needs a payment.
 */
public class TenderDetail extends Tender {

    private String cmIds;
    private String serviceStart;
    private String serviceEnd;
    private String sendPlan;
    private String carryType;
    private String extraMark;
    private String signEnd;
    private String contactName;
    private String contactMobile;
    private String company;
    private String intentionMoney;
    private String depositStatus;

    public String getCmIds() {
        return cmIds;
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

    public String getCarryType() {
        return carryType;
    }

    public String getExtraMark() {
        return extraMark;
    }

    public String getSignEnd() {
        return signEnd;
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

    public String getIntentionMoney() {
        return intentionMoney;
    }

    public String getDepositStatus() {
        return depositStatus;
    }
}
