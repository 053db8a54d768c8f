/*
 * Describes one vehicle model by name, photo, load, body size, volume and pricing. Every field is
 * a String, so numbers enter and leave as text and must be parsed by callers before any
 * arithmetic. There is no conversion or validation, and unset fields read as null.
 */
package ycyh.com.driver.bean;

public class CarType {

    /**
     * "cmId"
     * "modelName"
     * "modelPhoto"
     * "carWeight"//载货重量-kg,
     * "carLong"//长,
     * "carWidth"//宽,
     * "carHigh"//高,
     * "carVolume"//车厢体积-立方米,
     * "initMoney"//起步价,
     * "initKm"//起步价包含公里数,
     * "kmPrice"//超出部分公里价,
     */

    private String cmId;
    private String modelName;
    private String modelPhoto;
    /**
     * According to the key list, carWeight is in kilograms and carVolume in cubic metres; since
     * they are Strings, an empty or non-numeric value is accepted unchanged.
     */
    private String carWeight;
    private String carLong;
    private String carWidth;
    private String carHigh;
    private String carVolume;
    /**
     * Per the key list, initMoney is the starting price, initKm the kilometres it covers, and
     * kmPrice the rate beyond them; no price is worked out in this class.
     */
    private String initMoney;
    private String initKm;
    private String kmPrice;

    public String getModelPhoto() {
        return modelPhoto;
    }

    public void setModelPhoto(String modelPhoto) {
        this.modelPhoto = modelPhoto;
    }

    public String getCmId() {
        return cmId;
    }

    public void setCmId(String cmId) {
        this.cmId = cmId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getCarWeight() {
        return carWeight;
    }

    public void setCarWeight(String carWeight) {
        this.carWeight = carWeight;
    }

    public String getCarLong() {
        return carLong;
    }

    public void setCarLong(String carLong) {
        this.carLong = carLong;
    }

    public String getCarWidth() {
        return carWidth;
    }

    public void setCarWidth(String carWidth) {
        this.carWidth = carWidth;
    }

    public String getCarHigh() {
        return carHigh;
    }

    public void setCarHigh(String carHigh) {
        this.carHigh = carHigh;
    }

    public String getCarVolume() {
        return carVolume;
    }

    public void setCarVolume(String carVolume) {
        this.carVolume = carVolume;
    }

    public String getInitMoney() {
        return initMoney;
    }

    public void setInitMoney(String initMoney) {
        this.initMoney = initMoney;
    }

    public String getInitKm() {
        return initKm;
    }

    public void setInitKm(String initKm) {
        this.initKm = initKm;
    }

    public String getKmPrice() {
        return kmPrice;
    }

    public void setKmPrice(String kmPrice) {
        this.kmPrice = kmPrice;
    }
}
