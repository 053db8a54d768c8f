// Stand-in for Android-PickerView 4.x (not served by any Maven registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called with the chosen index of each level (0 for levels not in use) when the user confirms. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
