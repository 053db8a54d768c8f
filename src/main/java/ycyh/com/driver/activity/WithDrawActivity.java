/*
 * Lets a driver request a withdrawal of their balance to a bank card or to WeChat change, chosen
 * by the integer "type" extra (1 for bank, 2 for WeChat). On creation it limits the amount field
 * with CashierInputFilter and asks DriverAllInfoPresenter for the driver's info. The callback
 * stores that info, colours the button gray or green against a balance of 100, and fills in the
 * balance and destination labels. A button press checks the stored info and sends the amount to
 * WithDrawPresenter, whose result callbacks show a toast and close the screen on success.
 */
package ycyh.com.driver.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.DriverInfoCode;
import ycyh.com.driver.contract.WithDrawContract;
import ycyh.com.driver.presenter.DriverAllInfoPresenter;
import ycyh.com.driver.presenter.WithDrawPresenter;
import ycyh.com.driver.utils.StringUtlis;
import ycyh.com.driver.widget.CashierInputFilter;

public class WithDrawActivity extends BaseMvpActivity<WithDrawPresenter> implements WithDrawContract.WithDrawView {
    @BindView(R.id.card_num)
    public TextView cardNum;
    @BindView(R.id.balance_num)
    public TextView balanceNum;
    @BindView(R.id.wd_num)
    public EditText wdNum;
    @BindView(R.id.withdraw_btn)
    public Button withdrawBtn;
    @BindView(R.id.set_layout_name)
    public TextView title;
    private AlertView alertView;
    private DriverInfo info;
    /**
     * Withdrawal destination from the launching intent: 1 is bank card, 2 is WeChat. It is 0 when
     * the extra is absent, and then the button and the card label do nothing.
     */
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.weixin_deposit);


        type = getIntent().getIntExtra("type", 0);
        InputFilter[] filters = {new CashierInputFilter()};
        wdNum.setFilters(filters);
        getInfo();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Sends the trimmed amount as a bank withdrawal request and clears the field right away,
     * before the result arrives. An empty entry only shows a toast.
     */
    public void withDraw() {

        String wdNumStr = wdNum.getText().toString().trim();
        if (wdNumStr == null || wdNumStr.equals("")) {
            Toast.makeText(this, "您还没有输入提现金额", Toast.LENGTH_SHORT).show();
        } else {
            mPresenter.withDraw(wdNumStr);
            wdNum.setText("");
        }
    }

    /**
     * Same flow as withDraw, but it calls the WeChat withdrawal request.
     */
    public void withDrawWx() {
        String wdNumStr = wdNum.getText().toString().trim();
        if (wdNumStr == null || wdNumStr.equals("")) {
            Toast.makeText(this, "您还没有输入提现金额", Toast.LENGTH_SHORT).show();
        } else {
            mPresenter.weChatWithdraw(wdNumStr);
            wdNum.setText("");
        }
    }

    /**
     * Does nothing until getInfo's callback has stored the driver info. The balance string is
     * parsed on each press. For example, "99.50" is below 100, so only a toast appears, while
     * "100" passes on to the request for the current type.
     */
    @OnClick(R.id.withdraw_btn)
    public void withdrawClik() {
        hideSoftKeyboard(this);
        if (info == null) {
            return;
        }
        if (Double.parseDouble(info.getBalance()) < 100) {
            Toast.makeText(this, "您的余额不足100元，不能提现", Toast.LENGTH_SHORT).show();
        } else {
            if (type == 1) {
                withDraw();
            } else if (type == 2) {
                withDrawWx();
            }
        }

    }

    /**
     * Fetches the driver info asynchronously. The code-variant callback is empty. A failure only
     * shows its message and leaves info null, so button presses are ignored.
     */
    public void getInfo() {
        DriverAllInfoPresenter.getInstance().getDriverInfo(new DriverAllInfoPresenter.DriverInfoResult() {
            @Override
            public void onGetDriverInfoSucceed(DriverInfo driverInfo) {
                info = driverInfo;
                // The gray background is only a visual cue. The button stays clickable, and
                // withdrawClik repeats the same check against 100.
                if (Double.parseDouble(info.getBalance()) < 100) {
                    withdrawBtn.setBackgroundResource(R.drawable.btn_gray_bg);
                } else {
                    withdrawBtn.setBackgroundResource(R.drawable.btn_green_bg);
                }
                balanceNum.setText("¥" + StringUtlis.getMoneyStr(info.getBalance()));
                if (type == 1) {
                    cardNum.setText(info.getBankIdNumber());
                } else if (type == 2) {
                    cardNum.setText("微信零钱");
                }
            }

            @Override
            public void onGetDriverInfoCodeSucceed(DriverInfoCode driverInfo) {

            }

            @Override
            public void onGetDriverInfoFaield(String msg) {
                Toast.makeText(WithDrawActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.get_back)
    public void back() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return onKeyDown(keyCode, event, alertView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (alertView != null) {
            alertView = null;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_withdraw;

    }

    @Override
    protected void initPresenter() {
        mPresenter = new WithDrawPresenter();
    }

    /**
     * Both success callbacks close the screen after the toast. The failure callbacks leave it
     * open, with the amount already cleared by the submit step.
     */
    @Override
    public void withDrawOk() {
        showToast("提现申请成功");
        finish();
    }

    @Override
    public void withDrawNo(String msg) {
        showToast(msg);
    }

    @Override
    public void weChatWithdrawOk() {
        showToast("提现申请成功");
        finish();
    }

    @Override
    public void weChatWithdrawNo(String msg) {
        showToast(msg);

    }

    /**
     * Hides the keyboard only when some view in the activity has focus, because the window token
     * comes from that view.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

}
