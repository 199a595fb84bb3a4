package com.video.v8090.mine.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 火种排行 (首个提交只打开这个页面, 没有更多内容)。
 */
public class FireRankingActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_fire_ranking;
    }
}
