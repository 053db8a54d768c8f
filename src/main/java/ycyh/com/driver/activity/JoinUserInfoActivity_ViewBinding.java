/*
 * Connects JoinUserInfoActivity to its layout for ButterKnife. The constructor looks up each view
 * once and throws at once if an id is missing or a view has the wrong type. Views that are both a
 * field and a click source are found with findRequiredView and then cast; the rest use
 * findRequiredViewAsType. Every clicked view is also saved in a field of this class, because
 * unbind needs those to remove the listeners after it has nulled the activity's 27 view fields.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

/**
 * Binds JoinUserInfoActivity's car type and city labels, the five photo buttons with their state
 * rows and loaders, and its clicks. unbind undoes both.
 */
public class JoinUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private JoinUserInfoActivity target;

  /**
   * Saved click views, one per listener; there are ten in all, each released in unbind.
   */
  private View viewCarType;

  private View viewIdCardPic;

  private View viewIdCardHdPic;

  private View viewDriverCardPic;

  private View viewCarPhoto;

  private View viewDringLisencePhoto;

  private View viewCallService;

  private View viewSelectCity;

  private View viewNext;

  private View viewBack;

  @UiThread
  public JoinUserInfoActivity_ViewBinding(JoinUserInfoActivity target) {
    // Passes the decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinUserInfoActivity_ViewBinding(final JoinUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // car_type is both the carTypeEdt field and the SelectCarTyPe click source; castView throws
    // unless the view is a TextView.
    view = Utils.findRequiredView(source, R.id.car_type, "field 'carTypeEdt' and method 'SelectCarTyPe'");
    target.carTypeEdt = Utils.castView(view, R.id.car_type, "field 'carTypeEdt'", TextView.class);
    viewCarType = view;
    // Every listener here is debounced, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SelectCarTyPe();
      }
    });
    // workCity is only a field; the city choice is opened from the separate select_city view bound
    // below.
    target.workCity = Utils.findRequiredViewAsType(source, R.id.work_city, "field 'workCity'", TextView.class);
    // From here, each of the five photo rows gets a state layout, an icon and a text. The order is
    // id card, hd picture, driver card, car photo, then dring_lisence photo.
    target.idCardPicState = Utils.findRequiredViewAsType(source, R.id.id_card_pic_state, "field 'idCardPicState'", LinearLayout.class);
    target.idCardStateImg = Utils.findRequiredViewAsType(source, R.id.id_card_state_img, "field 'idCardStateImg'", ImageView.class);
    target.idCardStateTv = Utils.findRequiredViewAsType(source, R.id.id_card_state_Tv, "field 'idCardStateTv'", TextView.class);
    target.hdPicState = Utils.findRequiredViewAsType(source, R.id.hd_pic_state, "field 'hdPicState'", LinearLayout.class);
    target.hdPicStateImg = Utils.findRequiredViewAsType(source, R.id.hd_pic_state_img, "field 'hdPicStateImg'", ImageView.class);
    target.hdPicStateTv = Utils.findRequiredViewAsType(source, R.id.hd_pic_state_tv, "field 'hdPicStateTv'", TextView.class);
    target.driverCardPicState = Utils.findRequiredViewAsType(source, R.id.driver_card_pic_state, "field 'driverCardPicState'", LinearLayout.class);
    target.driverCardStateImg = Utils.findRequiredViewAsType(source, R.id.driver_card_state_img, "field 'driverCardStateImg'", ImageView.class);
    target.driverCardStateTv = Utils.findRequiredViewAsType(source, R.id.driver_card_state_tv, "field 'driverCardStateTv'", TextView.class);
    target.carPhotoState = Utils.findRequiredViewAsType(source, R.id.car_photo_state, "field 'carPhotoState'", LinearLayout.class);
    target.carPhotoStateImg = Utils.findRequiredViewAsType(source, R.id.car_photo_state_img, "field 'carPhotoStateImg'", ImageView.class);
    target.carPhotoStateTv = Utils.findRequiredViewAsType(source, R.id.car_photo_state_Tv, "field 'carPhotoStateTv'", TextView.class);
    target.dringLisencePhotoState = Utils.findRequiredViewAsType(source, R.id.dring_lisence_photo_state, "field 'dringLisencePhotoState'", LinearLayout.class);
    target.dringLisencePhotoStateImg = Utils.findRequiredViewAsType(source, R.id.dring_lisence_photo_state_img, "field 'dringLisencePhotoStateImg'", ImageView.class);
    target.dringLisencePhotoStateTv = Utils.findRequiredViewAsType(source, R.id.dring_lisence_photo_state_tv, "field 'dringLisencePhotoStateTv'", TextView.class);
    // Each photo button is both a field and a click source with its own handler: id_card_pic to
    // IdCardPic, id_card_hd_pic to id_cardHdPic, driver_card_pic to driverCardPic, car_photo to
    // opImg, and dring_lisence_photo to dringPhoto.
    view = Utils.findRequiredView(source, R.id.id_card_pic, "field 'idCardPic' and method 'IdCardPic'");
    // castView requires an ImageButton here; a view of another type in the layout fails at bind
    // time.
    target.idCardPic = Utils.castView(view, R.id.id_card_pic, "field 'idCardPic'", ImageButton.class);
    viewIdCardPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.IdCardPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_hd_pic, "field 'idCardHdPic' and method 'id_cardHdPic'");
    target.idCardHdPic = Utils.castView(view, R.id.id_card_hd_pic, "field 'idCardHdPic'", ImageButton.class);
    viewIdCardHdPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.id_cardHdPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_card_pic, "field 'driverCardPic' and method 'driverCardPic'");
    target.driverCardPic = Utils.castView(view, R.id.driver_card_pic, "field 'driverCardPic'", ImageButton.class);
    viewDriverCardPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.driverCardPic();
      }
    });
    // The car photo button calls opImg, whose name does not follow the pattern of the other four
    // handlers.
    view = Utils.findRequiredView(source, R.id.car_photo, "field 'carPhoto' and method 'opImg'");
    target.carPhoto = Utils.castView(view, R.id.car_photo, "field 'carPhoto'", ImageButton.class);
    viewCarPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.dring_lisence_photo, "field 'dringLisencePhoto' and method 'dringPhoto'");
    target.dringLisencePhoto = Utils.castView(view, R.id.dring_lisence_photo, "field 'dringLisencePhoto'", ImageButton.class);
    viewDringLisencePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dringPhoto();
      }
    });
    // Five loading indicators, one beside each photo button; the hd picture's id is hd_pic_loding
    // and the car photo's is car_photo_loding.
    target.idCardLoding = Utils.findRequiredViewAsType(source, R.id.id_card_loding, "field 'idCardLoding'", AVLoadingIndicatorView.class);
    target.hdLoding = Utils.findRequiredViewAsType(source, R.id.hd_pic_loding, "field 'hdLoding'", AVLoadingIndicatorView.class);
    target.driverLoding = Utils.findRequiredViewAsType(source, R.id.driver_loding, "field 'driverLoding'", AVLoadingIndicatorView.class);
    target.carLoding = Utils.findRequiredViewAsType(source, R.id.car_photo_loding, "field 'carLoding'", AVLoadingIndicatorView.class);
    target.dringLoding = Utils.findRequiredViewAsType(source, R.id.dring_loding, "field 'dringLoding'", AVLoadingIndicatorView.class);
    // The last four clicks have no field on the activity: call_service, select_city, next and back
    // only call their methods.
    view = Utils.findRequiredView(source, R.id.call_service, "method 'callService'");
    viewCallService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callService();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_city, "method 'selectCity'");
    viewSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity();
      }
    });
    // next calls next() directly; nothing here checks the photos or fields before it.
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // This back view uses the back id, not get_back as on some other screens.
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
    JoinUserInfoActivity target = this.target;
    // target is read and nulled first, so a second unbind throws IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 27 view fields the constructor set are released, in the same order they were assigned,
    // so none outlives the layout.
    target.carTypeEdt = null;
    target.workCity = null;
    target.idCardPicState = null;
    target.idCardStateImg = null;
    target.idCardStateTv = null;
    target.hdPicState = null;
    target.hdPicStateImg = null;
    target.hdPicStateTv = null;
    target.driverCardPicState = null;
    target.driverCardStateImg = null;
    target.driverCardStateTv = null;
    target.carPhotoState = null;
    target.carPhotoStateImg = null;
    target.carPhotoStateTv = null;
    target.dringLisencePhotoState = null;
    target.dringLisencePhotoStateImg = null;
    target.dringLisencePhotoStateTv = null;
    // The five photo buttons are nulled here; their listeners are removed further down through the
    // saved views, which point at the same objects.
    target.idCardPic = null;
    target.idCardHdPic = null;
    target.driverCardPic = null;
    target.carPhoto = null;
    target.dringLisencePhoto = null;
    target.idCardLoding = null;
    target.hdLoding = null;
    target.driverLoding = null;
    target.carLoding = null;
    target.dringLoding = null;

    // Each of the ten saved views has its listener removed and then its reference dropped, so no
    // view keeps calling into the cleared activity.
    viewCarType.setOnClickListener(null);
    viewCarType = null;
    viewIdCardPic.setOnClickListener(null);
    viewIdCardPic = null;
    viewIdCardHdPic.setOnClickListener(null);
    viewIdCardHdPic = null;
    viewDriverCardPic.setOnClickListener(null);
    viewDriverCardPic = null;
    viewCarPhoto.setOnClickListener(null);
    viewCarPhoto = null;
    viewDringLisencePhoto.setOnClickListener(null);
    viewDringLisencePhoto = null;
    viewCallService.setOnClickListener(null);
    viewCallService = null;
    viewSelectCity.setOnClickListener(null);
    viewSelectCity = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    // back is the last one; after this, this object holds no views.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
