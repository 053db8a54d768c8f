/*
 * Fills a CardActivity1's view fields from its layout and wires the share label and back button;
 * unbind reverses this once. The tivity view is both a field and a click target, so it is found
 * once, cast and stored, then given a listener that calls Tivity(). The back view only gets a
 * listener that calls back(). Every lookup is required and throws if the id is missing or the view
 * has the wrong class.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ycyh.com.driver.R;

public class CardActivity1_ViewBinding implements Unbinder {
  private CardActivity1 target;

  /**
   * Held apart from target.tivity because unbind nulls that field before it removes the listener.
   */
  private View tivityView;

  private View backView;

  @UiThread
  public CardActivity1_ViewBinding(CardActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardActivity1_ViewBinding(final CardActivity1 target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
    target.zxImg = Utils.findRequiredViewAsType(source, R.id.zx_img, "field 'zxImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'title'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tivity, "field 'tivity' and method 'Tivity'");
    // castView checks that the view already found is a TextView; on mismatch the error names the
    // field.
    target.tivity = Utils.castView(view, R.id.tivity, "field 'tivity'", TextView.class);
    tivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Tivity();
      }
    });
    // Each lookup is independent, so placing carStyle after the tivity binding does not change any
    // result.
    target.carStyle = Utils.findRequiredViewAsType(source, R.id.iv_CarImg, "field 'carStyle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.get_back, "method 'back'");
    backView = view;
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
    // The local copy lets the field be nulled first, so a repeat call throws
    // IllegalStateException.
    CardActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.type = null;
    target.headImg = null;
    target.zxImg = null;
    target.title = null;
    target.carNumber = null;
    target.tivity = null;
    target.carStyle = null;

    // Removing the listeners drops each view's hold on the anonymous classes that captured the
    // activity.
    tivityView.setOnClickListener(null);
    tivityView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
