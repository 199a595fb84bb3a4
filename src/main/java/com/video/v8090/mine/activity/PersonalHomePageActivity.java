package com.video.v8090.mine.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 个人主页 (首个提交只带 "user_id" 打开这个页面, 没有更多内容)。
 */
public class PersonalHomePageActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_personal_home_page;
    }
}
