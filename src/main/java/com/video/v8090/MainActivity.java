/*
 * Builds five tab Fragments in initData and shows one of them in initView. BaseActivity calls
 * initData before initView, so the list is full when initView runs. Fragments are added once under
 * the tags "main_tab_N" and later only hidden or shown. After the Activity is re-created,
 * fragments restored under those tags are used again instead of new ones. targetFragment is static
 * and remembers the last tab shown, so the next MainActivity opens on it.
 */
package com.video.v8090;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.video.v8090.base.BaseActivity;
import com.video.v8090.im.fragment.GroupFragment;
import com.video.v8090.mine.activity.SearchActivity;
import com.video.v8090.mine.fragment.MineFragment;
import com.video.v8090.shoping.fragment.ShopingHomeFragment;
import com.video.v8090.video.fragment.NearFragment;
import com.video.v8090.video.fragment.ShotFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: 底部标签切换各个版块的 Fragment。targetFragment 指定打开时选中的标签。
 */
public class MainActivity extends BaseActivity {
    public static int targetFragment;

    private TabLayout mTabLayout;
    private final List<Fragment> fragments = new ArrayList<>();
    private Fragment current;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Uses tab 0 for an index that is out of range. For example, targetFragment 7 with five
        // tabs gives tab 0.
        int target = targetFragment < fragments.size() ? targetFragment : 0;
        if (!fragments.isEmpty()) {
            show(target);
        }
    }

    @Override
    protected void initData() {
        mTabLayout = findViewById(R.id.tab_main);
        addTab(R.string.tab_near, NearFragment.newInstance());
        addTab(R.string.tab_shot, ShotFragment.newInstance());
        addTab(R.string.tab_shoping, new ShopingHomeFragment());
        addTab(R.string.tab_group, new GroupFragment());
        addTab(R.string.tab_mine, MineFragment.newInstance());
    }

    private void addTab(int title, Fragment fragment) {
        // fragments.size() is the index this tab will get. A fragment that the FragmentManager
        // restored under that tag is used instead of the new one, so no second copy is added.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(tabTag(fragments.size()));
        if (restored != null) {
            // A restored fragment may still be visible. It is hidden so that show() leaves only
            // the selected tab on screen.
            getSupportFragmentManager().beginTransaction().hide(restored).commitAllowingStateLoss();
            fragment = restored;
        }
        fragments.add(fragment);
        // Passing false adds the tab without selecting it. show() does the selecting.
        mTabLayout.addTab(mTabLayout.newTab().setText(title), false);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_main_search).setOnClickListener(v -> startActivity(new Intent(this, SearchActivity.class)));
        findViewById(R.id.tv_main_live_search).setOnClickListener(v -> startActivity(new Intent(this, com.video.v8090.live.activity.SearchLiveActivity.class)));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void show(int position) {
        // Remembered in the static field so the next MainActivity opens on the same tab.
        targetFragment = position;
        Fragment fragment = fragments.get(position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // A fragment is added under its tag the first time and only shown after that. Its view and
        // state stay alive while it is hidden.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_main, fragment, tabTag(position));
        }
        transaction.commitAllowingStateLoss();
        current = fragment;
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        // When initView calls show, this marks the tab as selected. When the tab listener calls
        // show, the tab is already selected, so the check stops show from running again.
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }

    private static String tabTag(int position) {
        return "main_tab_" + position;
    }
}
