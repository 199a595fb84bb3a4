/*
 * Shows the shop's goods in a swipeable pager of ManagerGoodsFragment pages, one per label in
 * tabs, and gives each page the shopsId from the launching intent. The fragments list is shared:
 * the adapter serves pages from it, and the refresh and search loops walk it. A search sends the
 * typed text to every page, and a handler message with what 20 makes every page reload. The add
 * button opens MangerGoodsPushActivity, and a successful return switches to the third tab.
 */
package com.video.v8090.shops.mangergoods;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.shops.ManagerGoodsFragment;
import com.video.v8090.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MangerGoodsMainActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.sousuo)
    EditText sousuo;
    @BindView(R.id.rel_jia)
    RelativeLayout tianjia;
    private MangerGoodsMainActivity activity;

    private GoodsTabPageAdapter tabAdapter;
    private List<Fragment> fragments;
    private String shopsId;

    /**
     * Resolved through the application context when the activity object is created. Each label is
     * used as a page title and as that page's extra and room_type arguments.
     */
    private String[] tabs = {APP.getContext().getString(R.string.l_yifabu),

            APP.getContext().getString(R.string.str_mft_yxj),
            APP.getContext().getString(R.string.str_adapter_auditing),
            APP.getContext().getString(R.string.l_shenheshibai),
            APP.getContext().getString(R.string.ayd_cg)

    };

    private int selectTabPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manger_goods_main;
    }


    @Override
    protected void initView() {
        activity = this;
        // Read before initTabLayout() because each page's arguments copy it. If the extra is
        // missing, null is passed along.
        shopsId = getIntent().getStringExtra("shopsId");
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        initTabLayout();
    }

    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        // Every page shares this activity's handler, so message 20 can come from any of them. The
        // loop refreshes every page, not only the visible one.
        if (msg.what == 20) {
            for (int i = 0; i < fragments.size(); i++) {
                ManagerGoodsFragment currentFragment = (ManagerGoodsFragment) fragments.get(i);
                if (currentFragment != null) {
                    currentFragment.refreshData();
                }
            }
        }
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MangerGoodsMainActivity.this, MangerGoodsPushActivity.class);
                intent.putExtra("shopsId", shopsId);
                // onActivityResult matches request code 100 to pick the tab after a push.
                startActivityForResult(intent, 100);
            }
        });
        sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions leaves the
                // default editor handling in place. The query goes to every page, not just the one
                // shown.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    for (int i = 0; i < fragments.size(); i++) {
                        ManagerGoodsFragment myDraftFragment = (ManagerGoodsFragment) fragments.get(i);
                        myDraftFragment.getfragment(sousuo.getText().toString());
                    }
                    return true;
                }
                return false;
            }

        });
    }


    private void initTabLayout() {
        fragments = new ArrayList<Fragment>();
        for (int i = 0; i < tabs.length; i++) {
            ManagerGoodsFragment fragment = new ManagerGoodsFragment();
            fragment.setHandler(getHandler());
            Bundle bundle = new Bundle();
            // extra and room_type carry the same label, so a page can tell its status only from
            // this text.
            bundle.putString("extra", tabs[i]);
            bundle.putString("shopsId", shopsId);
            bundle.putString("room_type", tabs[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        tabAdapter = new GoodsTabPageAdapter(getSupportFragmentManager());
        // Titles and fragments are set before setAdapter, because the pager calls getCount() at
        // once and that reads fragments.
        tabAdapter.setTitles(tabs);
        tabAdapter.setFragments(fragments);
        viewPager.setAdapter(tabAdapter);
        viewPager.setCurrentItem(selectTabPosition);
        tabLayout.setTabSpaceEqual(false);
        tabLayout.setViewPager(viewPager, tabs);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching pages clears the search box, so a query typed on one page does not
                // stay shown on another.
                selectTabPosition = position;
                sousuo.setText("");
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
    }

    /**
     * Serves pages straight from the activity's fragments list instead of creating them, so the
     * list and the pager hold the same instances.
     */
    public class GoodsTabPageAdapter extends FragmentStatePagerAdapter {
        private String[] titles;
        private List<Fragment> fragments;

        public void setTitles(String[] titles) {
            this.titles = titles;
        }

        /**
         * Writes into the array set earlier by setTitles(String[]), which here is the activity's
         * tabs array. That overload must be called first, and the list must be no longer than the
         * array.
         */
        public void setTitles(List<String> titleList) {

            for (int i = 0; i < titleList.size(); i++) {
                titles[i] = titleList.get(i);
            }
        }


        public GoodsTabPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            Fragment fragment = null;
            try {
                fragment = (Fragment) super.instantiateItem(container, position);
                // After a state restore, the fragment manager can return a restored instance
                // instead of the one in the list. That instance gets the handler and replaces the
                // list entry, so the refresh and search loops reach the page actually shown.
                if (fragment != null && fragment != fragments.get(position)) {
                    ((ManagerGoodsFragment) fragment).setHandler(getHandler());
                    fragments.set(position, fragment);
                }
            } catch (Exception e) {
            }
            return fragment;
        }

        // Pages are intentionally never destroyed.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo wraps positions past the end. For example, with 5 titles, position 6
            // shows titles[1].
            return titles[position % titles.length];
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // Index 2 selects the third tab. Any other result code leaves the current tab
                    // in place.
                    tabLayout.setCurrentTab(2);
                }
                break;
        }
    }


}
