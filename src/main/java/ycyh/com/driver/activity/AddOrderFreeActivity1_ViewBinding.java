/*
 * Connects AddOrderFreeActivity1's four EditText fields and its title to views under a root, and
 * routes submit_btn and get_back clicks to submit() and back(). Both click views are stored so
 * unbind() can remove their listeners after nulling every bound field. unbind may run once, and a
 * second call throws.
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

public class AddOrderFreeActivity1_ViewBinding implements Unbinder {
  private AddOrderFreeActivity1 target;

  private View view2131755237;
  private View view2131755317;

  @UiThread
  public AddOrderFreeActivity1_ViewBinding(AddOrderFreeActivity1 target) {
    // The decor view as root lets ids be found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrderFreeActivity1_ViewBinding(final AddOrderFreeActivity1 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong type, so the layout must
    // hold all five of these views.
    target.carryMoneyEdt = Utils.findRequiredViewAsType(source, R.id.carryMoney_edt, "field 'carryMoneyEdt'", EditText.class);
    target.bridgeMoneyEdt = Utils.findRequiredViewAsType(source, R.id.bridgeMoney_edt, "field 'bridgeMoneyEdt'", EditText.class);
    target.fuelMoneyEdt = Utils.findRequiredViewAsType(source, R.id.fuelMoney_edt, "field 'fuelMoneyEdt'", EditText.class);
    target.otherMoneyEdt = Utils.findRequiredViewAsType(source, R.id.otherMoney_edt, "field 'otherMoneyEdt'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'submit'");
    view2131755237 = view;
    // The debouncing listener drops a repeat tap arriving before the main thread runs again, so
    // one quick double tap sends addFee only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_back, "method 'back'");
    view2131755317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrderFreeActivity1 target = this.target;
    // Nulling target before the fields makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carryMoneyEdt = null;
    target.bridgeMoneyEdt = null;
    target.fuelMoneyEdt = null;
    target.otherMoneyEdt = null;
    target.title = null;

    // Listeners are detached because each anonymous listener keeps the activity reachable through
    // the captured target.
    view2131755237.setOnClickListener(null);
    view2131755237 = null;
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
  }
}
