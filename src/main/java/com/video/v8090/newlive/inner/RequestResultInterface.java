package com.video.v8090.newlive.inner;

/**
 * 直播接口 (LivingLookServer / LivingServer) 的结果回调。
 */
public interface RequestResultInterface<T> {
    void httpRequestSuccess(T data);

    void httpRequestFail(String msg);
}
