/*
 * Its single override, getTitleId, gives BaseTitleActivity the title_fire_ranking string to show
 * as the title.
 */
package com.video.v8090.mine.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 火种排行: 只有标题栏的页面。
 */
public class FireRankingActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_fire_ranking;
    }
}
