/*
 * Declares the server endpoints used across the app as Retrofit methods returning RxJava
 * Observables. Endpoints typed Observable<String> hand back the raw body for the caller to parse,
 * while the others are mapped onto beans. The host is chosen per call through
 * HttpManager.localBaseUrl, for example Constant.baseUrl for verification and Constant.baseUrlP
 * for payment, so one interface serves several hosts.
 */
package com.video.v8090.http;

import com.video.v8090.help.bean.UserAuthenticationInfo;
import com.video.v8090.mine.model.bean.respond.GetIdentifyingCodeResultBean;
import com.video.v8090.mine.model.bean.respond.LoginIfoResult;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit 接口: 每个方法 POST 一个 JSON 请求体 (RequestUtil 的外层) 到 "方法名" 路径。
 */
public interface ApiService {
    // 账号
    @POST("getPhoneCode")
    Observable<GetIdentifyingCodeResultBean> getPhoneCode(@Body RequestBody body);

    @POST("codeLogin")
    Observable<LoginIfoResult> codeLogin(@Body RequestBody body);

    @POST("nearVideoList")
    Observable<com.video.v8090.video.bean.HotVideo> nearVideoList(@Body RequestBody body);

    @POST("likeVideo")
    Observable<com.video.v8090.mine.model.bean.respond.StatusBean> likeVideo(@Body RequestBody body);

    @POST("releaseVideo")
    Observable<com.video.v8090.mine.model.bean.respond.StatusBean> releaseVideo(@Body RequestBody body);

    // "我的"页
    @POST("redisMipOnOff")
    Observable<String> redisMipOnOff(@Body RequestBody body);

    /**
     * Parsed into UserAuthenticationInfo and read by PublisherExamineActivity when it starts.
     */
    @POST("getExamineInfo")
    Observable<UserAuthenticationInfo> getExamineInfo(@Body RequestBody body);

    // 收益、任务 (earn)
    @POST("queryMyIncome")
    Observable<String> queryMyIncome(@Body RequestBody body);

    @POST("queryTaskConfigByUserId")
    Observable<String> queryTaskConfigByUserId(@Body RequestBody body);

    @POST("singInUserScore")
    Observable<String> singInUserScore(@Body RequestBody body);

    @POST("userUpgradeLevel")
    Observable<String> userUpgradeLevel(@Body RequestBody body);

    // 支付 (baseUrlP)
    @POST("getYunPayInfo")
    Observable<com.video.v8090.shoping.mode.YunPayInfo> getYunPayInfo(@Body RequestBody body);

    /**
     * Its data.appPayRequest arrives as an untyped Object.
     */
    @POST("getAliPayYin")
    Observable<com.video.v8090.help.bean.AliPayYinBean> getAliPayYin(@Body RequestBody body);

    /**
     * Raw String result; PaymentPresentImpl passes it on unparsed.
     */
    @POST("getAliPayInfo")
    Observable<String> getAliPayInfo(@Body RequestBody body);

    @POST("getAliOrderInfoYinlian")
    Observable<String> getAliOrderInfoYinlian(@Body RequestBody body);

    // 火种计划的广告、提交实名认证
    @POST("lookAdvertise")
    Observable<String> lookAdvertise(@Body RequestBody body);

    /**
     * Returns StatusBean, whose status "200" PublisherExamineActivity treats as a successful
     * submission.
     */
    @POST("saveExamineInfo")
    Observable<com.video.v8090.mine.model.bean.respond.StatusBean> saveExamineInfo(@Body RequestBody body);

    // 观众直播间
    @POST("getReWardOrder2")
    Observable<String> getReWardOrder2(@Body RequestBody body);

    @POST("sendBarrage")
    Observable<String> sendBarrage(@Body RequestBody body);

    @POST("getBarrageConfig")
    Observable<String> getBarrageConfig(@Body RequestBody body);

    @POST("removeUser")
    Observable<String> removeUser(@Body RequestBody body);

    @POST("updateUserExp")
    Observable<String> updateUserExp(@Body RequestBody body);

    @POST("addShareExp")
    Observable<String> addShareExp(@Body RequestBody body);
}
