/*
 * Title page whose body is the huodou_content string filled with the "peas" extra and handed to
 * the base class's showContent.
 */
package com.video.v8090.mine.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 豆子明细: 标题下面是交来的豆子数 ("peas")。
 */
public class HuodouDetailActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_huodou_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        showContent(getString(R.string.huodou_content, getIntent().getStringExtra("peas")));
    }
}
