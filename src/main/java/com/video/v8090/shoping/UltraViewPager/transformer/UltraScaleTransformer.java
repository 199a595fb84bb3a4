/*
 * Shrinks ViewPager pages linearly with their distance from the centre, down to 0.75 of full size
 * one slot away; the centred page is reset to exactly 1 and pages beyond position 1 are not
 * touched.
 */
package com.video.v8090.shoping.UltraViewPager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class UltraScaleTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        // Example: position -0.5 or 0.5 gives 0.75 + 0.25 * 0.5 = 0.875.
        float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
        if (position < 0) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else if (position == 0) {
            page.setScaleX(1.0f);
            page.setScaleY(1.0f);
        } else if (position <= 1) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }
    }

}
