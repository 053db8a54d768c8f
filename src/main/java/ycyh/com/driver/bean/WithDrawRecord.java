package ycyh.com.driver.bean;

/**
 * One withdrawal request of the driver (driver/getRefundRecordList). refundStatus "0".."4";
 * bankIdNumber is the card number, or "申请提现到微信" for a WeChat withdrawal; applyTime is ms text.
 */
public class WithDrawRecord {

    private String rrId;
    private String refundStatus;
    private String bankIdNumber;
    private String applyTime;
    private String refundMoney;

    public String getRrId() {
        return rrId;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getBankIdNumber() {
        return bankIdNumber;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getRefundMoney() {
        return refundMoney;
    }
}
