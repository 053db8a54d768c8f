package ycyh.com.driver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Radar that searches: the beam turns while searching, and each addPoint() puts a found target
 * (a dot) at a random spot inside the radar.
 */
public class RadarScanView extends RadarView
{
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<float[]> points = new ArrayList<>();
    private final Random random = new Random();

    public RadarScanView(Context context)
    {
        this(context, null);
    }

    public RadarScanView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        pointPaint.setColor(Color.rgb(0xFF, 0x66, 0x00));
    }

    /** true starts the sweep, false stops it. */
    public void setSearching(boolean searching)
    {
        if (searching)
        {
            start();
        } else
        {
            stop();
        }
    }

    /**
     * Adds one target at a random place inside the outer ring (kept as a share of the radius, so
     * it stays in place when the view is resized).
     */
    public void addPoint()
    {
        double a = random.nextDouble() * 2 * Math.PI;
        float d = 0.15f + random.nextFloat() * 0.75f;
        points.add(new float[]{(float) Math.cos(a) * d, (float) Math.sin(a) * d});
        invalidate();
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
            return;
        }
        float dot = Math.max(4, r / 20f);
        for (float[] p : points)
        {
            canvas.drawCircle(cx + p[0] * r, cy + p[1] * r, dot, pointPaint);
        }
    }
}
