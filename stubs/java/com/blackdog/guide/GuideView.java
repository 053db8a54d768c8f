// Stand-in for the blackdog Guide library (com.blackdog.guide, not served by any Maven registry): only the members this app calls.
package com.blackdog.guide;

import android.view.View;

/**
 * A hint shown on a guide page, placed under its relative view (offset by the X and Y
 * intervals). A click on it goes to its OnGuideViewClickListener, or moves to the next page
 * when it has none.
 */
public class GuideView {
    public interface OnGuideViewClickListener {
        void onClick(Guide guide, View view);
    }

    final View content;
    View relativeView;
    int xInterval;
    int yInterval;
    int relative;
    OnGuideViewClickListener listener;

    public GuideView(View content) {
        this.content = content;
    }

    public void setRelativeView(View relativeView) {
        this.relativeView = relativeView;
    }

    public void setXInterval(int xInterval) {
        this.xInterval = xInterval;
    }

    public void setYInterval(int yInterval) {
        this.yInterval = yInterval;
    }

    /** Which side of the relative view the hint goes (kept; the stand-in places it below). */
    public void setRelative(int relative) {
        this.relative = relative;
    }

    public void setOnGuideViewClickListener(OnGuideViewClickListener listener) {
        this.listener = listener;
    }
}
