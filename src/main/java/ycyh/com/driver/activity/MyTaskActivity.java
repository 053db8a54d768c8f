/*
 * Screen where the user enters three goals (an order count, an income amount and a prompt text)
 * and sends them through MyTaskPresenter. The Intent extra "state" chooses the request: "1"
 * creates a goal with SetTarget and "2" changes one with updateTarget. The presenter answers
 * through the MyTaskView callbacks. On success the screen returns result code 1 to its caller and
 * closes; on failure it only shows the message.
 */
package ycyh.com.driver.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.contract.MyTaskContract;
import ycyh.com.driver.presenter.MyTaskPresenter;

public class MyTaskActivity extends BaseMvpActivity<MyTaskPresenter>implements MyTaskContract.MyTaskView {
    @BindView(R.id.set_layout_name)
    public TextView title;
    @BindView(R.id.order_count)
    public EditText orderCount;
    @BindView(R.id.order_money)
    public EditText orderMoney;
    @BindView(R.id.task_point)
    public EditText taskPoint;
    /**
     * Mode taken from the launching Intent in onCreate and read only when Confirm submits.
     */
    String state;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.my_target);
        // Only "1" and "2" lead to a request; with any other non-null value, Confirm does nothing
        // after its checks pass.
        state = getIntent().getStringExtra("state");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_task;
    }

    @OnClick(R.id.get_back)
    public void GetBack(){
        finish();
    }

    @OnClick(R.id.confirm)
    public void Confirm(){
        String oc = orderCount.getText().toString();
        String om = orderMoney.getText().toString();
        String tp = taskPoint.getText().toString();
        // The fields are checked in order: order count, then income, then prompt. Only the first
        // empty one is reported. Whitespace-only input counts as filled because the text is not
        // trimmed.
        if (oc.equals("")){
            showToast("请输入你的接单目标!");
        }else if (om.equals("")){
            showToast("请输入你的收入目标!");
        }else if (tp.equals("")){
            showToast("请输入你的目标提示语!");
        }else {
            if (state.equals("1")){
                mPresenter.SetTarget(oc, om, tp);
            }else if (state.equals("2")){
                mPresenter.updateTarget(oc, om, tp);
            }
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter=new MyTaskPresenter();
    }

    @Override
    public void error(String msg) {
        showToast(msg);
    }

    @Override
    public void SetTargetOk() {
        showToast("目标设置成功!");
        // Result code 1 tells the calling screen that the goal changed, so it can reload.
        setResult(1);
        finish();
    }

    @Override
    public void SetTargetNo(String msg) {
        showToast(msg);
    }

    @Override
    public void updateTargetOk() {
        showToast("目标设置成功!");
        setResult(1);
        finish();
    }

    @Override
    public void updateTargetNo(String msg) {
        showToast(msg);
    }
}
