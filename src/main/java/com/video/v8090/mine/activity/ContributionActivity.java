/*
 * Picks the title from the "from" extra: "gong" and "neng" select their own strings, and any other
 * value, including a missing extra, falls back to the generic title.
 */
package com.video.v8090.mine.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 贡献值或能量值: 标题按 "from" ("gong" 贡献值, "neng" 能量值)。
 */
public class ContributionActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        String from = getIntent().getStringExtra("from");
        return "gong".equals(from) ? R.string.mft_gongxian : "neng".equals(from) ? R.string.mft_nengliang : R.string.title_contribution;
    }
}
