/*
 * Binds DailyGoalsActivity's views: the source-view constructor puts the title, both progress
 * gauges and the six text fields into the activity's public fields. It then attaches debounced
 * click listeners that call GetBack and MyTask. The two clickable views are kept in their own
 * fields so unbind can detach the listeners. unbind nulls every bound field and listener and may
 * run only once per binding.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.littlejie.circleprogress.CircleProgress;

import ycyh.com.driver.R;

public class DailyGoalsActivity_ViewBinding implements Unbinder {
    private DailyGoalsActivity target;

    private View view2131755317;
    private View view2131755473;

    @UiThread
    public DailyGoalsActivity_ViewBinding(DailyGoalsActivity target) {
        // Searches from the window's decor view, so the content view must already be inflated; any
        // missing id makes a required lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailyGoalsActivity_ViewBinding(final DailyGoalsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is absent or the view is not
        // of the stated class, so a layout change breaks binding at once rather than later.
        target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
        target.orderTask = Utils.findRequiredViewAsType(source, R.id.order_task, "field 'orderTask'", CircleProgress.class);
        target.revenueTask = Utils.findRequiredViewAsType(source, R.id.revenue_task, "field 'revenueTask'", CircleProgress.class);
        target.taskPoint1 = Utils.findRequiredViewAsType(source, R.id.task_point1, "field 'taskPoint1'", TextView.class);
        target.realCount = Utils.findRequiredViewAsType(source, R.id.real_count, "field 'realCount'", TextView.class);
        target.orderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'orderCount'", TextView.class);
        target.realMoney = Utils.findRequiredViewAsType(source, R.id.real_money, "field 'realMoney'", TextView.class);
        target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
        target.taskPoint = Utils.findRequiredViewAsType(source, R.id.task_point, "field 'taskPoint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.get_back, "method 'GetBack'");
        view2131755317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.GetBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.my_task, "method 'MyTask'");
        view2131755473 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap does not start
        // MyTaskActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.MyTask();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyGoalsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so a repeated unbind hits the exception above.
        this.target = null;

        target.title = null;
        target.orderTask = null;
        target.revenueTask = null;
        target.taskPoint1 = null;
        target.realCount = null;
        target.orderCount = null;
        target.realMoney = null;
        target.orderMoney = null;
        target.taskPoint = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // hold callbacks into the activity.
        view2131755317.setOnClickListener(null);
        view2131755317 = null;
        view2131755473.setOnClickListener(null);
        view2131755473 = null;
    }
}
