/*
 * Binds BreakRegulationsDetailsActivity's title field and its GetBack click to views under a
 * source view, and undoes both in unbind.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class BreakRegulationsDetailsActivity_ViewBinding implements Unbinder {
  private BreakRegulationsDetailsActivity target;

  private View view2131755317;

  @UiThread
  public BreakRegulationsDetailsActivity_ViewBinding(BreakRegulationsDetailsActivity target) {
    // Uses the window's decor view as the search root when no source is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BreakRegulationsDetailsActivity_ViewBinding(final BreakRegulationsDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    // get_back is bound only for its click and is not stored in a field, so the view is kept in
    // view2131755317 just for unbinding.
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
    BreakRegulationsDetailsActivity target = this.target;
    // Throws on a second call, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    view2131755317.setOnClickListener(null);
    view2131755317 = null;
  }
}
