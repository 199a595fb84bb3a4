/*
 * Stand-in for the Tencent LiteAV demo's video picker (the device's media library and the editor,
 * not here): the titled screen lists no videos; nothing is picked.
 */
package com.tencent.liteav.demo.videoediter;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

public class TCVideoChooseActivity2 extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_video_choose;
    }
}
