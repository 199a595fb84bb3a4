/*
 * Screen opened from a seller home grid entry; it only gives BaseTitleActivity its title text.
 */
package com.video.v8090.shops;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 卖家首页的一格入口打开的页面: 只有标题栏。
 */
public class SettlementActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_shop_settlement;
    }
}
