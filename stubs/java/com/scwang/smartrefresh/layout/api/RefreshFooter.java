// Stand-in for SmartRefreshLayout 1.x (not served by any Maven registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The view shown under the content while more is loading, or when there is no more. */
public interface RefreshFooter {
    View getView();

    void setPrimaryColors(int... colors);

    /** Shows (true) or clears (false) the "no more data" text; returns whether it is supported. */
    boolean setNoMoreData(boolean noMoreData);
}
