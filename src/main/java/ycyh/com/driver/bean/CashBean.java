package ycyh.com.driver.bean;

/**
 * One promoter withdrawal record (promoter/getPromoterRefund). refundStatus is a number: 0..3 as
 * AnnualRecordAdapter colours it; applyTime is a "yyyy-MM-dd..." date text.
 */
public class CashBean {

    private int refundStatus;
    private String refundMoney;
    private String applyTime;

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public String getApplyTime() {
        return applyTime;
    }
}
