/*
 * Stand-in for the Aliyun short-video recorder, a camera and encoder device that can't be had
 * here. It has no camera and encodes nothing: it keeps the clock of each recorded part, reports
 * onProgress (total milliseconds) every 100 ms while a part records, onComplete when a part ends,
 * onMaxDuration when the clip manager's limit is reached, and on finishRecording writes a small
 * text file at the output path that lists the parts, then calls onFinish(path).
 */
package com.aliyun.recorder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.AliyunIRecorder;
import com.aliyun.recorder.supply.RecordCallback;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AliyunRecorderCreator {

    public static AliyunIRecorder getRecorderInstance(Context context) {
        return new Recorder();
    }

    private static class Recorder implements AliyunIRecorder, AliyunIClipManager {
        private static final int TICK = 100;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final List<Long> parts = new ArrayList<>();
        private RecordCallback callback;
        private String outputPath;
        private int maxDuration = Integer.MAX_VALUE;
        private long partStart = -1;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                long total = getDuration() + SystemClock.uptimeMillis() - partStart;
                if (total >= maxDuration) {
                    callback.onProgress(maxDuration);
                    callback.onMaxDuration();
                } else {
                    callback.onProgress(total);
                    handler.postDelayed(this, TICK);
                }
            }
        };

        /**
         * The Aliyun recorder draws its camera preview into the view passed here; this stub's
         * empty body ignores the view, so nothing is drawn.
         */
        @Override
        public void setDisplayView(View view) {
        }

        @Override
        public void setRecordCallback(RecordCallback callback) {
            this.callback = callback;
        }

        @Override
        public void setOutputPath(String path) {
            outputPath = path;
        }

        @Override
        public AliyunIClipManager getClipManager() {
            return this;
        }

        @Override
        public int startRecording() {
            if (partStart >= 0 || getDuration() >= maxDuration) {
                return -1;
            }
            partStart = SystemClock.uptimeMillis();
            handler.postDelayed(tick, TICK);
            return 0;
        }

        @Override
        public void stopRecording() {
            if (partStart < 0) {
                return;
            }
            handler.removeCallbacks(tick);
            long part = Math.min(SystemClock.uptimeMillis() - partStart, maxDuration - getDuration());
            partStart = -1;
            parts.add(part);
            callback.onComplete(part > 0, part);
        }

        @Override
        public int finishRecording() {
            stopRecording();
            File out = new File(outputPath);
            out.getParentFile().mkdirs();
            try (FileWriter writer = new FileWriter(out)) {
                writer.write("recording stand-in: " + parts.size() + " parts, " + getDuration() + " ms\n");
            } catch (IOException e) {
                callback.onError(-1);
                return -1;
            }
            parts.clear();
            callback.onFinish(outputPath);
            return 0;
        }

        @Override
        public void destroy() {
            handler.removeCallbacks(tick);
            partStart = -1;
        }

        @Override
        public void setMaxDuration(int maxDuration) {
            this.maxDuration = maxDuration;
        }

        @Override
        public int getMaxDuration() {
            return maxDuration;
        }

        @Override
        public int getDuration() {
            long sum = 0;
            for (long part : parts) {
                sum += part;
            }
            return (int) sum;
        }

        @Override
        public int getPartCount() {
            return parts.size();
        }
    }
}
