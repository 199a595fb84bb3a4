/*
 * A view that draws two adjoining rectangles, split by the ratio of two stored values, and prints
 * each value at its own edge. setRateWithAnim stores both values and invalidates, and onDraw works
 * out the split again on every draw.
 */
package com.video.v8090.newlive.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * PK 火力条: 左边己方 (红), 右边对方 (蓝), 按双方火力值分宽度; 都是 0 时各占一半。
 */
public class AwesomeProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int left;
    private int right;

    public AwesomeProgressBar(Context context) {
        super(context);
    }

    public AwesomeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRateWithAnim(int left, int right) {
        this.left = left;
        this.right = right;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int total = left + right;
        // For example, left 30 and right 10 on a 400-pixel view split at 300. When both are zero,
        // the total check avoids dividing by zero.
        float split = total == 0 ? getWidth() / 2f : getWidth() * (float) left / total;
        paint.setColor(Color.parseColor("#FFE53935"));
        canvas.drawRect(0, 0, split, getHeight(), paint);
        paint.setColor(Color.parseColor("#FF1E88E5"));
        canvas.drawRect(split, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        // Text height is 80% of the view height, and the baseline sits at the same offset, with
        // 8-pixel margins at each side.
        paint.setTextSize(getHeight() * 0.8f);
        canvas.drawText(String.valueOf(left), 8, getHeight() * 0.8f, paint);
        String r = String.valueOf(right);
        canvas.drawText(r, getWidth() - 8 - paint.measureText(r), getHeight() * 0.8f, paint);
    }
}
