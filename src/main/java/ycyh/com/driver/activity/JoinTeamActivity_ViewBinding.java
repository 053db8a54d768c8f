/*
 * The constructor finds each field in the layout, so a missing or mistyped view raises an
 * exception at once. It gives get_back and Confirm debounced listeners that call GetBack and
 * Confirm. unbind then nulls the target, the fields and the saved views in that order, and throws
 * if called again.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

/**
 * Binds the eight view fields and the two click handlers (GetBack, Confirm) of JoinTeamActivity,
 * written by hand in the form of the other bindings.
 */
public class JoinTeamActivity_ViewBinding implements Unbinder {
  private JoinTeamActivity target;

  private View viewGetBack;

  private View viewConfirm;

  @UiThread
  public JoinTeamActivity_ViewBinding(JoinTeamActivity target) {
    // Without a source, views are found from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinTeamActivity_ViewBinding(final JoinTeamActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    target.captainName = Utils.findRequiredViewAsType(source, R.id.captain_name, "field 'captainName'", TextView.class);
    // Note the field-to-id pairs: phones reads R.id.phone, names reads R.id.name, and title reads
    // set_layout_name.
    target.phones = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phones'", TextView.class);
    target.names = Utils.findRequiredViewAsType(source, R.id.name, "field 'names'", TextView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    // teamState and teamState1 are two separate LinearLayouts with their own ids.
    target.teamState = Utils.findRequiredViewAsType(source, R.id.team_state, "field 'teamState'", LinearLayout.class);
    target.teamState1 = Utils.findRequiredViewAsType(source, R.id.team_state1, "field 'teamState1'", LinearLayout.class);
    // team is the only editable field; the others are TextViews and layouts.
    target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_back, "method 'GetBack'");
    viewGetBack = view;
    // Debounced, so a quick double tap calls GetBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GetBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.Confirm, "method 'Confirm'");
    viewConfirm = view;
    // The same holds for Confirm: a double tap submits once.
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
    JoinTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.captainName = null;
    target.phones = null;
    target.names = null;
    target.carName = null;
    target.teamState = null;
    target.teamState1 = null;
    target.team = null;

    // Listeners are cleared before the saved views are dropped, so the views no longer call the
    // activity.
    viewGetBack.setOnClickListener(null);
    viewGetBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
