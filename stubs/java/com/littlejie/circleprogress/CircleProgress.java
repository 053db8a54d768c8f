// Stand-in for CircleProgress (com.littlejie.circleprogress, not served by any Maven registry): only the members this app calls.
package com.littlejie.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring filled in proportion to value / maxValue, with the value written in the middle. */
public class CircleProgress extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maxValue = 100;
    private float value;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        // The attribute set is passed only to View: none of the library's own XML attributes
        // (colours, arc width, angles, unit, hint) are read, so the fixed paints set here always
        // apply.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
        textPaint.setColor(Color.DKGRAY);
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public float getValue() {
        return value;
    }

    /** Sets the value, limited to 0..maxValue. */
    public void setValue(float value) {
        // The new value shows at once, where the library animates the ring from the old value to
        // the new one.
        this.value = Math.max(0, Math.min(value, maxValue));
        invalidate();
    }

    /** Back to 0. */
    public void reset() {
        setValue(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (150 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        oval.set(inset, inset, size - inset, size - inset);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 135, 270, false, ringPaint);
        float fraction = maxValue > 0 ? value / maxValue : 0;
        ringPaint.setColor(Color.rgb(0x7E, 0xD3, 0x21));
        canvas.drawArc(oval, 135, 270 * fraction, false, ringPaint);
        String text = value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
        canvas.drawText(text, size / 2f, size / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }
}
