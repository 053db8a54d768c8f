/*
 * Binds an EdtDriverInfoActivity to the views in its layout, wires clicks on nine of them to the
 * activity's handler methods, and undoes all of it in unbind. The constructor looks up each
 * required id under a root view, which is the window's decor view by default. Where the activity
 * has a field for the view, the constructor casts it into that field. It keeps every clickable
 * view in its own field so unbind can detach its listener later. unbind must run once, after
 * construction: it nulls the activity's fields, clears each stored listener, and throws on a
 * second call.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import ycyh.com.driver.R;

public class EdtDriverInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private EdtDriverInfoActivity target;

  /**
   * These views are kept so unbind can remove the click listeners set in the constructor. Four of
   * them (select city, back, car type, next) have no matching field on the activity.
   */
  private View idCardPicView;
  private View idCardHdPicView;
  private View driverCardPicView;
  private View carPhotoView;
  private View dringLisencePhotoView;
  private View selectCityView;
  private View backView;
  private View selectCarTypeView;
  private View nextView;

  @UiThread
  public EdtDriverInfoActivity_ViewBinding(EdtDriverInfoActivity target) {
    // The decor view is the search root, so every bound id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdtDriverInfoActivity_ViewBinding(final EdtDriverInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and the
    // method, so that error says which binding failed.
    view = Utils.findRequiredView(source, R.id.id_card_pic, "field 'idCardPic' and method 'IdCardPic'");
    // castView throws if the found view is not an ImageButton, so a change of widget type in the
    // layout fails here at bind time rather than later.
    target.idCardPic = Utils.castView(view, R.id.id_card_pic, "field 'idCardPic'", ImageButton.class);
    idCardPicView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap runs IdCardPic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.IdCardPic();
      }
    });
    // This uses the same find, cast and listener steps as above, with id_cardHdPic as the handler.
    view = Utils.findRequiredView(source, R.id.id_card_hd_pic, "field 'idCardHdPic' and method 'id_cardHdPic'");
    target.idCardHdPic = Utils.castView(view, R.id.id_card_hd_pic, "field 'idCardHdPic'", ImageButton.class);
    idCardHdPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.id_cardHdPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_card_pic, "field 'driverCardPic' and method 'driverCardPic'");
    target.driverCardPic = Utils.castView(view, R.id.driver_card_pic, "field 'driverCardPic'", ImageButton.class);
    driverCardPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.driverCardPic();
      }
    });
    // Views bound without a listener use findRequiredViewAsType, which does the lookup and the
    // cast in one call.
    target.workCity = Utils.findRequiredViewAsType(source, R.id.work_city, "field 'workCity'", TextView.class);
    target.idCardPicState = Utils.findRequiredViewAsType(source, R.id.id_card_pic_state, "field 'idCardPicState'", LinearLayout.class);
    target.hdPicState = Utils.findRequiredViewAsType(source, R.id.hd_pic_state, "field 'hdPicState'", LinearLayout.class);
    target.driverCardPicState = Utils.findRequiredViewAsType(source, R.id.driver_card_pic_state, "field 'driverCardPicState'", LinearLayout.class);
    target.idCardStateImg = Utils.findRequiredViewAsType(source, R.id.id_card_state_img, "field 'idCardStateImg'", ImageView.class);
    target.idCardStateTv = Utils.findRequiredViewAsType(source, R.id.id_card_state_Tv, "field 'idCardStateTv'", TextView.class);
    // This is bound as a TextView, so an EditText in the layout also passes the cast, since
    // EditText extends TextView.
    target.carTypeEdt = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carTypeEdt'", TextView.class);
    target.driverCardStateImg = Utils.findRequiredViewAsType(source, R.id.driver_card_state_img, "field 'driverCardStateImg'", ImageView.class);
    target.driverCardStateTv = Utils.findRequiredViewAsType(source, R.id.driver_card_state_tv, "field 'driverCardStateTv'", TextView.class);
    target.hdPicStateImg = Utils.findRequiredViewAsType(source, R.id.hd_pic_state_img, "field 'hdPicStateImg'", ImageView.class);
    target.hdPicStateTv = Utils.findRequiredViewAsType(source, R.id.hd_pic_state_tv, "field 'hdPicStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_photo, "field 'carPhoto' and method 'opImg'");
    target.carPhoto = Utils.castView(view, R.id.car_photo, "field 'carPhoto'", ImageButton.class);
    carPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.opImg();
      }
    });
    target.carPhotoStateImg = Utils.findRequiredViewAsType(source, R.id.car_photo_state_img, "field 'carPhotoStateImg'", ImageView.class);
    target.carPhotoStateTv = Utils.findRequiredViewAsType(source, R.id.car_photo_state_Tv, "field 'carPhotoStateTv'", TextView.class);
    target.carPhotoState = Utils.findRequiredViewAsType(source, R.id.car_photo_state, "field 'carPhotoState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dring_lisence_photo, "field 'dringLisencePhoto' and method 'dringPhoto'");
    target.dringLisencePhoto = Utils.castView(view, R.id.dring_lisence_photo, "field 'dringLisencePhoto'", ImageButton.class);
    dringLisencePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dringPhoto();
      }
    });
    target.dringLisencePhotoStateImg = Utils.findRequiredViewAsType(source, R.id.dring_lisence_photo_state_img, "field 'dringLisencePhotoStateImg'", ImageView.class);
    target.dringLisencePhotoStateTv = Utils.findRequiredViewAsType(source, R.id.dring_lisence_photo_state_tv, "field 'dringLisencePhotoStateTv'", TextView.class);
    target.dringLisencePhotoState = Utils.findRequiredViewAsType(source, R.id.dring_lisence_photo_state, "field 'dringLisencePhotoState'", LinearLayout.class);
    // These are five loading indicators, one for each picture slot, bound by their indicator
    // class.
    target.idCardLoding = Utils.findRequiredViewAsType(source, R.id.id_card_loding, "field 'idCardLoding'", AVLoadingIndicatorView.class);
    target.hdLoding = Utils.findRequiredViewAsType(source, R.id.hd_pic_loding, "field 'hdLoding'", AVLoadingIndicatorView.class);
    target.carLoding = Utils.findRequiredViewAsType(source, R.id.car_photo_loding, "field 'carLoding'", AVLoadingIndicatorView.class);
    target.dringLoding = Utils.findRequiredViewAsType(source, R.id.dring_loding, "field 'dringLoding'", AVLoadingIndicatorView.class);
    target.driverLoding = Utils.findRequiredViewAsType(source, R.id.driver_loding, "field 'driverLoding'", AVLoadingIndicatorView.class);
    // From here on the views are bound only for a click. No activity field is set, and each view
    // is kept solely so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.select_city, "method 'selectCity'");
    selectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_car_type, "method 'SelectCarTyPe'");
    selectCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.SelectCarTyPe();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local first, so the null check and the clearing below use one value.
    // The field is then nulled so any later call throws.
    EdtDriverInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is nulled here, so the activity no longer
    // references its views after unbinding.
    target.idCardPic = null;
    target.idCardHdPic = null;
    target.driverCardPic = null;
    target.workCity = null;
    target.idCardPicState = null;
    target.hdPicState = null;
    target.driverCardPicState = null;
    target.idCardStateImg = null;
    target.idCardStateTv = null;
    target.carTypeEdt = null;
    target.driverCardStateImg = null;
    target.driverCardStateTv = null;
    target.hdPicStateImg = null;
    target.hdPicStateTv = null;
    target.carPhoto = null;
    target.carPhotoStateImg = null;
    target.carPhotoStateTv = null;
    target.carPhotoState = null;
    target.dringLisencePhoto = null;
    target.dringLisencePhotoStateImg = null;
    target.dringLisencePhotoStateTv = null;
    target.dringLisencePhotoState = null;
    target.idCardLoding = null;
    target.hdLoding = null;
    target.carLoding = null;
    target.dringLoding = null;
    target.driverLoding = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // view field itself is cleared.
    idCardPicView.setOnClickListener(null);
    idCardPicView = null;
    idCardHdPicView.setOnClickListener(null);
    idCardHdPicView = null;
    driverCardPicView.setOnClickListener(null);
    driverCardPicView = null;
    carPhotoView.setOnClickListener(null);
    carPhotoView = null;
    dringLisencePhotoView.setOnClickListener(null);
    dringLisencePhotoView = null;
    selectCityView.setOnClickListener(null);
    selectCityView = null;
    backView.setOnClickListener(null);
    backView = null;
    selectCarTypeView.setOnClickListener(null);
    selectCarTypeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
