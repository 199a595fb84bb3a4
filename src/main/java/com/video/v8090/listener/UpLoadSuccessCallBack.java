package com.video.v8090.listener;

/**
 * 文件上传的回调 (PhotoUploadUtils): 全部成功, 或者有一个失败 (网络错误或服务器拒绝, msg 说明原因)。
 */
public interface UpLoadSuccessCallBack {
    void onSuccessCallBack();

    default void onFailCallBack(String msg) {
    }
}
