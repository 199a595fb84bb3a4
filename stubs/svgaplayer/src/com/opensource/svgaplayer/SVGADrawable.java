/*
 * Stand-in for the SVGA player's drawable: a plain placeholder (one translucent gold rectangle,
 * with the dynamic texts written on it) instead of the animation's frames.
 */
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Images given to setDynamicImage are never drawn, unlike the player, which paints them on their
 * layers; texts stack 40 px apart in the order their keys were first set.
 */
public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private final SVGADynamicEntity dynamicItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this(videoItem, new SVGADynamicEntity());
    }

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(Color.parseColor("#80FFBE4D"));
        canvas.drawRect(getBounds(), paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(32);
        float y = getBounds().top + 48;
        for (String text : dynamicItem.texts.values()) {
            canvas.drawText(String.valueOf(text), getBounds().left + 16, y, paint);
            y += 40;
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
