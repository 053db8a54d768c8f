/*
 * Declares paged loading of tenders: the presenter asks for one page for a driver, and the view
 * gets either the list or a failure message. Unlike the view, the presenter interface extends no
 * base type.
 */
package ycyh.com.driver.contract;

import java.util.List;

import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.Tender;

public class TenderListContract {

    public interface tenderListView extends BaseView {

        void showTenderList(List<Tender> tenders);

        void loadTenderListNo(String msg);
    }

    public interface tenderListPresenter {

        void loadTenderList(String driverId, int page);
    }
}
