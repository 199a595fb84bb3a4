/*
 * Fills the viewer's end-of-live screen from the intent: the "data" extra gives the anchor's
 * nickname and the "isAttention" extra picks the follow text, while the back button just finishes.
 */
package com.video.v8090.newlive.activity;

import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.live.mode.LiveRoom;

/**
 * 观众看到的直播结束页: 主播昵称、"直播已结束"、是否关注了主播 (extra "isAttention" "1" 已关注)。
 */
public class LiveEndClientActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_end_client;
    }

    @Override
    protected void initView() {
        // A missing "data" extra gives null and leaves the nickname blank; any "isAttention" value
        // except "1", including no value at all, shows the not-followed text.
        LiveRoom.ObjBean room = (LiveRoom.ObjBean) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.live_end_nick)).setText(room == null ? "" : room.getNickName());
        ((TextView) findViewById(R.id.live_end_follow)).setText("1".equals(getIntent().getStringExtra("isAttention"))
                ? R.string.str_live_end_followed : R.string.str_live_end_not_followed);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.live_end_back).setOnClickListener(v -> finish());
    }
}
