/*
 * Shows a WebFragment below the title bar: initView sets the intent's "url" extra on the fragment
 * and puts it into R.id.fl_web.
 */
package com.video.v8090.mine.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;
import com.video.v8090.shoping.fragment.WebFragment;

/**
 * 提现: 标题栏下面是交来的提现网页 ("url", 同 WebAcitivity)。
 */
public class WithdrawalsRecordActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_withdrawals;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawals;
    }

    @Override
    protected void initView() {
        // The base class's initView runs before the fragment is added.
        super.initView();
        WebFragment fragment = new WebFragment();
        fragment.url = getIntent().getStringExtra("url");
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_web, fragment).commit();
    }
}
