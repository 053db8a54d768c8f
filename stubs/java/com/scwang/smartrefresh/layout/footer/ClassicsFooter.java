// Stand-in for SmartRefreshLayout 1.x (not served by any Maven registry): only the members this app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** The classic footer: one line of text, "loading" or "no more data". */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private final TextView title;
    /**
     * The spinner style, drawable size and finish duration are only stored and nothing here reads
     * them; this footer draws just a text line. The library footer uses them for its motion, its
     * arrow and progress icon size, and its finish delay.
     */
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    private float drawableSize = 20;
    private int finishDuration = 500;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(Color.DKGRAY);
        title.setText("正在加载...");
        addView(title);
    }

    /** Size in dp of the arrow/progress drawables (kept; this footer shows text only). */
    public ClassicsFooter setDrawableSize(float size) {
        drawableSize = size;
        return this;
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }

    public ClassicsFooter setFinishDuration(int delay) {
        finishDuration = delay;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            title.setTextColor(colors[1]);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        title.setText(noMoreData ? "没有更多数据了" : "正在加载...");
        return true;
    }
}
