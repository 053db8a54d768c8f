/*
 * Keeps the items as plain Objects and shows each one through String.valueOf, in the field and in
 * the list alike. performClick calls expand, which builds a new modal ListPopupWindow anchored to
 * this view on every opening. The popup's item-click and dismiss listeners share the picked flag;
 * expand resets it, so the dismiss that follows a pick does not also report that nothing was
 * selected. init sets the look once, with a drawn arrow at the text's right.
 */
package ycyh.com.driver.spinner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Drop-down picker: shows the selected item's text with an arrow; a click opens a list of all
 * items under it. Picking one selects it and reports it to the OnItemSelectedListener; closing
 * the list without a pick reports to the OnNothingSelectedListener. setSelectedIndex selects
 * without reporting.
 */
public class MaterialSpinner extends TextView
{
    public interface OnItemSelectedListener<T>
    {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    public interface OnNothingSelectedListener
    {
        void onNothingSelected(MaterialSpinner spinner);
    }

    /**
     * Holds the view's own copy of the items: setItems copies the caller's elements in, so later
     * changes to the caller's list are not seen.
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * Stays 0 when items is empty, so on its own it does not prove that anything is selected.
     */
    private int selectedIndex;
    /**
     * Raw type: the item is passed as T without a check.
     */
    private OnItemSelectedListener onItemSelectedListener;
    private OnNothingSelectedListener onNothingSelectedListener;
    /**
     * The popup from the latest expand, kept so that a click while it shows does nothing and
     * detaching can close it.
     */
    private ListPopupWindow popupWindow;
    /**
     * Set false when a popup opens and true on an item click; the dismiss listener reads it.
     */
    private boolean picked;

    public MaterialSpinner(Context context)
    {
        super(context);
        init();
    }

    public MaterialSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        setClickable(true);
        setSingleLine(true);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        // Default padding applies only when the layout gave no left or right padding; in that case
        // any top or bottom padding set on its own is replaced as well.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0)
        {
            setPadding(dp(12), dp(8), dp(12), dp(8));
        }
        // The arrow takes the text color once, here; a later setTextColor does not recolor it.
        Drawable arrow = new ArrowDrawable(getCurrentTextColor(), dp(10), dp(6));
        // setCompoundDrawables uses the bounds as they are set, so they are given here: 10x6 dp,
        // for example 30x18 px at density 3.
        arrow.setBounds(0, 0, dp(10), dp(6));
        setCompoundDrawables(null, null, arrow, null);
        setCompoundDrawablePadding(dp(6));
    }

    @SafeVarargs
    public final <T> void setItems(T... items)
    {
        // A null array becomes an empty list, which clears both the items and the text.
        setItems(items == null ? new ArrayList<T>() : Arrays.asList(items));
    }

    /**
     * Replaces the items and selects the first (the text is cleared when there are none).
     */
    public <T> void setItems(List<T> items)
    {
        this.items.clear();
        if (items != null)
        {
            this.items.addAll(items);
        }
        // The selection resets to 0 even when the new items are empty, and no listener is called.
        selectedIndex = 0;
        setText(this.items.isEmpty() ? "" : String.valueOf(this.items.get(0)));
    }

    /**
     * Selects position without calling the listener.
     *
     * @throws IllegalArgumentException when position is not an item's index
     */
    public void setSelectedIndex(int position)
    {
        // With no items every position fails this check, so the method always throws.
        if (position < 0 || position >= items.size())
        {
            throw new IllegalArgumentException("Position must be lower than adapter count!");
        }
        selectedIndex = position;
        setText(String.valueOf(items.get(position)));
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener)
    {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setOnNothingSelectedListener(OnNothingSelectedListener onNothingSelectedListener)
    {
        this.onNothingSelectedListener = onNothingSelectedListener;
    }

    @Override
    public boolean performClick()
    {
        // super.performClick runs first, so the click sound and any OnClickListener still fire.
        // The popup opens only when the view is enabled and has items; otherwise super's result is
        // returned.
        boolean handled = super.performClick();
        if (isEnabled() && !items.isEmpty())
        {
            expand();
            return true;
        }
        return handled;
    }

    private void expand()
    {
        // A click while the popup is showing is ignored instead of opening a second popup.
        if (popupWindow != null && popupWindow.isShowing())
        {
            return;
        }
        // The labels are taken from the items at this moment; items set while the popup is open do
        // not update it.
        List<String> labels = new ArrayList<>();
        for (Object item : items)
        {
            labels.add(String.valueOf(item));
        }
        picked = false;
        popupWindow = new ListPopupWindow(getContext());
        popupWindow.setAnchorView(this);
        // Modal: a touch outside closes the popup, and the dismiss listener then finds picked
        // still false.
        popupWindow.setModal(true);
        popupWindow.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels));
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Set before dismiss, because the dismiss listener runs from dismiss and must see
                // the pick.
                picked = true;
                // The adapter position equals the index in items, because the labels were built in
                // the same order.
                setSelectedIndex(position);
                popupWindow.dismiss();
                if (onItemSelectedListener != null)
                {
                    // Called after the popup has closed and the text has changed; picking the
                    // third row, for example, reports position 2 with items.get(2).
                    onItemSelectedListener.onItemSelected(MaterialSpinner.this, position, id, items.get(position));
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                if (!picked && onNothingSelectedListener != null)
                {
                    onNothingSelectedListener.onNothingSelected(MaterialSpinner.this);
                }
            }
        });
        popupWindow.show();
        // The list view is reached after show so that the current item can be marked; the check
        // guards against it being absent.
        if (popupWindow.getListView() != null)
        {
            popupWindow.getListView().setItemChecked(selectedIndex, true);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Closing the popup when the view leaves the window also reports nothing selected if no
        // item was picked.
        if (popupWindow != null && popupWindow.isShowing())
        {
            popupWindow.dismiss();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Converts dp to px by display density and truncates the result: dp(10) at density 2.75 gives
     * 27.5, which becomes 27.
     */
    private int dp(float v)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Small downward triangle shown at the right of the text. */
    private static class ArrowDrawable extends Drawable
    {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int width;
        private final int height;

        ArrowDrawable(int color, int width, int height)
        {
            // A color of 0 is fully transparent, so gray is used instead and the arrow stays
            // visible.
            paint.setColor(color == 0 ? Color.GRAY : color);
            paint.setStyle(Paint.Style.FILL);
            this.width = width;
            this.height = height;
        }

        @Override
        public void draw(Canvas canvas)
        {
            // The triangle fills its bounds: the top edge runs across and the tip sits at the
            // bottom center, so the arrow points down.
            Rect b = getBounds();
            // The path is reused on every draw, so it is cleared first.
            path.reset();
            path.moveTo(b.left, b.top);
            path.lineTo(b.right, b.top);
            path.lineTo(b.exactCenterX(), b.bottom);
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth()
        {
            return width;
        }

        @Override
        public int getIntrinsicHeight()
        {
            return height;
        }

        @Override
        public void setAlpha(int alpha)
        {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter)
        {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity()
        {
            // TRANSLUCENT because only the triangle is painted and the rest of the bounds stays
            // clear.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
