/*
 * Fetches the car model list on each loadCarList call and hands it to the view as CarTypeBean
 * objects, or gives the reply's or the failure's message to showError.
 */
package ycyh.com.driver.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.bean.CarTypeBean;
import ycyh.com.driver.contract.CarListContract;

/**
 * The car models, grouped by car type (driver/getCarModelList).
 */
public class CarPresenter extends ReplyPresenter<CarListContract.carView> implements CarListContract.CarPst {

    @Override
    public void loadCarList() {
        request(RetrofitHelper.getInstance().getServer().loadCarList(), (code, data) -> {
            if (code == 0) {
                // The TypeToken keeps the list's element type, which Gson needs to build
                // CarTypeBean objects rather than plain maps.
                List<CarTypeBean> list = new Gson().fromJson(data, new TypeToken<List<CarTypeBean>>() {
                }.getType());
                mView.showCarList(list);
            } else {
                mView.showError(data);
            }
        }, msg -> mView.showError(msg));
    }
}
