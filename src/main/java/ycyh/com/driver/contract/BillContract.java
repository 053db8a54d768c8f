/*
 * Contract for the bill list: the presenter loads InCome records from an int start value, and the
 * view shows the list or gets an error message.
 */
package ycyh.com.driver.contract;

import java.util.List;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.InCome;

/**
 * 我的账单契约
 */
public class BillContract {

    public interface billPst extends BasePresenter<BillView> {
        void loadBill(int start);
    }

    public interface BillView extends BaseView {
        void showBill(List<InCome> bills);
        void showError(String msg);
    }

}
