// Stand-in for SmartRefreshLayout 1.x (not served by any Maven registry): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves while it shows. */
public enum SpinnerStyle {
    Translate, Scale
}
