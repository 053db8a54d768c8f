package ycyh.com.driver.bean;

/**
 * Element type of WaittingForOrdersActivity's marker list, which is declared but never filled or
 * read; no member is used anywhere.
 */
public class MakerListEntity {
}
