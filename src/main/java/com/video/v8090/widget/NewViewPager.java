/*
 * A ViewPager subclass that only forwards the two standard constructors, so it behaves like a
 * plain ViewPager.
 */
package com.video.v8090.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 标签页用的 ViewPager。
 */
public class NewViewPager extends ViewPager {

    public NewViewPager(Context context) {
        super(context);
    }

    public NewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
