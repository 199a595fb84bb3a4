/*
 * Feeds every touch event to a GestureDetector before normal dispatch and turns a mostly
 * horizontal fling into one onSlide call on the listener that ClearScreenHelper sets.
 */
package com.video.v8090.newlive.weight.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 直播间的根布局: 横向滑动交给 ClearScreenHelper (向右滑清屏, 向左滑恢复)。
 */
public class RelativeRootView extends RelativeLayout {
    interface SlideListener {
        void onSlide(boolean toRight);
    }

    private SlideListener slideListener;
    private final GestureDetector detector;

    public RelativeRootView(Context context) {
        this(context, null);
    }

    public RelativeRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The first event can be null, and without a listener there is nothing to report.
                if (e1 == null || slideListener == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                // Needs more horizontal than vertical travel and over 100 px sideways: dx 150 with
                // dy 40 reports a right slide, while dx -80 is ignored. Velocity is not checked.
                if (Math.abs(dx) > Math.abs(e2.getY() - e1.getY()) && Math.abs(dx) > 100) {
                    slideListener.onSlide(dx > 0);
                    return true;
                }
                return false;
            }
        });
    }

    void setSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector's result is ignored and super still dispatches, so children receive every
        // event even when a slide is reported.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
