package com.video.v8090.mine.fragment;

import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.mine.model.bean.SearchBean;

/**
 * 搜索结果: 正在直播的直播间 (主播昵称、标题里有搜索词, 或房间号就是搜索词)。
 */
public class SearchLiveFrament extends SearchBaseFragment {

    @Override
    protected String getSearchType() {
        return "3";
    }

    @Override
    public String[] texts(SearchBean.ObjBean item) {
        return new String[]{item.getTitle(), APP.getContext().getString(R.string.str_search_live_desc, item.getNickName(),
                item.getRoomNo()), item.getPhoto()};
    }
}
