package ycyh.com.driver.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView for a short list inside a scrolling page: it does not scroll itself, it hands
 * scrolling to the page and is as tall as its rows.
 */
public class SimpleRecycleView extends RecyclerView
{
    public SimpleRecycleView(Context context)
    {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public SimpleRecycleView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
