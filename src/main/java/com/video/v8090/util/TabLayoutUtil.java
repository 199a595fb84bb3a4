/*
 * Sets up paged tabs. The constructor puts a FragmentPagerAdapter over the fragments and binds the
 * SlidingTabLayout to the pager with the titles. setTabLine changes the margins of each tab in a
 * TabLayout.
 */
package com.video.v8090.util;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.video.v8090.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 把一组 Fragment 放进 ViewPager, 标题交给 SlidingTabLayout; 没有 Fragment (null) 时只显示标题。
 */
public class TabLayoutUtil {

    public TabLayoutUtil(Activity activity, String from, List<Fragment> fragments, int tabPadding,
                         SlidingTabLayout tabLayout, ViewPager viewPager, String[] titles, FragmentManager manager) {
        // A null list becomes an empty one, so the adapter count is 0 and only the titles are
        // passed on.
        final List<Fragment> pages = fragments == null ? new ArrayList<Fragment>() : fragments;
        viewPager.setAdapter(new FragmentPagerAdapter(manager) {
            @Override
            public Fragment getItem(int position) {
                // The pager asks only for positions below getCount.
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // Passes true for four titles or fewer and false for five or more; for example, three
        // titles give true.
        tabLayout.setTabSpaceEqual(titles.length <= 4);
        tabLayout.setViewPager(viewPager, titles);
    }

    /** 每个标签左右各留 left、right dp, 下面的指示线随之变短。 */
    public static void setTabLine(TabLayout tabLayout, int left, int right) {
        // Casts the TabLayout's first child to the strip of tab views. The
        // LinearLayout.LayoutParams cast below needs each tab to sit in a LinearLayout.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        float density = tabLayout.getResources().getDisplayMetrics().density;
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            // dp times density is truncated: 10 dp at density 2.75 gives 27.5, which becomes 27
            // px.
            params.leftMargin = (int) (left * density);
            params.rightMargin = (int) (right * density);
            tab.setLayoutParams(params);
        }
    }
}
