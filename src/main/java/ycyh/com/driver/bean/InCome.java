package ycyh.com.driver.bean;

/**
 * One line of the driver's account record (driver/getAcRecordList). accountType "0".."5" selects
 * the label and the sign IncomeAdapter shows; createTime is ms text.
 */
public class InCome {

    private String accountType;
    private String accountMoney;
    private String orderType;
    private String orderId;
    private String remark;
    private String createTime;

    public String getAccountType() {
        return accountType;
    }

    public String getAccountMoney() {
        return accountMoney;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }
}
