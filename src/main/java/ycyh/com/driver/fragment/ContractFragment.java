/*
 * Inflates the contract layout and, when events are set up, asks the shared LeasePresenter
 * instance for the contract reminder list. The reply comes back through a callback: on success
 * only the contract's address is logged, and on failure the error text is shown as a short toast.
 * The lifecycle overrides only call through to the base class.
 */
package ycyh.com.driver.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseFragment;
import ycyh.com.driver.bean.ContractBean;
import ycyh.com.driver.presenter.LeasePresenter;

public class ContractFragment extends BaseFragment {
    @Override
    protected int getLayout() {
        return R.layout.fragment_contract;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The anonymous callback is the only way the result reaches this fragment; nothing is
        // stored from it.
        LeasePresenter.getInstance().getContractRemindList(new LeasePresenter.DriverInfoResult() {
            @Override
            public void onGetVariableSucceed(ContractBean contractBean) {
                Log.e("tmpType---->",contractBean.getAddress());
            }

            @Override
            public void onGetVariableFaield(String errorMsg) {
                // mContext comes from BaseFragment and gives the toast its context.
                Toast.makeText(mContext,errorMsg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
