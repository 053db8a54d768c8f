package ycyh.com.driver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import ycyh.com.driver.adapter.RollingTextAdapter;

/**
 * Vertical news ticker: one row from a RollingTextAdapter at a time; after startFlipping() the
 * next row rolls up from below every three seconds, wrapping round to the first.
 */
public class TextViewSwitcher extends ViewFlipper
{
    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public TextViewSwitcher(Context context)
    {
        super(context);
        init();
    }

    public TextViewSwitcher(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        setFlipInterval(FLIP_INTERVAL);
        Animation in = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Replaces the rows with one view per adapter position, showing the first. A null adapter
     * just clears them.
     */
    public void setAdapter(RollingTextAdapter adapter)
    {
        boolean flipping = isFlipping();
        stopFlipping();
        removeAllViews();
        if (adapter == null)
        {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++)
        {
            View view = adapter.getView(getContext(), null, i);
            if (view != null)
            {
                addView(view);
            }
        }
        if (flipping && getChildCount() > 1)
        {
            startFlipping();
        }
    }
}
