// Stand-in for the blackdog Guide library (com.blackdog.guide, not served by any Maven registry): only the members this app calls.
package com.blackdog.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A first-run guide over an activity: pages of highlighted views and hint views, shown one at a
 * time on a dimmed layer over the activity's window. nextOrRemove() moves to the next page or,
 * after the last, removes the guide; onRemove() removes it at once.
 */
public class Guide {
    private final Activity activity;
    private final List<Page> pages;
    private final boolean outsideCancelable;
    private Layer layer;
    private int pageIndex = -1;

    private Guide(Activity activity, List<Page> pages, boolean outsideCancelable) {
        this.activity = activity;
        this.pages = pages;
        this.outsideCancelable = outsideCancelable;
    }

    public void show() {
        if (pages.isEmpty()) {
            return;
        }
        if (layer == null) {
            layer = new Layer(activity);
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showPage(0);
    }

    public void nextOrRemove() {
        if (layer != null && pageIndex + 1 < pages.size()) {
            showPage(pageIndex + 1);
        } else {
            onRemove();
        }
    }

    public void onRemove() {
        if (layer != null && layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer = null;
        pageIndex = -1;
    }

    private void showPage(int index) {
        pageIndex = index;
        layer.setPage(pages.get(index));
    }

    /** The dimmed layer: draws the dim with holes for the highlights and holds the hint views. */
    @SuppressLint("ViewConstructor")
    private class Layer extends FrameLayout {
        private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private final int[] location = new int[2];
        private final int[] own = new int[2];
        private Page page;

        Layer(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            dim.setColor(0xAA000000);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (outsideCancelable) {
                        onRemove();
                    }
                }
            });
        }

        void setPage(Page newPage) {
            removeAllViews();
            page = newPage;
            for (final GuideView g : page.guideViews) {
                if (g.content.getParent() instanceof ViewGroup) {
                    ((ViewGroup) g.content.getParent()).removeView(g.content);
                }
                g.content.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (g.listener != null) {
                            g.listener.onClick(Guide.this, v);
                        } else {
                            nextOrRemove();
                        }
                    }
                });
                addView(g.content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            requestLayout();
            invalidate();
        }

        private boolean locate(View v, int padding) {
            if (v == null || v.getWidth() == 0 && v.getHeight() == 0) {
                return false;
            }
            v.getLocationInWindow(location);
            getLocationInWindow(own);
            rect.set(location[0] - own[0] - padding, location[1] - own[1] - padding,
                    location[0] - own[0] + v.getWidth() + padding, location[1] - own[1] + v.getHeight() + padding);
            return true;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (page == null) {
                return;
            }
            for (GuideView g : page.guideViews) {
                View c = g.content;
                int x = 0;
                int y = 0;
                if (locate(g.relativeView, 0)) {
                    x = (int) rect.left + g.xInterval;
                    y = (int) rect.bottom + g.yInterval;
                }
                x = Math.max(0, Math.min(x, getWidth() - c.getMeasuredWidth()));
                y = Math.max(0, Math.min(y, getHeight() - c.getMeasuredHeight()));
                c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawRect(0, 0, getWidth(), getHeight(), dim);
            if (page != null) {
                for (HighLight h : page.highLights) {
                    if (locate(h.view, h.padding)) {
                        canvas.drawRoundRect(rect, h.round, h.round, clear);
                    }
                }
            }
            canvas.restoreToCount(save);
        }
    }

    private static class Page {
        final List<HighLight> highLights = new ArrayList<>();
        final List<GuideView> guideViews = new ArrayList<>();
    }

    /** Collects the pages: highlights and hint views go on the current page; asPage() starts a new one. */
    public static class Builder {
        private final Activity activity;
        private final List<Page> pages = new ArrayList<>();
        private Page current = new Page();
        private boolean outsideCancelable;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addHightLight(HighLight highLight) {
            current.highLights.add(highLight);
            return this;
        }

        public Builder addGuideView(GuideView guideView) {
            current.guideViews.add(guideView);
            return this;
        }

        public Builder asPage() {
            pages.add(current);
            current = new Page();
            return this;
        }

        public Builder setOutsideCancelable(boolean cancelable) {
            outsideCancelable = cancelable;
            return this;
        }

        public Guide build() {
            List<Page> all = new ArrayList<>(pages);
            if (!current.highLights.isEmpty() || !current.guideViews.isEmpty()) {
                all.add(current);
            }
            return new Guide(activity, all, outsideCancelable);
        }
    }
}
