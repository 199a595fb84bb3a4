/*
 * User search tab, type "2": rows show the nickname, a user-number line and the photo. A tap opens
 * PersonalHomePageActivity, passing the result's userId under "user_id".
 */
package com.video.v8090.mine.fragment;

import android.content.Intent;

import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.mine.activity.PersonalHomePageActivity;
import com.video.v8090.mine.model.bean.SearchBean;

/**
 * 搜索结果: 用户 (昵称里有搜索词, 或 ID 就是搜索词); 点一个用户打开他的主页。
 */
public class SearchUserFrament extends SearchBaseFragment {

    @Override
    protected String getSearchType() {
        return "2";
    }

    @Override
    public String[] texts(SearchBean.ObjBean item) {
        // Keeps the Binder order {title, description, image}: nickname, formatted user number,
        // photo.
        return new String[]{item.getNickName(), APP.getContext().getString(R.string.str_search_user_no, item.getUserNo()),
                item.getPhoto()};
    }

    @Override
    public void onItemClick(SearchBean.ObjBean item) {
        Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
        intent.putExtra("user_id", item.getUserId());
        startActivity(intent);
    }
}
