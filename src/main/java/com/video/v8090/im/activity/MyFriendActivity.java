/*
 * Hosts a FriendFragment in the shared frame container, under a header with a title and a visible
 * back arrow, and passes the caller's int extra "flag" on to the fragment.
 */
package com.video.v8090.im.activity;

import android.view.View;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.im.fragment.FriendFragment;

/**
 * 选一个好友 (群详情的"添加成员"打开, flag 2): 好友列表 (FriendFragment), 点一个好友就带着
 * "userId" 返回 (结果码 1)。
 */
public class MyFriendActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_frame;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_left).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_center)).setText(R.string.im_my_friends);
        FriendFragment fragment = new FriendFragment();
        // The flag is copied onto the fragment's public field before the transaction commits. It
        // defaults to 0 when the caller sends none.
        fragment.flag = getIntent().getIntExtra("flag", 0);
        // replace, rather than add, leaves only this fragment in the fl_im container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_im, fragment).commit();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
