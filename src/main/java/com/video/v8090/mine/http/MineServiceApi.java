/*
 * Declares the Retrofit endpoints behind the account, profile, seller shop, order, search, earning
 * and live-room screens. Each method takes an already built okhttp RequestBody and returns an
 * RxJava Observable, so nothing is sent until a subscriber attaches. OrderLoader, for example,
 * subscribes to getOrderList through HttpManager. No method has path or query parameters, so every
 * input, paging included, travels in the body. Replies either decode into beans from the model
 * packages or, where the declared type is String, reach the subscriber as text that it must parse
 * itself.
 */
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

    /**
     * Unlike getUserWeChatRegister, which maps to LoginIfoResult, login is typed as String, so the
     * caller decodes the reply itself.
     */
    @POST("login")
    Observable<String> login(@Body RequestBody body);

    /**
     * The reply type has only status and msg fields.
     */
    @POST("getIdentifyingCode")
    Observable<GetIdentifyingCodeResultBean> getIdentifyingCode(@Body RequestBody body);

    /**
     * Shares StatusBean with the other account writes, so success is read from its status string.
     */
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

    // "我的"页、设置、私信
    @POST("isCipher")
    Observable<String> isCipher(@Body RequestBody body);

    /**
     * Decodes into NewInformationBean, whose obj holds one notice rather than a list.
     */
    @POST("getInformation")
    Observable<NewInformationBean> getInformation(@Body RequestBody body);

    /**
     * Written with a fully qualified type; SystemMsg carries its entries in list, not obj.
     */
    @POST("getSystemMsg")
    Observable<com.video.v8090.mine.model.bean.SystemMsg> getSystemMsg(@Body RequestBody body);

    /**
     * queryStoreShops and checkShops decode into bean types from the shops package rather than
     * this module's model.
     */
    @POST("queryStoreShops")
    Observable<QueryStoreShopsBean> queryStoreShops(@Body RequestBody body);

    @POST("checkShops")
    Observable<CheckShopsStatusBean> checkShops(@Body RequestBody body);

    /**
     * getPersonalInfo and getUserInfo below decode into the same UserInfoResult type.
     */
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

    // 卖家的店铺: 开店申请、店铺信息、商品、订单、核销
    @POST("getMyShops")
    Observable<String> getMyShops(@Body RequestBody body);

    /**
     * Every seller-shop call from here through verificationCode is typed as String, so each
     * subscriber parses its own reply.
     */
    @POST("applyStore")
    Observable<String> applyStore(@Body RequestBody body);

    @POST("getShopInfo")
    Observable<String> getShopInfo(@Body RequestBody body);

    @POST("updateShopInfo")
    Observable<String> updateShopInfo(@Body RequestBody body);

    @POST("getShopGoods")
    Observable<String> getShopGoods(@Body RequestBody body);

    @POST("pushGoods")
    Observable<String> pushGoods(@Body RequestBody body);

    @POST("goodsState")
    Observable<String> goodsState(@Body RequestBody body);

    @POST("deleteGoods")
    Observable<String> deleteGoods(@Body RequestBody body);

    @POST("getShopOrders")
    Observable<String> getShopOrders(@Body RequestBody body);

    @POST("sendGoods")
    Observable<String> sendGoods(@Body RequestBody body);

    @POST("sweepCode")
    Observable<String> sweepCode(@Body RequestBody body);

    @POST("verificationCode")
    Observable<String> verificationCode(@Body RequestBody body);

    /**
     * SearchHotBean reuses SearchBean.ObjBean for its video, live and topic lists.
     */
    @POST("searchHot")
    Observable<SearchHotBean> searchHot(@Body RequestBody body);

    @POST("searchList")
    Observable<SearchBean> searchList(@Body RequestBody body);

    /**
     * OrderLoader calls this with a body built from type, content and the page number.
     */
    @POST("getOrderList")
    Observable<OrderBean> getOrderList(@Body RequestBody body);

    /**
     * All three after-sale calls decode into AfterSaleBean, so create, fetch and update share one
     * reply shape.
     */
    @POST("insertAfterSale")
    Observable<AfterSaleBean> insertAfterSale(@Body RequestBody body);

    @POST("getAfterSale")
    Observable<AfterSaleBean> getAfterSale(@Body RequestBody body);

    @POST("updateAfterSale")
    Observable<AfterSaleBean> updateAfterSale(@Body RequestBody body);

    // 传承、邀请榜、抢豆、依存商圈 (earn)
    @POST("getPrenticeTitle")
    Observable<String> getPrenticeTitle(@Body RequestBody body);

    /**
     * TuModel's status is an int, unlike the string status of most beans here, so checks against
     * it differ.
     */
    @POST("getPrentice")
    Observable<com.video.v8090.mine.model.bean.TuModel> getPrentice(@Body RequestBody body);

    @POST("getTbRecomTop30")
    Observable<com.video.v8090.mine.model.bean.InviterListBean> getTbRecomTop30(@Body RequestBody body);

    @POST("grabPeasInfo")
    Observable<String> grabPeasInfo(@Body RequestBody body);

    /**
     * SnatchPayBean also has an int status.
     */
    @POST("grabPeasOrder")
    Observable<com.video.v8090.mine.model.bean.SnatchPayBean> grabPeasOrder(@Body RequestBody body);

    /**
     * The reply type comes from the shoping package, not the mine model.
     */
    @POST("insertRegardNew")
    Observable<com.video.v8090.shoping.mode.Shoporder> insertRegardNew(@Body RequestBody body);

    /**
     * findUser and showGiveRegard below reply with the two Depend wrappers from the model package.
     */
    @POST("findUser")
    Observable<com.video.v8090.mine.model.DependHelpOtherObj> findUser(@Body RequestBody body);

    @POST("showGiveRegard")
    Observable<com.video.v8090.mine.model.DependLookAllObj> showGiveRegard(@Body RequestBody body);

    @POST("giveRegard")
    Observable<String> giveRegard(@Body RequestBody body);

    // 观众直播间: 用户信息、关注、主播的商品
    @POST("getUserInfo")
    Observable<com.video.v8090.mine.model.bean.respond.UserInfoResult> getUserInfo(@Body RequestBody body);

    @POST("isFocus")
    Observable<String> isFocus(@Body RequestBody body);

    /**
     * insertFollow and cancelFollow return StatusBean, while isFocus above is read as a String.
     */
    @POST("insertFollow")
    Observable<StatusBean> insertFollow(@Body RequestBody body);

    @POST("cancelFollow")
    Observable<StatusBean> cancelFollow(@Body RequestBody body);

    @POST("getUserGoods")
    Observable<String> getUserGoods(@Body RequestBody body);

    // 申请直播
    @POST("isPersonalLive")
    Observable<String> isPersonalLive(@Body RequestBody body);
}
