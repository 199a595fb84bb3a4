package com.video.v8090.mine.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 个人主页 (extra "user_id")。代码里只打开了它: 标题栏和返回。
 */
public class PersonalHomePageActivity extends BaseTitleActivity {
    @Override
    protected int getTitleId() {
        return R.string.im_home_page;
    }
}
