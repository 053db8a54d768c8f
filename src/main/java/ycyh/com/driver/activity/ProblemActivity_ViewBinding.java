/*
 * Connects a ProblemActivity to its layout by making the back view call the activity's back method
 * through a debouncing click listener. No activity fields are filled. unbind detaches that
 * listener and throws if called a second time.
 */
package ycyh.com.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ycyh.com.driver.R;

public class ProblemActivity_ViewBinding implements Unbinder {
    private ProblemActivity target;

    private View viewBack;

    @UiThread
    public ProblemActivity_ViewBinding(ProblemActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
        this.target = target;

        View view;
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
        // Works on the field directly with no local copy, because nothing on the activity needs
        // clearing after target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
