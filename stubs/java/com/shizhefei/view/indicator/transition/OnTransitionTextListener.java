// Stand-in for the shizhefei ViewPagerIndicator library (not served by any Maven registry): only the members this app calls.
package com.shizhefei.view.indicator.transition;

import android.view.View;
import android.widget.TextView;

/** Colours a tab's text: selectColor for the selected tab, unSelectColor for the others. */
public class OnTransitionTextListener {
    private int selectColor = 0xFF000000;
    private int unSelectColor = 0xFF888888;

    public OnTransitionTextListener() {
    }

    public final OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    /** The tab's TextView: the tab view itself when it is one. */
    public TextView getTextView(View tabItemView, int position) {
        return tabItemView instanceof TextView ? (TextView) tabItemView : null;
    }

    public void onTransition(View tabItemView, int position, boolean selected) {
        TextView text = getTextView(tabItemView, position);
        if (text != null) {
            text.setTextColor(selected ? selectColor : unSelectColor);
        }
    }
}
