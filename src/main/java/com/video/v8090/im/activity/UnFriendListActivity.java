/*
 * Supplies only the title string shown by the base title activity. No other behavior is defined
 * here.
 */
package com.video.v8090.im.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 添加好友 (群聊首页菜单的第二项)。代码里只打开了它: 标题栏和返回。
 */
public class UnFriendListActivity extends BaseTitleActivity {
    @Override
    protected int getTitleId() {
        return R.string.im_un_friend;
    }
}
