/*
 * Shows four fragment pages in a swipeable pager under a tab strip. The first page uses its own
 * fragment class, the second uses another, and the last two share one class with different type
 * strings. The "myPublish" intent extra picks the starting page. initView builds all four
 * fragments up front, gives them to a state pager adapter, then links the tab strip to the pager
 * so the tab titles come from a string array resource.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.mine.fragment.CheckInAndSettlementManagementFragment;
import com.video.v8090.mine.fragment.MyPublishActiveFragment;
import com.video.v8090.mine.fragment.RegistrationManagementFragment;
import com.video.v8090.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：我的发布
 */
public class MyPublishActiveActivity extends BaseActivity {
    @BindView(R.id.tab_layout_my_publish)
    TabLayout mTabLayout;
    @BindView(R.id.vp_my_publish_active)
    ViewPager mViewPager;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    private String[] mTabsTitle;
    private List<Fragment> fragments;
    private String mFragmentType;
    /**
     * The index in this array equals the page position. The same strings are the extra values
     * recognised in initView and the arguments passed to each fragment.
     */
    private String[] mFragmentTypes = {"active_manager", "registration_manager", "check_in_manager", "settlement_manager"};
    /**
     * The starting page; it stays 0 when the extra matches none of the four strings.
     */
    int current;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_publish_active;
    }

    @Override
    protected void initView() {
        mTabsTitle = APP.getContext().getResources().getStringArray(R.array.str_paa_array_manager);
        mTvTitleName.setText(APP.getContext().getString(R.string.mine_release_active));
        fragments = new ArrayList<>();
        mFragmentType = getIntent().getStringExtra("myPublish");
        // Maps the extra to a page: for example, "check_in_manager" gives 2, the third tab.
        switch (mFragmentType) {
            case "active_manager":
                current = 0;
                break;
            case "registration_manager":
                current = 1;
                break;
            case "check_in_manager":
                current = 2;
                break;
            case "settlement_manager":
                current = 3;
                break;
        }
        // Order matters: the adapter reads the fragment list, and setupWithViewPager takes the tab
        // titles from that adapter. So the fragments must exist before the pager, and the pager
        // before the tabs.
        initFragment();
        initViewPager();
        initTabLayout();
    }

    @Override
    protected void initListener() {
    }

    private void initFragment() {
        fragments.add(MyPublishActiveFragment.newInstance(mFragmentTypes[0]));
        fragments.add(RegistrationManagementFragment.newInstance(mFragmentTypes[1]));
        fragments.add(CheckInAndSettlementManagementFragment.newInstance(mFragmentTypes[2]));
        // The same fragment class serves the last two pages, told apart only by its type argument.
        fragments.add(CheckInAndSettlementManagementFragment.newInstance(mFragmentTypes[3]));
    }

    private void initTabLayout() {
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.text_blue));
        mTabLayout.setSelectedTabIndicatorHeight((int) getResources().getDimension(R.dimen.size_3dp));
        mTabLayout.setupWithViewPager(mViewPager);
        TabLayoutUtil.setTabLine(mTabLayout, 20, 20);
    }

    private void initViewPager() {
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mViewPager.setCurrentItem(current);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private class MyPagerAdapter extends FragmentStatePagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initFragment instead of creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the string array by page position, so the resource needs at least four
            // entries to cover every fragment.
            return mTabsTitle[position];
        }
    }
}
