package ycyh.com.driver.bean;

/**
 * Item type of ShopingCarAdapter, which binds nothing from it; no member is read anywhere.
 */
public class Car {
}
