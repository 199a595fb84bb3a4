/*
 * GridView that measures itself tall enough for every row, so an outer scroll container does all
 * the scrolling.
 */
package com.video.v8090.live.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不自己滚动的 GridView: 高度撑开到全部条目, 放在可滚动的页面里用。
 */
public class NoscorGridview extends GridView {

    public NoscorGridview(Context context) {
        super(context);
    }

    public NoscorGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a size far above any real content, still within the spec's size
        // bits, makes the grid report the full height of all its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
