package ycyh.com.driver.bean;

import java.io.Serializable;

/**
 * One city of the work-city list (driver/getCityCodeList): its name and area code. pingYin and
 * firstLetter are not in the reply; SelectSiteActivity fills them to sort and index the list.
 * Serializable: it is returned to the caller as the "city" extra.
 */
public class City implements Serializable {

    private String city;
    private String code;
    private String pingYin;
    private String firstLetter;

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getPingYin() {
        return pingYin;
    }

    public void setPingYin(String pingYin) {
        this.pingYin = pingYin;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
