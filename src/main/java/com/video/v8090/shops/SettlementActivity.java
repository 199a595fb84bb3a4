package com.video.v8090.shops;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 卖家首页的一格入口打开的页面 (首个提交只打开它, 没有更多内容)。
 */
public class SettlementActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_shop_settlement;
    }
}
