// Stand-in for SmartRefreshLayout 1.x (not served by any Maven registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorRes;

/** What refresh listeners and header/footer creators receive: the refresh layout. */
public interface RefreshLayout {
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);
}
