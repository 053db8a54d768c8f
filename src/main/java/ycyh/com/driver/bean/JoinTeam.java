package ycyh.com.driver.bean;

/**
 * A team found by its code or name (driver/getCompanyGroup, driver/getCompanyGroupByGroupName):
 * its id, name, who leads it and how to reach them.
 */
public class JoinTeam {

    private String userId;
    private String cgId;
    private String groupName;
    private String chargePeople;
    private String mobile;
    private String companyName;

    public String getUserId() {
        return userId;
    }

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
