// Stand-in for RatingStarView (com.idlestar.ratingstar, not served by any Maven registry): only the members this app calls.
package com.idlestar.ratingstar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Five stars, the first rating of them filled (halves rounded down). */
public class RatingStarView extends View {
    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(20 * context.getResources().getDisplayMetrics().density);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(rating, STAR_COUNT));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (paint.measureText("★") * STAR_COUNT) + getPaddingLeft() + getPaddingRight();
        int h = (int) (paint.descent() - paint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float starWidth = paint.measureText("★");
        float y = getPaddingTop() - paint.ascent();
        for (int i = 0; i < STAR_COUNT; i++) {
            paint.setColor(i < (int) rating ? Color.rgb(0xFF, 0xB4, 0x00) : Color.LTGRAY);
            canvas.drawText("★", getPaddingLeft() + i * starWidth, y, paint);
        }
    }
}
