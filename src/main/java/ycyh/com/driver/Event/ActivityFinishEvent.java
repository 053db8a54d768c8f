package ycyh.com.driver.Event;

/**
 * EventBus event asking the order screens that wait on an assignment to close: type 1 = finish.
 */
public class ActivityFinishEvent {

    private String msg;
    private int type;

    public ActivityFinishEvent(String msg, int type) {
        this.msg = msg;
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }
}
