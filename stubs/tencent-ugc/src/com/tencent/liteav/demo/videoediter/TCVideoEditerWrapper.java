/*
 * Stand-in for the Tencent LiteAV demo's editor wrapper (part of the renderer's demo module):
 * holds the shared editor and its file info, and passes the editor's preview callbacks on to the
 * screens that listen.
 */
package com.tencent.liteav.demo.videoediter;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.util.ArrayList;
import java.util.List;

public class TCVideoEditerWrapper {
    private static final TCVideoEditerWrapper INSTANCE = new TCVideoEditerWrapper();
    private final List<TXVideoPreviewListenerWrapper> listeners = new ArrayList<>();
    private TXVideoEditer editer;
    private TXVideoEditConstants.TXVideoInfo info;

    public interface TXVideoPreviewListenerWrapper {
        void onPreviewProgressWrapper(int time);

        void onPreviewFinishedWrapper();
    }

    public static TCVideoEditerWrapper getInstance() {
        return INSTANCE;
    }

    public void setEditer(TXVideoEditer editer) {
        this.editer = editer;
        editer.setTXVideoPreviewListener(new TXVideoEditer.TXVideoPreviewListener() {
            @Override
            public void onPreviewProgress(int time) {
                for (TXVideoPreviewListenerWrapper listener : new ArrayList<>(listeners)) {
                    listener.onPreviewProgressWrapper(time);
                }
            }

            @Override
            public void onPreviewFinished() {
                for (TXVideoPreviewListenerWrapper listener : new ArrayList<>(listeners)) {
                    listener.onPreviewFinishedWrapper();
                }
            }
        });
    }

    public void addTXVideoPreviewListenerWrapper(TXVideoPreviewListenerWrapper listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeTXVideoPreviewListenerWrapper(TXVideoPreviewListenerWrapper listener) {
        listeners.remove(listener);
    }

    public void setTXVideoInfo(TXVideoEditConstants.TXVideoInfo info) {
        this.info = info;
    }
}
