package com.video.v8090.studio;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 工作室 (首个提交只打开这个页面, 没有更多内容)。
 */
public class StudioActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_studio;
    }
}
