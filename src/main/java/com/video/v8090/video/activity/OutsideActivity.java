/*
 * Overrides just getTitleId, so BaseTitleActivity titles this page with the title_outside_video
 * string.
 */
package com.video.v8090.video.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 外部视频 (没有更多内容)。
 */
public class OutsideActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_outside_video;
    }
}
