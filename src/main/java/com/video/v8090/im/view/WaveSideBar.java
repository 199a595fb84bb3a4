/*
 * Draws a vertical index bar of 27 labels, A to Z and then #, in equal slots that fill the view's
 * height. A press or drag maps the finger's Y position to a slot and reports that label to the
 * listener on every down and move event, so dragging reports repeatedly.
 */
package com.video.v8090.im.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 列表右侧的字母索引条 (A-Z 和 #): 按住或点到一个字母时通知监听者。
 */
public class WaveSideBar extends View {
    /**
     * The order and count here set both the drawing slots and the touch mapping, so they must stay
     * the same for both.
     */
    private static final String[] INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener listener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11 sp converted to pixels with scaledDensity, so the labels follow the user's font-size
        // setting.
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each label gets an equal slice of the height: 540 px / 27 = 20 px.
        float item = getHeight() / (float) INDEX.length;
        for (int i = 0; i < INDEX.length; i++) {
            // The baseline sits 70% of the way down each slot, so label 0 is drawn at y = 14 when
            // a slot is 20 px.
            canvas.drawText(INDEX[i], getWidth() / 2f, item * (i + 0.7f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // For example, y = 45 on a 540 px bar gives 45 / 540 × 27 = 2.25, which becomes index
            // 2, "C". A y past the bottom gives 27 or more, which the range check drops.
            int i = (int) (event.getY() / getHeight() * INDEX.length);
            if (i >= 0 && i < INDEX.length && listener != null) {
                listener.onSelectIndexItem(INDEX[i]);
            }
            // Returning true for down claims the gesture, so the move events that follow reach
            // this view as well.
            return true;
        }
        // Up, cancel and other actions go to the default View handling.
        return super.onTouchEvent(event);
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}
