/*
 * Binds MyMessageActivity's views in the Butter Knife manner. It casts the back button, title,
 * phone, name, avatar and auth-status views into their fields. It routes clicks on get_back,
 * head_portrait1, modification and belongs_team to GetBack, HeadPortrait1, Modification and
 * BelongsTeam. Each clicked view is kept so unbind can detach its listener after clearing the
 * fields. Because every lookup is a required one, a layout missing any of these ids fails when
 * binding.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ycyh.com.driver.R;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  private View view2131755317;

  private View view2131755611;

  private View view2131755615;

  private View view2131755616;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // Binding against the decor view needs the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    // get_back is both a field and a click target, so one lookup serves the cast and the listener.
    view = Utils.findRequiredView(source, R.id.get_back, "field 'getBack' and method 'GetBack'");
    target.getBack = Utils.castView(view, R.id.get_back, "field 'getBack'", LinearLayout.class);
    view2131755317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GetBack();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    target.phones = Utils.findRequiredViewAsType(source, R.id.phones, "field 'phones'", TextView.class);
    target.driName = Utils.findRequiredViewAsType(source, R.id.dri_name, "field 'driName'", TextView.class);
    target.handImag = Utils.findRequiredViewAsType(source, R.id.handImag, "field 'handImag'", CircleImageView.class);
    // tv_AuthStatus has package access, and this binder is in the same package, so it can still
    // assign the field.
    target.tv_AuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_AuthStatus, "field 'tv_AuthStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_portrait1, "method 'HeadPortrait1'");
    view2131755611 = view;
    // Debouncing collapses rapid repeated taps, so a double tap opens the avatar dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HeadPortrait1();
      }
    });
    view = Utils.findRequiredView(source, R.id.modification, "method 'Modification'");
    view2131755615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Modification();
      }
    });
    view = Utils.findRequiredView(source, R.id.belongs_team, "method 'BelongsTeam'");
    view2131755616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BelongsTeam();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getBack = null;
    target.title = null;
    target.phones = null;
    target.driName = null;
    target.handImag = null;
    target.tv_AuthStatus = null;

    // Removing the listeners breaks their references back to the activity, so the views no longer
    // keep it reachable.
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
    view2131755611.setOnClickListener(null);
    view2131755611 = null;
    view2131755615.setOnClickListener(null);
    view2131755615 = null;
    view2131755616.setOnClickListener(null);
    view2131755616 = null;
  }
}
