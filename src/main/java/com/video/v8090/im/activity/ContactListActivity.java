/*
 * Shows a contacts screen with a titled header and a vertically laid-out list, and opens group
 * creation from one row.
 */
package com.video.v8090.im.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;

/**
 * 通讯录: 标题、最近联系人列表, 返回和"发起群聊" (打开建群)。
 */
public class ContactListActivity extends BaseActivity {
    TextView mTvTitleName;
    RecyclerView mRecyclerNearest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_list;
    }

    @Override
    protected void initView() {
        // The title text and the list's layout manager are set here.
        mTvTitleName.setText(R.string.im_contacts);
        mRecyclerNearest.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
    }

    /**
     * Handles clicks by view id. The iv_back id closes the screen. The rel_creat id opens
     * CreateGroupActivity with the int extra "flag" set to 0. Any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rel_creat:
                Intent intent = new Intent(this, CreateGroupActivity.class);
                intent.putExtra("flag", 0);
                startActivity(intent);
                break;
        }
    }
}
