// Stand-in for AlertView (com.bigkoo:alertview, not served by any Maven registry): only the members this app calls.
package com.bigkoo.alertview;

/** position: -1 for the cancel button, then the destructive buttons from 0, then the other buttons. */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
