/*
 * Lets the driver edit four extra charges for an order (carry, bridge, fuel and other money),
 * prefilled from intent extras, and submits them through AddOrderFreePresenter. submit rejects a
 * minus sign in the first three fields with a toast; otherwise it hands the order id and all four
 * trimmed strings to mPresenter.addFee. The presenter answers through addFreeOk, which closes the
 * screen, or addFreeNo, which toasts its message. Three fields are limited by CashierInputFilter
 * and the other-money field by MyCashierInputFilter.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.contract.AddOrderFreeConract;
import ycyh.com.driver.presenter.AddOrderFreePresenter;
import ycyh.com.driver.widget.CashierInputFilter;
import ycyh.com.driver.widget.MyCashierInputFilter;

public class AddOrderFreeActivity1 extends BaseMvpActivity<AddOrderFreePresenter> implements AddOrderFreeConract.AddOrderFreeView {

    /**
     * The order id and the amounts as received from the intent; the amounts are used only to
     * prefill the fields.
     */
    private String orderId;
    private String carryMoney;
    private String bridgeMoney;
    private String fuelMoney;
    private String otherMoney;

    @BindView(R.id.carryMoney_edt)
    public EditText carryMoneyEdt;
    @BindView(R.id.bridgeMoney_edt)
    public EditText bridgeMoneyEdt;
    @BindView(R.id.fuelMoney_edt)
    public EditText fuelMoneyEdt;
    @BindView(R.id.otherMoney_edt)
    public EditText otherMoneyEdt;
    @BindView(R.id.set_layout_name)
    public TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.extra_charges);

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        carryMoney = intent.getStringExtra("carryMoney");
        bridgeMoney = intent.getStringExtra("bridgeMoney");
        fuelMoney = intent.getStringExtra("fuelMoney");
        otherMoney = intent.getStringExtra("otherMoney");

        // One filter array instance is shared by three fields, while the other-money field gets
        // its own filter class.
        InputFilter[] filters = {new CashierInputFilter()};
        InputFilter[] otherMoneyFil = {new MyCashierInputFilter()};

        carryMoneyEdt.setFilters(filters);
        bridgeMoneyEdt.setFilters(filters);
        fuelMoneyEdt.setFilters(filters);
        otherMoneyEdt.setFilters(otherMoneyFil);

        // A null extra or the exact string "0" leaves the field empty; "0.0" or "00" would still
        // be shown.
        if (carryMoney != null && !carryMoney.equals("0")) {
            carryMoneyEdt.setText(carryMoney);
        }
        if (bridgeMoney != null && !bridgeMoney.equals("0")) {
            bridgeMoneyEdt.setText(bridgeMoney);
        }
        if (fuelMoney != null && !fuelMoney.equals("0")) {
            fuelMoneyEdt.setText(fuelMoney);
        }
        if (otherMoney != null && !otherMoney.equals("0")) {
            otherMoneyEdt.setText(otherMoney);
        }
    }

    @Override
    protected void initPresenter() {
        // mPresenter is set here because submit, addFreeOk and addFreeNo all depend on it.
        mPresenter = new AddOrderFreePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_addorder_free1;
    }

    @Override
    public void addFreeOk() {
        finish();
    }

    @Override
    public void addFreeNo(String message) {
        showToast(message);
    }

    @OnClick(R.id.submit_btn)
    public void submit() {

        String carryMoney = carryMoneyEdt.getText().toString().trim();
        String bridgeMone = bridgeMoneyEdt.getText().toString().trim();
        String fuelMoney = fuelMoneyEdt.getText().toString().trim();
        String otherMoney = otherMoneyEdt.getText().toString().trim();

        // Checks stop at the first failing field: carry "-5" with fuel "-1" shows only the
        // carrying toast. Other money is not checked here, and blank fields pass, so all four
        // empty still reach addFee.
        if (carryMoney.contains("-")) {
            showToast("搬运费不能为负数!");
        } else if (bridgeMone.contains("-")) {
            showToast("过路费不能为负数!");
        } else if (fuelMoney.contains("-")) {
            showToast("油费和充电费不能为负数!");
        } else {
            // Argument order matches the presenter: order id, then carry, bridge, fuel and other
            // amounts.
            mPresenter.addFee(orderId, carryMoney, bridgeMone, fuelMoney, otherMoney);
        }
    }

    @OnClick(R.id.get_back)
    public void back() {
        finish();
    }
}
