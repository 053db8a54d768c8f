/*
 * Holds the extra charges for one order, keyed by orderId, as four independent String amounts. No
 * total is computed, so summing them means parsing each one, and any amount that was never set is
 * null.
 */
package ycyh.com.driver.bean;

public class OtherMoney {

    private String orderId;
    /**
     * Each amount setter accepts any text, so a caller that adds these amounts must handle null or
     * non-numeric values.
     */
    private String carryMoney;
    private String bridgeMoney;
    private String fuelMoney;
    private String otherMoney;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCarryMoney() {
        return carryMoney;
    }

    public void setCarryMoney(String carryMoney) {
        this.carryMoney = carryMoney;
    }

    public String getBridgeMoney() {
        return bridgeMoney;
    }

    public void setBridgeMoney(String bridgeMoney) {
        this.bridgeMoney = bridgeMoney;
    }

    public String getFuelMoney() {
        return fuelMoney;
    }

    public void setFuelMoney(String fuelMoney) {
        this.fuelMoney = fuelMoney;
    }

    public String getOtherMoney() {
        return otherMoney;
    }

    public void setOtherMoney(String otherMoney) {
        this.otherMoney = otherMoney;
    }
}
