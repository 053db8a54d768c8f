package ycyh.com.driver.bean;

/**
 * One tender the driver has signed up for (tender/getDriverTenderList). signStatus "0" signed up,
 * "1" won, "2" not chosen; tenderType "0" public, "1" company.
 */
public class DriverTender extends Tender {

    private String signStatus;
    private String tenderType;

    public String getSignStatus() {
        return signStatus;
    }

    public String getTenderType() {
        return tenderType;
    }
}
