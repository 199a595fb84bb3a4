/*
 * Logs out by posting the caller's string map as JSON and routing the reply to ExitView. A reply
 * whose status equals "200" goes to success. Any other status sends the reply's msg to fail, and a
 * request failure sends its message to fail too. complete is forwarded from the observer's
 * onComplete, separately from success or fail.
 */
package com.video.v8090.mine.present.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.present.ipresenter.ExitView;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.StringUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 退出登录: 把 {token, userId} 发给服务器; "200" 交给 success, 其他交给 fail, 最后 complete。
 */
public class ExitPresentImpl {
    private final ExitView mView;

    public ExitPresentImpl(ExitView view) {
        mView = view;
    }

    public void exit(Map<String, String> map) {
        // The map holds only String values, unlike the Object maps of the other presenters, so
        // callers must convert ids to text first.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class)
                .exitLogin(body), new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean statusBean) {
                if (StringUtils.equals(statusBean.getStatus(), "200")) {
                    mView.success(statusBean);
                } else {
                    mView.fail(statusBean.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.fail(msg);
            }

            @Override
            public void onComplete() {
                mView.complete();
            }
        });
    }
}
