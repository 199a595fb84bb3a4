/*
 * Base for pages with a title bar. onCreate sets a shared layout with a back button and a title. A
 * subclass then calls setBaseContextView to inflate its own layout into the content frame and bind
 * its views. The subclass's bound fields stay null until setBaseContextView has been called.
 */
package com.video.v8090.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.video.v8090.R;
import com.video.v8090.util.LanguageUtil;

/**
 * 带标题栏的页面基类: 标题栏 (返回、标题、隐藏的收支明细) 下面放 setBaseContextView 的布局, 然后 ButterKnife 绑定。
 */
public class BaseBannerActivity extends AppCompatActivity {
    private TextView mTitle;
    private FrameLayout mContent;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Makes this page's resources use the chosen app language.
        super.attachBaseContext(LanguageUtil.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared shell must be set before mTitle and mContent are looked up.
        setContentView(R.layout.activity_base_banner);
        mTitle = findViewById(R.id.tv_title_name);
        mContent = findViewById(R.id.fl_base_content);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void setBaseContextView(int layoutId) {
        // With attachToRoot true, the layout is added into the content frame right away.
        LayoutInflater.from(this).inflate(layoutId, mContent, true);
        // Binding after the inflate means the search covers both the title bar and the new
        // content.
        ButterKnife.bind(this);
    }

    protected void setColumnText(String text) {
        mTitle.setText(text);
    }

    protected void setColumnText(int resId) {
        mTitle.setText(resId);
    }
}
