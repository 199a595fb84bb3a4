/*
 * Placeholder until issue 5 brings the first commit's MyProfitActivity into the build (it is still in
 * the pom's excludes): the plain titled screen, so that the Mine tab can open it. Delete this file
 * when the real one compiles.
 * (Kept outside its package folder so that the pom's exclude of the real file doesn't drop it.)
 */
package com.video.v8090.mine.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

public class MyProfitActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_my_profit;
    }
}
