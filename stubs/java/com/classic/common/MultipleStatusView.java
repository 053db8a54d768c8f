// Stand-in for MultipleStatusView (com.classic.common, not served by any Maven registry): only the members this app calls.
package com.classic.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A RelativeLayout whose children (from the layout file) are the content. showEmpty, showError
 * and showLoading hide the content and show a line of text in the middle instead; showContent
 * shows the content again. getViewStatus() says which state it is in.
 */
public class MultipleStatusView extends RelativeLayout {
    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_LOADING = 0x01;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_ERROR = 0x03;
    public static final int STATUS_NO_NETWORK = 0x04;

    private TextView statusView;
    private int viewStatus = STATUS_CONTENT;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void showContent() {
        viewStatus = STATUS_CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == statusView ? GONE : VISIBLE);
        }
    }

    public void showEmpty() {
        showStatus(STATUS_EMPTY, "暂无数据");
    }

    public void showError() {
        showStatus(STATUS_ERROR, "加载失败，请稍后重试");
    }

    public void showLoading() {
        showStatus(STATUS_LOADING, "加载中...");
    }

    private void showStatus(int status, String text) {
        viewStatus = status;
        if (statusView == null) {
            statusView = new TextView(getContext());
            statusView.setGravity(Gravity.CENTER);
            statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            statusView.setTextColor(Color.GRAY);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lp.addRule(CENTER_IN_PARENT);
            addView(statusView, lp);
        }
        statusView.setText(text);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == statusView ? VISIBLE : GONE);
        }
    }
}
