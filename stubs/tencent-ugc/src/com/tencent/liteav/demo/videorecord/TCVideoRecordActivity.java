/*
 * Stand-in for the Tencent LiteAV demo's recording screen (a camera device, not here): the titled
 * screen says no camera is available; nothing is recorded.
 */
package com.tencent.liteav.demo.videorecord;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

public class TCVideoRecordActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_video_record;
    }
}
