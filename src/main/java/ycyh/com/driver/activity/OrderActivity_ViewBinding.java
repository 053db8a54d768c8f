/*
 * Connects OrderActivity to its layout through ButterKnife. It assigns the status view, refresh
 * layout, title, recycler, empty view and radar fields. The city label serves as both a field and
 * a click target for selectWorkCity, and the back view calls GetBack. The two clickable views are
 * kept so unbind can remove their listeners. unbind clears every field and works only once,
 * throwing IllegalStateException on a second call.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ycyh.com.driver.R;
import ycyh.com.driver.view.RadarView;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View view2131755640;

  private View view2131755317;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    // The city label is found once as a plain View and then cast, so the same view is used for the
    // field and the listener. The description names both uses in any lookup error.
    view = Utils.findRequiredView(source, R.id.city_text, "field 'cityTv' and method 'selectWorkCity'");
    target.cityTv = Utils.castView(view, R.id.city_text, "field 'cityTv'", TextView.class);
    view2131755640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWorkCity();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.List_view, "field 'recyclerView'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.radar = Utils.findRequiredViewAsType(source, R.id.radar, "field 'radar'", RadarView.class);
    view = Utils.findRequiredView(source, R.id.get_back, "method 'GetBack'");
    view2131755317 = view;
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
    // Clearing the target first makes a second unbind fail at the null check before it touches any
    // views.
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.smartRefreshLayout = null;
    target.title = null;
    target.cityTv = null;
    target.recyclerView = null;
    target.empty_view = null;
    target.radar = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which refer
    // to the activity.
    view2131755640.setOnClickListener(null);
    view2131755640 = null;
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
  }
}
