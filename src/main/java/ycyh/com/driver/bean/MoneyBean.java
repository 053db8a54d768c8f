/*
 * Groups an int count with two double amounts; all three start at zero, so an unset value and an
 * explicit zero look the same, and the doubles carry binary rounding error.
 */
package ycyh.com.driver.bean;

public class MoneyBean {
    private int count;
    private double onRoadMoney;
    private double getMoney;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getOnRoadMoney() {
        return onRoadMoney;
    }

    public void setOnRoadMoney(double onRoadMoney) {
        this.onRoadMoney = onRoadMoney;
    }

    public double getGetMoney() {
        return getMoney;
    }

    public void setGetMoney(double getMoney) {
        this.getMoney = getMoney;
    }
}
