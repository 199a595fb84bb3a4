/*
 * Stand-in for CircleProgressView (com.eralp.circleprogressview), not served by the registries
 * reached here: a ring filled to the progress (0-100) with the percentage in its middle.
 */
package com.eralp.circleprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private float progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        // Stroke, colours and text size are fixed here; the library's own XML attributes are not
        // read.
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(8);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(28);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        box.set(8, 8, getWidth() - 8, getHeight() - 8);
        ring.setColor(Color.GRAY);
        canvas.drawArc(box, 0, 360, false, ring);
        ring.setColor(Color.parseColor("#FF8A00"));
        canvas.drawArc(box, -90, 360 * progress / 100, false, ring);
        canvas.drawText((int) progress + "%", getWidth() / 2f, getHeight() / 2f + 10, text);
    }
}
