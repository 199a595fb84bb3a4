package com.video.v8090.shoping.http;

/**
 * 取到支付配置 (小程序的 appID) 后回调。
 */
public interface PayconfigCallback {
    void returnId(String appID);
}
