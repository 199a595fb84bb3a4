package com.video.v8090.live.http;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit 接口: 每个方法 POST 一个 JSON 请求体 (RequestUtil 的外层) 到 "方法名" 路径。
 */
public interface LiveApiService {
    @POST("liveReport")
    Observable<com.video.v8090.mine.model.bean.respond.StatusBean> liveReport(@Body RequestBody body);

    @POST("getPayList")
    Observable<com.video.v8090.shoping.mode.PayTypeBean> getPayList(@Body RequestBody body);
}
