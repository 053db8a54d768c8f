/*
 * Builds a paged icon grid from a list of items. setData copies the list, works out how many pages
 * of eight cells it needs, installs a new adapter and rebuilds the page dots. The adapter creates
 * each page on demand through buildPage, which slices the shared items list by page index.
 * buildCell wires each cell's tap back to the cell's index in the whole list, and swiping
 * recolours the dots. The inner pager measures its own pages, so the whole view can wrap its
 * content height.
 */
package ycyh.com.driver.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ycyh.com.driver.bean.ItemModel;

/**
 * Icon menu in pages: 4 columns by 2 rows per page, swiped sideways, with page dots under it when
 * there is more than one page. Each cell shows the item's icon (ItemModel.setIcon) over its name;
 * a tap reports the item's position in the whole list.
 */
public class PageGridView extends LinearLayout
{
    /**
     * Receives the index into the full item list, not the index within a page.
     */
    public interface OnItemClickListener
    {
        void onItemClick(int position);
    }

    private static final int COLUMNS = 4;
    private static final int ROWS = 2;

    private final WrapViewPager pager;
    private final LinearLayout dots;
    /**
     * Owned copy; buildPage and buildCell read it by index, and only setData changes it.
     */
    private final List<ItemModel> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public PageGridView(Context context)
    {
        this(context, null);
    }

    public PageGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);
        pager = new WrapViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dots = new LinearLayout(context);
        dots.setOrientation(HORIZONTAL);
        dots.setGravity(Gravity.CENTER);
        LayoutParams dotsLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dotsLp.topMargin = dp(4);
        dotsLp.bottomMargin = dp(4);
        addView(dots, dotsLp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                selectDot(position);
            }
        });
    }

    /**
     * Replaces the items and rebuilds the pages from the first one.
     */
    public void setData(List<? extends ItemModel> list)
    {
        items.clear();
        if (list != null)
        {
            items.addAll(list);
        }
        int pageSize = COLUMNS * ROWS;
        // Ceiling division: 9 items at 8 per page give (9 + 7) / 8 = 2 pages, while 0 items give 0
        // pages and an empty pager.
        int pageCount = (items.size() + pageSize - 1) / pageSize;
        // A fresh adapter makes the pager build its pages again from the new item list.
        pager.setAdapter(new GridPagerAdapter(pageCount));
        dots.removeAllViews();
        // Dots appear only for two or more pages; with one page or none the row is hidden below.
        if (pageCount > 1)
        {
            for (int i = 0; i < pageCount; i++)
            {
                View dot = new View(getContext());
                LayoutParams lp = new LayoutParams(dp(6), dp(6));
                lp.leftMargin = dp(3);
                lp.rightMargin = dp(3);
                dots.addView(dot, lp);
            }
            // Highlights the first dot, since the pager starts on the first page.
            selectDot(0);
        }
        dots.setVisibility(pageCount > 1 ? VISIBLE : GONE);
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.onItemClickListener = listener;
    }

    private void selectDot(int page)
    {
        for (int i = 0; i < dots.getChildCount(); i++)
        {
            // Each call gives every dot a new oval: dark grey for the chosen page, light grey for
            // the rest. A page index with no matching dot leaves all of them light.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == page ? Color.rgb(0x66, 0x66, 0x66) : Color.rgb(0xCC, 0xCC, 0xCC));
            dots.getChildAt(i).setBackgroundDrawable(d);
        }
    }

    private View buildPage(int page)
    {
        Context ctx = getContext();
        LinearLayout pageView = new LinearLayout(ctx);
        pageView.setOrientation(VERTICAL);
        // Index of the page's first item: page 1 starts at 1 * 4 * 2 = 8.
        int first = page * COLUMNS * ROWS;
        for (int r = 0; r < ROWS; r++)
        {
            int rowStart = first + r * COLUMNS;
            // Stops before an empty row, so a last page holding 3 items gets one row of 3 cells
            // and no second row.
            if (rowStart >= items.size())
            {
                break;
            }
            LinearLayout row = new LinearLayout(ctx);
            row.setOrientation(HORIZONTAL);
            // A weight sum of 4 with weight 1 per cell keeps each cell a quarter wide, even in a
            // short last row, so cells line up across rows.
            row.setWeightSum(COLUMNS);
            for (int c = 0; c < COLUMNS && rowStart + c < items.size(); c++)
            {
                LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.weight = 1;
                row.addView(buildCell(rowStart + c), lp);
            }
            pageView.addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return pageView;
    }

    private View buildCell(final int position)
    {
        Context ctx = getContext();
        ItemModel item = items.get(position);
        LinearLayout cell = new LinearLayout(ctx);
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(0, dp(8), 0, dp(8));
        ImageView icon = new ImageView(ctx);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cell.addView(icon, new LayoutParams(dp(36), dp(36)));
        TextView name = new TextView(ctx);
        name.setText(item.getItemName());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        name.setGravity(Gravity.CENTER);
        name.setSingleLine(true);
        LayoutParams nameLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameLp.topMargin = dp(4);
        cell.addView(name, nameLp);
        // No image is set here. The item is handed its ImageView and cell so they can be filled
        // from the item side, and a page the pager rebuilds hands over new views.
        item.setIcon(icon);
        item.setItemView(cell);
        cell.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (onItemClickListener != null)
                {
                    // position is the index into items that was captured when this cell was built.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return cell;
    }

    private int dp(float v)
    {
        // Converts dp to pixels for this screen's density and truncates: 6 dp at density 1.5 gives
        // 9 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * Its page count is fixed; setData makes a new adapter instead of changing this one.
     */
    private class GridPagerAdapter extends PagerAdapter
    {
        private final int pageCount;

        GridPagerAdapter(int pageCount)
        {
            this.pageCount = pageCount;
        }

        @Override
        public int getCount()
        {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            // instantiateItem returns the page view itself as the key, so identity is the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // Pages are built fresh each time the pager asks and are removed in destroyItem, so
            // none are cached across swipes.
            View page = buildPage(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View) object);
        }
    }

    /** ViewPager as tall as its tallest page, so wrap_content works. */
    private static class WrapViewPager extends ViewPager
    {
        WrapViewPager(Context context)
        {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
        {
            // Applies only when the parent does not fix the height, as with wrap_content; an exact
            // height passes through unchanged.
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY)
            {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec); // adds the pages of a new adapter
                int height = 0;
                for (int i = 0; i < getChildCount(); i++)
                {
                    View child = getChildAt(i);
                    // Each page is measured with unlimited height to find its natural height. The
                    // tallest one wins, so one-row and two-row pages share the taller size.
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = Math.max(height, child.getMeasuredHeight());
                }
                // Making the height exact lets the final measure lay out every page at that
                // height.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
