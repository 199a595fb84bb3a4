/*
 * Builds requests for the search, order and after-sale calls. body wraps the parameters and page
 * with RequestUtil.getRequestData, serialises the result to JSON and sends it as a UTF-8 JSON
 * body. api returns a MineServiceApi bound to Constant.baseUrl through HttpManager.
 */
package com.video.v8090.mine.http;

import com.v8090.dev.http.HttpManager;
import com.video.v8090.Constant;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.RequestUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 搜索、订单、售后的请求: 参数包进请求外层 (带页码) 作为 JSON 请求体; api() 是主接口地址上的 MineServiceApi。
 */
public class MineHttp {

    /**
     * The page goes into the wrapper, so callers put only their own fields in param;
     * SearchBaseFragment passes 1 for a refresh.
     */
    public static RequestBody body(Map<String, Object> param, int page) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(param, page)));
    }

    public static MineServiceApi api() {
        // Resolved on every call; SearchBaseFragment calls this once per request.
        return HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class);
    }
}
