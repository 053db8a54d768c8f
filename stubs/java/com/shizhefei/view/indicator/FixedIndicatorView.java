// Stand-in for the shizhefei ViewPagerIndicator library (not served by any Maven registry): only the members this app calls.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

/** A row of tabs of equal width; a click on a tab selects it and tells the IndicatorViewPager. */
public class FixedIndicatorView extends LinearLayout {
    private final List<View> tabs = new ArrayList<>();
    private OnTransitionTextListener transitionListener;
    private OnTabClickListener tabClickListener;
    private int currentItem = -1;

    interface OnTabClickListener {
        void onTabClick(int position);
    }

    public FixedIndicatorView(Context context) {
        super(context);
        init();
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        transitionListener = listener;
        updateTabs();
    }

    void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    /** Replaces the tabs with the given views. */
    void setTabs(List<View> views) {
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < views.size(); i++) {
            View tab = views.get(i);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabClickListener != null) {
                        tabClickListener.onTabClick(position);
                    }
                    setCurrentItem(position);
                }
            });
            tabs.add(tab);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentItem >= tabs.size()) {
            currentItem = -1;
        }
        updateTabs();
    }

    void setCurrentItem(int position) {
        currentItem = position;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            View tab = tabs.get(i);
            boolean selected = i == currentItem;
            tab.setSelected(selected);
            if (transitionListener != null) {
                // Colours here snap between selected and unselected. The library instead passes a
                // selection percent while pages scroll, blending the tab colours gradually.
                transitionListener.onTransition(tab, i, selected);
            }
        }
    }
}
