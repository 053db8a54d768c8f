/*
 * Connects NewPassWordActivity to its layout through ButterKnife. It finds the title TextView and
 * gives the back view and the finish view debounced click listeners, which call GetBack and
 * Accomplish on the activity. The one-argument constructor searches from the window's decor view.
 * unbind clears the title field and removes both listeners. It works only once: a second call
 * finds the target null and throws IllegalStateException.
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

public class NewPassWordActivity_ViewBinding implements Unbinder {
  private NewPassWordActivity target;

  private View view2131755317;

  private View view2131755639;

  @UiThread
  public NewPassWordActivity_ViewBinding(NewPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPassWordActivity_ViewBinding(final NewPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.get_back, "method 'GetBack'");
    view2131755317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GetBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.accomplish, "method 'Accomplish'");
    view2131755639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Accomplish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    view2131755317.setOnClickListener(null);
    view2131755317 = null;
    view2131755639.setOnClickListener(null);
    view2131755639 = null;
  }
}
