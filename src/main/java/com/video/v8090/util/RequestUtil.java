/*
 * Builds the outer request map. The overloads chain so every request carries the same fields:
 * getRequestData(page) calls (null, page), which calls (params).
 */
package com.video.v8090.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求外层: {"obj": 参数, "token": .., "deviceId": .., "page": ..}。返回的 Map 可以继续 put。
 */
public class RequestUtil {

    public static Map<String, Object> getRequestData(Map<String, Object> params) {
        Map<String, Object> data = new HashMap<>();
        // A null params becomes an empty map, so "obj" is written as {} rather than null.
        data.put("obj", params == null ? new HashMap<String, Object>() : params);
        data.put("token", AccountUtils.getToken());
        data.put("deviceId", DeviceUtils.getDeviceId());
        return data;
    }

    /**
     * page 为 -1 时不分页。
     */
    public static Map<String, Object> getRequestData(Map<String, Object> params, int page) {
        Map<String, Object> data = getRequestData(params);
        // For example, page 1 adds "page": 1, while -1 leaves the key out.
        if (page != -1) {
            data.put("page", page);
        }
        return data;
    }

    public static Map<String, Object> getRequestData(int page) {
        return getRequestData(null, page);
    }
}
