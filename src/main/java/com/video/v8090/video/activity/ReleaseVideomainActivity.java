/*
 * Reuses the whole ReleaseVideoActivity flow; only getLayoutId changes, pointing at the
 * activity_release_videomain layout.
 */
package com.video.v8090.video.activity;

import com.video.v8090.R;

/**
 * 发布视频, 页面上没有视频封面预览 (rl_cover、image_video); 其余同 ReleaseVideoActivity。
 */
public class ReleaseVideomainActivity extends ReleaseVideoActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_videomain;
    }
}
