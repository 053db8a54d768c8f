/*
 * Connects a PicActivity to its layout. The image view is bound to picImg and also calls
 * picImgClick, the title view is bound to titleTv, and the back view calls back. The two clicked
 * views are kept so unbind can detach their listeners. unbind nulls the activity's fields and
 * throws if called a second time.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alexvasilkov.gestures.views.GestureImageView;

import ycyh.com.driver.R;

public class PicActivity_ViewBinding implements Unbinder {
    private PicActivity target;

    private View viewPicImg;
    private View viewBack;

    @UiThread
    public PicActivity_ViewBinding(PicActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PicActivity_ViewBinding(final PicActivity target, View source) {
        this.target = target;

        View view;
        // The view is found once as a View and then cast to GestureImageView, so one lookup serves
        // both the field and the listener. A view of another type throws IllegalStateException.
        view = Utils.findRequiredView(source, R.id.pic_img, "field 'picImg' and method 'picImgClick'");
        target.picImg = Utils.castView(view, R.id.pic_img, "field 'picImg'", GestureImageView.class);
        viewPicImg = view;
        // The debouncing listener ignores taps that come in rapid succession, so quick repeats do
        // not call picImgClick several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.picImgClick();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets the fields below be cleared after target has been nulled.
        PicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.picImg = null;
        target.titleTv = null;

        // Removing the listeners releases the activity captured by the anonymous listeners before
        // the view references are dropped.
        viewPicImg.setOnClickListener(null);
        viewPicImg = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
