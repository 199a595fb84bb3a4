package com.video.v8090.shops;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 申请开店 (首个提交只打开这个页面, 没有更多内容)。
 */
public class StoreApplicaionActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_store_application;
    }
}
