// Stand-in for Android-PickerView 4.x (not served by any Maven registry): only the members this app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/** The settings a builder collects for its picker. */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public String textContentTitle = "";
    public int textColorTitle = 0xFF000000;
    public int textSizeContent = 18;
    public int dividerColor = 0xFFd5d5d5;
    public int option1;
    public int option2;
    public int option3;
    public int bgColorWheel = 0xFFFFFFFF;
    public int bgColorTitle = 0xFFf5f5f5;
    public int textColorCancel = 0xFF057dff;
    public int textColorConfirm = 0xFF057dff;
    public int textColorCenter = 0xFF2a2a2a;
    public int textColorOut = 0xFFa8a8a8;
    public int outSideColor = -1;
    public boolean isRestoreItem;
    public boolean isCenterLabel = true;
}
