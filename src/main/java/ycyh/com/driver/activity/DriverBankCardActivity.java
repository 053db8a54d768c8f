/*
 * Displays the driver's bank card details and lets the driver open EditBackCardActivity to change
 * them. Details come from the shared DriverAllInfoPresenter on creation and again on every
 * restart, so returning from the edit screen shows fresh values. The last DriverInfo received is
 * kept in info and passed to the edit screen as the "driverInfo" extra.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.DriverInfoCode;
import ycyh.com.driver.presenter.DriverAllInfoPresenter;

public class DriverBankCardActivity extends BaseActivity {

    @BindView(R.id.card_num)
    public TextView cardNum;
    @BindView(R.id.op_city)
    public TextView opCity;
    @BindView(R.id.op_bank)
    public TextView opBank;
    @BindView(R.id.op_sb_bank)
    public TextView opSbBank;
    @BindView(R.id.back_phone)
    public TextView backPhone;
    @BindView(R.id.op_man)
    public TextView opMan;

    /**
     * Last driver record from the presenter; null until the first successful load.
     */
    private DriverInfo info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getInfo();
    }


    /**
     * onRestart runs when the activity returns from being stopped, for example after the edit
     * screen finishes, so the fields are reloaded then; onCreate covers the first load.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getInfo();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bank_card;
    }

    @OnClick(R.id.back)
    public void Back() {
        finish();
    }

    @OnClick(R.id.edt_bank_card)
    public void EdtBackCard() {
        Intent in = new Intent(this, EditBackCardActivity.class);
        in.putExtra("driverInfo", info);
        startActivity(in);
    }

    public void getInfo() {
        // Results arrive through the callback: only onGetDriverInfoSucceed fills the screen, the
        // code variant is ignored and failures show a toast.
        DriverAllInfoPresenter.getInstance().getDriverInfo(new DriverAllInfoPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(DriverInfo driverInfo) {
                info = driverInfo;
                if (driverInfo != null) {
                    // Each field is set only when its value is non-null, so a missing value keeps
                    // whatever the text view already showed, such as the layout default or the
                    // previous load's value.
                    if (info.getBankCity() != null) {
                        opCity.setText(info.getBankCity());
                    }
                    if (info.getBankName() != null) {
                        opBank.setText(info.getBankName());
                    }
                    if (info.getBranchName() != null) {
                        opSbBank.setText(info.getBranchName());
                    }
                    if (info.getBankMobile() != null) {
                        backPhone.setText(info.getBankMobile());
                    }
                    if (info.getDriverName() != null) {
                        opMan.setText(info.getDriverName());
                    }
                    if (info.getBankIdNumber() != null) {
                        cardNum.setText(info.getBankIdNumber());
                    }
                }
            }

            @Override
            public void onGetDriverInfoCodeSucceed(DriverInfoCode driverInfo) {

            }

            @Override
            public void onGetDriverInfoFaield(String msg) {
                Toast.makeText(DriverBankCardActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

        });
    }
}
