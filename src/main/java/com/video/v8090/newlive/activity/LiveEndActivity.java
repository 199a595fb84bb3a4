/*
 * Fills the end-of-stream summary from intent extras, then asks LivingLookServer for the stream's
 * gift count. The room and like texts are set right away, using an empty room id and a like count
 * of "0" when the extras are missing. The fire text changes only when the reply has status "200"
 * and a non-null obj; a failed request leaves it as the layout set it.
 */
package com.video.v8090.newlive.activity;

import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.module.FireDouNumObj;
import com.video.v8090.newlive.server.LivingLookServer;
import com.video.v8090.util.AccountUtils;

/**
 * 主播结束直播后的总结: 房间号、本场点赞 (extra "zhang") 和本场收到的火豆 (直播 "recordId", 房间 "roomid")。
 */
public class LiveEndActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_end;
    }

    @Override
    protected void initView() {
        String recordId = getIntent().getStringExtra("recordId");
        String roomId = getIntent().getStringExtra("roomid");
        String zhang = getIntent().getStringExtra("zhang");
        ((TextView) findViewById(R.id.live_end_room)).setText(getString(R.string.str_pk_end_room, roomId == null ? "" : roomId));
        ((TextView) findViewById(R.id.live_end_like)).setText(getString(R.string.str_pk_end_like, zhang == null ? "0" : zhang));
        final TextView fire = findViewById(R.id.live_end_fire);
        // recordId and roomId go to the request as read, possibly null; the defaults above apply
        // only to the displayed text.
        LivingLookServer.getInstance().getFireDouHttp(AccountUtils.getUerId(), recordId, roomId, new RequestResultInterface<FireDouNumObj>() {
            @Override
            public void httpRequestSuccess(FireDouNumObj result) {
                if (result != null && "200".equals(result.getStatus()) && result.getObj() != null) {
                    fire.setText(getString(R.string.str_pk_end_fire, result.getObj().getGiftNum()));
                }
            }

            @Override
            public void httpRequestFail(String msg) {
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.live_end_back).setOnClickListener(v -> finish());
    }
}
