/*
 * A horizontal scroll view holding one LinearLayout of TextView tabs that stays in step with a
 * ViewPager. setViewPager rebuilds the tabs from the titles and registers one shared page
 * listener, first removing it from any earlier pager. Taps go through setCurrentTab, and page
 * changes from either source end in select, which recolours every tab and scrolls the chosen one
 * toward the centre. setTabSpaceEqual works before or after the tabs exist, because it also
 * re-applies layout params to tabs already added.
 */
package com.video.v8090.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 跟 ViewPager 联动的一排标签: 点标签翻到那一页, 翻页时选中的标签变色并滚到可见处。
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private ViewPager viewPager;
    /**
     * A single listener instance is kept so it can be removed from the old pager when another is
     * attached; otherwise both pagers would drive these tabs.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };
    private boolean tabSpaceEqual;
    private int current;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches the tab row to the view's width when the tabs are narrower,
        // which the weighted equal-width layout needs.
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 每个标签等宽铺满。 */
    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setLayoutParams(tabParams());
        }
    }

    /** 标签文字取 adapter 的 getPageTitle。 */
    public void setViewPager(ViewPager vp) {
        // A pager without an adapter gives zero tabs, and null page titles become empty strings,
        // so the array holds no nulls.
        int count = vp.getAdapter() == null ? 0 : vp.getAdapter().getCount();
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence title = vp.getAdapter().getPageTitle(i);
            titles[i] = title == null ? "" : title.toString();
        }
        setViewPager(vp, titles);
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = vp;
        tabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            // 12 dp of side padding converted to pixels: at density 2.0 this is 24 px on each
            // side.
            int pad = Math.round(12 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured per tab, so tapping tab 2 always asks for page 2.
                    setCurrentTab(position);
                }
            });
            tabs.addView(tab, tabParams());
        }
        vp.addOnPageChangeListener(pageListener);
        // Marks the pager's current page right away, because onPageSelected fires only on later
        // changes.
        select(vp.getCurrentItem());
    }

    /**
     * select is called directly because setCurrentItem on the page already shown fires no
     * onPageSelected; when the page does change, the listener calls select again with the same
     * index.
     */
    public void setCurrentTab(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
        select(position);
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTextColor(i == position ? Color.parseColor("#E0393E") : Color.parseColor("#666666"));
            tab.setSelected(i == position);
        }
        // getChildAt returns null for a position with no tab, so the scroll is skipped; the loop
        // above has then left every tab unselected.
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            // Centres the tab: a tab at left 500 px and 200 px wide in a 1000 px view gives 500 -
            // (1000 - 200) / 2 = 100. Math.max stops tabs near the start from giving a negative
            // offset.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    /**
     * Zero width with weight 1 splits the row evenly; otherwise each tab wraps its text and the
     * row can scroll.
     */
    private LinearLayout.LayoutParams tabParams() {
        return tabSpaceEqual
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }
}
