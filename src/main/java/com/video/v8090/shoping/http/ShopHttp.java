/*
 * Builds shop request bodies and service instances: callers fill a map, body() wraps it with
 * RequestUtil.getRequestData and serializes the result as a UTF-8 JSON body, and api() returns a
 * ShopServiceApi bound to a base URL.
 */
package com.video.v8090.shoping.http;

import com.v8090.dev.http.HttpManager;
import com.video.v8090.Constant;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.RequestUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 商城请求: 参数包进请求外层后作为 JSON 请求体; api() 是主接口地址上的 ShopServiceApi。
 */
public class ShopHttp {

    public static RequestBody body(Map<String, Object> param) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(param)));
    }

    public static ShopServiceApi api() {
        return api(Constant.baseUrl);
    }

    /**
     * Use this overload for endpoints hosted on another base URL, such as Constant.baseUrlF or
     * baseUrlP noted on ShopServiceApi.
     */
    public static ShopServiceApi api(String baseUrl) {
        return HttpManager.get().localBaseUrl(baseUrl).getApiService(ShopServiceApi.class);
    }
}
