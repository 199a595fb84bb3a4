/*
 * Gives ViewPager pages a depth effect: each page shrinks, turns about its vertical axis and
 * slides toward the centre in proportion to its distance from the centred page.
 */
package com.video.v8090.shoping.UltraViewPager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class UltraDepthScaleTransformer implements ViewPager.PageTransformer {

    private static final float MAX_ROTATION = 30.0f;
    private static final float MIN_SCALE = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // Linear in the absolute position: 0 gives scale 1 and no turn, 0.5 gives 0.75 and 15
        // degrees, 1 gives 0.5 and 30 degrees.
        float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
        float rotation = MAX_ROTATION * Math.abs(position);

        // Left pages turn by +rotation and right pages by -rotation; pages with position above 1
        // are not touched.
        if (position <= 0f) {
            page.setTranslationX(page.getWidth() * -position * 0.19f);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setPivotX(page.getWidth() * 0.5f);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setRotationY(rotation);
        } else if (position <= 1f) {
            page.setTranslationX(page.getWidth() * -position * 0.19f);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setPivotX(page.getWidth() * 0.5f);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setRotationY(-rotation);
        }
    }

}
