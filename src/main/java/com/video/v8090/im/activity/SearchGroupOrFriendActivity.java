/*
 * Runs one keyword search against two tabbed result pages, users first and groups second. initView
 * builds a pager whose adapter hands out the two fragment fields. Whenever the pager creates or
 * restores a page, the adapter replaces the field with the instance actually attached, so search()
 * always writes to the fragments on screen. search() trims the input, shows a toast for empty
 * text, hides the keyboard, sets the keyword on both fragments and asks each one to load page 1.
 */
package com.video.v8090.im.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.im.fragment.SearchFriendFragment;
import com.video.v8090.im.fragment.SearchGroupFragment;
import com.video.v8090.util.KeyboardUtils;
import com.video.v8090.util.ToastUtils;

/**
 * 搜索 (群聊首页的搜索框打开): 一个关键字同时找人 (SearchFriendFragment) 和找群 (SearchGroupFragment)。
 */
public class SearchGroupOrFriendActivity extends BaseActivity {
    /**
     * Reassigned in instantiateItem. After the activity is recreated, these fields point at the
     * fragments the FragmentManager restored rather than the new ones created here.
     */
    private SearchFriendFragment friendFragment = new SearchFriendFragment();
    private SearchGroupFragment groupFragment = new SearchGroupFragment();
    private EditText etSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_group_or_friend;
    }

    @Override
    protected void initView() {
        etSearch = findViewById(R.id.et_search);
        ViewPager pager = findViewById(R.id.viewPager);
        // The order fixes the page positions: 0 is users and 1 is groups. This matches the titles
        // array and the cast in instantiateItem.
        final Fragment[] pages = {friendFragment, groupFragment};
        final int[] titles = {R.string.im_search_user, R.string.im_search_group};
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super returns the fragment the FragmentManager already holds under this
                // position's tag when there is one. It calls getItem only when there is none.
                Object item = super.instantiateItem(container, position);
                if (position == 0) {
                    friendFragment = (SearchFriendFragment) item;
                } else {
                    groupFragment = (SearchGroupFragment) item;
                }
                return item;
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        // With only two pages, a limit of 1 keeps both pages created, so both fragments exist when
        // search() calls them.
        pager.setOffscreenPageLimit(1);
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(pager);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search and consumes the event. Other
                // actions return false so the default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        String keyword = etSearch.getText().toString().trim();
        if (keyword.isEmpty()) {
            ToastUtils.showShort(getString(R.string.str_gma_search_content));
            return;
        }
        KeyboardUtils.hideSoftInput(etSearch);
        // Both fragments get the keyword before either load starts, and each is asked for page 1.
        friendFragment.keyword = keyword;
        groupFragment.keyword = keyword;
        friendFragment.getFriend(1);
        groupFragment.getListData(1);
    }
}
