// Stand-in for LRecyclerView (com.github.jdsjlzx, not served by any Maven registry): only the members this app calls.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** A RecyclerView that shows an LRecyclerViewAdapter; pull-to-refresh can be switched off. */
public class LRecyclerView extends RecyclerView {
    private boolean pullRefreshEnabled = true;

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in has no pull-to-refresh header; the setting is kept. */
    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }
}
