package com.video.v8090.listener;

/**
 * 文件上传成功的回调 (PhotoUploadUtils)。
 */
public interface UpLoadSuccessCallBack {
    void onSuccessCallBack();
}
