/*
 * Stand-in for Tencent LiteAV's TXLivePlayer (a stream player, which can't be had here). It
 * decodes nothing: it shows in its TXCloudVideoView which URL it plays, and clears it on stop.
 */
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private TXCloudVideoView view;
    private String url;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        if (this.view != null && this.view != view) {
            this.view.show(null);
        }
        this.view = view;
        if (url != null && view != null) {
            view.show("\u25B6 " + url);
        }
    }

    public void setRenderMode(int mode) {
    }

    /** 0 when playing, -1 for an empty URL (as the SDK). */
    public int startPlay(String playUrl, int playType) {
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        url = playUrl;
        if (view != null) {
            view.show("\u25B6 " + url);
        }
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        url = null;
        if (view != null && clearLastFrame) {
            view.show(null);
        }
        return 0;
    }

    public boolean isPlaying() {
        return url != null;
    }
}
