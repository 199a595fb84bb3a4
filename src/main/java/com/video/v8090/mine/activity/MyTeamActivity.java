/*
 * Page showing only the title bar, titled with title_my_team.
 */
package com.video.v8090.mine.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 我的团队: 只有标题栏的页面。
 */
public class MyTeamActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_my_team;
    }
}
