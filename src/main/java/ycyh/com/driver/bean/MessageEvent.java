package ycyh.com.driver.bean;

/**
 * EventBus event about an order: the order id and what happened (type; MainActivity posts 4 =
 * show this order, AwaitPayActivity1 also reacts to 3 = reload).
 */
public class MessageEvent {
    private String orderId;
    private int type;

    public MessageEvent(String orderId, int type) {
        this.orderId = orderId;
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }
}
