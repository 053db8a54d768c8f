/*
 * Binds the activity's fields to views in its layout and wires click handling, and unbind undoes
 * both. The constructor looks up each required view by resource id, casts it to the field's type
 * and stores it on the activity. It attaches debounced listeners: twenty-one clickable views all
 * go to the activity's single OnItemClick handler, and get_back goes to back. Each clickable view
 * is also kept in a private field here, so unbind can remove its listener after the activity's
 * fields are cleared. Binding must run before the activity reads any bound field, and unbind may
 * run only once.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import ycyh.com.driver.R;

/**
 * Implements Butter Knife's Unbinder, so whoever creates this binding should keep the instance and
 * call unbind when the views go away.
 */
public class AuthenticationInformationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; unbind sets it to null, and that null is what makes a second
   * unbind call fail.
   */
  private AuthenticationInformationActivity target;

  /**
   * This field and the others like it hold each view that got a click listener, so unbind can
   * detach it. Views that only fill a field need no entry here, because the activity's own field
   * is cleared directly.
   */
  private View viewConfirms;

  private View viewPhoto1;

  private View viewPhoto1ImageR;

  private View viewPhoto2;

  private View viewPhoto2ImageR;

  private View viewPhoto3;

  private View viewPhoto3ImageR;

  private View viewPhoto4;

  private View viewPhoto4ImageR;

  private View viewPhoto5;

  private View viewPhoto5ImageR;

  private View viewPhoto6;

  private View viewPhoto6ImageR;

  private View viewPhoto7;

  private View viewPhoto7ImageR;

  private View viewPhoto8;

  private View viewPhoto8ImageR;

  private View viewEnergy;

  private View viewCar;

  private View viewCarNumb;

  private View viewLocationCity;

  private View viewGetBack;

  /**
   * Convenience entry point for an activity: it binds against the whole window rather than a
   * particular subtree.
   */
  @UiThread
  public AuthenticationInformationActivity_ViewBinding(AuthenticationInformationActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found under it; this requires the window to exist, which normally means setContentView has
    // already run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each required view in one pass over source and assigns it to the activity. Any id
   * that is missing from source, or any view of the wrong class, throws here, so the activity
   * never holds a half-bound set of fields after this constructor returns.
   */
  @UiThread
  public AuthenticationInformationActivity_ViewBinding(final AuthenticationInformationActivity target,
      View source) {
    this.target = target;

    // Reused scratch variable for the views that need both a field assignment and a click
    // listener, so the same found view can be cast and then kept for unbind.
    View view;
    // findRequiredViewAsType throws when the id is absent and names the field in the message, so a
    // layout change that drops energy1 fails at bind time rather than later as a null field.
    target.energy = Utils.findRequiredViewAsType(source, R.id.energy1, "field 'energy'", TextView.class);
    target.car1 = Utils.findRequiredViewAsType(source, R.id.car1, "field 'car1'", TextView.class);
    target.car_numbs = Utils.findRequiredViewAsType(source, R.id.car_numbs, "field 'car_numbs'", TextView.class);
    // Clickable views take two steps: findRequiredView gets the untyped view once, then castView
    // checks the type. The same instance is then stored for listener removal, so both references
    // point to one view.
    view = Utils.findRequiredView(source, R.id.confirms, "field 'confirms' and method 'OnItemClick'");
    target.confirms = Utils.castView(view, R.id.confirms, "field 'confirms'", Button.class);
    viewConfirms = view;
    // The debouncing listener ignores a second click that arrives before the first one's handling
    // frame has finished. This stops a fast double tap on confirm from calling OnItemClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every photo, row and confirm click passes the clicked view itself, so the shared
        // OnItemClick handler has to tell the sources apart from that argument.
        target.OnItemClick(p0);
      }
    });
    target.setName = Utils.findRequiredViewAsType(source, R.id.set_layout_name, "field 'setName'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    // The photo slots repeat one pattern eight times: a clickable photo view, a loading indicator,
    // an image view, and a second clickable image. An id missing from any slot fails the whole
    // bind.
    view = Utils.findRequiredView(source, R.id.photo1, "field 'photo1' and method 'OnItemClick'");
    target.photo1 = Utils.castView(view, R.id.photo1, "field 'photo1'", ImageView.class);
    viewPhoto1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    // The loading indicator comes from an outside library, so the layout must use that exact class
    // here or the type check throws.
    target.photo1Loding = Utils.findRequiredViewAsType(source, R.id.photo1_loding, "field 'photo1Loding'", AVLoadingIndicatorView.class);
    target.photo1Image = Utils.findRequiredViewAsType(source, R.id.photo1_image, "field 'photo1Image'", ImageView.class);
    // The second image in each slot has its own listener and its own field here, separate from the
    // photo view above. Both route to OnItemClick, so a tap on either reaches the same handler
    // with a different view.
    view = Utils.findRequiredView(source, R.id.photo1_imageR, "field 'photo1_imageR' and method 'OnItemClick'");
    target.photo1_imageR = Utils.castView(view, R.id.photo1_imageR, "field 'photo1_imageR'", ImageView.class);
    viewPhoto1ImageR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo2, "field 'photo2' and method 'OnItemClick'");
    target.photo2 = Utils.castView(view, R.id.photo2, "field 'photo2'", ImageView.class);
    viewPhoto2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    target.photo2Loding = Utils.findRequiredViewAsType(source, R.id.photo2_loding, "field 'photo2Loding'", AVLoadingIndicatorView.class);
    target.photo2Image = Utils.findRequiredViewAsType(source, R.id.photo2_image, "field 'photo2Image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.photo2_imageR, "field 'photo2_imageR' and method 'OnItemClick'");
    target.photo2_imageR = Utils.castView(view, R.id.photo2_imageR, "field 'photo2_imageR'", ImageView.class);
    viewPhoto2ImageR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo3, "field 'photo3' and method 'OnItemClick'");
    target.photo3 = Utils.castView(view, R.id.photo3, "field 'photo3'", ImageView.class);
    viewPhoto3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    target.photo3Loding = Utils.findRequiredViewAsType(source, R.id.photo3_loding, "field 'photo3Loding'", AVLoadingIndicatorView.class);
    target.photo3Image = Utils.findRequiredViewAsType(source, R.id.photo3_image, "field 'photo3Image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.photo3_imageR, "field 'photo3_imageR' and method 'OnItemClick'");
    target.photo3_imageR = Utils.castView(view, R.id.photo3_imageR, "field 'photo3_imageR'", ImageView.class);
    viewPhoto3ImageR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo4, "field 'photo4' and method 'OnItemClick'");
    target.photo4 = Utils.castView(view, R.id.photo4, "field 'photo4'", ImageView.class);
    viewPhoto4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    target.photo4Loding = Utils.findRequiredViewAsType(source, R.id.photo4_loding, "field 'photo4Loding'", AVLoadingIndicatorView.class);
    target.photo4Image = Utils.findRequiredViewAsType(source, R.id.photo4_image, "field 'photo4Image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.photo4_imageR, "field 'photo4_imageR' and method 'OnItemClick'");
    target.photo4_imageR = Utils.castView(view, R.id.photo4_imageR, "field 'photo4_imageR'", ImageView.class);
    viewPhoto4ImageR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo5, "field 'photo5' and method 'OnItemClick'");
    target.photo5 = Utils.castView(view, R.id.photo5, "field 'photo5'", ImageView.class);
    viewPhoto5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    target.photo5Loding = Utils.findRequiredViewAsType(source, R.id.photo5_loding, "field 'photo5Loding'", AVLoadingIndicatorView.class);
    target.photo5Image = Utils.findRequiredViewAsType(source, R.id.photo5_image, "field 'photo5Image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.photo5_imageR, "field 'photo5_imageR' and method 'OnItemClick'");
    target.photo5_imageR = Utils.castView(view, R.id.photo5_imageR, "field 'photo5_imageR'", ImageView.class);
    viewPhoto5ImageR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo6, "field 'photo6' and method 'OnItemClick'");
    target.photo6 = Utils.castView(view, R.id.photo6, "field 'photo6'", ImageView.class);
    viewPhoto6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    target.photo6Loding = Utils.findRequiredViewAsType(source, R.id.photo6_loding, "field 'photo6Loding'", AVLoadingIndicatorView.class);
    target.photo6Image = Utils.findRequiredViewAsType(source, R.id.photo6_image, "field 'photo6Image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.photo6_imageR, "field 'photo6_imageR' and method 'OnItemClick'");
    target.photo6_imageR = Utils.castView(view, R.id.photo6_imageR, "field 'photo6_imageR'", ImageView.class);
    viewPhoto6ImageR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo7, "field 'photo7' and method 'OnItemClick'");
    target.photo7 = Utils.castView(view, R.id.photo7, "field 'photo7'", ImageView.class);
    viewPhoto7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    target.photo7Loding = Utils.findRequiredViewAsType(source, R.id.photo7_loding, "field 'photo7Loding'", AVLoadingIndicatorView.class);
    target.photo7Image = Utils.findRequiredViewAsType(source, R.id.photo7_image, "field 'photo7Image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.photo7_imageR, "field 'photo7_imageR' and method 'OnItemClick'");
    target.photo7_imageR = Utils.castView(view, R.id.photo7_imageR, "field 'photo7_imageR'", ImageView.class);
    viewPhoto7ImageR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo8, "field 'photo8' and method 'OnItemClick'");
    target.photo8 = Utils.castView(view, R.id.photo8, "field 'photo8'", ImageView.class);
    viewPhoto8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    target.photo8Loding = Utils.findRequiredViewAsType(source, R.id.photo8_loding, "field 'photo8Loding'", AVLoadingIndicatorView.class);
    target.photo8Image = Utils.findRequiredViewAsType(source, R.id.photo8_image, "field 'photo8Image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.photo8_imageR, "field 'photo8_imageR' and method 'OnItemClick'");
    target.photo8_imageR = Utils.castView(view, R.id.photo8_imageR, "field 'photo8_imageR'", ImageView.class);
    viewPhoto8ImageR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    // cityLin is bound only as a field and gets no listener; the city row that is clickable is the
    // ll_LocationCity view further down.
    target.cityLin = Utils.findRequiredViewAsType(source, R.id.city, "field 'cityLin'", LinearLayout.class);
    // The clickable row uses id energy, while the TextView field energy was bound from energy1
    // above. Renaming either id in the layout has to keep these two apart.
    view = Utils.findRequiredView(source, R.id.energy, "field 'energyLin' and method 'OnItemClick'");
    target.energyLin = Utils.castView(view, R.id.energy, "field 'energyLin'", LinearLayout.class);
    viewEnergy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car, "field 'carLin' and method 'OnItemClick'");
    target.carLin = Utils.castView(view, R.id.car, "field 'carLin'", LinearLayout.class);
    viewCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_numb, "field 'carNumbLin' and method 'OnItemClick'");
    target.carNumbLin = Utils.castView(view, R.id.car_numb, "field 'carNumbLin'", LinearLayout.class);
    viewCarNumb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    target.cityImage = Utils.findRequiredViewAsType(source, R.id.city_image, "field 'cityImage'", ImageView.class);
    target.energyImage = Utils.findRequiredViewAsType(source, R.id.energy_image, "field 'energyImage'", ImageView.class);
    target.carImage = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'carImage'", ImageView.class);
    target.carNumbImage = Utils.findRequiredViewAsType(source, R.id.car_numb_image, "field 'carNumbImage'", ImageView.class);
    target.makeStrong = Utils.findRequiredViewAsType(source, R.id.make_strong, "field 'makeStrong'", LinearLayout.class);
    // The background views are bound as plain View without a type check, so any view class in the
    // layout satisfies them.
    target.photo1Bg = Utils.findRequiredView(source, R.id.photo1_bg, "field 'photo1Bg'");
    target.photo2Bg = Utils.findRequiredView(source, R.id.photo2_bg, "field 'photo2Bg'");
    target.photo3Bg = Utils.findRequiredView(source, R.id.photo3_bg, "field 'photo3Bg'");
    target.photo4Bg = Utils.findRequiredView(source, R.id.photo4_bg, "field 'photo4Bg'");
    target.photo5Bg = Utils.findRequiredView(source, R.id.photo5_bg, "field 'photo5Bg'");
    target.photo6Bg = Utils.findRequiredView(source, R.id.photo6_bg, "field 'photo6Bg'");
    target.photo7Bg = Utils.findRequiredView(source, R.id.photo7_bg, "field 'photo7Bg'");
    target.photo8Bg = Utils.findRequiredView(source, R.id.photo8_bg, "field 'photo8Bg'");
    target.carStyle = Utils.findRequiredViewAsType(source, R.id.car_style, "field 'carStyle'", ImageView.class);
    target.schedule = Utils.findRequiredViewAsType(source, R.id.schedule, "field 'schedule'", TextView.class);
    target.tv_City = Utils.findRequiredViewAsType(source, R.id.tv_City, "field 'tv_City'", TextView.class);
    target.schedule1 = Utils.findRequiredViewAsType(source, R.id.schedule1, "field 'schedule1'", TextView.class);
    target.tv_Car = Utils.findRequiredViewAsType(source, R.id.tv_Car, "field 'tv_Car'", TextView.class);
    target.schedule2 = Utils.findRequiredViewAsType(source, R.id.schedule2, "field 'schedule2'", TextView.class);
    target.tv_Post = Utils.findRequiredViewAsType(source, R.id.tv_Post, "field 'tv_Post'", TextView.class);
    target.v_Line = Utils.findRequiredView(source, R.id.v_Line, "field 'v_Line'");
    target.v_Line1 = Utils.findRequiredView(source, R.id.v_Line1, "field 'v_Line1'");
    target.ll_DriverLicense = Utils.findRequiredViewAsType(source, R.id.ll_DriverLicense, "field 'll_DriverLicense'", LinearLayout.class);
    target.ll_DrivingLicense = Utils.findRequiredViewAsType(source, R.id.ll_DrivingLicense, "field 'll_DrivingLicense'", LinearLayout.class);
    // The two text inputs are typed EditText, so the layout must use EditText or a subclass of it,
    // or this cast fails at bind time.
    target.et_DriverName = Utils.findRequiredViewAsType(source, R.id.et_DriverName, "field 'et_DriverName'", EditText.class);
    target.et_DriverIdCard = Utils.findRequiredViewAsType(source, R.id.et_DriverIdCard, "field 'et_DriverIdCard'", EditText.class);
    // Location city is the last view routed to OnItemClick. Unlike cityLin above, it keeps both a
    // field on the activity and a listener.
    view = Utils.findRequiredView(source, R.id.ll_LocationCity, "field 'll_LocationCity' and method 'OnItemClick'");
    target.ll_LocationCity = Utils.castView(view, R.id.ll_LocationCity, "field 'll_LocationCity'", LinearLayout.class);
    viewLocationCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick(p0);
      }
    });
    target.tivity1 = Utils.findRequiredViewAsType(source, R.id.tivity, "field 'tivity1'", TextView.class);
    // get_back has no field on the activity. Only the view reference is kept here, for unbind, and
    // its clicks call back() rather than OnItemClick.
    view = Utils.findRequiredView(source, R.id.get_back, "method 'back'");
    viewGetBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Releases the activity's references to its views and detaches every listener set in the
   * constructor. CallSuper means any subclass that overrides this must still call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthenticationInformationActivity target = this.target;
    // A second call finds target already null and throws, so callers must make sure unbind runs
    // exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled. If a later step throws, the binding still
    // counts as released and cannot be unbound again.
    this.target = null;

    // Every activity field assigned in the constructor is nulled here, in the same order, so the
    // activity no longer keeps views alive after unbind. A field added to the constructor needs a
    // matching line here.
    target.energy = null;
    target.car1 = null;
    target.car_numbs = null;
    target.confirms = null;
    target.setName = null;
    target.info = null;
    target.photo1 = null;
    target.photo1Loding = null;
    target.photo1Image = null;
    target.photo1_imageR = null;
    target.photo2 = null;
    target.photo2Loding = null;
    target.photo2Image = null;
    target.photo2_imageR = null;
    target.photo3 = null;
    target.photo3Loding = null;
    target.photo3Image = null;
    target.photo3_imageR = null;
    target.photo4 = null;
    target.photo4Loding = null;
    target.photo4Image = null;
    target.photo4_imageR = null;
    target.photo5 = null;
    target.photo5Loding = null;
    target.photo5Image = null;
    target.photo5_imageR = null;
    target.photo6 = null;
    target.photo6Loding = null;
    target.photo6Image = null;
    target.photo6_imageR = null;
    target.photo7 = null;
    target.photo7Loding = null;
    target.photo7Image = null;
    target.photo7_imageR = null;
    target.photo8 = null;
    target.photo8Loding = null;
    target.photo8Image = null;
    target.photo8_imageR = null;
    target.cityLin = null;
    target.energyLin = null;
    target.carLin = null;
    target.carNumbLin = null;
    target.cityImage = null;
    target.energyImage = null;
    target.carImage = null;
    target.carNumbImage = null;
    target.makeStrong = null;
    target.photo1Bg = null;
    target.photo2Bg = null;
    target.photo3Bg = null;
    target.photo4Bg = null;
    target.photo5Bg = null;
    target.photo6Bg = null;
    target.photo7Bg = null;
    target.photo8Bg = null;
    target.carStyle = null;
    target.schedule = null;
    target.tv_City = null;
    target.schedule1 = null;
    target.tv_Car = null;
    target.schedule2 = null;
    target.tv_Post = null;
    target.v_Line = null;
    target.v_Line1 = null;
    target.ll_DriverLicense = null;
    target.ll_DrivingLicense = null;
    target.et_DriverName = null;
    target.et_DriverIdCard = null;
    target.ll_LocationCity = null;
    target.tivity1 = null;

    // Listeners are removed from the saved views rather than through the activity's fields. Those
    // fields are already null, and get_back never had one.
    viewConfirms.setOnClickListener(null);
    viewConfirms = null;
    viewPhoto1.setOnClickListener(null);
    viewPhoto1 = null;
    viewPhoto1ImageR.setOnClickListener(null);
    viewPhoto1ImageR = null;
    viewPhoto2.setOnClickListener(null);
    viewPhoto2 = null;
    viewPhoto2ImageR.setOnClickListener(null);
    viewPhoto2ImageR = null;
    viewPhoto3.setOnClickListener(null);
    viewPhoto3 = null;
    viewPhoto3ImageR.setOnClickListener(null);
    viewPhoto3ImageR = null;
    viewPhoto4.setOnClickListener(null);
    viewPhoto4 = null;
    viewPhoto4ImageR.setOnClickListener(null);
    viewPhoto4ImageR = null;
    viewPhoto5.setOnClickListener(null);
    viewPhoto5 = null;
    viewPhoto5ImageR.setOnClickListener(null);
    viewPhoto5ImageR = null;
    viewPhoto6.setOnClickListener(null);
    viewPhoto6 = null;
    viewPhoto6ImageR.setOnClickListener(null);
    viewPhoto6ImageR = null;
    viewPhoto7.setOnClickListener(null);
    viewPhoto7 = null;
    viewPhoto7ImageR.setOnClickListener(null);
    viewPhoto7ImageR = null;
    viewPhoto8.setOnClickListener(null);
    viewPhoto8 = null;
    viewPhoto8ImageR.setOnClickListener(null);
    viewPhoto8ImageR = null;
    viewEnergy.setOnClickListener(null);
    viewEnergy = null;
    viewCar.setOnClickListener(null);
    viewCar = null;
    viewCarNumb.setOnClickListener(null);
    viewCarNumb = null;
    viewLocationCity.setOnClickListener(null);
    viewLocationCity = null;
    // get_back is the last listener removed. After this point the binding holds no views and no
    // activity, and the views no longer call into the activity.
    viewGetBack.setOnClickListener(null);
    viewGetBack = null;
  }
}
