/*
 * Title-bar page that shows the "filequntity" intent extra formatted into the wallet_content
 * string.
 */
package com.video.v8090.mine.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 我的钱包: 标题下面是交来的火种数 ("filequntity")。
 */
public class MyWalletActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_my_wallet;
    }

    @Override
    protected void initView() {
        super.initView();
        showContent(getString(R.string.wallet_content, getIntent().getStringExtra("filequntity")));
    }
}
