/*
 * Connects MyTaskActivity to its layout. The constructor looks up four input and label views under
 * a root view and stores each in the matching public field of the activity. It also routes clicks
 * on the back and confirm buttons to GetBack and Confirm. unbind reverses this and can succeed
 * only once.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class MyTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MyTaskActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button later.
   */
  private View view2131755317;

  private View view2131755554;

  @UiThread
  public MyTaskActivity_ViewBinding(MyTaskActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTaskActivity_ViewBinding(final MyTaskActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is absent or is not of the given class. The text names the
    // field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'orderCount'", EditText.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", EditText.class);
    target.taskPoint = Utils.findRequiredViewAsType(source, R.id.task_point, "field 'taskPoint'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_back, "method 'GetBack'");
    view2131755317 = view;
    // The debouncing listener ignores further taps until the current one is handled, so a quick
    // double tap does not finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GetBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'Confirm'");
    view2131755554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskActivity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.orderCount = null;
    target.orderMoney = null;
    target.taskPoint = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
    view2131755554.setOnClickListener(null);
    view2131755554 = null;
  }
}
