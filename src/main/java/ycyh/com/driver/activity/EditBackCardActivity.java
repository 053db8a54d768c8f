/*
 * Edits the driver's bank card details. onCreate pre-fills the five inputs from a DriverInfo
 * passed as the "driverInfo" extra, skipping any null value. submit trims every input, stops at
 * the first empty one with a toast, and otherwise sends a map of the inputs plus the logged-in
 * driver id and token to EditBackCardPresenter. The presenter answers through the two view
 * callbacks: success finishes the screen and failure shows its message.
 */
package ycyh.com.driver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.contract.EditBackCardContract;
import ycyh.com.driver.presenter.EditBackCardPresenter;

public class EditBackCardActivity extends BaseMvpActivity<EditBackCardPresenter> implements EditBackCardContract.EditBackCardView{
    @BindView(R.id.card_num)
    public EditText cardNumEdt;
    @BindView(R.id.op_city)
    public EditText opCityEdt;
    @BindView(R.id.op_bank)
    public EditText opBankEdt;
    @BindView(R.id.op_sb_bank)
    public EditText opSbBankEdt;
    @BindView(R.id.back_phone)
    public EditText backPhoneEdt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is optional. Without it, or for any null value inside it, the input keeps
        // whatever the layout gives it.
        DriverInfo d = (DriverInfo)getIntent().getSerializableExtra("driverInfo");
        if (d != null) {
            if (d.getBankCity() != null)
                opCityEdt.setText(d.getBankCity());
            if (d.getBankName() != null)
                opBankEdt.setText(d.getBankName());
            if (d.getBranchName()!= null)
                opSbBankEdt.setText(d.getBranchName());
            if (d.getBankMobile()!= null)
                backPhoneEdt.setText(d.getBankMobile());
            if (d.getBankIdNumber()!= null)
                cardNumEdt.setText(d.getBankIdNumber());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edt_back_card;
    }

    @Override
    protected void initPresenter() {
        super.mPresenter = new EditBackCardPresenter();
    }

    @OnClick(R.id.back)
    public void back(){
        finish();
    }

    @OnClick(R.id.submit_btn)
    public void submit()
    {
        String card = cardNumEdt.getText().toString().trim();
        String city = opCityEdt.getText().toString().trim();
        String bank = opBankEdt.getText().toString().trim();
        String succBank = opSbBankEdt.getText().toString().trim();
        String phone = backPhoneEdt.getText().toString().trim();
        // Checks run in the order card, city, bank, branch, phone, so only the first empty field
        // is reported. For example, an empty city and phone together show just the city message.
        if (card == null || card.equals(""))
        {
            showToast("您还没有输入银行卡号");
        }else
        if (city == null || city.equals(""))
        {
            showToast("您还没有输入开户城市");
        }else
        if (bank == null || bank.equals(""))
        {
            showToast("您还没有输入开户行");
        }else
        if (succBank == null || succBank.equals(""))
        {
            showToast("您还没有输入开户支行");
        }else
        if (phone == null || phone.equals(""))
        {
            showToast("您还没有输入银行预留电话");
        }else {
            // The keys match the DriverInfo getters read in onCreate, plus driverId and tokenId.
            // Those two come from MyApplication's stored login info, so a logged-in session is
            // assumed here.
            Map<String,String> map = new HashMap<>();
            map.put("driverId", MyApplication.getLoginInfo().getDriverId());
            map.put("bankIdNumber" , card);
            map.put("bankCity" , city);
            map.put("bankName" , bank);
            map.put("branchName" , succBank);
            map.put("bankMobile" , phone);
            map.put("tokenId", MyApplication.getLoginInfo().getTokenId());
            mPresenter.submitBackCardInfo(map);
        }
    }

    @Override
    public void submitBackCardInfoOk() {
        // The screen closes only after the presenter reports success. A failed submit keeps the
        // entered text in place for another try.
        finish();
    }

    @Override
    public void submitBackCardInfoNO(String msg) {
        // The message comes from the presenter and is shown as given.
        showToast(msg);
    }
}
