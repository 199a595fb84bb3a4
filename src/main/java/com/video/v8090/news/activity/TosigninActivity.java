package com.video.v8090.news.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 签到提现 (首个提交只打开这个页面, 没有更多内容)。
 */
public class TosigninActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_tosignin;
    }
}
