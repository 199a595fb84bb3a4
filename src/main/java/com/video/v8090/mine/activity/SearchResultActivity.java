/*
 * Shows results for one search query across four tabbed pages (small videos, users, live, topics)
 * in a ViewPager paired with a SlidingTabLayout. The query comes from the launching intent, fills
 * the search box and is handed to each page during setup. A later keyboard search action saves the
 * new text to history and pushes it to all four pages. The pages report loading through the
 * SearchResultListener callbacks, which show or cancel one shared loading dialog.
 */
package com.video.v8090.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.mine.fragment.SearchBaseFragment;
import com.video.v8090.mine.fragment.SearchLiveFrament;
import com.video.v8090.mine.fragment.SearchTopicFrament;
import com.video.v8090.mine.fragment.SearchUserFrament;
import com.video.v8090.mine.fragment.SearchVideoFragment;
import com.video.v8090.mine.model.bean.CollectionVideo;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.KeyboardUtils;
import com.video.v8090.video.view.LoadingDialog;
import com.video.v8090.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */
public class SearchResultActivity extends BaseActivity implements SearchBaseFragment.SearchResultListener {

    /**
     * These lists are index-aligned: position 0 is video, 1 user, 2 live and 3 topic. The adapter
     * reads titles and pages by the same position.
     */
    private List<String> titleList;
    private List<SearchBaseFragment> listFragments;

    private SearchVideoFragment videoFragment;//小视频
    private SearchUserFrament userFrament;//用户
    private SearchLiveFrament liveFrament;//直播
    private SearchTopicFrament topicFrament;//话题

    private SearchAdapter mAdapter;
    @BindView(R.id.noble_tabLayout)
    SlidingTabLayout mTabView;

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Holds the latest query. It starts as the intent's "content" extra and is replaced by the
     * trimmed box text on each editor action.
     */
    private String searchStr;

    @BindView(R.id.search_content)
    EditText mContentEt;

    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Created before the pages receive this activity as their listener, so it exists before
        // any page can call back.
        loadingDialog = new LoadingDialog(this);

        searchStr = getIntent().getStringExtra("content");
        mContentEt.setText(searchStr);
        initTabLayout();

        // The trimmed text is read on every editor action. Blank input consumes the action and
        // searches nothing; for example, two spaces become "" and the method returns true.
        mContentEt.setOnEditorActionListener((v, actionId, event) -> {
            searchStr = mContentEt.getText().toString().trim();
            if (searchStr.isEmpty()) return true;
            // Only the search action runs a query. Other actions with non-blank text return false,
            // so default handling still happens.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(SearchResultActivity.this);
                AccountUtils.putHistoryStr(searchStr);
                mTabView.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);

                // All four pages get the new query, not just the visible one, so every tab holds
                // the same search text.
                liveFrament.setSearchValue(searchStr);
                videoFragment.setSearchValue(searchStr);
                userFrament.setSearchValue(searchStr);
                topicFrament.setSearchValue(searchStr);

                return true;
            }
            return false;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 初始化选项卡
     */
    private void initTabLayout() {
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            CollectionVideo collectionVideo = (CollectionVideo) bundle.getSerializable("video");
            collectionVideo.getList();
        }
        titleList = new ArrayList<>();
        titleList.add(APP.getContext().getString(R.string.str_sra_small_video));
        titleList.add(APP.getContext().getString(R.string.str_sra_user));
        titleList.add(APP.getContext().getString(R.string.str_sra_live));
        titleList.add(APP.getContext().getString(R.string.str_sra_topic));
        listFragments = new ArrayList<>();

        // Pages are created in live, video, user, topic order, but each position given to findPage
        // must match that page's index in listFragments as added below.
        liveFrament = findPage(2, new SearchLiveFrament());
        // The initial query is set before the adapter exists. It is null if the intent had no
        // "content" extra.
        liveFrament.setSearchV(searchStr);
        liveFrament.setonSearchResultListener(this);

        videoFragment = findPage(0, new SearchVideoFragment());
        videoFragment.setSearchV(searchStr);
        videoFragment.setonSearchResultListener(this);

        userFrament = findPage(1, new SearchUserFrament());
        userFrament.setSearchV(searchStr);
        userFrament.setonSearchResultListener(this);
        topicFrament = findPage(3, new SearchTopicFrament());
        topicFrament.setSearchV(searchStr);
        topicFrament.setonSearchResultListener(this);

        listFragments.add(videoFragment);
        listFragments.add(userFrament);
        listFragments.add(liveFrament);
        listFragments.add(topicFrament);


        mAdapter = new SearchAdapter(getSupportFragmentManager(), listFragments, titleList);
        viewPager.setAdapter(mAdapter);

        // Attached after setAdapter, so the tab strip sees an adapter that already has all four
        // pages.
        mTabView.setViewPager(viewPager);
    }

    /**
     * Returns the page fragment the pager adapter restored at this position, or the given new one.
     */
    @SuppressWarnings("unchecked")
    private <T extends SearchBaseFragment> T findPage(int position, T fallback) {
        // FragmentPagerAdapter tags each page it adds as "android:switcher:" plus the pager id
        // plus the position. After recreation it reuses the fragment with that tag instead of
        // calling getItem. Looking the tag up here keeps the fields pointing at the page actually
        // shown; for example, pager id 5 at position 2 gives "android:switcher:5:2".
        Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + position);
        return f != null ? (T) f : fallback;
    }

    public class SearchAdapter extends FragmentPagerAdapter {
        private List<String> list_Title;
        private List<SearchBaseFragment> list_fragment;

        public SearchAdapter(FragmentManager fm, List<SearchBaseFragment> list_fragment, List<String> list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        @Override
        public SearchBaseFragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the title list, so titleList must never be longer than
            // listFragments, or getItem would index past the end.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position % list_Title.size());
        }
    }


    @Override
    public void onSearchResultCancelDialog() {
        // Cancels only while the dialog is showing, so a page may report completion without an
        // earlier show.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onSearchResultShowDialog() {
        loadingDialog.showDialog();
    }

    /**
     * The binding class wires this with a debounced listener. Only the back row is routed here,
     * and it closes the activity.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }

    }
}
