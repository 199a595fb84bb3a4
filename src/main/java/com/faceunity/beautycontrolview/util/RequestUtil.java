package com.faceunity.beautycontrolview.util;

import android.content.Context;

import java.util.Map;

/**
 * 美颜模块里的请求外层, 与 App 的 com.video.v8090.util.RequestUtil 相同:
 * {"obj": 参数, "token", "deviceId", "page"}; page 为 -1 时不分页。
 */
public class RequestUtil {
    public RequestUtil(Context context) {
    }

    public Map<String, Object> getRequestData(Map<String, Object> params, int page) {
        return com.video.v8090.util.RequestUtil.getRequestData(params, page);
    }
}
