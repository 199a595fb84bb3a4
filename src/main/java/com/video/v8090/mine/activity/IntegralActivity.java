/*
 * Formats four string extras (seeds, maxIncom, clickNum, huoyueduan) into integral_content in that
 * order and shows the result below the title; the resource's placeholders must follow that order.
 */
package com.video.v8090.mine.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 我的积分: 标题下面是交来的积分、累计收益、点击数和活跃段位。
 */
public class IntegralActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_integral;
    }

    @Override
    protected void initView() {
        super.initView();
        showContent(getString(R.string.integral_content, getIntent().getStringExtra("seeds"), getIntent().getStringExtra("maxIncom"),
                getIntent().getStringExtra("clickNum"), getIntent().getStringExtra("huoyueduan")));
    }
}
