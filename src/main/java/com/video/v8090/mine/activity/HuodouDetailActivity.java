package com.video.v8090.mine.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 豆子明细 (首个提交只打开这个页面, 没有更多内容)。
 */
public class HuodouDetailActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_huodou_detail;
    }
}
