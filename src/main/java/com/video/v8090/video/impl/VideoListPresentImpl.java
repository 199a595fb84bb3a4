/*
 * Fetches the nearby-video list for a VideoListView. loadVideoList and loadVideoListNoLoadDialog
 * differ only in the observer they pass to load: a ProgressObserver bound to the activity, or a
 * plain SimpleObserver. Both end in result, so transport failures and bad replies alike reach
 * view.error.
 */
package com.video.v8090.video.impl;

import android.app.Activity;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.http.ApiService;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.video.bean.HotVideo;
import com.video.v8090.video.present.VideoListView;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 附近视频列表: map 是 RequestUtil.getRequestData 包好的请求 (含页码), 结果交给 VideoListView。
 */
public class VideoListPresentImpl {
    private final VideoListView view;

    public VideoListPresentImpl(VideoListView view) {
        this.view = view;
    }

    /** 带加载框 */
    public void loadVideoList(Map<String, Object> map, Activity activity) {
        // ProgressObserver fits load's SimpleObserver parameter, so it is a subclass of it.
        load(map, new ProgressObserver<HotVideo>(activity) {
            @Override
            public void onSuccess(HotVideo hotVideo) {
                result(hotVideo);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.error(msg);
            }
        });
    }

    /** 下拉刷新、上拉加载用, 不弹加载框 */
    public void loadVideoListNoLoadDialog(Map<String, Object> map) {
        load(map, new SimpleObserver<HotVideo>() {
            @Override
            public void onSuccess(HotVideo hotVideo) {
                result(hotVideo);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.error(msg);
            }
        });
    }

    private void load(Map<String, Object> map, SimpleObserver<HotVideo> observer) {
        // The map goes out as is; no token or page is added here, so callers pass the already
        // wrapped request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable<HotVideo> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).nearVideoList(body);
        HttpManager.get().subscriber(observable, observer);
    }

    private void result(HotVideo hotVideo) {
        // Success needs status "200" and a non-null data list; an empty list still reaches
        // loadVideoList, while a null list goes to error with the reply's msg.
        if ("200".equals(hotVideo.getStatus()) && hotVideo.getData() != null) {
            view.loadVideoList(hotVideo.getData());
        } else {
            view.error(hotVideo.getMsg());
        }
    }
}
