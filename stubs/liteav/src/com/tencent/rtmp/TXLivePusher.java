/*
 * Stand-in for Tencent LiteAV's TXLivePusher (camera capture and stream push, a device). No camera
 * or encoder: the preview view shows "camera", and a push names the URL it would send to.
 */
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private TXCloudVideoView preview;
    private String url;
    private boolean paused;

    public TXLivePusher(Context context) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
        preview = view;
        show();
    }

    public void stopCameraPreview(boolean clear) {
        if (preview != null && clear) {
            preview.show(null);
        }
        preview = null;
    }

    public int startPusher(String pushUrl) {
        if (pushUrl == null || pushUrl.isEmpty()) {
            return -1;
        }
        url = pushUrl;
        show();
        return 0;
    }

    public void stopPusher() {
        url = null;
        show();
    }

    public void pausePusher() {
        paused = true;
        show();
    }

    public void resumePusher() {
        paused = false;
        show();
    }

    public boolean isPushing() {
        return url != null;
    }

    private void show() {
        if (preview != null) {
            preview.show("camera" + (url == null ? "" : (paused ? " (paused) " : " \u2192 ") + url));
        }
    }
}
