/*
 * Empty marker interface that every presenter view type must implement.
 */
package ycyh.com.driver.basemvp;

public interface BaseView {
}
