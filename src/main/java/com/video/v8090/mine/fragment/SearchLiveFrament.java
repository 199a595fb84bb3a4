/*
 * Live-room search tab, type "3". texts shows the room title, a line built from the nickname and
 * room number, and the photo. A tap builds a LiveRoom.ObjBean from the result and opens
 * NewLiveLookActivity with it.
 */
package com.video.v8090.mine.fragment;

import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.mine.model.bean.SearchBean;
import com.video.v8090.newlive.activity.NewLiveLookActivity;

/**
 * 搜索结果: 正在直播的直播间 (主播昵称、标题里有搜索词, 或房间号就是搜索词); 点一个进入直播间。
 */
public class SearchLiveFrament extends SearchBaseFragment {

    @Override
    protected String getSearchType() {
        return "3";
    }

    @Override
    public String[] texts(SearchBean.ObjBean item) {
        // str_search_live_desc is formatted with the nickname first, then the room number.
        return new String[]{item.getTitle(), APP.getContext().getString(R.string.str_search_live_desc, item.getNickName(),
                item.getRoomNo()), item.getPhoto()};
    }

    @Override
    public void onItemClick(SearchBean.ObjBean item) {
        NewLiveLookActivity.start(mContext, room(item));
    }

    /** 搜到的直播间, 作为进入直播间的 "infor" */
    public static LiveRoom.ObjBean room(SearchBean.ObjBean item) {
        LiveRoom.ObjBean room = new LiveRoom.ObjBean();
        room.setLiveId(item.getLiveId());
        room.setRoomNo(item.getRoomNo());
        room.setUserId(item.getUserId());
        room.setNickName(item.getNickName());
        room.setPhoto(item.getPhoto());
        room.setFlv(item.getFlv());
        return room;
    }
}
