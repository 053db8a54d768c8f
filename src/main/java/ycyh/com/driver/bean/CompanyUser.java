package ycyh.com.driver.bean;

import java.io.Serializable;

/**
 * The team (company group) a driver belongs to, as part of DriverInfo. Serializable because
 * DriverInfo is, and it travels inside it.
 */
public class CompanyUser implements Serializable {

    private String cgId;
    private String groupName;
    private String chargePeople;
    private String mobile;
    private String companyName;

    public String getCgId() {
        return cgId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getChargePeople() {
        return chargePeople;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCompanyName() {
        return companyName;
    }
}
