/*
 * A page with only a title bar (back button and a name from getTitleId) and a text area below it.
 * BaseActivity sets the shared layout and then calls initView, which writes the title. A subclass
 * can put text under the title with showContent.
 */
package com.video.v8090.base;

import android.view.View;
import android.widget.TextView;

import com.video.v8090.R;

/**
 * 只被打开、没有更多内容的页面共用的样子: 标题栏 (返回和页面名称), 下面可以显示调用者交来的内容。
 */
public abstract class BaseTitleActivity extends BaseActivity {

    /** 页面名称 (字符串资源) */
    protected abstract int getTitleId();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_only;
    }

    /**
     * The layout is already set at this point, so the title view exists.
     */
    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText(getTitleId());
    }

    /** 标题下面显示调用者交来的内容 */
    protected void showContent(CharSequence content) {
        ((TextView) findViewById(R.id.tv_title_content)).setText(content);
    }

    @Override
    protected void initListener() {
        // The back button closes the page.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
