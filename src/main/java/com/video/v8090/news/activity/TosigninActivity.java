package com.video.v8090.news.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.shoping.fragment.WebFragment;

/**
 * 网页说明页 (例如群聊协议): 显示 extra "url" 的网页; extra "from" 说明是从哪里打开的。
 */
public class TosigninActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        WebFragment fragment = new WebFragment();
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            fragment.url = url;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_web, fragment).commit();
    }

    @Override
    protected void initListener() {
    }
}
