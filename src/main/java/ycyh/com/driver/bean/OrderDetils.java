package ycyh.com.driver.bean;

/**
 * Reply of order/getWaitOrderDetail: the order, the driver's distance to its start (metres as
 * text) and the seconds left to grab it.
 */
public class OrderDetils {

    private int lastSecond;
    private String distance;
    private Order order;

    public int getLastSecond() {
        return lastSecond;
    }

    public String getDistance() {
        return distance;
    }

    public Order getOrder() {
        return order;
    }
}
