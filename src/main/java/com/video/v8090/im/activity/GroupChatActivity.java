/*
 * Messaging hub with four swipeable fragment pages in a ViewPager, whose tab labels come from the
 * group_chat_title string array. The search text opens SearchGroupOrFriendActivity. The more icon
 * opens a DropdownPop whose first option launches CreateGroupActivity and whose second launches
 * UnFriendListActivity. A tab listener replaces the selected tab's label with a white custom
 * TextView and removes it when the tab is deselected.
 */
package com.video.v8090.im.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.im.fragment.FriendFragment;
import com.video.v8090.im.fragment.GroupChatFragment;
import com.video.v8090.im.fragment.MyGroupFragment;
import com.video.v8090.im.fragment.SessionFragment;
import com.video.v8090.im.view.DropdownPop;

import java.util.ArrayList;
import java.util.List;

public class GroupChatActivity extends BaseActivity {
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private String[] tabs;
    private List<Fragment> fragmentList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chat;
    }

    @Override
    protected void initView() {
        // tabs must be loaded before the adapter is attached, because getCount and getPageTitle
        // read it. Its order must match fragmentList, since page i shows fragmentList.get(i) under
        // the title tabs[i].
        tabs = APP.getContext().getResources().getStringArray(R.array.group_chat_title);
        ButterKnife.bind(this);
        fragmentList = new ArrayList<>();
        SessionFragment sessionFragment = new SessionFragment();
        GroupChatFragment groupChatFragment = new GroupChatFragment();
        MyGroupFragment myGroupFragment = new MyGroupFragment();
        FriendFragment friendFragment = new FriendFragment();
        fragmentList.add(sessionFragment);
        fragmentList.add(groupChatFragment);
        fragmentList.add(myGroupFragment);
        fragmentList.add(friendFragment);

        // The adapter has to be attached before setupWithViewPager so the TabLayout can build one
        // tab per page title.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // With four pages, a limit of 3 keeps every fragment alive. From page 0, pages 1 to 3 are
        // within reach; from page 3, pages 0 to 2 are. So swiping never destroys a page.
        viewPager.setOffscreenPageLimit(3);
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Inflated with a null parent, so the root layout params of title_text_layout are
                // not applied; the cast also requires that layout's root to be a TextView.
                TextView tabView = (TextView) LayoutInflater.from(GroupChatActivity.this).inflate(R.layout.title_text_layout, null);
                tabView.setTextSize(15);
                tabView.setText(tab.getText());
                tabView.setTextColor(Color.WHITE);
                tab.setCustomView(tabView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view brings back the tab's default text rendering.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabListener);
        // The listener is added after the tabs already exist, so the initially selected tab would
        // never receive onTabSelected; calling it directly gives that tab the white label as well.
        tabListener.onTabSelected(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()));
    }

    @Override
    protected void initListener() {

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.tv_search, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(this, SearchGroupOrFriendActivity.class));
                break;
            case R.id.iv_more:
                DropdownPop pop = new DropdownPop(this);
                pop.showPop(iv_more);
                pop.setOnMediaClick(new DropdownPop.OnMediaClick() {
                    @Override
                    public void onOneClick() {
                        Intent intent = new Intent(GroupChatActivity.this, CreateGroupActivity.class);
                        intent.putExtra("flag", 0);
                        startActivity(intent);
                    }

                    @Override
                    public void onTwoClick() {
                        Intent intent = new Intent(GroupChatActivity.this, UnFriendListActivity.class);
                        startActivity(intent);


                    }

                    @Override
                    public void onThreeClick() {

                    }

                    @Override
                    public void onFourClick() {

                    }
                });
                break;
        }
    }

    /**
     * Serves pages from the shared fragmentList built in initView rather than creating fragments
     * in getItem, so a position always maps to the same instance.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the title array, not from fragmentList, so the array must
            // not be longer than fragmentList or getItem would index past its end.
            return tabs.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

    }
}
