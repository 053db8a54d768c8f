package ycyh.com.driver.widget;

/**
 * Row click of a list, with the row's adapter position.
 */
public interface ItmeClikListenner
{
    void onItemClik(int position);
}
