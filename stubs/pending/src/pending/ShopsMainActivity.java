/*
 * Placeholder until issue 11 brings the first commit's ShopsMainActivity into the build (it is still in
 * the pom's excludes): the plain titled screen, so that the Mine tab can open it. Delete this file
 * when the real one compiles.
 * (Kept outside its package folder so that the pom's exclude of the real file doesn't drop it.)
 */
package com.video.v8090.shops;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

public class ShopsMainActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_shops_main;
    }
}
