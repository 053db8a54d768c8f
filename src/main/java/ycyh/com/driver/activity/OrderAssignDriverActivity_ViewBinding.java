/*
 * Connects OrderAssignDriverActivity's view fields and its OnItemClick method to views found under
 * a source view, and undoes this in unbind. The one-argument constructor uses the window's decor
 * view as the source, so it needs the content view to be set already. The delete icon, the search
 * text and the back control all call the same OnItemClick, which tells them apart by view id.
 * Their views are kept here only so unbind can remove the listeners.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class OrderAssignDriverActivity_ViewBinding implements Unbinder {
  private OrderAssignDriverActivity target;

  private View ivDelView;

  private View tvSearchView;

  private View getBackView;

  @UiThread
  public OrderAssignDriverActivity_ViewBinding(OrderAssignDriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAssignDriverActivity_ViewBinding(final OrderAssignDriverActivity target,
      View source) {
    this.target = target;

    View view;
    // The optional lookup returns null when the id is absent, matching the @Nullable field. All
    // other lookups here are required and throw when their id is missing.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.List_view, "field 'recyclerView'", RecyclerView.class);
    target.et_Keyword = Utils.findRequiredViewAsType(source, R.id.et_Keyword, "field 'et_Keyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_Del, "field 'iv_Del' and method 'OnItemClick'");
    target.iv_Del = Utils.castView(view, R.id.iv_Del, "field 'iv_Del'", ImageView.class);
    ivDelView = view;
    // After one click is handled, the debouncing listener ignores further clicks until the next
    // main-loop pass, so a fast double tap runs OnItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Search, "field 'tv_Search' and method 'OnItemClick'");
    target.tv_Search = Utils.castView(view, R.id.tv_Search, "field 'tv_Search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    // get_back has no field in the activity, so only its listener is set and its view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.get_back, "method 'OnItemClick'");
    getBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAssignDriverActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.et_Keyword = null;
    target.iv_Del = null;
    target.tv_Search = null;

    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    getBackView.setOnClickListener(null);
    getBackView = null;
  }
}
