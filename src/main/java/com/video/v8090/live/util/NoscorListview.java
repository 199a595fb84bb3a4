/*
 * ListView that measures itself tall enough for every row, so an outer scroll container does all
 * the scrolling.
 */
package com.video.v8090.live.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不自己滚动的 ListView: 高度撑开到全部条目, 放在可滚动的页面里用。
 */
public class NoscorListview extends ListView {

    public NoscorListview(Context context) {
        super(context);
    }

    public NoscorListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a size far above any real content, yet small enough to fit the
        // spec's size bits, lets the list report its full content height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
