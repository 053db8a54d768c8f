/*
 * The constructor builds the panel once: a bar with a toggle key and a done key, then two key
 * grids, of which showProvinces keeps exactly one visible. The panel is added bottom-aligned to
 * the activity's content view and starts hidden. Each key's click passes its label to input, which
 * replaces the current selection, refuses any edit that would go past MAX_LENGTH, and then picks
 * the grid from the cursor position; delete does the same after removing text. The system soft
 * keyboard is kept off for the field, and the panel is shown or hidden only through showKeyboard
 * and hideKeyboard.
 */
package ycyh.com.driver.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Method;

/**
 * Plate-number keyboard for one EditText. The key panel is built in code and laid over the
 * bottom of the activity's content: first the province abbreviations, then, once the first
 * character is typed, digits and letters (without I and O, which plates do not use). Plates have
 * at most 8 characters (new-energy plates).
 */
public class CarKeyboardUtil
{
    /**
     * Checked against the text's length after the edit: with 7 characters and nothing selected one
     * more key fits, and at 8 every key is refused.
     */
    private static final int MAX_LENGTH = 8;
    /**
     * The last row has 7 keys, and buildKeys adds the delete key after them.
     */
    private static final String[][] PROVINCE_ROWS = {
            {"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘"},
            {"皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋"},
            {"蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁"},
            {"琼", "使", "领", "警", "学", "港", "澳"}
    };
    /**
     * The digit row fills all 10 places; the shorter letter rows are centered.
     */
    private static final String[][] LETTER_ROWS = {
            {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"},
            {"Q", "W", "E", "R", "T", "Y", "U", "P", "挂"},
            {"A", "S", "D", "F", "G", "H", "J", "K", "L"},
            {"Z", "X", "C", "V", "B", "N", "M"}
    };

    private final Activity mActivity;
    private final EditText mEdit;
    private final LinearLayout mPanel;
    private final LinearLayout mProvinceKeys;
    private final LinearLayout mLetterKeys;
    /**
     * Switches between the grids; its label names the grid it switches to.
     */
    private final TextView mSwitchKey;

    public CarKeyboardUtil(Activity activity, EditText edit)
    {
        mActivity = activity;
        mEdit = edit;
        Context ctx = activity;

        mPanel = new LinearLayout(ctx);
        mPanel.setOrientation(LinearLayout.VERTICAL);
        mPanel.setBackgroundColor(Color.rgb(0xD1, 0xD5, 0xDB));
        mPanel.setPadding(dp(3), dp(3), dp(3), dp(6));
        mPanel.setClickable(true); // touches on the panel's gaps do not reach the activity
        mPanel.setVisibility(View.GONE);

        LinearLayout bar = new LinearLayout(ctx);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        mSwitchKey = makeKey(ctx, "ABC");
        mSwitchKey.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Shows the other grid; the next key press or delete chooses the grid again from
                // the cursor.
                showProvinces(mProvinceKeys.getVisibility() != View.VISIBLE);
            }
        });
        bar.addView(mSwitchKey, new LinearLayout.LayoutParams(dp(64), dp(36)));
        View space = new View(ctx);
        // A weight-1 spacer pushes the done key to the right edge.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        TextView done = makeKey(ctx, "完成");
        done.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideKeyboard();
            }
        });
        bar.addView(done, new LinearLayout.LayoutParams(dp(64), dp(36)));
        mPanel.addView(bar);

        mProvinceKeys = buildKeys(ctx, PROVINCE_ROWS);
        mLetterKeys = buildKeys(ctx, LETTER_ROWS);
        mPanel.addView(mProvinceKeys);
        mPanel.addView(mLetterKeys);

        // The content view is a FrameLayout in a standard activity window, so bottom gravity lays
        // the panel over the bottom of the layout instead of pushing other views aside.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // Added as the last child, so it draws above the activity's views. setContentView removes
        // the content's children, so the object must be built after setContentView.
        content.addView(mPanel, lp);

        // Done here, so the system keyboard stays closed for the field from the start.
        hideSoftInputMethod();
    }

    /** True while the plate keyboard is on screen. */
    public boolean isShow()
    {
        return mPanel.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the keyboard: the province keys when the cursor is at the start, else the digit and
     * letter keys.
     */
    public void showKeyboard()
    {
        // A cursor at 0 means the next character is the province, so the province grid shows.
        showProvinces(cursor() == 0);
        mPanel.setVisibility(View.VISIBLE);
        // Raises the panel above any views added to the content view after the constructor.
        mPanel.bringToFront();
    }

    public void hideKeyboard()
    {
        // The text and the chosen grid stay as they are.
        mPanel.setVisibility(View.GONE);
    }

    /** Closes the system soft keyboard if it is open for the plate field. */
    public void hideSystemKeyBroad()
    {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a window token the field is not attached, and the call is skipped.
        if (imm != null && mEdit.getWindowToken() != null)
        {
            imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
        }
    }

    /** Keeps the system soft keyboard from opening when the plate field gets focus. */
    public void hideSoftInputMethod()
    {
        // From API 21 the public setter is used; on older levels the method is called by
        // reflection under the name for that level.
        if (Build.VERSION.SDK_INT >= 21)
        {
            mEdit.setShowSoftInputOnFocus(false);
            return;
        }
        try
        {
            // If the lookup or the call fails, the stack trace is printed and the system keyboard
            // may still open on focus.
            String name = Build.VERSION.SDK_INT >= 16 ? "setShowSoftInputOnFocus" : "setSoftInputShownOnFocus";
            Method m = EditText.class.getMethod(name, boolean.class);
            m.setAccessible(true);
            m.invoke(mEdit, false);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void showProvinces(boolean provinces)
    {
        // Exactly one grid is visible at a time.
        mProvinceKeys.setVisibility(provinces ? View.VISIBLE : View.GONE);
        mLetterKeys.setVisibility(provinces ? View.GONE : View.VISIBLE);
        mSwitchKey.setText(provinces ? "ABC" : "省份");
    }

    private int cursor()
    {
        int pos = mEdit.getSelectionStart();
        // getSelectionStart is -1 when the text has no cursor; the end of the text is used then.
        return pos < 0 ? mEdit.getText().length() : pos;
    }

    private void input(String text)
    {
        Editable editable = mEdit.getText();
        int start = mEdit.getSelectionStart();
        int end = mEdit.getSelectionEnd();
        if (start < 0 || end < 0)
        {
            // With no cursor, keys append at the end of the text.
            start = end = editable.length();
        }
        int from = Math.min(start, end);
        int to = Math.max(start, end);
        // The length the text would have after the edit: 8 characters with 2 selected and a
        // 1-character key gives 8-2+1=7, which is allowed; with nothing selected, 8+1=9 is refused
        // without any message.
        if (editable.length() - (to - from) + text.length() > MAX_LENGTH)
        {
            return;
        }
        editable.replace(from, to, text);
        // Once a first character is typed the cursor is past 0, so the letter grid shows.
        showProvinces(cursor() == 0);
    }

    private void delete()
    {
        Editable editable = mEdit.getText();
        int start = mEdit.getSelectionStart();
        int end = mEdit.getSelectionEnd();
        if (start < 0 || end < 0)
        {
            start = end = editable.length();
        }
        int from = Math.min(start, end);
        int to = Math.max(start, end);
        // A selection is removed whole; otherwise the single character before the cursor is
        // removed, and at position 0 nothing happens.
        if (from != to)
        {
            editable.delete(from, to);
        } else if (from > 0)
        {
            editable.delete(from - 1, from);
        }
        // Deleting back to the start brings the province grid back.
        showProvinces(cursor() == 0);
    }

    private LinearLayout buildKeys(Context ctx, String[][] rows)
    {
        LinearLayout keys = new LinearLayout(ctx);
        keys.setOrientation(LinearLayout.VERTICAL);
        for (int r = 0; r < rows.length; r++)
        {
            LinearLayout row = new LinearLayout(ctx);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            // A sum of 10 makes each weight-1 key a tenth of the row whatever the row's key count;
            // for example, the 7 province keys plus delete at 1.5 fill 8.5, and the center gravity
            // splits the rest between both sides.
            row.setWeightSum(10);
            // Each listener captures its own label, which input receives unchanged.
            for (final String label : rows[r])
            {
                TextView key = makeKey(ctx, label);
                key.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        input(label);
                    }
                });
                row.addView(key, keyParams(1));
            }
            // Only the last row of each grid gets the delete key.
            if (r == rows.length - 1)
            {
                TextView del = makeKey(ctx, "删除");
                del.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        delete();
                    }
                });
                row.addView(del, keyParams(1.5f));
            }
            keys.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return keys;
    }

    private LinearLayout.LayoutParams keyParams(float weight)
    {
        // Weighted against a 10-key row, so shorter rows keep the same key width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(42));
        lp.weight = weight;
        lp.setMargins(dp(2), dp(3), dp(2), dp(3));
        return lp;
    }

    private TextView makeKey(Context ctx, String label)
    {
        TextView key = new TextView(ctx);
        key.setText(label);
        key.setGravity(Gravity.CENTER);
        // The text size is in sp, so it follows the user's font scale.
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        key.setTextColor(Color.BLACK);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(4));
        key.setBackgroundDrawable(bg);
        // Clickable, so the key takes its own touches and the panel's gaps are left to the panel.
        key.setClickable(true);
        return key;
    }

    private int dp(float v)
    {
        // Converts with the activity's display density and truncates, as the spinner does.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                mActivity.getResources().getDisplayMetrics());
    }
}
