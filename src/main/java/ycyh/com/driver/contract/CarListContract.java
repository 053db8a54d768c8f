/*
 * Contract for loading the CarTypeBean list; the call takes no arguments, and the view shows the
 * list or gets an error string.
 */
package ycyh.com.driver.contract;

import java.util.List;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.CarTypeBean;

public class CarListContract {

    public interface CarPst extends BasePresenter<carView>{
        void loadCarList();
    }

    public interface carView extends BaseView{
        void showCarList(List<CarTypeBean> carList);
        void showError(String error);
    }
}
