/*
 * Shows the page whose URL comes in the extra WebFragment.INTENT_KEY_URL, by putting a WebFragment
 * into fl_web.
 */
package com.video.v8090;

import com.video.v8090.base.BaseActivity;
import com.video.v8090.shoping.fragment.WebFragment;

/**
 * 显示 extra "INTENT_KEY_URL" 的网页 (WebFragment)。
 */
public class WebAcitivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        WebFragment fragment = new WebFragment();
        String url = getIntent().getStringExtra(WebFragment.INTENT_KEY_URL);
        // With no extra, the fragment keeps its own url value.
        if (url != null) {
            fragment.url = url;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_web, fragment).commit();
    }

    @Override
    protected void initListener() {
    }
}
