package com.video.v8090.mine.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 我的礼物 (首个提交只打开这个页面, 没有更多内容)。
 */
public class MyGiftListActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_gift_list;
    }
}
