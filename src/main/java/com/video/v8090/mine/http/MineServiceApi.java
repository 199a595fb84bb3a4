package com.video.v8090.mine.http;

import com.video.v8090.mine.model.bean.respond.GetIdentifyingCodeResultBean;
import com.video.v8090.mine.model.bean.respond.LoginIfoResult;
import com.video.v8090.mine.model.bean.respond.StatusBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit 接口: 每个方法 POST 一个 JSON 请求体 (RequestUtil 的外层) 到 "方法名" 路径。
 */
public interface MineServiceApi {
    // 登录、验证码、注册、密码 (账号)
    @POST("customVerity")
    Observable<StatusBean> customVerity(@Body RequestBody body);

    @POST("login")
    Observable<String> login(@Body RequestBody body);

    @POST("getIdentifyingCode")
    Observable<GetIdentifyingCodeResultBean> getIdentifyingCode(@Body RequestBody body);

    @POST("identifyingResult")
    Observable<StatusBean> identifyingResult(@Body RequestBody body);

    @POST("getUserWeChatRegister")
    Observable<LoginIfoResult> getUserWeChatRegister(@Body RequestBody body);

    @POST("forgetPassword")
    Observable<StatusBean> forgetPassword(@Body RequestBody body);

    @POST("updatePassword")
    Observable<StatusBean> updatePassword(@Body RequestBody body);

    @POST("updateCipher")
    Observable<StatusBean> updateCipher(@Body RequestBody body);

    // 关注 (群成员页)
    @POST("insertFollow")
    Observable<StatusBean> insertFollow(@Body RequestBody body);
}
