package ycyh.com.driver.bean;

/**
 * One extra service asked for with an order (搬运, 返程, 回单, 拖车, ...).
 */
public class OrderType {

    private String demandName;

    public String getDemandName() {
        return demandName;
    }
}
