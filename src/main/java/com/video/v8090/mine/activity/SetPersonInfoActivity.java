/*
 * Shows a tabbed page for setting personal information. It places the look_home_page layout in the
 * base banner activity, then hands the tab titles, fragment list, tab layout and view pager to
 * TabLayoutUtil to build the tabs.
 */
package com.video.v8090.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseBannerActivity;
import com.video.v8090.util.TabLayoutUtil;
import com.video.v8090.view.SlidingTabLayout;
import com.video.v8090.widget.NewViewPager;

import java.util.List;

/**
 * 功能：设置个人资料
 * =================================================
 */

public class SetPersonInfoActivity extends BaseBannerActivity {
    @BindView(R.id.tab_layout_personal)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    NewViewPager viewPager;

    private List<Fragment> fragments;//数据源
    private String[] tabs;//tab数据源

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContextView(R.layout.look_home_page);
        //设置tab标题
        tabs = APP.getContext().getResources().getStringArray(R.array.str_spa_array_info);

        // The TabLayoutUtil instance is discarded, so only what its constructor does with these
        // arguments has any effect.
        new TabLayoutUtil(this, "", fragments, 20, tabLayout, viewPager, tabs,
                getSupportFragmentManager());

    }




}
