/*
 * Sends a private message: sendMsg posts the caller's map as JSON, passes the parsed StatusBean to
 * sendMsgResult and passes a failure's message to failResult. The reply's status is not checked
 * here, so the view must inspect it.
 */
package com.video.v8090.mine.present.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.present.ipresenter.SendMsgView;
import com.video.v8090.util.GsonUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 发私信, 结果交给 SendMsgView。
 */
public class SendMsgPresentImpl {
    private final SendMsgView mView;

    public SendMsgPresentImpl(SendMsgView view) {
        mView = view;
    }

    /**
     * Nothing is added to the map, so the caller must supply every field the server needs, ids
     * included.
     */
    public void sendMsg(Map<String, Object> map) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class)
                .sendMsg(body), new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean statusBean) {
                mView.sendMsgResult(statusBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.failResult(msg);
            }
        });
    }
}
