/*
 * Page showing only the title bar, titled with title_recharge.
 */
package com.video.v8090.mine.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 充值: 只有标题栏的页面。
 */
public class RechargeActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_recharge;
    }
}
