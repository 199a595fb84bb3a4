/*
 * Stand-in for the SVGA player: texts and images put into named layers of an animation. Kept by
 * key; the stand-in drawable shows the texts.
 */
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.TextPaint;

import java.util.LinkedHashMap;
import java.util.Map;

public class SVGADynamicEntity {
    final Map<String, String> texts = new LinkedHashMap<>();
    final Map<String, Bitmap> images = new LinkedHashMap<>();

    public void setDynamicText(String text, TextPaint paint, String key) {
        texts.put(key, text);
    }

    public void setDynamicImage(Bitmap bitmap, String key) {
        images.put(key, bitmap);
    }
}
