/*
 * A ViewPager with three extras that work independently. Vertical mode transforms pages and swaps
 * touch axes. Multi-page mode pads the pager so neighbours peek in. A self-reposting timer on the
 * main-thread Handler turns pages and is stopped when the view leaves the window.
 */
package com.video.v8090.shoping.UltraViewPager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.video.v8090.shoping.UltraViewPager.transformer.UltraVerticalTransformer;

/**
 * 商品图片翻页: 横向或竖向 (UltraVerticalTransformer) 翻页, 一屏显示多页, 以及定时自动翻到下一页。
 */
public class UltraViewPager extends ViewPager {

    public enum ScrollMode {
        HORIZONTAL, VERTICAL
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScrollMode scrollMode = ScrollMode.HORIZONTAL;
    private float pageRatio = 1f;
    private int interval;

    /**
     * Advances one page and wraps, so with 4 pages, page 3 goes to 0. It reposts itself every
     * time, even with fewer than 2 pages, until disableAutoScroll removes it.
     */
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            handler.postDelayed(this, interval);
        }
    };

    public UltraViewPager(Context context) {
        super(context);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 竖向时每页沿 Y 方向移动, 手势的 X、Y 对调后交给 ViewPager。 */
    public void setScrollMode(ScrollMode mode) {
        scrollMode = mode;
        if (mode == ScrollMode.VERTICAL) {
            setPageTransformer(false, new UltraVerticalTransformer());
            setOverScrollMode(OVER_SCROLL_NEVER);
        } else {
            setPageTransformer(false, null);
        }
    }

    /**
     * 每页占宽度的 ratio (0 到 1), 左右露出相邻的页 (相邻页的样子由 PageTransformer 定, 如
     * UltraScaleTransformer、UltraDepthScaleTransformer)。
     */
    public void setMultiScreen(float ratio) {
        pageRatio = ratio;
        // Turning clip-to-padding off lets neighbouring pages draw in the side padding, and
        // keeping 2 pages alive on each side means they exist to be seen.
        setClipToPadding(false);
        setOffscreenPageLimit(2);
        requestLayout();
    }

    /** 每 intervalInMillis 毫秒翻到下一页, 最后一页之后回到第一页。 */
    public void setAutoScroll(int intervalInMillis) {
        // Removing first keeps a single timer chain; a value of 0 or less leaves auto-scroll off.
        disableAutoScroll();
        interval = intervalInMillis;
        if (interval > 0) {
            handler.postDelayed(autoScroll, interval);
        }
    }

    public void disableAutoScroll() {
        handler.removeCallbacks(autoScroll);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pageRatio < 1f) {
            // With ratio 0.8 and a 1000 px width, each side gets round(1000 * 0.2 / 2) = 100 px,
            // leaving 800 px for the page; measuring again only when the padding changed avoids
            // repeating it on every pass.
            int side = Math.round(getMeasuredWidth() * (1f - pageRatio) / 2f);
            if (getPaddingLeft() != side) {
                setPadding(side, getPaddingTop(), side, getPaddingBottom());
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        disableAutoScroll();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollMode == ScrollMode.VERTICAL) {
            boolean intercept = super.onInterceptTouchEvent(swapXY(ev));
            // Swapping again restores the original coordinates, so children see the real event if
            // this pager does not intercept.
            swapXY(ev);
            return intercept;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(scrollMode == ScrollMode.VERTICAL ? swapXY(ev) : ev);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Rescales each axis into the other: in a 1000 x 500 view, (400, 100) becomes (200, 200),
        // and a second call returns (400, 100).
        ev.setLocation((ev.getY() / height) * width, (ev.getX() / width) * height);
        return ev;
    }
}
