/*
 * Binds the views of RunTenderOrderActivity to its fields and wires three clicks to its call, back
 * and navigation methods, then undoes all of it in unbind. The constructor looks up each required
 * view under the given root. It keeps the three clickable views in fields so that unbind can later
 * detach their listeners. unbind works only once: a second call finds target null and throws.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;
import ycyh.com.driver.widget.MoveLayout;

public class RunTenderOrderActivity_ViewBinding implements Unbinder {
  private RunTenderOrderActivity target;

  /**
   * Holds the view with id call so that unbind can clear its click listener. The next two view
   * fields do the same for get_back and navigation.
   */
  private View view2131755724;

  private View view2131755317;

  private View view2131755725;

  @UiThread
  public RunTenderOrderActivity_ViewBinding(RunTenderOrderActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunTenderOrderActivity_ViewBinding(final RunTenderOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given type. The quoted
    // string names the field in that error message.
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.loactionTv = Utils.findRequiredViewAsType(source, R.id.loaction_tv, "field 'loactionTv'", TextView.class);
    target.loactionDtl = Utils.findRequiredViewAsType(source, R.id.loaction_dtl, "field 'loactionDtl'", TextView.class);
    target.receiveTiem = Utils.findRequiredViewAsType(source, R.id.receive_tiem, "field 'receiveTiem'", TextView.class);
    target.runStatu = Utils.findRequiredViewAsType(source, R.id.run_statu, "field 'runStatu'", TextView.class);
    target.moveLayout = Utils.findRequiredViewAsType(source, R.id.arrive_start_lite, "field 'moveLayout'", MoveLayout.class);
    target.gitImg = Utils.findRequiredViewAsType(source, R.id.git_img, "field 'gitImg'", ImageView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.remarkLayout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'remarkLayout'", RelativeLayout.class);
    target.picListView = Utils.findRequiredViewAsType(source, R.id.pic_list, "field 'picListView'", RecyclerView.class);
    target.waitLimeLayout = Utils.findRequiredViewAsType(source, R.id.wait_time_layout, "field 'waitLimeLayout'", LinearLayout.class);
    target.waitTime = Utils.findRequiredViewAsType(source, R.id.wait_time, "field 'waitTime'", TextView.class);
    target.mapImg = Utils.findRequiredViewAsType(source, R.id.map_img, "field 'mapImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call, "method 'call'");
    view2131755724 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to target.call(). The
    // anonymous class captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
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
    view = Utils.findRequiredView(source, R.id.navigation, "method 'navigation'");
    view2131755725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RunTenderOrderActivity target = this.target;
    // Guards against a double unbind: target is cleared on the first call, so a second call throws
    // instead of touching already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so using any of them after
    // unbind gives a NullPointerException.
    target.stateTv = null;
    target.loactionTv = null;
    target.loactionDtl = null;
    target.receiveTiem = null;
    target.runStatu = null;
    target.moveLayout = null;
    target.gitImg = null;
    target.remark = null;
    target.remarkLayout = null;
    target.picListView = null;
    target.waitLimeLayout = null;
    target.waitTime = null;
    target.mapImg = null;
    target.title = null;

    // Removing the listeners breaks the view-to-target path held by the anonymous listeners. Each
    // view field is nulled right after its listener is removed.
    view2131755724.setOnClickListener(null);
    view2131755724 = null;
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
    view2131755725.setOnClickListener(null);
    view2131755725 = null;
  }
}
