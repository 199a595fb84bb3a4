/*
 * Shows a tabbed list of categories. It requests the dictionary entries of type app_shops_type,
 * sorts them by their sort value, and builds one ChoicenessFragment per entry, passing the entry
 * as its "info" argument. The response callback fills mTabList and then calls initTabLayout. That
 * method creates the fragments and a parallel title array, hands both to the inner pager adapter,
 * and attaches the pager to the sliding tab layout. Until a successful, non-empty response
 * arrives, the pager has no adapter and no tabs are shown.
 */
package com.video.v8090.shoping.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.shoping.fragment.ChoicenessFragment;
import com.video.v8090.shoping.http.ShopServiceApi;
import com.video.v8090.shoping.mode.ChoicenessTitleBean;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.view.SlidingTabLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 *  精选商品二级列表
 */

public class ChoicenessShopActivity extends BaseActivity {
    @BindView(R.id.stl_ascS_tabLayout)
    SlidingTabLayout stlAscSTabLayout;
    @BindView(R.id.vp_ascS_viewPager)
    ViewPager vpAscSViewPager;

    /**
     * Created in initView and refilled by each successful response; its order sets both the tab
     * order and the fragment order.
     */
    private List<ChoicenessTitleBean.SysDict> mTabList;
    private List<Fragment> fragments;

    private ChoicenessTabPageAdapter tabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_choiceness;
    }

    @Override
    protected void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // Must exist before getListData runs, because its callback clears and fills this list.
        mTabList = new ArrayList<>();

        getListData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate; initTabLayout needs the bound pager and tab layout.
        ButterKnife.bind(this);
    }

    /**
     * Only the back button is handled, and it closes the activity.
     */
    @OnClick({R.id.iv_ascS_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_ascS_back:
                finish();
                break;
            default:
                break;
        }
    }

    //获取数据
    private void getListData() {
        Map<String, Object> param = new HashMap<>();
        param.put("type", "app_shops_type");
        // The params map goes through RequestUtil.getRequestData, is turned into JSON and sent as
        // a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(param)));
        Observable<ChoicenessTitleBean> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(ShopServiceApi.class)
                .selectBySysDict(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<ChoicenessTitleBean>() {
            @Override
            public void onSuccess(ChoicenessTitleBean beans) {
                // A null response, a state other than "200" or an empty list leaves the screen
                // without tabs.
                if (beans == null) return;
                if ("200".equals(beans.getState())) {
                    if (beans.getSysDict() != null && beans.getSysDict().size() > 0) {
                        mTabList.clear();
                        mTabList.addAll(beans.getSysDict());
                        try {
                            // Sorts in ascending order of sort value, so sorts 3, 1, 2 come out as
                            // 1, 2, 3. An exception while sorting is printed, and the tabs are
                            // still built.
                            Collections.sort(mTabList, (o1, o2) -> o1.getSort() - o2.getSort());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        initTabLayout();
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    //初始化tablayout
    private void initTabLayout() {
        // A fresh fragment list is built on every call; fragment i gets mTabList entry i as its
        // argument.
        fragments = new ArrayList<>();
        for (int i = 0; i < mTabList.size(); i++) {
            ChoicenessFragment fragment = new ChoicenessFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", mTabList.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        tabAdapter = new ChoicenessTabPageAdapter(getSupportFragmentManager());
        // titles[i] is the label of entry i, so titles and fragments stay index-aligned.
        String[] titles = new String[mTabList.size()];
        for (int i = 0; i < mTabList.size(); i++) {
            titles[i] = mTabList.get(i).getLabel();
        }
        tabAdapter.setTitles(titles);
        tabAdapter.setFragments(fragments);
        // Fragments and titles are set before the adapter is attached, because the pager queries
        // getCount and getItem through it.
        vpAscSViewPager.setAdapter(tabAdapter);
        vpAscSViewPager.setCurrentItem(0);
        stlAscSTabLayout.setViewPager(vpAscSViewPager, titles);
        // Keeps one page on each side of the current page alive.
        vpAscSViewPager.setOffscreenPageLimit(1);
        vpAscSViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Holds fragments and titles that are set from outside after construction; both must be set
     * before the adapter is used.
     */
    public class ChoicenessTabPageAdapter extends FragmentStatePagerAdapter {
        private String[] titles;
        private List<Fragment> fragments;

        public void setTitles(String[] titles) {
            this.titles = titles;
        }

        /**
         * Copies into the existing array, so setTitles(String[]) must have run first with an array
         * at least as long as the list.
         */
        public void setTitles(List<String> titles) {
            for (int i = 0; i < titles.size(); i++) {
                this.titles[i] = titles.get(i);
            }
        }

        public ChoicenessTabPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for the slot rather than creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * An exception from the superclass is printed, and null is returned for that slot.
         */
        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            Fragment fragment = null;
            try {
                fragment = (Fragment) super.instantiateItem(container, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return fragment;
        }

        /**
         * Left empty without calling super, so pages scrolled out of range are never removed from
         * the fragment manager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Wraps the index with a modulo, so with 3 titles, position 4 reads titles[1]. An
            // empty array would throw here, but initTabLayout only runs with at least one entry.
            return titles[position % titles.length];
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }
    }
}
