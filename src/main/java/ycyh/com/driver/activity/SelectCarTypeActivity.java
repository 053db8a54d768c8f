/*
 * Shows a list of car types for the driver to pick and returns the choice to the caller as an
 * activity result. onCreate reads the previously chosen type from the intent, asks the presenter
 * to load the list and registers with EventBus. The presenter's answer arrives in showCarList,
 * which fills the list instance the adapter already holds. A choice comes back as a
 * CarTypeResultEvent rather than a click handler here, and it becomes result code 1 with "cmId"
 * and "modelName" extras.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ycyh.com.driver.R;
import ycyh.com.driver.adapter.CarTypeAdapter;
import ycyh.com.driver.api.Event;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.bean.CarTypeBean;
import ycyh.com.driver.contract.CarListContract;
import ycyh.com.driver.presenter.CarPresenter;
import ycyh.com.driver.utils.LogUtils;

public class SelectCarTypeActivity extends BaseMvpActivity<CarPresenter> implements CarListContract.carView {


    @BindView(R.id.type_list)
    public RecyclerView typeList;

    private String carTypeTmp;
    private CarTypeAdapter carTypeAdapter;
    private List<CarTypeBean> carTypeList = new ArrayList<>();



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra gives null when the caller sets no "carType" extra, and that value is
        // passed to the adapter as is.
        carTypeTmp = getIntent().getStringExtra("carType");
        mPresenter.loadCarList();
        EventBus.getDefault().register(this);
        carTypeAdapter = new CarTypeAdapter(SelectCarTypeActivity.this,R.layout.item_car_type_new,carTypeList,carTypeTmp);
        typeList.setLayoutManager(new LinearLayoutManager(SelectCarTypeActivity.this));
        typeList.setAdapter(carTypeAdapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_car_type;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CarPresenter();
    }

    @OnClick(R.id.back)
    public void back(){
        finish();
    }

    @Override
    public void showCarList(List<CarTypeBean> carTypes) {
        // Appends into the same list object the adapter was built with, so notifying the adapter
        // is enough for it to show the new items. A second load would add duplicates after the
        // first batch.
        carTypeList.addAll(carTypes);
        carTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
     showToast(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(Event.CarTypeResultEvent event){
        LogUtils.E("SelectCarTypeActivity  id--->"+event.tmpCmId);
        LogUtils.E("SelectCarTypeActivity  tmpModelName--->"+event.tmpModelName);
        // Result code 1 with cmId turned into a String by concatenation, so the caller reads both
        // extras as strings.
        setResult(1, new Intent().putExtra("cmId", "" + event.tmpCmId).putExtra("modelName", event.tmpModelName));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop arriving once the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
