/*
 * Sends follow, unfollow and follow-check requests and forwards each reply to the FollowView given
 * at construction. Each public method turns the caller's map into a JSON body, builds the service
 * for Constant.baseUrl and subscribes through HttpManager. A success goes to the matching view
 * method, and every failure goes to view.error with its message only, dropping the code. The
 * follow-check reply is passed on as raw JSON text; the other two arrive as parsed StatusBean.
 */
package com.video.v8090.mine.model.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.model.imodel.FollowView;
import com.video.v8090.util.FireGsonUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 关注、取消关注、是否关注: 请求后把结果交给 FollowView。
 */
public class FollowPresentLive {
    private final FollowView view;

    public FollowPresentLive(FollowView view) {
        this.view = view;
    }

    /**
     * Passes the reply on unparsed, leaving the view to read it.
     */
    public void isFocus(Map<String, Object> data) {
        HttpManager.get().subscriber(api().isFocus(body(data)), new SimpleObserver<String>() {
            @Override
            public void onSuccess(String json) {
                view.isFocus(json);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.error(msg);
            }
        });
    }

    public void insertFollow(Map<String, Object> data) {
        HttpManager.get().subscriber(api().insertFollow(body(data)), new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean bean) {
                view.insertFollow(bean);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.error(msg);
            }
        });
    }

    public void cancelFollow(Map<String, Object> data) {
        HttpManager.get().subscriber(api().cancelFollow(body(data)), new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean bean) {
                view.cancelFollow(bean);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.error(msg);
            }
        });
    }

    /**
     * Reads Constant.baseUrl each time it is called, so every request passes the current value.
     */
    private static MineServiceApi api() {
        return HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class);
    }

    /**
     * Sends the map exactly as given; no user id or token is added here.
     */
    private static RequestBody body(Map<String, Object> data) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));
    }
}
