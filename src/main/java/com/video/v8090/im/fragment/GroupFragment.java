/*
 * Hosts two tabs in a ViewPager, showing the recommended-group list and the user's own groups,
 * with titles from a string array and a sliding tab bar linked to the pager. newInstance keeps one
 * static instance and returns it on every later call. initListener also wires a title-bar button,
 * looked up through the root view, to open the messaging screen.
 */
package com.video.v8090.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.im.activity.GroupChatActivity;
import com.video.v8090.view.SlidingTabLayout;

import java.util.ArrayList;

public class GroupFragment extends BaseFragment {
    private static GroupFragment instance;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private String[] titles;
    private ArrayList<Object> fragmentList;

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static synchronized GroupFragment newInstance(String s) {
        if (instance == null) {
            instance = new GroupFragment();
        }
        return instance;
    }

    @Override
    protected void initView() {
        titles = APP.getContext().getResources().getStringArray(R.array.str_grf_array_group);
        fragmentList = new ArrayList<>();
        GroupChatFragment chatFragment = new GroupChatFragment();
        MyGroupFragment myGroupFragment = new MyGroupFragment();
        fragmentList.add(chatFragment);
        fragmentList.add(myGroupFragment);
        mTabLayout.setTabSpaceEqual(true);
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        // A limit of 5 is more than the two pages, so both pages stay alive when the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(5);
    }

    @Override
    protected void initListener() {
        // 标题栏右边的按钮打开消息首页 (会话、群聊、我的群、好友)
        mViewPager.getRootView().findViewById(R.id.iv_im).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), GroupChatActivity.class));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_group;
    }

    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment built in initView for that position rather than creating a new
            // one.
            return (Fragment) fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the titles array, so the array must have no more entries than
            // fragmentList, or getItem fails for the extra positions.
            return titles.length;
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }
}
