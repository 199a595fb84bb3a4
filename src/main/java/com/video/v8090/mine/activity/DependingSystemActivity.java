package com.video.v8090.mine.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 世尚等级 (首个提交只打开这个页面, 没有更多内容)。
 */
public class DependingSystemActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_depending_system;
    }
}
