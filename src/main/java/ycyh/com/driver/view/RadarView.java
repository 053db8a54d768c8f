/*
 * Draws a radar centred in its padded area and animates the beam by rotating the canvas before
 * drawing a gradient-filled circle. A posted runnable advances the shared angle and redraws every
 * frame while running is set. start and stop flip that flag and post or remove the runnable, and
 * the attach and detach callbacks pause and resume it. Subclasses use centerX, centerY and radius
 * to draw over the same geometry.
 */
package ycyh.com.driver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar: three rings, a cross and a sweeping beam that turns while started (about one turn every
 * two seconds). Shown while the screen waits for orders.
 */
public class RadarView extends View
{
    private static final long FRAME_MS = 16;
    /**
     * 3 degrees every 16 ms is 120 frames per turn, about 1.9 seconds.
     */
    private static final float DEGREES_PER_FRAME = 3f;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angle;
    private boolean running;
    private SweepGradient sweepGradient;
    /**
     * Centre the cached gradient was built for; a change in size rebuilds it in onDraw.
     */
    private float gradientCx = -1, gradientCy = -1;

    private final Runnable tick = new Runnable()
    {
        @Override
        public void run()
        {
            if (!running)
            {
                return;
            }
            // Wraps the angle into 0 to 360, so the value never grows without bound.
            angle = (angle + DEGREES_PER_FRAME) % 360;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public RadarView(Context context)
    {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);
        linePaint.setColor(Color.argb(0x80, 0x1A, 0xAD, 0x19));
    }

    /** Starts the sweep; calling it while running does nothing. */
    public void start()
    {
        if (running)
        {
            return;
        }
        running = true;
        // Removing first ensures only one chain of ticks is queued.
        removeCallbacks(tick);
        post(tick);
    }

    /** Stops the sweep where it is. */
    public void stop()
    {
        running = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Detaching removes the pending tick, so a sweep that was left running restarts here when
        // the view is attached again.
        if (running)
        {
            removeCallbacks(tick);
            post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    protected float centerX()
    {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    protected float centerY()
    {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    protected float radius()
    {
        // Half the smaller padded side, less 2 px so the 2 px ring stroke is not clipped at the
        // edge. A 200 by 100 view with no padding gives 48.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - 2;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        float cx = centerX();
        float cy = centerY();
        float r = radius();
        if (r <= 0)
        {
            // Nothing is drawn while the view is too small or not yet laid out.
            return;
        }
        for (int i = 1; i <= 3; i++)
        {
            canvas.drawCircle(cx, cy, r * i / 3f, linePaint);
        }
        canvas.drawLine(cx - r, cy, cx + r, cy, linePaint);
        canvas.drawLine(cx, cy - r, cx, cy + r, linePaint);

        if (sweepGradient == null || gradientCx != cx || gradientCy != cy)
        {
            // The colour runs from transparent at the start of the circle to the strongest green
            // at its end, so the bright edge leads the clockwise turn and the tail fades.
            sweepGradient = new SweepGradient(cx, cy,
                    new int[]{Color.TRANSPARENT, Color.argb(0x10, 0x1A, 0xAD, 0x19), Color.argb(0xA0, 0x1A, 0xAD, 0x19)},
                    new float[]{0f, 0.6f, 1f});
            sweepPaint.setShader(sweepGradient);
            gradientCx = cx;
            gradientCy = cy;
        }
        // save and restore keep the rotation from reaching later drawing, such as a subclass's
        // points.
        canvas.save();
        canvas.rotate(angle, cx, cy);
        canvas.drawCircle(cx, cy, r, sweepPaint);
        canvas.restore();
    }
}
