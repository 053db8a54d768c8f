/*
 * Draws 27 index letters in equal-height cells and turns touches into letter picks. onTouchEvent
 * maps the finger's y position to a cell with indexAt, and the shared selected index decides which
 * letter onDraw highlights. That index is cleared when the finger lifts or the gesture is
 * cancelled. The hint TextView and listener are set together and are both optional, and the
 * listener fires only when the finger enters a different cell.
 */
package ycyh.com.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Side index bar: "#" and A to Z from top to bottom. Touching or sliding over a letter shows it
 * in the given TextView and reports it once per letter; lifting the finger hides the TextView.
 */
public class LetterIndex extends View
{
    public interface OnLetterClickedListener
    {
        void onLetterClicked(String letter);
    }

    private static final String[] LETTERS = {
            "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterClickedListener listener;
    private TextView showView;
    /**
     * -1 while the bar is not touched, so no letter is highlighted.
     */
    private int selected = -1;

    public LetterIndex(Context context)
    {
        this(context, null);
    }

    public LetterIndex(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * show displays the current letter while touching (hidden again on release); it may be null.
     */
    public void setOnLetterClickedListener(TextView show, OnLetterClickedListener listener)
    {
        this.showView = show;
        this.listener = listener;
        if (showView != null)
        {
            // Hidden until the first touch.
            showView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int minWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        // At least 24 dp plus padding wide, unless the parent rules otherwise.
        int width = resolveSize(minWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // Tall enough for one text line per letter: 27 letters at a font spacing of 16 px need 432
        // px plus padding.
        int minHeight = (int) (LETTERS.length * paint.getFontSpacing()) + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(minHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0)
        {
            return;
        }
        // The letters share the padded height equally, whatever height was measured.
        float cell = height / (float) LETTERS.length;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++)
        {
            paint.setColor(i == selected ? Color.rgb(0x33, 0x99, 0xFF) : Color.rgb(0x66, 0x66, 0x66));
            paint.setFakeBoldText(i == selected);
            // y is a baseline, so subtracting the average of ascent and descent centres each glyph
            // on the middle of its cell.
            float y = getPaddingTop() + cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Darkens the bar while it is touched; release clears it again.
                setBackgroundColor(Color.argb(0x33, 0, 0, 0));
                int index = indexAt(event.getY());
                // Sliding within one cell reports nothing new; each newly entered cell reports
                // once.
                if (index != selected)
                {
                    selected = index;
                    String letter = LETTERS[index];
                    if (showView != null)
                    {
                        showView.setText(letter);
                        showView.setVisibility(View.VISIBLE);
                    }
                    if (listener != null)
                    {
                        listener.onLetterClicked(letter);
                    }
                    invalidate();
                }
                // Consuming DOWN is needed to receive the MOVE and UP events that follow it.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                selected = -1;
                if (showView != null)
                {
                    showView.setVisibility(View.GONE);
                }
                invalidate();
                // Only a real lift counts as a click; a cancelled gesture just resets the bar.
                if (event.getActionMasked() == MotionEvent.ACTION_UP)
                {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick()
    {
        return super.performClick();
    }

    private int indexAt(float y)
    {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0)
        {
            return 0;
        }
        // With a padded height of 540 and y at 100, 100 / 540 * 27 truncates to 5, which is "E". A
        // touch above the top clamps to 0 ("#"), and one below the bottom clamps to 26 ("Z").
        int index = (int) ((y - getPaddingTop()) / height * LETTERS.length);
        return Math.max(0, Math.min(LETTERS.length - 1, index));
    }
}
