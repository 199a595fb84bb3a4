/*
 * Topic search tab, type "4": each row shows the topic name and a count line. A tap opens
 * SearchResultActivity with the topic name as its "content" keyword.
 */
package com.video.v8090.mine.fragment;

import android.content.Intent;

import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.mine.activity.SearchResultActivity;
import com.video.v8090.mine.model.bean.SearchBean;

/**
 * 搜索结果: 话题 (视频说明里的 #词); 点一个话题搜索这个话题。
 */
public class SearchTopicFrament extends SearchBaseFragment {

    @Override
    protected String getSearchType() {
        return "4";
    }

    @Override
    public String[] texts(SearchBean.ObjBean item) {
        return new String[]{item.getName(), APP.getContext().getString(R.string.str_search_topic_count, item.getCount()), ""};
    }

    @Override
    public void onItemClick(SearchBean.ObjBean item) {
        // Opens a new search screen instead of changing this tab's keyword through setSearchValue.
        startActivity(new Intent(mContext, SearchResultActivity.class).putExtra("content", item.getName()));
    }
}
