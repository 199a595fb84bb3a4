package com.video.v8090.shoping.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 收藏的商品 (首个提交只打开这个页面, 没有更多内容)。
 */
public class CollectActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_collect;
    }
}
