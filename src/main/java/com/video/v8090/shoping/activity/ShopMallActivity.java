/*
 * Supplies only the title string resource to BaseTitleActivity; it declares no views, listeners or
 * loading of its own.
 */
package com.video.v8090.shoping.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 商城: 只有标题栏的页面。
 */
public class ShopMallActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_shop_mall;
    }
}
