/*
 * Stand-in for the Aliyun recorder's callback interface: the calls the recorder makes back to the
 * app (see AliyunRecorderCreator for the recorder itself).
 */
package com.aliyun.recorder.supply;

import android.graphics.Bitmap;

public interface RecordCallback {
    void onComplete(boolean validClip, long clipDuration);

    void onInitReady();

    void onError(int errorCode);

    void onDrawReady();

    void onFinish(String outputPath);

    void onProgress(long duration);

    void onMaxDuration();

    void onPictureBack(Bitmap bitmap);

    void onPictureDataBack(byte[] data);
}
