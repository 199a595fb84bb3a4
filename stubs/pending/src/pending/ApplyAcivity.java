/*
 * Placeholder until issue 10 (going live) brings the first commit's ApplyAcivity into the build (it is
 * still in the pom's excludes): the plain titled screen, so that the task list's publish dialog can
 * open it. Delete this file when the real one compiles.
 * (Kept outside its package folder so that the pom's exclude of the real file doesn't drop it.)
 */
package com.video.v8090.live.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

public class ApplyAcivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_apply_live;
    }
}
