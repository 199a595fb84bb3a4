package com.video.v8090.mine.http;

import com.video.v8090.mine.model.bean.AfterSaleBean;
import com.video.v8090.mine.model.bean.OrderBean;
import com.video.v8090.mine.model.bean.SearchBean;
import com.video.v8090.mine.model.bean.SearchHotBean;
import com.video.v8090.mine.model.bean.NewInformationBean;
import com.video.v8090.mine.model.bean.respond.GetIdentifyingCodeResultBean;
import com.video.v8090.mine.model.bean.respond.LoginIfoResult;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.model.bean.respond.UserInfoResult;
import com.video.v8090.shops.bean.CheckShopsStatusBean;
import com.video.v8090.shops.bean.QueryStoreShopsBean;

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
    // "我的"页、设置、私信
    @POST("isCipher")
    Observable<String> isCipher(@Body RequestBody body);

    @POST("getInformation")
    Observable<NewInformationBean> getInformation(@Body RequestBody body);

    @POST("queryStoreShops")
    Observable<QueryStoreShopsBean> queryStoreShops(@Body RequestBody body);

    @POST("checkShops")
    Observable<CheckShopsStatusBean> checkShops(@Body RequestBody body);

    @POST("getPersonalInfo")
    Observable<UserInfoResult> getPersonalInfo(@Body RequestBody body);

    @POST("signInMyTask")
    Observable<StatusBean> signInMyTask(@Body RequestBody body);

    @POST("settleAccountsMyTask")
    Observable<StatusBean> settleAccountsMyTask(@Body RequestBody body);

    @POST("exitLogin")
    Observable<StatusBean> exitLogin(@Body RequestBody body);

    @POST("updateUserInfo")
    Observable<StatusBean> updateUserInfo(@Body RequestBody body);

    @POST("sendMsg")
    Observable<StatusBean> sendMsg(@Body RequestBody body);

    @POST("searchHot")
    Observable<SearchHotBean> searchHot(@Body RequestBody body);

    @POST("searchList")
    Observable<SearchBean> searchList(@Body RequestBody body);

    @POST("getOrderList")
    Observable<OrderBean> getOrderList(@Body RequestBody body);

    @POST("insertAfterSale")
    Observable<AfterSaleBean> insertAfterSale(@Body RequestBody body);

    @POST("getAfterSale")
    Observable<AfterSaleBean> getAfterSale(@Body RequestBody body);

    @POST("updateAfterSale")
    Observable<AfterSaleBean> updateAfterSale(@Body RequestBody body);
}
