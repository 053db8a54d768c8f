/*
 * Reserves a thin light-grey gap after each list item but the last and paints a line into it, so
 * no line overlaps an item. getItemOffsets makes the room below (vertical) or right of
 * (horizontal) an item, and onDraw fills that room with one rectangle per visible child; both use
 * isLast to skip the same items.
 */
package ycyh.com.driver.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 1px divider lines between the rows of a RecyclerView: under each row for a vertical list
 * (orientation 1), right of each item for a horizontal one (orientation 0). None after the last.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration
{
    private static final int HORIZONTAL_LIST = 0;
    private static final int VERTICAL_LIST = 1;

    /**
     * Thickness in pixels, used both for the reserved offset and for the drawn rectangle, so the
     * two stay the same size.
     */
    private static final int DIVIDER_SIZE = 1;

    private final Paint paint = new Paint();
    private int orientation;

    public DividerItemDecoration(Context context, int orientation)
    {
        // Any value other than 0 or 1 is refused here, so onDraw's else branch can only be the
        // horizontal case.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST)
        {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
        paint.setColor(Color.rgb(0xE5, 0xE5, 0xE5));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        if (orientation == VERTICAL_LIST)
        {
            drawVertical(c, parent);
        } else
        {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent)
    {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            View child = parent.getChildAt(i);
            if (isLast(parent, child))
            {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Sits just below the child's bottom margin and moves with its translation, so the
            // line follows a row while it animates; e.g. bottom 120, margin 4 and translationY 0
            // give a line from y 124 to 125.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + DIVIDER_SIZE, paint);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent)
    {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            View child = parent.getChildAt(i);
            if (isLast(parent, child))
            {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same as the vertical case on the x axis: right edge plus right margin plus
            // translationX.
            int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            c.drawRect(left, top, left + DIVIDER_SIZE, bottom, paint);
        }
    }

    private boolean isLast(RecyclerView parent, View child)
    {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(child);
        // A missing adapter, or a child with no adapter position (such as one being removed),
        // counts as last, so it gets neither a line nor an offset.
        return adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        if (isLast(parent, view))
        {
            // Must agree with onDraw: an item with no offset gets no line, so the last item sits
            // flush with the end of the list.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL_LIST)
        {
            outRect.set(0, 0, 0, DIVIDER_SIZE);
        } else
        {
            outRect.set(0, 0, DIVIDER_SIZE, 0);
        }
    }
}
