package ycyh.com.driver.basemvp;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for every fragment. onCreateView inflates getLayout, binds the views, sets mContext, then
 * runs initView; initEvent follows in onActivityCreated.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mContext;
    private Unbinder unbinder;

    protected abstract int getLayout();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        initView(inflater);
        return view;
    }

    /** initEvent runs here, after the subclass's own onViewCreated work (it may use what that sets up). */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEvent();
    }

    protected void initView(LayoutInflater inflater) {
    }

    protected void initEvent() {
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /** Dials through the hosting screen (BaseActivity.call). */
    public void call(String phoneNum) {
        ((BaseActivity) getActivity()).call(phoneNum);
    }

    /** Looks up the work city's code through the hosting screen (BaseActivity.getWorkCity). */
    public void getWorkCity(String cityName) {
        ((BaseActivity) getActivity()).getWorkCity(cityName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
