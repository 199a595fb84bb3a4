/*
 * Posts a report to the liveReport endpoint and passes the resulting StatusBean, or the error
 * message, to the LivePresentView supplied in the constructor. The caller builds the whole map. It
 * is serialised to JSON as given, with no RequestUtil wrapping here, so any envelope the server
 * expects must already be in the map.
 */
package com.video.v8090.live.impl;

import android.content.Context;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.v8090.Constant;
import com.video.v8090.live.http.LiveApiService;
import com.video.v8090.live.present.LivePresentView;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.util.FireGsonUtil;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 直播间举报: 把 RequestUtil 包好的请求发给后台, 结果交给 LivePresentView。
 */
public class LiveReportPresentImpl {
    private final LivePresentView view;

    public LiveReportPresentImpl(LivePresentView view) {
        this.view = view;
    }

    public void liveReport(Map<String, Object> map, Context context) {
        // Unlike LiveOpitionPresentImpl, getRequestData is not applied here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable<StatusBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(LiveApiService.class).liveReport(body);
        // The Context goes only to ProgressObserver; this class keeps no reference to it.
        HttpManager.get().subscriber(observable, new ProgressObserver<StatusBean>(context) {
            @Override
            public void onSuccess(StatusBean statusBean) {
                view.reportResult(statusBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.fail(msg);
            }
        });
    }
}
