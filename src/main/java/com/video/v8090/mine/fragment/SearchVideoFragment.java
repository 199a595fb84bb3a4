/*
 * Video search tab, type "1": rows show the video description and a line with the author's
 * nickname and like count. Taps fall through to the base class's empty onItemClick.
 */
package com.video.v8090.mine.fragment;

import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.mine.model.bean.SearchBean;

/**
 * 搜索结果: 小视频 (说明里或作者昵称里有搜索词的视频)。
 */
public class SearchVideoFragment extends SearchBaseFragment {

    @Override
    protected String getSearchType() {
        return "1";
    }

    @Override
    public String[] texts(SearchBean.ObjBean item) {
        // str_search_video_desc is formatted with the nickname first, then the like count.
        return new String[]{item.getDescription(),
                APP.getContext().getString(R.string.str_search_video_desc, item.getNickName(), item.getLikeNum()), ""};
    }
}
