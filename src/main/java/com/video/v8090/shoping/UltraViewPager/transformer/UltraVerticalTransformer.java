/*
 * Makes a horizontal ViewPager look as if it scrolls vertically: the X translation cancels the
 * normal sideways slide, and the Y translation moves each page by position times its height.
 */
package com.video.v8090.shoping.UltraViewPager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class UltraVerticalTransformer implements ViewPager.PageTransformer {
    /**
     * Y offset of whichever page was transformed last, returned by getPosition.
     */
    private float yPosition;

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(page.getWidth() * -position);
        yPosition = position * page.getHeight();
        page.setTranslationY(yPosition);
    }

    public float getPosition(){
        return yPosition;
    }
}
