// Stand-in for AlertView (com.bigkoo:alertview, not served by any Maven registry): only the members this app calls.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog with an optional title and message and one button per item. A click reports the
 * item's position to the listener (cancel = -1, destructive items from 0, then the others) and
 * closes the dialog.
 */
public class AlertView {
    public enum Style {
        ActionSheet, Alert
    }

    private static final int CANCEL_POSITION = -1;

    private final Context context;
    private final String title;
    private final String msg;
    private final String cancel;
    private final List<String> destructive = new ArrayList<>();
    private final List<String> others = new ArrayList<>();
    private final Style style;
    private final OnItemClickListener listener;
    private boolean cancelable = true;
    private Dialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        if (destructive != null) {
            for (String s : destructive) this.destructive.add(s);
        }
        if (others != null) {
            for (String s : others) this.others.add(s);
        }
        this.context = context;
        this.style = style == null ? Style.Alert : style;
        this.listener = onItemClickListener;
    }

    /** Whether back and a touch outside close the dialog. */
    public AlertView setCancelable(boolean isCancelable) {
        this.cancelable = isCancelable;
        if (dialog != null) {
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelable);
        }
        return this;
    }

    public void show() {
        if (dialog == null) {
            dialog = buildDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the buttons in an Android Dialog window, unlike AlertView, which adds its own view
     * into the activity's content view with enter and exit animations.
     */
    private Dialog buildDialog() {
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(16);
        if (!TextUtils.isEmpty(title)) {
            TextView t = text(title, 18, Color.BLACK);
            t.setTypeface(Typeface.DEFAULT_BOLD);
            t.setPadding(pad, pad, pad, TextUtils.isEmpty(msg) ? pad : dp(4));
            root.addView(t);
        }
        if (!TextUtils.isEmpty(msg)) {
            TextView m = text(msg, 15, Color.DKGRAY);
            m.setPadding(pad, TextUtils.isEmpty(title) ? pad : dp(4), pad, pad);
            root.addView(m);
        }
        // The buttons: in the Alert style with at most two buttons they share one row, cancel
        // first; otherwise one row each, and in the ActionSheet style cancel comes last.
        int count = destructive.size() + others.size() + (cancel != null ? 1 : 0);
        boolean oneRow = style == Style.Alert && count <= 2;
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(oneRow ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (cancel != null && style == Style.Alert) {
            buttons.addView(button(cancel, CANCEL_POSITION, Color.GRAY, oneRow));
        }
        int position = 0;
        for (String s : destructive) {
            buttons.addView(button(s, position++, Color.RED, oneRow));
        }
        for (String s : others) {
            buttons.addView(button(s, position++, Color.rgb(0x00, 0x7A, 0xFF), oneRow));
        }
        if (cancel != null && style == Style.ActionSheet) {
            buttons.addView(button(cancel, CANCEL_POSITION, Color.GRAY, oneRow));
        }
        root.addView(buttons);
        d.setContentView(root);
        d.setCancelable(cancelable);
        d.setCanceledOnTouchOutside(cancelable);
        Window w = d.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (style == Style.ActionSheet) {
                w.setGravity(Gravity.BOTTOM);
            }
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private TextView button(String label, final int position, int color, boolean oneRow) {
        TextView b = text(label, 17, color);
        b.setGravity(Gravity.CENTER);
        b.setPadding(dp(8), dp(12), dp(8), dp(12));
        b.setClickable(true);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(AlertView.this, position);
                }
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = oneRow
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        b.setLayoutParams(lp);
        return b;
    }

    private TextView text(String s, int sp, int color) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(color);
        return t;
    }

    private int dp(int v) {
        return (int) (v * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
