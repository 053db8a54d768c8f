/*
 * Connects MessageNotificationActivity to its layout. The constructor stores the spinner, refresh
 * layout, status view and list in the activity's fields. It also makes a tap on the get_back view
 * call GetBack(). unbind clears those fields and that listener, and may run only once per binding.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ycyh.com.driver.R;
import ycyh.com.driver.spinner.MaterialSpinner;

public class MessageNotificationActivity_ViewBinding implements Unbinder {
  private MessageNotificationActivity target;

  private View view2131755317;

  @UiThread
  public MessageNotificationActivity_ViewBinding(MessageNotificationActivity target) {
    // Looks the views up from the window decor view, which needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNotificationActivity_ViewBinding(final MessageNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each view is required: a missing id fails at once with an exception naming the field, rather
    // than leaving null behind for later code.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.List_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.get_back, "method 'GetBack'");
    // The back view is kept in a field so unbind can detach its listener.
    view2131755317 = view;
    // The debouncing listener makes a quick double tap call GetBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GetBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotificationActivity target = this.target;
    // Clearing target first means a repeated unbind finds null and throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.smartRefreshLayout = null;
    target.multipleStatusView = null;
    target.recyclerView = null;

    // Detaching the listener drops its reference to the activity; the field is then nulled as
    // well.
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
  }
}
