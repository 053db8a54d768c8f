/*
 * Connects AnnualWalletActivity's fields and clicks for ButterKnife. The click views are held in
 * an array parallel to CLICK_IDS, so the constructor and unbind each handle them with one loop.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

/**
 * Binds AnnualWalletActivity's back icon, money texts and record row, and sends the clicks of
 * back, share, withdraw, record and face-share to onItemClick (written by hand in the style of
 * the generated bindings).
 */
public class AnnualWalletActivity_ViewBinding implements Unbinder {
  /**
   * All seven ids share onItemClick, which has to tell them apart by the id of the view it
   * receives.
   */
  private static final int[] CLICK_IDS = {R.id.iv_Back, R.id.ll_ShareFriend, R.id.ll_Cash,
      R.id.ll_ShareWx, R.id.iv_Share, R.id.ll_Record, R.id.ll_ShareFace};

  private AnnualWalletActivity target;

  /**
   * Slot i holds the view for CLICK_IDS[i]. The length follows the id list, so adding an id needs
   * no other change here.
   */
  private final View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public AnnualWalletActivity_ViewBinding(AnnualWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnualWalletActivity_ViewBinding(final AnnualWalletActivity target, View source) {
    this.target = target;

    // iv_Back and ll_Record are fields here and also click ids in the loop, so the same view is
    // looked up twice.
    target.iv_Back = Utils.findRequiredViewAsType(source, R.id.iv_Back, "field 'iv_Back'", ImageView.class);
    target.tv_TotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_TotalMoney, "field 'tv_TotalMoney'", TextView.class);
    target.tv_Balance = Utils.findRequiredViewAsType(source, R.id.tv_Balance, "field 'tv_Balance'", TextView.class);
    target.ll_Record = Utils.findRequiredViewAsType(source, R.id.ll_Record, "field 'll_Record'", LinearLayout.class);
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onItemClick'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onItemClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Back = null;
    target.tv_TotalMoney = null;
    target.tv_Balance = null;
    target.ll_Record = null;

    // Clears every listener and every slot; a later unbind already fails at the null target check
    // above.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
