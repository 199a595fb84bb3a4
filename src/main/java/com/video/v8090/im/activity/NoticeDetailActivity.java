/*
 * Reads its content and role from the starting intent once, in initView. The back arrow closes the
 * screen. The top-right action replaces this screen with the notice editor.
 */
package com.video.v8090.im.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;

/**
 * 群公告 (extra "content"); 群主和管理员 (extra "role" 300/400) 可以去编辑 (EditNoticeActivity)。
 */
public class NoticeDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_left).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_center)).setText(R.string.im_notice);
        ((TextView) findViewById(R.id.tv_notice_content)).setText(getIntent().getStringExtra("content"));
        int role = getIntent().getIntExtra("role", 0);
        // Any other role, including the default 0 when the extra is missing, hides the action with
        // GONE, so it takes no space.
        findViewById(R.id.tv_right).setVisibility(role == 300 || role == 400 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor is started with no extras. finish() removes this screen, so going
                // back from the editor skips it.
                startActivity(new Intent(NoticeDetailActivity.this, EditNoticeActivity.class));
                finish();
            }
        });
    }
}
