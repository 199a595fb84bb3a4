/*
 * Stand-in for LabelsView (com.donkingliang.labels), a label/tag layout not served by the
 * registries reached here. The release screens only bind it; it lays its children out in a row.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LabelsView extends LinearLayout {

    public LabelsView(Context context) {
        super(context);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
