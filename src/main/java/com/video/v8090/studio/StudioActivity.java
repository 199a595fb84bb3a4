/*
 * Titled screen that turns the title bar's right-hand text view into a "my published" link. The
 * link opens MyPublishActiveActivity in active-manager mode.
 */
package com.video.v8090.studio;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;
import com.video.v8090.mine.activity.MyPublishActiveActivity;

/**
 * 工作室: 标题栏右边是"我的发布", 从活动管理那一页打开。
 */
public class StudioActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_studio;
    }

    @Override
    protected void initView() {
        super.initView();
        // The tv_income_details view from the title layout is reused as the link, so it must exist
        // in this screen's layout.
        TextView publish = findViewById(R.id.tv_income_details);
        publish.setText(R.string.mine_release_active);
        publish.setVisibility(View.VISIBLE);
        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "myPublish" extra set to "active_manager" tells the opened screen which list
                // to show.
                startActivity(new Intent(StudioActivity.this, MyPublishActiveActivity.class).putExtra("myPublish", "active_manager"));
            }
        });
    }
}
