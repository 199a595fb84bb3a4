/*
 * Shows a tabbed pager of recommended artists, with one tab per entry passed in the intent, opened
 * at a chosen tab. onCreate reads the artist list, category list and start position from the
 * intent. initView then connects an empty title list to a TabAdapter, the ViewPager and the
 * TabLayout. setTitleData fills the titles and refreshes. The two steps must run in this order,
 * because setTitleData adds to the list and adapter created in initView.
 */
package com.video.v8090.help.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseBannerActivity;
import com.video.v8090.help.adapter.TabAdapter;
import com.video.v8090.help.bean.RecommendArtistBean;
import com.video.v8090.mine.model.bean.SysDictBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendArtistActivity extends BaseBannerActivity {
    /**
     * Largest tab count that keeps fixed tabs: 3 titles give MODE_FIXED, 4 give MODE_SCROLLABLE.
     */
    private final int MOVABLE_COUNT = 3;
    @BindView(R.id.tl)
    TabLayout indicator;
    @BindView(R.id.pager)
    ViewPager viewPager;
    private TabAdapter mAdatpter;
    private List<String> titles;
    private List<RecommendArtistBean.ActivityReleaseVoListBean> artisInfo;
    private List<SysDictBean> category;
    private int position;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContextView(R.layout.conmmend_artist_activity);
        setColumnText(APP.getContext().getString(R.string.look_more));
        // Unchecked casts: the extras must hold serialized lists of these element types. position
        // falls back to -1 when its extra is absent.
        artisInfo = (List<RecommendArtistBean.ActivityReleaseVoListBean>) getIntent().getSerializableExtra("artisInfo");
        category = (List<SysDictBean>) getIntent().getSerializableExtra("category");
        position = getIntent().getIntExtra("position", -1);
        initView();
        setTitleData();
    }

    private void initView() {
        titles = new ArrayList<>();
        mAdatpter = new TabAdapter(getSupportFragmentManager());
        mAdatpter.setTitles(this, titles, artisInfo, category, position);
        // The tab mode set below is chosen from titles' size at this point. setTitleData chooses
        // it again once the titles have been added.
        viewPager.setAdapter(mAdatpter);
        //设置标题  栏目数据不多于 MOVABLE_COUNT 个时，取消滚动标题
        indicator.setTabMode(titles.size() <= MOVABLE_COUNT ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);//设置可以滑动
        indicator.setSelectedTabIndicatorColor(getResources().getColor(android.R.color.holo_red_light));
        indicator.setSelectedTabIndicatorHeight((int) getResources().getDimension(R.dimen.size_3dp));
        indicator.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(position);
    }

    private void setTitleData() {
        // Adds one title per artist entry, in list order, taken from getActorType. An empty list
        // leaves no tabs.
        for (int i = 0; i < artisInfo.size(); i++) {
            titles.add(artisInfo.get(i).getActorType());
        }
        mAdatpter.notifyDataSetChanged();
        indicator.setTabMode(titles.size() <= MOVABLE_COUNT ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        // The pager had no pages when initView selected the position, so it is selected again here.
        viewPager.setCurrentItem(position);
    }

}
