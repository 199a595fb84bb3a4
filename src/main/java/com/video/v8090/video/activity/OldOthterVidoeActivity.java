/*
 * Overrides just getTitleId, handing BaseTitleActivity the title_task_video string as the page
 * title.
 */
package com.video.v8090.video.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 任务视频 (没有更多内容)。
 */
public class OldOthterVidoeActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_task_video;
    }
}
