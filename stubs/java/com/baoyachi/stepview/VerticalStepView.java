// Stand-in for StepView (com.baoyachi.stepview, not served by any Maven registry): only the members this app calls.
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list of steps, one row of text each. Steps before the completing position are
 * complete (complete icon and colour), the step at it is current (attention icon), the rest are
 * not reached yet (default icon and colour).
 */
public class VerticalStepView extends LinearLayout {
    private final List<String> texts = new ArrayList<>();
    private int completingPosition;
    private boolean reverse;
    private int textSizeSp = 14;
    private float linePaddingProportion = 0.85f;
    private int completedLineColor = Color.WHITE;
    private int unCompletedLineColor = Color.LTGRAY;
    private int completedTextColor = Color.BLACK;
    private int unCompletedTextColor = Color.GRAY;
    private Drawable completeIcon;
    private Drawable defaultIcon;
    private Drawable attentionIcon;

    public VerticalStepView(Context context) {
        this(context, null);
    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public VerticalStepView setStepsViewIndicatorComplectingPosition(int complectingPosition) {
        completingPosition = complectingPosition;
        rebuild();
        return this;
    }

    /** true: the last step is drawn at the top. */
    public VerticalStepView reverseDraw(boolean isReverSe) {
        reverse = isReverSe;
        rebuild();
        return this;
    }

    public VerticalStepView setTextSize(int textSize) {
        textSizeSp = textSize;
        rebuild();
        return this;
    }

    public VerticalStepView setStepViewTexts(List<String> texts) {
        this.texts.clear();
        if (texts != null) {
            this.texts.addAll(texts);
        }
        rebuild();
        return this;
    }

    /**
     * Stored only and never read: this stub draws no connecting lines, so line padding and both
     * line colours have no effect, unlike StepView, which draws lines between the step icons in
     * these colours.
     */
    public VerticalStepView setLinePaddingProportion(float linePaddingProportion) {
        this.linePaddingProportion = linePaddingProportion;
        return this;
    }

    public VerticalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        completedLineColor = color;
        return this;
    }

    public VerticalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        unCompletedLineColor = color;
        return this;
    }

    public VerticalStepView setStepViewComplectedTextColor(int color) {
        completedTextColor = color;
        rebuild();
        return this;
    }

    public VerticalStepView setStepViewUnComplectedTextColor(int color) {
        unCompletedTextColor = color;
        rebuild();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        completeIcon = icon;
        rebuild();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        defaultIcon = icon;
        rebuild();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        attentionIcon = icon;
        rebuild();
        return this;
    }

    private void rebuild() {
        removeAllViews();
        int n = texts.size();
        int iconSize = (int) (textSizeSp * 1.4f * getResources().getDisplayMetrics().density);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int row = 0; row < n; row++) {
            int i = reverse ? n - 1 - row : row;
            TextView t = new TextView(getContext());
            t.setText(texts.get(i));
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            t.setGravity(Gravity.CENTER_VERTICAL);
            t.setPadding(0, pad, 0, pad);
            t.setCompoundDrawablePadding(pad);
            boolean complete = i < completingPosition;
            t.setTextColor(complete || i == completingPosition ? completedTextColor : unCompletedTextColor);
            Drawable icon = complete ? completeIcon : i == completingPosition ? attentionIcon : defaultIcon;
            if (icon != null) {
                icon = icon.getConstantState() != null ? icon.getConstantState().newDrawable().mutate() : icon;
                icon.setBounds(0, 0, iconSize, iconSize);
            }
            t.setCompoundDrawables(icon, null, null, null);
            addView(t, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
