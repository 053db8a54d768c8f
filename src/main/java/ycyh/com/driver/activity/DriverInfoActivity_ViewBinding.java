/*
 * Connects the driver-information screen's layout to a DriverInfoActivity. The constructor finds
 * each required view by id, stores it in the matching activity field, and attaches click listeners
 * that forward taps to activity methods such as lookHandImg, editDriverInfo and back. Views that
 * carry a listener are also kept in this object's private fields so unbind can detach them later.
 * unbind reverses all of this and may run only once: it clears the activity fields, removes every
 * listener and drops its own references.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ycyh.com.driver.R;

public class DriverInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private DriverInfoActivity target;

  /**
   * Clickable views are held here, apart from the activity fields, so unbind can still reach them
   * after those fields are cleared.
   */
  private View viewHandImg;

  private View viewEditBtn;

  private View viewIdCardPicLayout;

  private View viewHdIdCardPicLayout;

  private View viewDringPicLayout;

  private View viewCar45PicLayout;

  private View viewDriverIcPicLayout;

  private View viewBack;

  /**
   * The one-argument form searches the activity window's decor view, so it only works once the
   * layout is installed in the window; otherwise every required lookup throws.
   */
  @UiThread
  public DriverInfoActivity_ViewBinding(DriverInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException quoting its description string when the
   * id is absent from source, and castView throws when the view is not of the requested class. A
   * layout missing any of these ids therefore cannot be bound at all.
   */
  @UiThread
  public DriverInfoActivity_ViewBinding(final DriverInfoActivity target, View source) {
    this.target = target;

    // A reused scratch variable: for each clickable view it holds the found view long enough to
    // cast it into the activity field, remember it for unbind and attach the listener.
    View view;
    // hand_img is both a field and a click target, so it is fetched untyped first and cast
    // separately, instead of through findRequiredViewAsType like the display-only fields.
    view = Utils.findRequiredView(source, R.id.hand_img, "field 'handImg' and method 'lookHandImg'");
    target.handImg = Utils.castView(view, R.id.hand_img, "field 'handImg'", CircleImageView.class);
    viewHandImg = view;
    // The debouncing listener ignores a tap that arrives before the previous tap's re-enable step
    // has run on the main thread. A quick double tap therefore calls lookHandImg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, not this.target. It keeps reaching the
        // activity after unbind nulls this.target, until the listener itself is removed.
        target.lookHandImg();
      }
    });
    // Display-only fields need no click handling, so a single typed lookup both finds and casts
    // each one.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
    target.id_card_tv = Utils.findRequiredViewAsType(source, R.id.id_card_tv, "field 'id_card_tv'", TextView.class);
    target.id_card_pic = Utils.findRequiredViewAsType(source, R.id.id_card_pic, "field 'id_card_pic'", ImageView.class);
    target.id_card_pic_state = Utils.findRequiredViewAsType(source, R.id.id_card_pic_state, "field 'id_card_pic_state'", ImageView.class);
    target.hd_id_card_pic = Utils.findRequiredViewAsType(source, R.id.hd_id_card_pic, "field 'hd_id_card_pic'", ImageView.class);
    target.hd_id_card_pic_state = Utils.findRequiredViewAsType(source, R.id.hd_id_card_pic_state, "field 'hd_id_card_pic_state'", ImageView.class);
    target.idCardStateTv = Utils.findRequiredViewAsType(source, R.id.id_card_state_tv, "field 'idCardStateTv'", TextView.class);
    target.carColor = Utils.findRequiredViewAsType(source, R.id.car_color, "field 'carColor'", TextView.class);
    target.carCardNum = Utils.findRequiredViewAsType(source, R.id.car_card_num, "field 'carCardNum'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
    target.car45Pic = Utils.findRequiredViewAsType(source, R.id.car_45_pic, "field 'car45Pic'", ImageView.class);
    target.dringPic = Utils.findRequiredViewAsType(source, R.id.dringPic, "field 'dringPic'", ImageView.class);
    // The field driverIDPic takes its view from id driver_ic_pic, so a rename on either side must
    // be matched here.
    target.driverIDPic = Utils.findRequiredViewAsType(source, R.id.driver_ic_pic, "field 'driverIDPic'", ImageView.class);
    target.driverIcPicState = Utils.findRequiredViewAsType(source, R.id.driver_ic_pic_state, "field 'driverIcPicState'", ImageView.class);
    target.dringPicState = Utils.findRequiredViewAsType(source, R.id.dringPic_state, "field 'dringPicState'", ImageView.class);
    target.car45PicState = Utils.findRequiredViewAsType(source, R.id.car_45_pic_state, "field 'car45PicState'", ImageView.class);
    // edit_btn sends taps to editDriverInfo. Like the other clickable views, it is found untyped
    // and then cast to its field type.
    view = Utils.findRequiredView(source, R.id.edit_btn, "field 'editBtn' and method 'editDriverInfo'");
    target.editBtn = Utils.castView(view, R.id.edit_btn, "field 'editBtn'", TextView.class);
    viewEditBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editDriverInfo();
      }
    });
    target.handCardStateTv = Utils.findRequiredViewAsType(source, R.id.hand_card_state_tv, "field 'handCardStateTv'", TextView.class);
    target.driverStateTv = Utils.findRequiredViewAsType(source, R.id.driver_state_tv, "field 'driverStateTv'", TextView.class);
    target.dringStateTv = Utils.findRequiredViewAsType(source, R.id.dring_state_tv, "field 'dringStateTv'", TextView.class);
    target.car45PicStateTv = Utils.findRequiredViewAsType(source, R.id.car_45_pic_state_tv, "field 'car45PicStateTv'", TextView.class);
    target.allStateTv = Utils.findRequiredViewAsType(source, R.id.all_state_tv, "field 'allStateTv'", TextView.class);
    // The five picture layouts below follow the same pattern: each FrameLayout is stored in its
    // activity field and opens its own look method when tapped.
    view = Utils.findRequiredView(source, R.id.id_card_pic_layout, "field 'idCardPicLayout' and method 'lookIdCardPic'");
    target.idCardPicLayout = Utils.castView(view, R.id.id_card_pic_layout, "field 'idCardPicLayout'", FrameLayout.class);
    viewIdCardPicLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookIdCardPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.hd_id_card_pic_layout, "field 'hdIdCardPicLayout' and method 'lookHdIdCardPic'");
    target.hdIdCardPicLayout = Utils.castView(view, R.id.hd_id_card_pic_layout, "field 'hdIdCardPicLayout'", FrameLayout.class);
    viewHdIdCardPicLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookHdIdCardPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.car_45_pic_layout, "field 'car45PicLayout' and method 'lookCar45Pic'");
    target.car45PicLayout = Utils.castView(view, R.id.car_45_pic_layout, "field 'car45PicLayout'", FrameLayout.class);
    viewCar45PicLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookCar45Pic();
      }
    });
    view = Utils.findRequiredView(source, R.id.dringPic_layout, "field 'dringPicLayout' and method 'lookdringPic'");
    target.dringPicLayout = Utils.castView(view, R.id.dringPic_layout, "field 'dringPicLayout'", FrameLayout.class);
    viewDringPicLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookdringPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_ic_pic_layout, "field 'driverIcPicLayout' and method 'lookDriverIcPic'");
    target.driverIcPicLayout = Utils.castView(view, R.id.driver_ic_pic_layout, "field 'driverIcPicLayout'", FrameLayout.class);
    viewDriverIcPicLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookDriverIcPic();
      }
    });
    // back has a click method but no activity field, so the view is never cast and viewBack is the
    // only handle to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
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
    // The target is read into a local so the field can be nulled at once, while the activity
    // fields below are still cleared through the local.
    DriverInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released while the activity object
    // lives on. Any activity code that touches them after this point sees null.
    target.handImg = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.city_tv = null;
    target.id_card_tv = null;
    target.id_card_pic = null;
    target.id_card_pic_state = null;
    target.hd_id_card_pic = null;
    target.hd_id_card_pic_state = null;
    target.idCardStateTv = null;
    target.carColor = null;
    target.carCardNum = null;
    target.carType = null;
    target.car45Pic = null;
    target.dringPic = null;
    target.driverIDPic = null;
    target.driverIcPicState = null;
    target.dringPicState = null;
    target.car45PicState = null;
    target.editBtn = null;
    target.handCardStateTv = null;
    target.driverStateTv = null;
    target.dringStateTv = null;
    target.car45PicStateTv = null;
    target.allStateTv = null;
    target.idCardPicLayout = null;
    target.hdIdCardPicLayout = null;
    target.car45PicLayout = null;
    target.dringPicLayout = null;
    target.driverIcPicLayout = null;

    // Removing each listener drops the anonymous objects holding the activity. These views are all
    // non-null here, because the constructor either set every one or threw.
    viewHandImg.setOnClickListener(null);
    viewHandImg = null;
    viewEditBtn.setOnClickListener(null);
    viewEditBtn = null;
    viewIdCardPicLayout.setOnClickListener(null);
    viewIdCardPicLayout = null;
    viewHdIdCardPicLayout.setOnClickListener(null);
    viewHdIdCardPicLayout = null;
    viewCar45PicLayout.setOnClickListener(null);
    viewCar45PicLayout = null;
    viewDringPicLayout.setOnClickListener(null);
    viewDringPicLayout = null;
    viewDriverIcPicLayout.setOnClickListener(null);
    viewDriverIcPicLayout = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
