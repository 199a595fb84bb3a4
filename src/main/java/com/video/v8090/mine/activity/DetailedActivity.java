/*
 * Title page whose body is the detailed_content string filled with the "money" extra and handed to
 * the base class's showContent.
 */
package com.video.v8090.mine.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 收益明细: 标题下面是交来的总收益 ("money")。
 */
public class DetailedActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_detailed;
    }

    @Override
    protected void initView() {
        super.initView();
        showContent(getString(R.string.detailed_content, getIntent().getStringExtra("money")));
    }
}
