/*
 * Stand-in for the Aliyun recorder (a camera device, which can't be had here); made by
 * AliyunRecorderCreator. Only the calls the app makes.
 */
package com.aliyun.recorder.supply;

import android.view.View;

public interface AliyunIRecorder {
    void setDisplayView(View view);

    void setRecordCallback(RecordCallback callback);

    void setOutputPath(String path);

    AliyunIClipManager getClipManager();

    /** Starts a part; returns 0, or -1 while a part is already being recorded. */
    int startRecording();

    /** Ends the current part: onComplete(valid, part duration). */
    void stopRecording();

    /** Joins the parts into the output file: onFinish(path). */
    int finishRecording();

    void destroy();
}
