/*
 * Shows one nearby video taken from the NearDao cache and lets the user toggle its like. initView
 * picks the video by the "itemId" extra, falls back to the "position" index, and fills the text
 * views. A tap on the counter calls like(), which changes local state only after a "200" reply; it
 * then writes the bean back to NearDao, redraws the counter and posts an event for the list page.
 */
package com.video.v8090.video.activity;

import android.view.View;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.db.dao.NearDao;
import com.video.v8090.http.ApiService;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.LoginUtils;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.video.bean.HotVideo;
import com.video.v8090.video.fragment.NearFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 附近视频的播放页: 从 NearDao 缓存的列表里取 itemId (找不到时用 position) 那条视频显示。
 * 视频画面由播放器渲染, 这里只显示视频地址占位。点赞数可点: 点赞/取消, 列表页经 UpdateThumbMessageEvent 同步。
 */
public class NearActivity extends BaseActivity {
    /**
     * Null when no cached row matched; initView then stops before filling views, and the like tap
     * ignores clicks.
     */
    private HotVideo.DataBean video;
    private TextView like;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_near;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText(R.string.near_video);
        like = findViewById(R.id.tv_video_like);
        String itemId = getIntent().getStringExtra("itemId");
        int position = getIntent().getIntExtra("position", 0);
        List<HotVideo.DataBean> videos = NearDao.getInstance().queryAll();
        // There is no break, so if several cached rows share the id, the last one wins.
        for (HotVideo.DataBean bean : videos) {
            if (bean.getId().equals(itemId)) {
                video = bean;
            }
        }
        // Index fallback: with 5 cached rows, position 3 picks row 3, while position 5 or more
        // leaves video null.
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
        showLike();
    }

    private void showLike() {
        // likeNum is a String, so it shows as text; the selected state mirrors the liked flag.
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
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video != null) {
                    // Requests the opposite state, so each tap toggles; nothing changes on screen
                    // until the server answers.
                    like(!video.isLike());
                }
            }
        });
    }

    private void like(final boolean liked) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", video.getId());
        // The server receives "1" to like and "0" to unlike.
        map.put("like", liked ? "1" : "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<StatusBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).likeVideo(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean statusBean) {
                String status = statusBean.getStatus();
                if ("200".equals(status)) {
                    video.setLike(liked);
                    // The count is adjusted locally, not re-read: "12" becomes "13" on like or
                    // "11" on unlike; parseInt throws if likeNum is not a whole number.
                    video.setLikeNum(String.valueOf(Integer.parseInt(video.getLikeNum()) + (liked ? 1 : -1)));
                    // Stores the updated bean so later NearDao reads see the new state.
                    NearDao.getInstance().insertOrUpdateAll(Collections.singletonList(video));
                    showLike();
                    // The event carries the video id and 1 for liked, 0 for unliked.
                    EventBus.getDefault().post(new NearFragment.UpdateThumbMessageEvent(video.getId(), liked ? 1 : 0));
                } else {
                    // Any non-200 status shows the server message; only the four login codes below
                    // also open login.
                    ToastUtils.showShort(statusBean.getMsg());
                    // 5002-5005: 登录失效
                    if (Arrays.asList("5002", "5003", "5004", "5005").contains(status)) {
                        LoginUtils.showLogin(NearActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
