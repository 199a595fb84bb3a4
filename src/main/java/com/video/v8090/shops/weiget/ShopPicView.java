/*
 * Image view whose XML-inflated form crops its picture to fill the view.
 */
package com.video.v8090.shops.weiget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 商品图片。
 */
public class ShopPicView extends AppCompatImageView {

    public ShopPicView(Context context) {
        super(context);
    }

    /**
     * Only this XML constructor sets CENTER_CROP; the single-argument constructor keeps the
     * default scale type.
     */
    public ShopPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
