package com.video.v8090.util;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.video.v8090.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 把一组 Fragment 放进 ViewPager, 标题交给 SlidingTabLayout; 没有 Fragment (null) 时只显示标题。
 */
public class TabLayoutUtil {

    public TabLayoutUtil(Activity activity, String from, List<Fragment> fragments, int tabPadding,
                         SlidingTabLayout tabLayout, ViewPager viewPager, String[] titles, FragmentManager manager) {
        final List<Fragment> pages = fragments == null ? new ArrayList<Fragment>() : fragments;
        viewPager.setAdapter(new FragmentPagerAdapter(manager) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        tabLayout.setTabSpaceEqual(titles.length <= 4);
        tabLayout.setViewPager(viewPager, titles);
    }
}
