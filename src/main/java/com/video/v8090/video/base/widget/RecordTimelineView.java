/*
 * Draws recording progress as an orange bar over a translucent black background, with a 2-px white
 * mark at each finished clip. Callers push the current duration through setDuration and mark clip
 * ends with clipComplete; both trigger a redraw.
 */
package com.video.v8090.video.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 录制进度条: 已录时长占最长时长的比例画成色条, 每段录完的位置画一条分隔线。
 */
public class RecordTimelineView extends View {
    private final Paint paint = new Paint();
    private final List<Integer> clips = new ArrayList<>();
    /**
     * Starts at 1 so onDraw never divides by zero before setMaxDuration is called.
     */
    private int maxDuration = 1;
    private int duration;

    public RecordTimelineView(Context context) {
        super(context);
    }

    public RecordTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
        invalidate();
    }

    public int getDuration() {
        return duration;
    }

    /** 当前一段录完 */
    public void clipComplete() {
        // Stores the current duration as a boundary position.
        clips.add(duration);
        invalidate();
    }

    /** 清空所有段 */
    public void clear() {
        clips.clear();
        duration = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.parseColor("#66000000"));
        paint.setColor(Color.parseColor("#FF8A00"));
        // Clamped fill: width 1000, max 15000 and duration 6000 gives 400 px; past the max the bar
        // stays full width.
        canvas.drawRect(0, 0, getWidth() * Math.min(duration, maxDuration) / (float) maxDuration, getHeight(), paint);
        paint.setColor(Color.WHITE);
        for (int clip : clips) {
            float x = getWidth() * clip / (float) maxDuration;
            // Each mark ends at its boundary and reaches 2 px to the left.
            canvas.drawRect(x - 2, 0, x, getHeight(), paint);
        }
    }
}
