/*
 * Two-tab ranking page: a ViewPager whose adapter builds an InviterListFragment for each page,
 * passing that page's type code as an argument. A TabLayout shows the pages, titled from the
 * matching strings. TYPES and TITLES are parallel arrays indexed by page position. The adapter's
 * count comes from TYPES alone, so both arrays must stay the same length.
 */
package com.video.v8090.mine.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.mine.fragment.InviterListFragment;

/**
 * 邀请榜: 两页 InviterListFragment, 参数 "type" 为 "1" 总榜、"2" 本月。
 */
public class InviterListActivity extends BaseActivity {
    /**
     * Position 0 sends "1" and position 1 sends "2"; the fragment receives the code under the
     * "type" key.
     */
    private static final String[] TYPES = {"1", "2"};
    private static final int[] TITLES = {R.string.str_inviter_all, R.string.str_inviter_month};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inviter_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText(R.string.str_inviter_list);
        ViewPager pager = findViewById(R.id.vp_inviter);
        // FragmentPagerAdapter calls getItem only when the manager has no fragment for that
        // position yet, so the arguments are attached here before the fragment is returned.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                InviterListFragment fragment = new InviterListFragment();
                Bundle args = new Bundle();
                args.putString("type", TYPES[position]);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return TYPES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        ((TabLayout) findViewById(R.id.tab_inviter)).setupWithViewPager(pager);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
