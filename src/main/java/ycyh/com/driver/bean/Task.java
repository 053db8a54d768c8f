/*
 * Holds one task record for a driver: ddtId, dirverId, a taskPoint and two pairs, orderCount with
 * realCount and orderMoney with realMoney. All of them are kept as Strings with plain accessors.
 */
package ycyh.com.driver.bean;

public class Task {

    private String ddtId;
    private String dirverId;
    private String taskPoint;
    /**
     * Nothing here compares the pairs or computes progress; a caller comparing realCount with
     * orderCount must parse both and handle null for any value never set.
     */
    private String orderCount;
    private String realCount;
    private String orderMoney;
    private String realMoney;

    public String getDdtId() {
        return ddtId;
    }

    public void setDdtId(String ddtId) {
        this.ddtId = ddtId;
    }

    /**
     * The bean property name follows these accessors, so it is dirverId exactly as written.
     */
    public String getDirverId() {
        return dirverId;
    }

    public void setDirverId(String dirverId) {
        this.dirverId = dirverId;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getRealCount() {
        return realCount;
    }

    public void setRealCount(String realCount) {
        this.realCount = realCount;
    }

    public String getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    public String getTaskPoint() {
        return taskPoint;
    }

    public void setTaskPoint(String taskPoint) {
        this.taskPoint = taskPoint;
    }
}
