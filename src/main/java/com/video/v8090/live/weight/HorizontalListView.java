/*
 * LinearLayout fixed to horizontal orientation; the one-argument constructor routes through the
 * two-argument one, which sets the orientation after super.
 */
package com.video.v8090.live.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 横向排列的一行图片。
 */
public class HorizontalListView extends LinearLayout {

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
