/*
 * Shows the driver's daily target as two circular gauges, one for order count and one for revenue,
 * with the reached and target figures beside them. onCreate resets both gauges and asks the
 * presenter for the target. The presenter answers through queryTargetOk, queryTargetNo or error.
 * The last Task received is kept in task, which decides the state extra passed to MyTaskActivity,
 * and a result code of 1 from that screen triggers a fresh query.
 */
package ycyh.com.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.littlejie.circleprogress.CircleProgress;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.bean.Task;
import ycyh.com.driver.contract.DailyGoalsContract;
import ycyh.com.driver.presenter.DailyGoalsPresenter;
import ycyh.com.driver.utils.StringUtlis;

public class DailyGoalsActivity extends BaseMvpActivity<DailyGoalsPresenter> implements DailyGoalsContract.DailyGoalsView {

    @BindView(R.id.order_task)
    public CircleProgress orderTask;
    @BindView(R.id.revenue_task)
    public CircleProgress revenueTask;
    @BindView(R.id.task_point)
    public TextView taskPoint;
    @BindView(R.id.task_point1)
    public TextView taskPoint1;
    @BindView(R.id.real_count)
    public TextView realCount;
    @BindView(R.id.order_count)
    public TextView orderCount;
    @BindView(R.id.real_money)
    public TextView realMoney;
    @BindView(R.id.order_money)
    public TextView orderMoney;
    @BindView(R.id.set_layout_name)
    public TextView title;
    /**
     * Latest target from queryTargetOk; null until the first answer arrives or when an answer
     * carries none.
     */
    Task task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.daily_mission);
        orderTask.reset();
        revenueTask.reset();
        mPresenter.queryTarget();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_daily_goals;
    }

    @OnClick(R.id.get_back)
    public void GetBack() {
        finish();
    }


    @OnClick(R.id.my_task)
    public void MyTask() {
        // Opens MyTaskActivity with state "2" when a target has been loaded and "1" otherwise,
        // using request code 1 so onActivityResult can recognise the return.
        if (task != null) {
            Intent i = new Intent(this, MyTaskActivity.class);
            i.putExtra("state", "2");
            startActivityForResult(i, 1);
        } else {
            Intent i = new Intent(this, MyTaskActivity.class);
            i.putExtra("state", "1");
            startActivityForResult(i, 1);
        }

    }


    @Override
    protected void initPresenter() {
        mPresenter = new DailyGoalsPresenter();
    }

    @Override
    public void error(String msg) {
        showToast(msg);
    }

    @Override
    public void queryTargetOk(Task info) {
        // task is assigned even when info is null, so a null answer sends the next MyTask click
        // down the state "1" path.
        task = info;
        if (info != null) {
            Float rc = Float.parseFloat(info.getRealCount());
            Float oc = Float.parseFloat(info.getOrderCount());
            Float rm = Float.parseFloat(info.getRealMoney());
            Float om = Float.parseFloat(info.getOrderMoney());

            // The completion hint dm_hint2 needs both goals met; for example 12 of 10 orders but
            // 800 of 1000 revenue still shows dm_hint1.
            if (rc >= oc && rm >= om) {
                taskPoint1.setText(R.string.dm_hint2);
            } else {
                taskPoint1.setText(R.string.dm_hint1);
            }

            // Each gauge takes the target as its maximum and the reached amount as its value, for
            // example max 10 and value 6 for 6 of 10 orders.
            orderTask.setMaxValue(oc);
            orderTask.setValue(rc);
            realCount.setText(info.getRealCount());
            orderCount.setText(info.getOrderCount());
            revenueTask.setMaxValue(om);
            revenueTask.setValue(rm);
            realMoney.setText(StringUtlis.getMoneyStr(info.getRealMoney()));
            orderMoney.setText(StringUtlis.getMoneyStr(info.getOrderMoney()));
            taskPoint.setText(info.getTaskPoint());
        }
    }

    @Override
    public void queryTargetNo(String str) {
        showToast(str);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the MyTask launch (request 1) that set result code 1 refreshes; any
        // other result leaves the shown target unchanged.
        if (requestCode == 1 && resultCode == 1) {
            mPresenter.queryTarget();
        }
    }
}
