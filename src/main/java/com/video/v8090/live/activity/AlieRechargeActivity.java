package com.video.v8090.live.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 充值 (首个提交只打开这个页面, 没有更多内容)。
 */
public class AlieRechargeActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_alie_recharge;
    }
}
