/*
 * Declares the shop and kindling endpoints for Retrofit. Each method takes a RequestBody built by
 * ShopHttp.body() and returns an RxJava Observable that emits the parsed reply; nothing is sent
 * until it is subscribed, for example through HttpManager.subscriber. Most shop calls share the
 * generic ShopResult envelope, while the dictionary, order, payment and kindling calls parse into
 * their own reply types. The interface fixes no host; the base URL is chosen when ShopHttp.api()
 * builds the instance.
 */
package com.video.v8090.shoping.http;

import com.video.v8090.shoping.mode.AddressBean;
import com.video.v8090.shoping.mode.CartBean;
import com.video.v8090.shoping.mode.ChoicenessTitleBean;
import com.video.v8090.shoping.mode.GoodsBean;
import com.video.v8090.shoping.mode.GoodsDetailBean;
import com.video.v8090.shoping.mode.PayTypeBean;
import com.video.v8090.shoping.mode.ShopBean;
import com.video.v8090.shoping.mode.ShopHomeBean;
import com.video.v8090.shoping.mode.ShopResult;
import com.video.v8090.shoping.mode.Shoporder;
import com.video.v8090.shoping.mode.YunPayInfo;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit 接口: 每个方法 POST 一个 JSON 请求体 (RequestUtil 的外层) 到 "方法名" 路径。
 */
public interface ShopServiceApi {
    /**
     * The body carries a dictionary type, e.g. ShopFormActivity sends "app_shops_type" to list
     * business scopes; the reply uses its own state/msg envelope, not ShopResult.
     */
    @POST("selectBySysDict")
    Observable<ChoicenessTitleBean> selectBySysDict(@Body RequestBody body);

    @POST("getShopHome")
    Observable<ShopResult<ShopHomeBean>> getShopHome(@Body RequestBody body);

    @POST("getGoodsList")
    Observable<ShopResult<List<GoodsBean>>> getGoodsList(@Body RequestBody body);

    @POST("getGoodsDetail")
    Observable<ShopResult<GoodsDetailBean>> getGoodsDetail(@Body RequestBody body);

    @POST("getShopDetail")
    Observable<ShopResult<ShopBean>> getShopDetail(@Body RequestBody body);

    /**
     * The reply's obj is a Boolean that pairs with GoodsDetailBean.collected.
     */
    @POST("collectGoods")
    Observable<ShopResult<Boolean>> collectGoods(@Body RequestBody body);

    /**
     * The reply's obj is an Integer.
     */
    @POST("addCart")
    Observable<ShopResult<Integer>> addCart(@Body RequestBody body);

    @POST("getCartList")
    Observable<ShopResult<List<CartBean>>> getCartList(@Body RequestBody body);

    @POST("getAddressList")
    Observable<ShopResult<List<AddressBean>>> getAddressList(@Body RequestBody body);

    @POST("addAddress")
    Observable<ShopResult<AddressBean>> addAddress(@Body RequestBody body);

    /**
     * Both ordering calls and queryOrderStatus reply with Shoporder, whose obj holds the order
     * number, description, subject and amount used to start payment, plus payState.
     */
    @POST("insertShopOrder")
    Observable<Shoporder> insertShopOrder(@Body RequestBody body);

    @POST("insertCartOrder")
    Observable<Shoporder> insertCartOrder(@Body RequestBody body);

    @POST("queryOrderStatus")
    Observable<Shoporder> queryOrderStatus(@Body RequestBody body);

    /** 在 Constant.baseUrlF 上 */
    @POST("getPayList")
    Observable<PayTypeBean> getPayList(@Body RequestBody body);

    /** 在 Constant.baseUrlP 上 */
    @POST("getYunPayInfo")
    Observable<YunPayInfo> getYunPayInfo(@Body RequestBody body);

    // 火种 (在 Constant.baseUrlF 上)
    @POST("showDayTask")
    Observable<com.video.v8090.kindling.bean.DailyTaskInfo> showDayTask(@Body RequestBody body);

    @POST("showSumFire")
    Observable<com.video.v8090.kindling.bean.QuaryLindlingInfo> showSumFire(@Body RequestBody body);

    /**
     * This reply is a bare String rather than a JSON bean.
     */
    @POST("checkScrollFire")
    Observable<String> checkScrollFire(@Body RequestBody body);

    @POST("releaseFireList")
    Observable<com.video.v8090.kindling.bean.ReleaseTaskInfo> releaseFireList(@Body RequestBody body);

    @POST("showScrollDetail")
    Observable<com.video.v8090.kindling.bean.DuihuanDetailInfo> showScrollDetail(@Body RequestBody body);

    @POST("showScrollList")
    Observable<com.video.v8090.kindling.bean.ScrollInfo> showScrollList(@Body RequestBody body);

    @POST("showMyScroll")
    Observable<com.video.v8090.kindling.bean.ScrollInfo> showMyScroll(@Body RequestBody body);

    /**
     * The reply type is the mine package's StatusBean, not a shop bean.
     */
    @POST("exchangeScroll")
    Observable<com.video.v8090.mine.model.bean.respond.StatusBean> exchangeScroll(@Body RequestBody body);
}
