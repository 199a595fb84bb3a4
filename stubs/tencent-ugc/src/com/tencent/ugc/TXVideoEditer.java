/*
 * Stand-in for the Tencent UGC video editor's preview (a renderer that can't be had here). It
 * draws no frames: initWithPreview puts a placeholder with the file's name into the preview
 * frame, and a play from start to end reports its progress every 100 ms and then its end, as a
 * player would.
 */
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

public class TXVideoEditer {
    private static final int TICK = 100;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path;
    private TXVideoPreviewListener listener;
    private long position;
    private long end;

    public interface TXVideoPreviewListener {
        void onPreviewProgress(int time);

        void onPreviewFinished();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position = Math.min(end, position + TICK);
            if (listener != null) {
                listener.onPreviewProgress((int) position);
            }
            if (position < end) {
                handler.postDelayed(this, TICK);
            } else if (listener != null) {
                listener.onPreviewFinished();
            }
        }
    };

    public TXVideoEditer(Context context) {
        this.context = context;
    }

    public void setVideoPath(String path) {
        this.path = path;
    }

    public void setTXVideoPreviewListener(TXVideoPreviewListener listener) {
        this.listener = listener;
    }

    public void initWithPreview(TXVideoEditConstants.TXPreviewParam param) {
        TextView placeholder = new TextView(context);
        placeholder.setText(new File(path).getName());
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.DKGRAY);
        placeholder.setGravity(Gravity.CENTER);
        param.videoView.removeAllViews();
        param.videoView.addView(placeholder, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** Plays from start to end (ms); the end is reported after at least one tick. */
    public void startPlayFromTime(long start, long end) {
        handler.removeCallbacks(tick);
        this.position = start;
        this.end = Math.max(end, start);
        handler.postDelayed(tick, TICK);
    }

    public void stopPlay() {
        handler.removeCallbacks(tick);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }

    /** Frees the editor: no more ticks, and the listener is let go. */
    public void release() {
        handler.removeCallbacks(tick);
        listener = null;
    }
}
