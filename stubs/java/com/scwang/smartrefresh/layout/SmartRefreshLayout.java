// Stand-in for SmartRefreshLayout 1.x (not served by any Maven registry): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A layout holding its content (the children from the layout file) with a header above it and a
 * footer below it. Pulling the content down past its top starts a refresh, pulling it up past its
 * end starts a load-more (as do autoRefresh() and autoLoadMore()); each shows the header or
 * footer and calls the listener, and finishRefresh / finishLoadMore end it. Load-more is enabled
 * by setting its listener, unless setEnableLoadMore was called.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int triggerDistance;
    private RefreshHeader header;
    private RefreshFooter footer;
    private int[] primaryColors;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    /**
     * This flag is stored and never read, so the stub does no nested scrolling; with it on, the
     * library lets a nested-scrolling child hand its overscroll to the header or footer.
     */
    private boolean enableNestedScroll = true;
    private boolean noMoreData = false;
    private int state = STATE_NONE;
    private float downY;
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Here a fixed 60 dp pull triggers a refresh or load-more; the library measures the pull
        // against the header or footer height times a trigger rate.
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        RefreshHeader h = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : null;
        RefreshFooter f = sFooterCreator != null ? sFooterCreator.createRefreshFooter(context, this) : null;
        setRefreshHeader(h != null ? h : new ClassicsHeader(context));
        setFooter(f != null ? f : new ClassicsFooter(context));
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        primaryColors = colors;
        if (header != null) header.setPrimaryColors(colors);
        if (footer != null) footer.setPrimaryColors(colors);
        return this;
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        if (primaryColors != null) header.setPrimaryColors(primaryColors);
        View v = header.getView();
        v.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        addView(v, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    private void setFooter(RefreshFooter newFooter) {
        footer = newFooter;
        if (primaryColors != null) footer.setPrimaryColors(primaryColors);
        View v = footer.getView();
        v.setVisibility(GONE);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableNestedScroll(boolean enabled) {
        enableNestedScroll = enabled;
        return this;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    /** true: the footer says there is no more data and load-more is not started. */
    public SmartRefreshLayout setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        footer.setNoMoreData(noMore);
        if (state != STATE_LOADING) {
            footer.getView().setVisibility(noMore ? VISIBLE : GONE);
        }
        return this;
    }

    /** Starts a refresh as a pull would: shows the header and calls the refresh listener. */
    public boolean autoRefresh() {
        if (state != STATE_NONE || !enableRefresh) {
            return false;
        }
        // The listener runs at once, with the header merely made visible; the library first
        // animates the header open and calls onRefresh only after that.
        state = STATE_REFRESHING;
        header.getView().setVisibility(VISIBLE);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh(0);
        }
        return true;
    }

    /** Starts a load-more as a pull-up would: shows the footer and calls the load-more listener. */
    public boolean autoLoadMore() {
        if (state != STATE_NONE || !enableLoadMore || noMoreData) {
            return false;
        }
        state = STATE_LOADING;
        footer.getView().setVisibility(VISIBLE);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
        return true;
    }

    /** Ends the refresh after delayed milliseconds. */
    public SmartRefreshLayout finishRefresh(int delayed) {
        Runnable end = new Runnable() {
            @Override
            public void run() {
                if (state == STATE_REFRESHING) {
                    state = STATE_NONE;
                    header.getView().setVisibility(GONE);
                }
            }
        };
        if (delayed <= 0) {
            end.run();
        } else {
            handler.postDelayed(end, delayed);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
        }
        footer.getView().setVisibility(noMoreData ? VISIBLE : GONE);
        return this;
    }

    private boolean isDecor(View child) {
        return child == header.getView() || child == footer.getView();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isDecor(child)) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View c = content();
                if (state == STATE_NONE && dy > touchSlop && enableRefresh
                        && (c == null || !c.canScrollVertically(-1))) {
                    dragDirection = 1;
                    return true;
                }
                if (state == STATE_NONE && dy < -touchSlop && enableLoadMore && !noMoreData
                        && (c == null || !c.canScrollVertically(1))) {
                    dragDirection = -1;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (dragDirection == 1 && dy >= triggerDistance) {
                    autoRefresh();
                } else if (dragDirection == -1 && -dy >= triggerDistance) {
                    autoLoadMore();
                }
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                return true;
            default:
                return dragDirection != 0;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int padV = getPaddingTop() + getPaddingBottom();
        int decorHeight = 0;
        for (View decor : new View[]{header.getView(), footer.getView()}) {
            if (decor.getVisibility() != GONE) {
                measureChild(decor, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                decorHeight += decor.getMeasuredHeight();
            }
        }
        // A visible header or footer takes its height from the space left to the content, which is
        // laid out beneath it; the library keeps the content at full size and translates it to
        // reveal the header.
        int avail = Math.max(0, heightSize - padV - decorHeight);
        int contentHeight = 0;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDecor(child) || child.getVisibility() == GONE) continue;
            LayoutParams lp = child.getLayoutParams();
            int childHeightSpec;
            if (lp.height >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else if (lp.height == LayoutParams.MATCH_PARENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(avail, MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(avail, MeasureSpec.AT_MOST);
            }
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
            child.measure(childWidthSpec, childHeightSpec);
            contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
        }
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? maxWidth + getPaddingLeft() + getPaddingRight() : widthSize;
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize
                : contentHeight + decorHeight + padV;
        if (heightMode == MeasureSpec.AT_MOST) height = Math.min(height, heightSize);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        View h = header.getView();
        if (h.getVisibility() != GONE) {
            h.layout(left, top, left + h.getMeasuredWidth(), top + h.getMeasuredHeight());
            top += h.getMeasuredHeight();
        }
        View f = footer.getView();
        if (f.getVisibility() != GONE) {
            f.layout(left, bottom - f.getMeasuredHeight(), left + f.getMeasuredWidth(), bottom);
            bottom -= f.getMeasuredHeight();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDecor(child) || child.getVisibility() == GONE) continue;
            child.layout(left, top, left + child.getMeasuredWidth(), Math.min(bottom, top + child.getMeasuredHeight()));
        }
    }
}
