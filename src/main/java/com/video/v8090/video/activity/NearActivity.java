package com.video.v8090.video.activity;

import android.view.View;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.db.dao.NearDao;
import com.video.v8090.video.bean.HotVideo;

import java.util.List;

/**
 * 附近视频的播放页: 从 NearDao 缓存的列表里取 itemId (找不到时用 position) 那条视频显示。
 * 视频画面由播放器渲染, 这里只显示视频地址占位。
 */
public class NearActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_near;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText(R.string.near_video);
        String itemId = getIntent().getStringExtra("itemId");
        int position = getIntent().getIntExtra("position", 0);
        List<HotVideo.DataBean> videos = NearDao.getInstance().queryAll();
        HotVideo.DataBean video = null;
        for (HotVideo.DataBean bean : videos) {
            if (bean.getId().equals(itemId)) {
                video = bean;
            }
        }
        if (video == null && position < videos.size()) {
            video = videos.get(position);
        }
        if (video == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_video_url)).setText(video.getVideoUrl());
        ((TextView) findViewById(R.id.tv_video_desc)).setText(video.getDescription());
        ((TextView) findViewById(R.id.tv_video_name)).setText(video.getNickName());
        ((TextView) findViewById(R.id.tv_video_address)).setText(video.getAddress());
        TextView like = findViewById(R.id.tv_video_like);
        like.setText(video.getLikeNum());
        like.setSelected(video.isLike());
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
